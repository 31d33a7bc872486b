// Stand-in for the billing library's BillingClientImpl: a is the connection state (0 none, 1 connecting, 2 connected, 3 closed),
// set to connected when the store's billing service binds (h). Not a store: it holds no purchases and a launched flow answers unpaid.
package c.a.a.a;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class d extends c_2 {
    public int a;
    public final String b = "3.0.0";
    public final w d_3;
    public final Context f;
    public a_2 h;
    public boolean m;
    public final h purchasesListener;
    public final Handler main = new Handler(Looper.getMainLooper());
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public d(boolean enablePendingPurchases, Context context, h listener) {
        f = context.getApplicationContext();
        purchasesListener = listener;
        d_3 = new w(f, listener);
    }

    public boolean b() {
        return a == 2;
    }

    public Future<?> d(Callable<?> task, long timeoutMillis, Runnable onTimeout) {
        try {
            Future<?> future = executor.submit(task);
            if (onTimeout != null) {
                main.postDelayed(() -> {
                    if (!future.isDone()) {
                        future.cancel(true);
                        onTimeout.run();
                    }
                }, timeoutMillis);
            }
            return future;
        } catch (Exception e) {
            return null;
        }
    }

    public g f() {
        return a == 0 || a == 3 ? t.m : t.k;
    }

    @Override
    public g a(Activity activity, f params) {
        if (!b()) {
            return t.m;
        }
        // Answers at once with response code 1, the library's USER_CANCELED, where the library
        // opens the store's purchase screen.
        g cancelled = new g(1);
        main.post(() -> purchasesListener.a(cancelled, null));
        return cancelled;
    }

    public class a_2 implements ServiceConnection {
        public final e listener;

        public a_2(e listener, Object unused) {
            this.listener = listener;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Reports OK as soon as the service binds, while the library first checks with the
            // service that billing is supported.
            a = 2;
            m = true;
            listener.a(t.l);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            a = 0;
        }
    }
}
