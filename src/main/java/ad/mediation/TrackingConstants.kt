package ad.mediation

/**
 * Constants for ad impression and view tracking
 */
abstract class TrackingConstants {

    companion object {
        /**
         * Target ID parameter key
         */
        const val TARGET_ID_KEY = "targetId"

        /**
         * Offset parameter key
         */
        const val OFFSET_KEY = "offset"

        /**
         * Duration parameter key
         */
        const val DURATION_KEY = "duration"

        /**
         * Creative view event name
         */
        const val CREATIVE_VIEW_EVENT = "creativeView"

        /**
         * Default delay in milliseconds, so 1000L is one second. It is a Long so it fits
         * Long-typed time values.
         */
        const val DEFAULT_DELAY_MS = 1000L
    }
}
