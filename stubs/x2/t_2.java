/*
 * Stand-in for the outside Flutter plugin: i is its method channel; N a static member whose
 * access loads the class.
 */
package x2;

public class t_2 {
    public static Object N;
    public Y2.q_2 i;
}
