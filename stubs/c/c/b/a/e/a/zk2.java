// Stand-in for the ad SDK's remote ad service: c0() tells whether the ad is loaded.
package c.c.b.a.e.a;

import android.os.RemoteException;

public interface zk2 {
    boolean c0() throws RemoteException;
}
