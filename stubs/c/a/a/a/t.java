// Stand-in for the billing library's table of results.
package c.a.a.a;

public class t {
    public static final g b = new g(-2);
    public static final g c_4 = new g(3);
    public static final g d = new g(5);
    public static final g g_2 = new g(5);
    public static final g j = new g(5);
    public static final g k = new g(6);
    public static final g l = new g(0);
    public static final g m = new g(-1);
    public static final g n = new g(-3);
}
