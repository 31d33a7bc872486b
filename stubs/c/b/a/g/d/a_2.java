// Stand-in for the colour picker library's OnColorSelectedListener.
package c.b.a.g.d;

public interface a_2 {
    void d(int color);
}
