/*
 * One shared instance keeps the last size read from a Display, and readers see 0 by 0 until update
 * first runs.
 */
package display;

import android.graphics.Point;
import android.view.Display;

/** The current display size in pixels, updated by BaseActivity whenever its display settings apply. */
public class ScreenInfo {
    private static final ScreenInfo INSTANCE = new ScreenInfo();
    private int width;
    private int height;

    public static ScreenInfo getinstance() {
        return INSTANCE;
    }

    @SuppressWarnings("deprecation")
    public void update(Display display) {
        // A null display keeps the previous size instead of zeroing it.
        if (display == null) return;
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        height = size.y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Returns the same value as getWidth.
     */
    public int getScreenWidth() {
        return width;
    }
}
