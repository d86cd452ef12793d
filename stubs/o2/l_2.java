/*
 * Stand-in for an outside plugin binding.
 */
package o2;

public class l_2 {
}
