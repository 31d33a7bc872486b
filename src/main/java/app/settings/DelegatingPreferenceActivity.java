package app.settings;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;

// manually implements PreferenceActivity that delegates itself like AppCompatPreferenceActivity but without actionbar functions
public abstract class DelegatingPreferenceActivity extends PreferenceActivity {

    public b.b.c.i delegate;

    public final b.b.c.i getDelegate() {
        if (this.delegate == null) {
            this.delegate = new b.b.c.j(this, null, null, this);
        }
        return this.delegate;
    }

    @Override
    public void addContentView(View view, android.view.ViewGroup.LayoutParams payload) {
        this.getDelegate().c(view, payload);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return this.getDelegate().h();
    }

    @Override
    public void invalidateOptionsMenu() {
        this.getDelegate().k();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.getDelegate().l(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.getDelegate().j();
        this.getDelegate().m(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.getDelegate().n();
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.getDelegate().o(savedInstanceState);
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        this.getDelegate().p();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.getDelegate().s();
    }

    @Override
    public void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        this.getDelegate().A(title);
    }

    @Override
    public void setContentView(int layoutResID) {
        this.getDelegate().v(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        this.getDelegate().w(view);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams payload) {
        this.getDelegate().x(view, payload);
    }


}
