/*
 * Which kinds of views a mask walk covers: text views, image views, or both.
 */
package masking;

public final class MaskOptions {
    public final boolean maskTextViews;
    public final boolean maskImageViews;

    public MaskOptions(boolean maskTextViews, boolean maskImageViews) {
        this.maskTextViews = maskTextViews;
        this.maskImageViews = maskImageViews;
    }
}
