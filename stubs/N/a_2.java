/*
 * Stand-in for the outside holder of the file that a preferences store is to use.
 */
package N;

public class a_2 {
    public Object file;

    /** Returns the file. */
    public Object a() {
        return file;
    }
}
