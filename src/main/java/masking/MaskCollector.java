/*
 * Collects the screen rects of masked views during a walk, at most counts.values.length of them
 * (past that, overflowed). With a baseline set, each rect is compared with
 * baselineRects[baselineIndex]: equal moves the cursor on, anything else sets mismatched, and when
 * stopOnMismatch is set the walk is finished there.
 */
package masking;

import android.graphics.Rect;

import java.util.ArrayList;

import maskstate.IntBuffer;

public final class MaskCollector {
    private static final int MAX_RECTS = 256;

    public final boolean stopOnMismatch;
    public final MaskConfig config;
    public final ArrayList<Rect> rects = new ArrayList<>();
    public boolean mismatched;
    public boolean finished;
    public ArrayList baselineRects;
    public int baselineIndex;
    public boolean overflowed;
    /** The id of the view behind each kept rect. */
    public final IntBuffer counts = new IntBuffer(MAX_RECTS);

    public MaskCollector(boolean stopOnMismatch, MaskConfig config) {
        this.stopOnMismatch = stopOnMismatch;
        this.config = config;
    }

    public void add(Rect rect, int viewId) {
        if (counts.full) {
            overflowed = true;
            finished = true;
            return;
        }
        rects.add(rect);
        counts.values[counts.count++] = viewId;
        counts.full = counts.count == counts.values.length;
        if (baselineRects != null) {
            if (baselineIndex < baselineRects.size() && rect.equals(baselineRects.get(baselineIndex))) {
                baselineIndex++;
            } else {
                mismatched = true;
                if (stopOnMismatch) {
                    finished = true;
                }
            }
        }
    }
}
