/*
 * Stand-in for an outside holder of two values (i_3, j_3).
 */
package Y2;

public class n_2 {
    public Object i_3;
    public Object j_3;
}
