/*
 * Finds what to mask on screen: walk() visits the visible view tree and collects the screen rect of
 * every view the options mask (text views, image views). captureView() takes a tracker's baseline,
 * and the draw-time checks reuse collector.
 */
package masking;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import maskstate.BaselineComparison;
import maskstate.DrawTracker;
import maskstate.FrameKey;

public final class ViewMasker {
    public final MaskConfig config;
    /** The collector of draw-time checks: it stops at the first difference from the baseline. */
    public final MaskCollector collector;
    public boolean suspended;

    public ViewMasker(MaskConfig config) {
        this.config = config;
        this.collector = new MaskCollector(true, config);
    }

    /**
     * Adds to collector the screen rect of each visible view under view (view included) that the
     * options mask; maskAll masks every visible view that is not a ViewGroup. Stops once the
     * collector is finished.
     */
    public void walk(View view, MaskCollector collector, boolean maskAll) {
        if (collector.finished || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), collector, maskAll);
            }
            return;
        }
        MaskOptions options = collector.config.maskOptions;
        if (maskAll || (view instanceof TextView && options.maskTextViews) || (view instanceof ImageView && options.maskImageViews)) {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            collector.add(new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight()), view.getId());
        }
    }

    /**
     * Takes a baseline for tracker when it has none, from a fresh walk of view, and says whether it
     * did.
     */
    public boolean captureView(View view, DrawTracker tracker) {
        synchronized (tracker.lock) {
            if (tracker.comparison != null) {
                return false;
            }
            MaskCollector baseline = new MaskCollector(false, config);
            walk(view, baseline, false);
            tracker.comparison = new BaselineComparison(new FrameKey(), new ArrayList<>(baseline.rects));
            return true;
        }
    }

    public boolean isSuspended() {
        return suspended;
    }

    public boolean isAnimating(View view) {
        return view.getAnimation() != null;
    }
}
