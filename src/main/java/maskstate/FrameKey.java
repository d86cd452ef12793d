/*
 * Identifies the frame a baseline was taken on. Each baseline gets a new key, so a check begun on
 * one baseline never matches a comparison that has since replaced it.
 */
package maskstate;

public final class FrameKey {
}
