// Stand-in for the billing library's AcknowledgePurchaseResponseListener.
package c.a.a.a;

/**
 * Has no callback method, unlike the library's listener.
 */
public interface b_2 {
}
