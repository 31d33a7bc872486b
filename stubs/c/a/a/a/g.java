// Stand-in for the billing library's BillingResult: a is the response code.
package c.a.a.a;

public class g {
    public final int a;

    public g(int responseCode) {
        a = responseCode;
    }
}
