// Stand-in for the ad SDK's LoadAdError.
package c.c.b.a.a;

public class l {
}
