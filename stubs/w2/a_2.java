/*
 * Stand-in for the outside object that holds a client in i.
 */
package w2;

public class a_2 {
    public b_2 i;
}
