/*
 * Base class for settings screens built on the platform PreferenceActivity. It forwards
 * content-view, menu, title and lifecycle calls to a single AppCompatDelegate, so layouts set
 * through setContentView are managed by AppCompat. The delegate is created lazily on first use and
 * reused after that. onCreate installs the view factory and creates the delegate before the
 * platform onCreate runs; most other lifecycle hooks call super first and then the delegate.
 */
package app.settings;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDelegateImpl;

// manually implements PreferenceActivity that delegates itself like AppCompatPreferenceActivity but without actionbar functions
public abstract class DelegatingPreferenceActivity extends PreferenceActivity {

    public AppCompatDelegate delegate;

    /**
     * Builds the delegate on the first call and returns that same instance afterwards, so every
     * override below works through one delegate.
     */
    public final AppCompatDelegate getDelegate() {
        if (this.delegate == null) {
            this.delegate = new AppCompatDelegateImpl(this, null, null, this);
        }
        return this.delegate;
    }

    @Override
    public void addContentView(View view, android.view.ViewGroup.LayoutParams params) {
        // Added content goes through the delegate, not the platform window, which keeps it
        // consistent with setContentView.
        this.getDelegate().addContentView(view, params);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return this.getDelegate().getMenuInflater();
    }

    @Override
    public void invalidateOptionsMenu() {
        this.getDelegate().invalidateOptionsMenu();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.getDelegate().onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The view factory must be installed before any view is inflated, and the delegate's
        // onCreate runs before super.onCreate; this is why the order here is the reverse of the
        // other hooks.
        this.getDelegate().installViewFactory();
        this.getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Teardown runs the platform onDestroy first, then the delegate's.
        super.onDestroy();
        this.getDelegate().onDestroy();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.getDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        this.getDelegate().onPostResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.getDelegate().onStop();
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        // Each title change is copied into the delegate so its title matches the activity's.
        super.onTitleChanged(title, color);
        this.getDelegate().setTitle(title);
    }

    @Override
    public void setContentView(int layoutResID) {
        // All three setContentView overloads bypass the platform implementation and go only
        // through the delegate.
        this.getDelegate().setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        this.getDelegate().setContentView(view);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        this.getDelegate().setContentView(view, params);
    }


}
