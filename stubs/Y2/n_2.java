/*
 * Stand-in for an outside holder of two values (i_3, j_3) with a static shared member k.
 */
package Y2;

public class n_2 {
    public static Object k;
    public Object i_3;
    public Object j_3;
}
