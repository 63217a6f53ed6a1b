/*
 * Holds the settings for native video playback: how auto-play is decided, how long the back buffer
 * is, an optional overlay factory, a bitrate cap and optional QoE tracking data. Auto-play is
 * always read through AutoPlayBehaviorProvider. A fixed AutoPlayBehavior can serve as its own
 * provider. A MutableAutoPlayBehaviorProvider instead lets the behavior be swapped at run time and
 * tells its registered callbacks about each swap.
 */
package ad.core

import adview.AdOverlay
import com.naver.gfpsdk.provider.QoeTrackingInfo

/**
 * Defaults are auto-play that suspends and restores when the user leaves the app, no back buffer,
 * no overlay, an 800 kbps cap and no QoE tracking.
 */
data class NativeVideoOptions(
    val autoPlayBehaviorProvider: AutoPlayBehaviorProvider = AutoPlayBehavior.Always(),
    val backBufferDurationMillis: Int = 0,
    val adOverlayViewFactory: AdOverlay.Factory? = null,
    val maxBitrateKbps: Int = DEFAULT_MAX_BITRATE_KBPS,
    val qoeTrackingInfo: QoeTrackingInfo? = null,
) {

    interface AutoPlayBehaviorProvider {

        val autoPlayBehavior: AutoPlayBehavior

    }

    companion object {

        const val DEFAULT_MAX_BITRATE_KBPS = 800
        const val MIN_BITRATE_KBPS = 100

    }

    class MutableAutoPlayBehaviorProvider : AutoPlayBehaviorProvider {

        /**
         * This is null until the first assignment, and the getter throws while it is null.
         */
        private var current: AutoPlayBehavior? = null

        /**
         * Reading this before assignment throws UninitializedPropertyAccessException. Setting
         * another behavior than the current one tells every callback of the change.
         */
        override var autoPlayBehavior: AutoPlayBehavior
            get() = current ?: throw UninitializedPropertyAccessException("autoPlayBehavior has not been set.")
            set(value) {
                val old = current
                current = value
                // The first assignment only stores the value and notifies nobody. Assigning a
                // value equal to the current one also notifies nobody; since Always is a data
                // class, two Always instances with the same leftApplicationBehavior count as
                // equal.
                if (old != null && old != value) {
                    // The loop runs over a copy, so a callback may add or remove callbacks during
                    // notification without changing the set being iterated.
                    callbacks.toList().forEach { it.handleAutoPlayBehaviorChange(old, value) }
                }
            }

        /**
         * Because this is a set, registering the same callback twice keeps one entry, and it is
         * notified once per change.
         */
        val callbacks: MutableSet<Callback> = mutableSetOf()

        fun addCallback(callback: Callback) {
            callbacks.add(callback)
        }

        fun removeCallback(callback: Callback) {
            callbacks.remove(callback)
        }

        interface Callback {
            fun handleAutoPlayBehaviorChange(old: AutoPlayBehavior, new: AutoPlayBehavior)
        }

    }

    enum class LeftApplicationBehavior {
        USE_PAUSE_RESUME,
        USE_SUSPEND_RESTORE
    }

    interface AutoPlayBehavior : AutoPlayBehaviorProvider {

        /**
         * Each behavior returns itself, so it can be passed directly wherever a provider is
         * expected.
         */
        override val autoPlayBehavior: AutoPlayBehavior
            get() = this

        data class Always(
            override val leftApplicationBehavior: LeftApplicationBehavior = LeftApplicationBehavior.USE_SUSPEND_RESTORE
        ) : LeftApplicationBehaviorAware

        interface LeftApplicationBehaviorAware : AutoPlayBehavior {

            val leftApplicationBehavior: LeftApplicationBehavior

        }

        /**
         * Unlike Always, this carries no leftApplicationBehavior.
         */
        object Never : AutoPlayBehavior

    }

}
