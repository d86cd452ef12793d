/*
 * Per-view draw state of the masking: whether and how often it drew, whether a redraw is pending,
 * whether masking is forced, whether it was released, and the baseline comparison (under lock).
 */
package maskstate;

public final class DrawTracker {
    public boolean drawing;
    public int drawCount;
    public boolean pendingRedraw;
    public boolean forceMask;
    public boolean released;
    public final Object lock = new Object();
    public BaselineComparison comparison;
}
