// Stand-in for the billing library's acknowledge task: there is no store to tell, so it logs the acknowledged token.
package c.a.a.a;

import java.util.concurrent.Callable;

public class a0 implements Callable<Void> {
    public final a_2 params;

    public a0(d client, a_2 params, b_2 listener) {
        this.params = params;
    }

    @Override
    public Void call() {
        c.c.b.a.e.e.a_2.c("BillingClient", "Acknowledged purchase " + params.a);
        return null;
    }
}
