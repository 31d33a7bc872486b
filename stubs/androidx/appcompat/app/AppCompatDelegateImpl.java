// Stand-in for appcompat's AppCompatDelegateImpl: hands content, menus and the action bar on to the host's framework window.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class AppCompatDelegateImpl extends AppCompatDelegate {
    public final Activity host;

    public AppCompatDelegateImpl(Context context, Window window, Object callback, Activity host) {
        this.host = host;
    }

    @Override
    public ActionBar getSupportActionBar() {
        // Always returns a new wrapper, even around a null framework bar; appcompat returns null
        // when the window has no action bar.
        return new ActionBar(host.getActionBar());
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        host.getWindow().addContentView(view, params);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return new MenuInflater(host);
    }

    @Override
    public void installViewFactory() {
    }

    @Override
    public void invalidateOptionsMenu() {
        host.getWindow().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onPostResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void setContentView(int layoutResId) {
        host.getWindow().setContentView(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        host.getWindow().setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        host.getWindow().setContentView(view, params);
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        host.setActionBar(toolbar);
    }

    /**
     * The title is dropped here; appcompat shows it on the action bar.
     */
    @Override
    public void setTitle(CharSequence title) {
    }
}
