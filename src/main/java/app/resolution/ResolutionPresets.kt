/*
 * Holds a shared table of three preset resolutions, filled once when the companion object
 * initializes.
 */
package app.resolution

import app.resolution2.ResolutionOption

class ResolutionPresets {
    companion object {
        /**
         * Keys are width-x-height strings, such as "1280x720".
         */
        val presets = HashMap<String, ResolutionOption>()

        init {
            presets["1920x1080"] = ResolutionOption(1920, 1080, "1080p")
            presets["1280x720"] = ResolutionOption(1280, 720, "720p")
            presets["854x480"] = ResolutionOption(854, 480, "480p")
        }
    }
}
