/*
 * Builds a fixed list of four audio control actions at construction, in prev, next, pending, stop
 * order, each pairing two identical identifier strings with a drawable resource.
 */
package app.audio

import app.res.DrawableRes

class AudioActionList {
    /**
     * Public and mutable, so callers can change or extend the four defaults.
     */
    val actions = ArrayList<Triple<String, String, Int>>()
    private var title = ""

    init {
        actions.add(Triple("AudioService_Prev", "AudioService_Prev", DrawableRes.icon_24_chevron_left_black))
        actions.add(Triple("AudioService_Next", "AudioService_Next", DrawableRes.icon_24_chevron_right_black))
        actions.add(Triple("AudioService_Pending", "AudioService_Pending", DrawableRes.icon_empty))
        actions.add(Triple("AudioService_Stop", "AudioService_Stop", DrawableRes.icon_audio_close))
    }

    companion object {
        const val REQUEST_VIDEO_META = 0
    }

}
