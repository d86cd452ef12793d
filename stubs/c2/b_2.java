/*
 * Stand-in for the outside pending method call: b is the call's result, an X2.g_2.
 */
package c2;

public class b_2 {
    public Object b;
}
