package ads.companion

/**
 * Sealed interface to show UI state for control buttons
 */
sealed interface ControlVisibility {
    object Hidden : ControlVisibility
    object Fading : ControlVisibility
    /**
     * Holds an uptime timestamp; Long.MAX_VALUE means never auto-hide.
     */
    data class Show(val lastUpdateTimeMillis: Long) : ControlVisibility
}
