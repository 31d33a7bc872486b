// Stand-in for the billing library's purchases-updated receiver: hands the store's response code on to the listener; b tells whether it is registered.
package c.a.a.a;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class x extends BroadcastReceiver {
    public boolean b;
    public final w c_4;
    public final h listener;

    public x(w manager, h listener) {
        c_4 = manager;
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Always passes null purchases, while the library reads them from the intent.
        listener.a(new g(intent.getIntExtra("RESPONSE_CODE", 6)), null);
    }
}
