// Stand-in for the billing library's acknowledge timeout.
package c.a.a.a;

public class e0 implements Runnable {
    public e0(b_2 listener) {
    }

    @Override
    public void run() {
        c.c.b.a.e.e.a_2.f("BillingClient", "Acknowledge timed out");
    }
}
