package playerdata

import app.resolution2.ResolutionOption
import playertype.VideoRatio

/**
 * The live player's chosen settings: quality (null for automatic), playback speed and screen ratio.
 * The setting menus fill it and the controller applies each item to the player.
 */
class PlayerSettingData(
    var resolution: ResolutionOption? = null,
    var speed: Float? = 1f,
    var ratio: VideoRatio? = VideoRatio.RATIO_16_9,
)
