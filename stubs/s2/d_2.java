/*
 * Stand-in for the outside value built from a licence verifier's two values.
 */
package s2;

public class d_2 {
    public final Object a;
    public final Object b;

    public d_2(Object a, Object b) {
        this.a = a;
        this.b = b;
    }
}
