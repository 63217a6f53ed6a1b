package ads.companion

import android.content.Context
import com.naver.ads.video.vast.ResolvedAd

/**
 * Base class of the resolved ad view.
 */
abstract class BaseAdView2(context: Context) : BaseVideoAdView<ResolvedAd>(context) {
    /**
     * Single-method interface, so a lambda can create a view for each context.
     */
    fun interface ViewFactory {
        fun create(context: Context): BaseAdView2
    }
}
