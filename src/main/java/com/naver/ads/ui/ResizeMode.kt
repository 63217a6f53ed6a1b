package com.naver.ads.ui

/**
 * key is the integer stored by the resize_mode XML attribute.
 */
enum class ResizeMode(val key: Int) {

    /**
     * The View will resize itself so that everything is visible inside the View.
     */
    FIT(0),

    /**
     * The View will resize itself such that the width is exactly the value specified.
     * `aspect_ratio` is required when using this mode.
     */
    FIXED_WIDTH(1),

    /**
     * The View will resize itself such that the height is exactly the value specified.
     * `aspect_ratio` is required when using this mode.
     */
    FIXED_HEIGHT(2),

    /**
     * The View will resize itself to **overflow** its boundaries.
     */
    ZOOM(3),

    /**
     * The View will resize itself such that it's filled up by this view fully and no more.
     */
    FILL(4),
    ;

    companion object {
        /**
         * Returns null when no constant has this key. The views then fall back to FIT.
         */
        @JvmStatic
        fun parse(key: Int): ResizeMode? = ResizeMode.values().find { it.key == key }
    }
}
