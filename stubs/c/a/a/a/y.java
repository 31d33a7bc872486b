// Stand-in for the billing library's product-details timeout.
package c.a.a.a;

public class y implements Runnable {
    public final i listener;

    public y(i listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(t.n, null);
    }
}
