/*
 * The masked rects of a baseline frame that later draws are checked against: invalidated once a
 * draw's layout differs, and pendingChecks counts the checks in flight.
 */
package maskstate;

import java.util.ArrayList;

public final class BaselineComparison {
    public boolean invalidated;
    public final ArrayList baseline;
    public int pendingChecks;
    public final FrameKey frame;

    public BaselineComparison(FrameKey frame, ArrayList baseline) {
        this.frame = frame;
        this.baseline = baseline;
    }
}
