/*
 * Provides overridable hooks for screens inside a layer fragment, plus shared handling of full
 * screen, picture-in-picture, sharing, keyboard mode and screen tracking. deactivate hides the
 * keyboard popup and calls onHide. activate first clears the pending refresh state and reapplies
 * the stored soft-input mode through resetState, then shows the popup and calls onShow. Full
 * screen changes orientation on both ActivityStack's current activity and this fragment's
 * activity, and toggles the system bars through WindowInsetsControllerCompat. onDestroy clears the
 * subscriptions and releases the popup before the superclass runs.
 */
package layer

import android.app.PictureInPictureParams
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.ActivityStack
import app.apiutil.ApiUtil
import app.shared.ServiceType
import app.shared.WebEvent
import jalvato.AnalyticsTracker
import com.fensatra.gartevex.application.GartevexApplication
import ui.keyboard.KeyboardResizePopup
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base for screens hosted inside a BaseLayerFragment2. It holds the full-screen flag, a pending
 * refresh request with its data, the keyboard resize popup and the soft-input mode, and resets
 * them as the layer is deactivated or activated.
 */
abstract class BaseFragment : BaseLayerFragment() {
    open fun getScreenName(): String {
        return ""
    }

    private var fullScreen: Boolean = false
    fun isFullScreen(): Boolean = fullScreen
    private var layerController: KeyboardResizePopup? = null
    fun getController(): KeyboardResizePopup? {
        return layerController
    }

    /**
     * Lazy, so the parent is looked up on first use rather than at construction. The JvmName keeps
     * the property getter from clashing with getLayerFragment() on the JVM.
     */
    @get:JvmName("layerFragmentValue")
    val layerFragment: BaseLayerFragment2 by lazy {
        // requireParentFragment throws if there is no parent fragment, and the cast throws if the
        // parent is not a BaseLayerFragment2.
        requireLayerFragment()
    }

    fun getLayerFragment(): BaseLayerFragment2 = layerFragment

    /** Subscriptions a layout makes while it is shown; cleared when it is destroyed. */
    val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    /**
     * Holds only non-null values, because applyRefresh never stores nulls.
     */
    private val refreshData: HashMap<String, Any> = HashMap()
    fun getRefreshData(): HashMap<String, Any> {
        return refreshData
    }

    private var refreshType: WebEvent = WebEvent.NONE
    fun getRefreshType(): WebEvent {
        return refreshType
    }

    open fun onPrepare() {
    }

    open fun onReload() {

    }

    open fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Returns true only when the screen may be left. It returns false if canCancel() refuses. It
     * also returns false after leaving full screen, so the first call exits full screen and a
     * second call returns true.
     */
    fun canExitFullScreen(): Boolean {
        if (!canCancel()) return false
        return if (isFullScreen()) {
            requestFullScreen(false)
            false
        } else true
    }

    open fun onShow() {

    }

    open fun onHide() {

    }

    open fun onScreenEvent(type: ServiceType) {

    }

    open fun onRefresh() {

    }

    open fun onEnterBackground() {

    }

    open fun onAudioFocusLoss() {
    }

    fun onPipModeChanged(isPipMode: Boolean) {
        // Popups are dismissed before the subclass hook on every change, whether entering or
        // exiting.
        layerFragment.dismissAllPopups()
        if (isPipMode) {
            onPipModeEntered()
        } else {
            onPipModeExited()
        }
    }

    open fun onPipModeEntered() {}

    open fun onPipModeExited() {}

    open fun onMessage(msg: String) {}

    open fun showShare(url: String) {
        // The popup title comes from a string resource looked up by the name "share".
        ApiUtil.getInstance().showSharePopup(
            url,
            GartevexApplication.getInstance().getStringResourceByName("share")
        )
    }

    open fun getPictureInPictureParams(): PictureInPictureParams? {
        return null
    }

    open fun resetState() {
        refreshData.clear()
        refreshType = WebEvent.NONE
        // Reapplies the stored mode, which puts the activity window back to whatever
        // setKeyboardMode last set.
        setKeyboardMode(keyboardInputMode)
    }

