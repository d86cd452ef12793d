/*
 * Stand-in for the outside settings held by the licence verifier q2.b_2.
 */
package q2;

public class c_2 {
    public Object E;
}
