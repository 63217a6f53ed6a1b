/*
 * Groups network defaults and the AdVideoPlayer with a nullable ViewGroup and click handler, all
 * required constructor arguments.
 */
package ad.core

import app.nas.common.ClickHandler
import ad.mediation.NetworkDefaults
import com.naver.gfpsdk.provider.AdVideoPlayer
import android.view.ViewGroup

data class VideoAdMutableParam(
    val networkDefaults: NetworkDefaults,
    val player: AdVideoPlayer,
    val group: ViewGroup?,
    val clickHandler: ClickHandler?
)
