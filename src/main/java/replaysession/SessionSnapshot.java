/*
 * The screen geometry a session records with: size in pixels, display density, and whether the
 * recorder must be refreshed even when these are unchanged.
 */
package replaysession;

public final class SessionSnapshot {
    public final int width;
    public final int height;
    public final float density;
    public final boolean forceRefresh;

    public SessionSnapshot(int width, int height, float density, boolean forceRefresh) {
        this.width = width;
        this.height = height;
        this.density = density;
        this.forceRefresh = forceRefresh;
    }
}
