/*
 * Stand-in for the outside client state: a is its flag.
 */
package w2;

public class c_2 {
    public boolean a;
}