    open fun applyRefresh(refresh: WebEvent, data: HashMap<String, Any?>?) {
        // Merge rules. If nothing is pending, the new request is taken as is. If something is
        // pending, a NONE request resets it to NONE, and any other request widens it to ALL, even
        // when it equals the pending one. For example, pending NONE followed by X gives X, then
        // another X gives ALL, then NONE gives NONE.
        if (refreshType != WebEvent.NONE) {
            refreshType = if (refresh == WebEvent.NONE) {
                WebEvent.NONE
            } else {
                WebEvent.ALL
            }
        } else {
            refreshType = refresh
        }
        // Each key in data is removed first and stored again only if its new value is non-null. A
        // null value therefore deletes an earlier entry, while keys absent from data are kept.
        if (data != null) for (key in data.keys) {
            refreshData.remove(key)
            data[key]?.apply { refreshData[key] = this }
        }
    }

    fun requestFullScreen(requestFullScreen: Boolean, requestLandScape: Boolean = true) {
        // The flag is set before the hooks, so onFullScreenEntered and onFullScreenExited already
        // see the new isFullScreen value. Exiting always returns to portrait, whatever
        // requestLandScape was on entry.
        fullScreen = requestFullScreen
        if (requestFullScreen) {
            onFullScreenEntered()
            if (requestLandScape) setLandscape()
            hideSystemBars()
        } else {
            onFullScreenExited()
            setPortrait()
            showSystemBars()
        }
    }

    open fun onFullScreenEntered() {
    }

    open fun onFullScreenExited() {
    }

    private fun setLandscape() {
        // Orientation is set both on ActivityStack's current activity, when there is one, and on
        // this fragment's own activity.
        ActivityStack.getInstance().currentActivity?.orientation =
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        ActivityStack.getInstance().currentActivity?.setDecorFitsSystemWindows(false)
    }

    private fun setPortrait() {
        ActivityStack.getInstance().currentActivity?.orientation =
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        ActivityStack.getInstance().currentActivity?.setDecorFitsSystemWindows(true)
    }

    private fun hideSystemBars() {
        // Does nothing while view is null; in that case the decor-fits setting is left unchanged
        // too.
        val windowInsetsController = view?.let {
            WindowCompat.setDecorFitsSystemWindows(requireActivity().window, false)
            WindowInsetsControllerCompat(requireActivity().window, it)
        }
        windowInsetsController?.let {
            it.hide(WindowInsetsCompat.Type.systemBars())
            // Hidden bars reappear temporarily when the user swipes from the edge.
            it.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    private fun showSystemBars() {
        val windowInsetsController = view?.let {
            WindowCompat.setDecorFitsSystemWindows(requireActivity().window, true)
            WindowInsetsControllerCompat(requireActivity().window, it)
        }
        windowInsetsController?.show(WindowInsetsCompat.Type.systemBars())
    }

    private fun releaseController() {
        layerController?.release()
        layerController = null
        // refreshData is also cleared here so nothing pending outlives the fragment.
        refreshData.clear()
    }

    private fun requireLayerFragment(): BaseLayerFragment2 { // the hosting layer fragment is this fragment's parent
        return requireParentFragment() as BaseLayerFragment2
    }

    fun setController(controller: KeyboardResizePopup?) {
        layerController = controller
    }

    /**
     * Defaults to SOFT_INPUT_ADJUST_RESIZE and is restored by resetState on every activate.
     */
    private var keyboardInputMode = SOFT_INPUT_ADJUST_RESIZE
    fun setKeyboardMode(mode: Int) {
        keyboardInputMode = mode
        // The mode is stored even when there is no current activity, in which case the window is
        // left unchanged.
        ActivityStack.getInstance().currentActivity?.window?.setSoftInputMode(keyboardInputMode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reset to the default before super.onCreate, so each creation starts from adjust-resize.
        keyboardInputMode = SOFT_INPUT_ADJUST_RESIZE
        setKeyboardMode(keyboardInputMode)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // clear() disposes the current subscriptions but leaves the container usable, unlike
        // dispose().
        disposables.clear()
        releaseController()
        super.onDestroy()
    }

    override fun deactivate() {
        // deactivate() and activate() are mirror images: the popup is hidden while the layer is
        // behind and shown again on activate.
        layerController?.hide()
        onHide()
        super.deactivate()
    }

    override fun activate() {
        // Pending refresh type and data are cleared here, before the popup and onShow run.
        resetState()
        layerController?.show()
        onShow()
        super.activate()
    }

    /** A popup that was shown over this layout (deactivate()) closed: the layout shows again. */
    override fun onEnter() {
        onShow()
        super.onEnter()
    }

    open fun onDismiss() {

    }

    open fun trackScreen(data: String) {
        // Empty names are skipped, so the default getScreenName() value of "" logs nothing if
        // passed here.
        if (data.isNotEmpty()) AnalyticsTracker.getInstance().logScreenView(data)
    }
}
