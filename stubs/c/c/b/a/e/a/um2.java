// Stand-in for the ad SDK's interstitial manager: e is the loaded ad's service, null while none is loaded.
package c.c.b.a.e.a;

public class um2 {
    public zk2 e;
}
