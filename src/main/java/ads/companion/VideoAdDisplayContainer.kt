/*
 * Bundles the ad container view, the ad player and an optional companion slot.
 */
package ads.companion

import android.view.ViewGroup

data class VideoAdDisplayContainer(
    val adContainer: ViewGroup,
    val adPlayer: VideoAdPlayer2,
    val companionAdSlot: CompanionAdSlot?
)
