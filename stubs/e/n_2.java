/*
 * Stand-in for the outside download task.
 */
package e;

public class n_2 {
}
