package unnamed;

/**
 * A pair of values (a, b).
 */
public class fz<A, B> extends bq<A, B> {
    public fz(A a, B b) {
        super(a, b);
    }
}
