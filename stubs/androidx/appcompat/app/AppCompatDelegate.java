// Stand-in for appcompat's AppCompatDelegate: what an activity hands on to its delegate.
package androidx.appcompat.app;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

/**
 * Unlike appcompat, this stub has no static create factory, so any delegate has to come from a
 * subclass.
 */
public abstract class AppCompatDelegate {
    public abstract ActionBar getSupportActionBar();
    public abstract void addContentView(View view, ViewGroup.LayoutParams params);
    public abstract MenuInflater getMenuInflater();
    public abstract void installViewFactory();
    public abstract void invalidateOptionsMenu();
    public abstract void onConfigurationChanged(Configuration newConfig);
    public abstract void onCreate(Bundle savedInstanceState);
    public abstract void onDestroy();
    public abstract void onPostCreate(Bundle savedInstanceState);
    public abstract void onPostResume();
    public abstract void onStop();
    public abstract void setContentView(int layoutResId);
    public abstract void setContentView(View view);
    public abstract void setContentView(View view, ViewGroup.LayoutParams params);
    public abstract void setSupportActionBar(Toolbar toolbar);
    public abstract void setTitle(CharSequence title);
}
