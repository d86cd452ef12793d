/*
 * Stand-in for the Kotlin runtime's pair of two values.
 */
package l3;

public class e_2 {
    public final Object i;
    public final Object j;

    public e_2(Object first, Object second) {
        this.i = first;
        this.j = second;
    }
}
