// Stand-in for the ad SDK's AdListener: callbacks that do nothing unless overridden.
package c.c.b.a.a;

public abstract class c_2 {
    public void A() {
    }

    public void g() {
    }

    public void m() {
    }

    public void s(l error) {
    }

    public void w() {
    }

    public void x() {
    }
}
