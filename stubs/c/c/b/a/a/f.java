// Stand-in for the ad SDK's AdSize: f is the banner, j the medium rectangle.
package c.c.b.a.a;

public class f {
    public static final f f = new f();
    public static final f j = new f();
}
