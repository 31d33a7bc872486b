package app.settings;

import c.c.b.a.a.l;

import com.draritro.simplescreenfilter.ui.MainActivity;

public class NoOpCallbacks extends c.c.b.a.a.c_2 {
    public NoOpCallbacks(MainActivity ignored) {
    }

    @Override
    public void A() {}

    @Override
    public void m() {}

    @Override
    public void s(l error) {}

    @Override
    public void w() {}

    @Override
    public void g() {}

    @Override
    public void x() {}
}
