/*
 * Provides a frame layout for video ad components that mirrors its child views into a UI element
 * manager and passes each player update first to that manager, then to the subclass. Adding,
 * removing or clearing children is applied to the layout and then to the manager. Events the
 * manager raises go to whatever listener is set when they fire.
 */
package ads.companion

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.naver.ads.internal.video.UiElementViewManager
import video.ads.render.PlayerState
import video.ads.render.VideoProgressUpdate

abstract class BaseVideoAdView<TTrackingProvider : TrackingProvider> @JvmOverloads constructor(
    context: Context,
) : FrameLayout(context), AdComponent<TTrackingProvider> {
    
    open var eventListener: EventListener? = null
    
    /**
     * Built only on first use. The callback reads eventListener at event time, so a listener set
     * after creation still receives events.
     */
    private val uiElementViewManagerLazy = lazy {
        UiElementViewManager(this) { event ->
            eventListener?.onEvent(event)
        }
    }
    
    var lastState: PlayerState = PlayerState.STATE_NONE
        private set
    
    /**
     * The public addView overloads of ViewGroup all end in this three-argument form, so every
     * added child gets registered.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        getUiElementViewManager().registerView(child)
    }
    
    override fun getUiElementViewManager(): UiElementViewManager =
        uiElementViewManagerLazy.value
    
    override fun removeAllViews() {
        super.removeAllViews()
        getUiElementViewManager().clearAll()
    }
    
    override fun removeView(view: View) {
        super.removeView(view)
        getUiElementViewManager().unregisterView(view)
    }
    
    /**
     * lastState is written only after the manager and internalUpdate have both run, so inside
     * internalUpdate it still holds the previous state.
     */
    override fun update(state: PlayerState, progressUpdate: VideoProgressUpdate, muted: Boolean) {
        getUiElementViewManager().update(state, progressUpdate, muted)
        internalUpdate(state, progressUpdate, muted)
        lastState = state
    }
    
    abstract fun internalUpdate(
        state: PlayerState,
        adProgress: VideoProgressUpdate,
        muted: Boolean,
    )
    
    fun interface EventListener {
        fun onEvent(eventProvider: EventPayload)
    }
}
