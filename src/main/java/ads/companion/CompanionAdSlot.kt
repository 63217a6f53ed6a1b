package ads.companion

import android.os.SystemClock
import android.view.ViewGroup
import com.naver.ads.internal.video.CompanionAdSlotImpl

interface CompanionAdSlot {
    val width: Int
    val height: Int
    val container: ViewGroup
    val isFilled: Boolean
    val renderingType: RenderingType
    
    fun addClickListener(listener: ClickListener)
    
    /**
     * Defines how Companion Ads are displayed relative to the video.
     */
    enum class RenderingType {
        /**
         * Companion Ads are shown only concurrently with playback.
         */
        ALLOW_ONLY_CONCURRENT,
        
        /**
         * Companion Ads are shown only as an end card.
         */
        ALLOW_ONLY_END_CARD
    }
    
    /**
     * A fun interface, so click listeners can be given as lambdas.
     */
    fun interface ClickListener {
        fun onClick()
    }
    
    companion object {
        const val FLUID_SIZE = -2
        
        /**
         * Without a rendering type, the slot is used only as an end card. The creation time comes
         * from uptimeMillis, which stops during deep sleep.
         */
        @JvmStatic
        fun create(
            width: Int,
            height: Int,
            container: ViewGroup,
            renderingType: RenderingType = RenderingType.ALLOW_ONLY_END_CARD
        ): CompanionAdSlot = CompanionAdSlotImpl(
            width = width,
            height = height,
            container = container,
            renderingType = renderingType,
            tag = SystemClock.uptimeMillis()
        )
    }
}
