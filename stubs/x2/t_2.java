/*
 * Stand-in for the outside Flutter plugin: i is its method channel.
 */
package x2;

public class t_2 {
    public Y2.q_2 i;
}
