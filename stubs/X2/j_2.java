/*
 * Stand-in for the outside stream handler: j is the event sink of the open stream (null when none).
 */
package X2;

public class j_2 {
    public Object j;
}
