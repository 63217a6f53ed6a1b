/*
 * Base for layouts that fill their parent and are built inside a BaseLayerFragment2, whose context
 * the view uses. It keeps pending refresh type and data, merged by applyRefresh, and a soft-input
 * mode applied to ActivityStack's current activity window. Subclasses must supply buildLayout.
 */
package layer

import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.FrameLayout
import app.ActivityStack
import app.shared.WebEvent
import jalvato.AnalyticsTracker

abstract class BaseLayerView constructor(val layerFragment: BaseLayerFragment2) : FrameLayout(layerFragment.requireContext()) {
    private var paused = true
    open fun onCreateLayout() {

    }
    abstract fun buildLayout()

    open fun canGoBack(): Boolean {
        return false
    }

    fun isPaused(): Boolean = paused

    fun setPause(pause: Boolean) {
        paused = pause
    }

    open fun onShowLayout() {

    }

    open fun onHideLayer() {

    }

    open fun onResumeLayer() {
        paused = true
    }

    open fun onPauseLayer() {
        paused = false
        // Pausing also discards pending refresh state and reapplies the keyboard mode through
        // resetState.
        resetState()
    }

    open fun onScroll(smoothScroll: Boolean) {
    }

    open fun resetState() {
        refreshData.clear()
        refreshType = WebEvent.NONE
        setKeyBoardInputMode(keyboardInputMode)
    }

    val refreshData: HashMap<String, Any> = HashMap()
    var initUiComplete = false
    var layoutKey: String = ""
    var layoutName: String = ""

    var refreshType: WebEvent = WebEvent.NONE
        /**
         * The JvmName renames both accessors so they do not clash with the explicit
         * getRefreshType() below.
         */
        @JvmName("refreshTypeValue") get
        @JvmName("refreshTypeValue") set

    fun getRefreshType(): WebEvent = refreshType

    var keyboardInputMode = SOFT_INPUT_ADJUST_RESIZE

    /**
     * Initializers run in declaration order, so keyboardInputMode above is set before this block.
     */
    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        keyboardInputMode = SOFT_INPUT_ADJUST_RESIZE
        // Constructing a view applies the mode to the current activity's window immediately.
        setKeyBoardInputMode(keyboardInputMode)
    }

    /**
     * Same merge rules as BaseFragment.applyRefresh: a second non-NONE request widens to ALL, a
     * NONE request resets, and null values in data delete their keys.
     */
    fun applyRefresh(refresh: WebEvent, data: HashMap<String, Any?>?) {
        if (refreshType != WebEvent.NONE) {
            refreshType = if (refresh == WebEvent.NONE) {
                WebEvent.NONE
            } else {
                WebEvent.ALL
            }
        } else {
            refreshType = refresh
        }
        if (data != null) for (key in data.keys) {
            refreshData.remove(key)
            data[key]?.apply { refreshData.put(key, this) }
        }
    }

    fun setKeyBoardInputMode(mode: Int) {
        keyboardInputMode = mode
        ActivityStack.getInstance().currentActivity?.window?.setSoftInputMode(keyboardInputMode)
    }

    open fun trackEvent(data: String) {
        // Empty strings are skipped, so nothing is logged for them.
        if (data.isNotEmpty()) {
            AnalyticsTracker.getInstance().logScreenView(data)
        }
    }
}
