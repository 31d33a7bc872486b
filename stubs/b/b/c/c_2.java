// Stand-in for appcompat's ActionBarDrawerToggle: the toolbar's navigation button, showing the b_2 drawable, opens and closes the start drawer.
package b.b.c;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class c_2 implements DrawerLayout.DrawerListener {
    public final Toolbar a;
    public final DrawerLayout b;
    public final b.b.e.a.b_2 c;
    public final int d, e;
    public boolean f;

    public c_2(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openDescription, int closeDescription) {
        a = toolbar;
        b = drawer;
        c = new b.b.e.a.b_2(activity);
        d = openDescription;
        e = closeDescription;
        toolbar.setNavigationOnClickListener(v -> {
            if (drawer.n(Gravity.START)) {
                drawer.b(Gravity.START);
            } else {
                drawer.s(Gravity.START);
            }
        });
    }

    public void e(float position) {
        c.setLevel(Math.round(position * 10000));
    }

    @Override
    public void onDrawerOpened(View drawer) {
        e(1.0F);
        a.a(c, e);
    }

    @Override
    public void onDrawerClosed(View drawer) {
        e(0.0F);
        a.a(c, d);
    }
}
