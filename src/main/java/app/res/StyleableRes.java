package app.res;

/**
 * Styleable attribute ids and their indices.
 */
public final class StyleableRes {
    /**
     * These are positions in the GartevexPinchZoomView array below. Index i reads the attribute
     * whose id sits at position i, so indices and array must keep the same order.
     */
    public static int GartevexPinchZoomView_sporkipinchzoom_animateOnReset = 0;

    public static int GartevexPinchZoomView_sporkipinchzoom_autoCenter = 1;

    public static int GartevexPinchZoomView_sporkipinchzoom_autoResetMode = 2;

    public static int GartevexPinchZoomView_sporkipinchzoom_doubleTapToZoom = 3;

    public static int GartevexPinchZoomView_sporkipinchzoom_doubleTapToZoomScaleFactor = 4;

    public static int GartevexPinchZoomView_sporkipinchzoom_maxScale = 5;

    public static int GartevexPinchZoomView_sporkipinchzoom_minScale = 6;

    public static int GartevexPinchZoomView_sporkipinchzoom_restrictBounds = 7;

    public static int GartevexPinchZoomView_sporkipinchzoom_translatable = 8;

    public static int GartevexPinchZoomView_sporkipinchzoom_zoomable = 9;

    /**
     * The ids rise by one, from 2130969756 (0x7f04049c) to 2130969765. Styled-attribute lookup
     * expects this array in ascending order.
     */
    public static int[] GartevexPinchZoomView = new int[]{2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765};
}
