/*
 * Stand-in for the outside object built on a plugin binding (an o2.l_2).
 */
package y2;

public class z0_2 {
    public final o2.l_2 a;

    public z0_2(o2.l_2 a) {
        this.a = a;
    }
}
