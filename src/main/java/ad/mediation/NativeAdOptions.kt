/*
 * Holds the display settings for native ads. Builder collects them, and build copies the builder's
 * current values into a new options object. Only the media-view flag and the theme can be changed
 * on Builder, so placement, padding, background observing and media blur keep their defaults.
 * Every build passes false for custom AdChoices and creates a fresh NativeVideoOptions.
 */
package ad.mediation

import android.graphics.Rect
import ad.core.NativeVideoOptions

class NativeAdOptions(
    val theme: ThemeSetting?,
    val adChoicesPlacement: Int,
    val richMediaPaddingInDp: Rect,
    private val activateObservingOnBackground: Boolean,
    val hasMediaView: Boolean,
    private val enableMediaBackgroundBlur: Boolean,
    private val enableCustomAdChoices: Boolean,
    val videoOptions: NativeVideoOptions
) {
    fun isActivateObservingOnBackground(): Boolean {
        return activateObservingOnBackground
    }

    fun isEnableMediaBackgroundBlur(): Boolean {
        return enableMediaBackgroundBlur
    }

    fun isEnableCustomAdChoices(): Boolean {
        return enableCustomAdChoices
    }

    class Builder {
        /**
         * Stays null unless setTheme is called.
         */
        private var theme: ThemeSetting? = null

        /**
         * Defaults to the top-right corner, constant 1.
         */
        private var adChoicesPlacement: Int = ADCHOICES_TOP_RIGHT

        /**
         * Zero padding on every side; each build hands out this same Rect instance rather than a
         * copy.
         */
        private var richMediaPadding = Rect(0, 0, 0, 0)

        private var activateObservingOnBackground = false
        /**
         * The media view is assumed present unless setHasMediaView(false) is called.
         */
        private var hasMediaView = true
        private var enableMediaBackgroundBlur = false
        fun build(): NativeAdOptions {
            return NativeAdOptions(
                theme = theme,
                adChoicesPlacement = adChoicesPlacement,
                richMediaPaddingInDp = richMediaPadding,
                activateObservingOnBackground = activateObservingOnBackground,
                hasMediaView = hasMediaView,
                enableMediaBackgroundBlur = enableMediaBackgroundBlur,
                enableCustomAdChoices = false,
                videoOptions = NativeVideoOptions()
            )
        }

        fun setHasMediaView(hasMediaView: Boolean): Builder {
            this.hasMediaView = hasMediaView
            return this
        }

        /**
         * Set AdChoices theme.
         *
         * @param theme theme, SYSTEM, LIGHT, DARK.
         */
        fun setTheme(theme: ThemeSetting): Builder {
            this.theme = theme
            return this
        }
    }

    /**
     * The AdChoices corners are numbered 0 to 3, going clockwise from top left: top left, top
     * right, bottom right, bottom left.
     */
    companion object {
        /**
         * Place AdChoices at upper left position
         */
        const val ADCHOICES_TOP_LEFT = 0

        /**
         * Place AdChoices at upper right position
         */
        const val ADCHOICES_TOP_RIGHT = 1

        /**
         * Place AdChoices at bottom right position
         */
        const val ADCHOICES_BOTTOM_RIGHT = 2

        /**
         * Place AdChoices at bottom left position
         */
        const val ADCHOICES_BOTTOM_LEFT = 3
    }
}
