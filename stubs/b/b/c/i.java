// Stand-in for appcompat's AppCompatDelegate: what an activity hands on to its delegate.
package b.b.c;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

public abstract class i {
    public abstract a i();
    public abstract void c(View view, ViewGroup.LayoutParams params);
    public abstract MenuInflater h();
    public abstract void j();
    public abstract void k();
    public abstract void l(Configuration newConfig);
    public abstract void m(Bundle savedInstanceState);
    public abstract void n();
    public abstract void o(Bundle savedInstanceState);
    public abstract void p();
    public abstract void s();
    public abstract void v(int layoutResId);
    public abstract void w(View view);
    public abstract void x(View view, ViewGroup.LayoutParams params);
    public abstract void y(Toolbar toolbar);
    public abstract void A(CharSequence title);
}
