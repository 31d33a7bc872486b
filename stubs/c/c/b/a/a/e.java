// Stand-in for the ad SDK's AdRequest, built from its Builder e.a_2.
package c.c.b.a.a;

public class e {
    public e(a_2 builder) {
    }

    public static class a_2 {
    }
}
