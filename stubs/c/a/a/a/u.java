// Stand-in for the billing library's product entry of a details query: a is the product id.
package c.a.a.a;

public class u {
    public final String a;

    public u(String sku, Object unused) {
        a = sku;
    }
}
