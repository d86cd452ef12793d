/*
 * Stand-in for the outside wrapper around a download task.
 */
package e;

public class m_2 {
    public final n_2 a;

    public m_2(n_2 a) {
        this.a = a;
    }
}
