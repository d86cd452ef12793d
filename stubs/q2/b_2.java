/*
 * Stand-in for the outside licence verifier. It only holds the values that are read from it and
 * grants nothing: i is one value, j holds the other in E.
 */
package q2;

public class b_2 {
    public Object i;
    public c_2 j;
}
