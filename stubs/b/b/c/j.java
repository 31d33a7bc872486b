// Stand-in for appcompat's AppCompatDelegateImpl: hands content, menus and the action bar on to the host's framework window.
package b.b.c;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class j extends i {
    public final Activity host;

    public j(Context context, Window window, Object callback, Activity host) {
        this.host = host;
    }

    @Override
    public a i() {
        return new a(host.getActionBar());
    }

    @Override
    public void c(View view, ViewGroup.LayoutParams params) {
        host.getWindow().addContentView(view, params);
    }

    @Override
    public MenuInflater h() {
        return new MenuInflater(host);
    }

    @Override
    public void j() {
    }

    @Override
    public void k() {
        host.getWindow().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }

    @Override
    public void l(Configuration newConfig) {
    }

    @Override
    public void m(Bundle savedInstanceState) {
    }

    @Override
    public void n() {
    }

    @Override
    public void o(Bundle savedInstanceState) {
    }

    @Override
    public void p() {
    }

    @Override
    public void s() {
    }

    @Override
    public void v(int layoutResId) {
        host.getWindow().setContentView(layoutResId);
    }

    @Override
    public void w(View view) {
        host.getWindow().setContentView(view);
    }

    @Override
    public void x(View view, ViewGroup.LayoutParams params) {
        host.getWindow().setContentView(view, params);
    }

    @Override
    public void y(Toolbar toolbar) {
        host.setActionBar(toolbar);
    }

    @Override
    public void A(CharSequence title) {
    }
}
