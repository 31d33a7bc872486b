// Stand-in for the billing library's BillingClientStateListener.
package c.a.a.a;

public interface e {
    void a(g result);
}
