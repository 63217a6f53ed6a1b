/*
 * Base event payload carrying an optional resolved icon, which stays null until set.
 */
package ads.companion

import com.naver.ads.video.vast.ResolvedIcon

abstract class ResolvedIconHolder : EventPayload {
    var icon: ResolvedIcon? = null
}
