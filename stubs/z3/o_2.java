/*
 * Stand-in for the Kotlin runtime's mutable boolean holder (a captured var).
 */
package z3;

public class o_2 {
    public boolean i;
}
