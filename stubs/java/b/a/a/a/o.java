package b.a.a.a;

/** Stand-in for a SKU in a query. */
public class o {
    public final String a;

    public o(String sku) {
        a = sku;
    }
}
