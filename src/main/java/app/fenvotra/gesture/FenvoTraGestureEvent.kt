/*
 * FenvoTraGestureHandler ends a seek, brightness or volume drag with GestureType.TOUCH_UP and -1.
 * onSeekCommitted gets the right minus left double-tap count, and getCurrentDuration scales
 * horizontal seeks.
 */
package app.fenvotra.gesture

import playertype.GestureType

/**
 * Delegate for gesture-driven seek / volume / brightness adjustments.
 */
interface FenvoTraGestureEvent {
    fun onDoubleTapSeek(gestureDirection: GestureType, count: Int)
    fun onSingleTap()
    fun onSeekCommitted(count: Int)
    fun onSeek(gestureDirection: GestureType, time: Int)
    fun onBrightnessChanged(gestureDirection: GestureType, brightness: Float)
    fun onVolumeChanged(gestureDirection: GestureType, volume: Float)
    fun getCurrentDuration(): Long
}
