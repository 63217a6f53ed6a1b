/*
 * Provides a shared activity base that hosts a stack of layer fragments in one container and
 * routes navigation, lifecycle, audio focus, picture-in-picture and result callbacks to them. The
 * current layer is found by scanning supportFragmentManager.fragments from the end for the last
 * BaseLayerFragment2, and the current controller is that layer's findTopLayerFragment(). Many
 * methods forward to one of these two. Navigation enters through actionByType, doitScreenAction,
 * doitContentDetail or doitMatchDetail, which build a data map and end in changeLayerFragment or
 * in a layout change inside the current layer. Layer commits and overlays both look up
 * containerId, so setContainerId has to run before either is used.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import app.ActivityStack
import app.animation.AnimationType
import app.animation.AnimationType.ANIMATION_TYPE_NONE
import app.animation.AnimationType.ANIMATION_TYPE_OPEN
import app.animation.AnimationType.ANIMATION_TYPE_SLIDE
import app.apiutil.ApiUtil
import app.fragment.FragmentTransitionUtil
import app.home.layer.HomeLayer
import app.layer.LayerFactory
import app.model.detail.ContentTypeHolder
import app.shared.ServiceType
import app.shared.UserLeaveAction
import app.shared.WebEvent
import app.ui2.TypedCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView
import app.oblaza.ActivityResultListener
import permission.PermissionUtil
import permission.Permissions
import layer.BaseFragment
import layer.BaseLayerFragment2
import com.fensatra.gartevex.application.GartevexApplication
import com.fensatra.gartevex.service.AudioService
import config.ServerConfig
import display.ScreenInfo
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.system.exitProcess
import match.MatchSummary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dialog.PopupBuilder
import network.NetworkState
import org.json.JSONObject
import overlay.PipOverlayView
import app.userdata.LeagueRepository
import popup.YesPopupFragment
import toast.ToastManager
import sports.game.GameInfo
import formatter.ContentNameFormatter
import java.net.URLDecoder
import java.util.HashMap

abstract class BaseActivity : AppCompatActivity() {
    /**
     * View id of the container that layer fragments are committed into and overlays are added to;
     * it stays 0 until setContainerId is called.
     */
    private var containerId = 0
    /**
     * Time in milliseconds of the first press in confirmExit's two-press exit; starting at 0 makes
     * the first press always show the toast.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Non-null while a PIP or audio overlay is shown; while it is set, isTouchAllowed and
     * isTouchEnabled both return false.
     */
    private var pipOverlay: PipOverlayView? = null
    /**
     * Built once on API 26+ by requestAudioFocus and then reused, so abandon and request calls use
     * the same object; releaseAudioFocus clears it.
     */
    private var audioFocusRequest: AudioFocusRequest? = null
    /**
     * Created lazily by ensureAudioListener; it routes focus changes to handleAudioFocusChange and
     * is passed directly to the pre-26 request and abandon calls.
     */
    private var audioFocusListener: AudioManager.OnAudioFocusChangeListener? = null
    /**
     * Backing value for the orientation property and for getOrientation/setOrientation; it is -1
     * until onCreate copies the configuration orientation.
     */
    private var orientationValue = -1
    var orientation: Int
        @JvmName("orientationValue") get() = orientationValue
        @JvmName("orientationValue") set(value) { orientationValue = value }
    /**
     * Set false in onCreate and onResume, and true in onPause and onDestroy; other classes can
     * read it but only this class changes it.
     */
    var isPaused = false
        private set
    /**
     * True between onStop and the next onResume; other classes read it through isStopped().
     */
    private var isStopped: Boolean = false
    /**
     * Cleared by startTouchDelay and set again about 200 ms later; isTouchAllowed combines it with
     * pipOverlay.
     */
    private var touchEnabled = true
    /**
     * Holds a single pending result listener; a new startActivityForCallback or
     * setActivityCallback replaces it, so only the latest caller gets the result.
     */
    private var activityCallback: ActivityResultListener? = null

    // ActivityResultContracts를 위한 런처 정의
    private val activityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        activityCallback?.onActivityResult(result)
        // Cleared after one delivery, so each listener receives at most one result; a launch made
        // through getActivityResultLauncher with no listener set reaches no one.
        activityCallback = null
    }


    /**
     * onCreate 호출 시 호출 됩니다.
     *
     * @param savedInstanceState savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isPaused = false
        // Records the starting orientation; onConfigurationChanged does not update it, and only
        // setOrientation or the property setter changes it afterwards.
        orientation = resources.configuration.orientation
        // Pops every back stack entry inclusively, so any layer history the fragment manager kept
        // is dropped and the subclass starts from an empty stack.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

        // Attaches the toast manager, refreshes the screen size, forces font scale 1.0 and tells
        // layer fragments to reset; onResume and qualifying configuration changes run it again.
        applyDisplaySettings()
    }

    /**
     * onDestroy 호출 시 호출 됩니다..
     */
    override fun onDestroy() {
        isPaused = true
        super.onDestroy()

        // Abandons focus and drops both the request and the listener, so a later requestAudioFocus
        // builds fresh ones.
        releaseAudioFocus()
        // Unregisters this activity from the shared stack, where onResume marks it as current.
        ActivityStack.getInstance().removeActivity(this)
    }

    override fun onResume() {
        super.onResume()
        // Makes this the activity that ActivityStack's currentActivity returns; doitScreenAction
        // sends some layer changes through that reference.
        ActivityStack.getInstance().setCurrentActivity(this)

        applyDisplaySettings()
        // The top layer gets activate() on resume and deactivate() on pause and in the PIP stop
        // below; these calls work as one pairing, so change them together.
        getCurrentLayerFragment()?.activate()

        // Copies the three alarm settings into web cookies on every resume, but only while the
        // application reports that cookies are available.
        if (GartevexApplication.instance.isCookieAvailable) syncAlarmStatusCookies()

        try {
            // Stops AudioService each time the activity returns to the foreground; any exception
            // from stopService is swallowed.
            val stopIntent = Intent(this, AudioService::class.java)
            stopService(stopIntent)
        } catch (e: Exception) {
        }

        // Cleared last, after the layer is activated and the service is stopped, so isStopped
        // still reads true during the resume work above.
        isStopped = false
        isPaused = false
    }

    /**
     * onPause 호출 시 호출 됩니다.
     */
    override fun onPause() {
        // Deactivates before super.onPause, so the layer sees the pause while the activity is
        // still resumed; isPaused turns true only afterwards.
        getCurrentLayerFragment()?.deactivate()
        super.onPause()
        isPaused = true
    }

    /**
     * onStop 호출 시 호출 됩니다.
     * PIP 모드인 경우 현재 레이어의 deactivate() 를 호출합니다.
     */
    override fun onStop() {
        isStopped = true

        // isInPictureInPictureMode needs API 26; in PIP, whose window stays visible after onStop,
        // the top layer is deactivated here once more.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isInPictureInPictureMode) {
                getCurrentLayerFragment()?.deactivate()
            }
        }

        super.onStop()
    }

    /**
     * PIP 모드 변경 시 개별 레이어 컨트롤러에 전달합니다.
     *
     * @param isInPictureInPictureMode PIP 모드 여부
     * @param newConfig Configuration 정보
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean, newConfig: Configuration) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // Forwards only to the top controller; other layers in the stack are not told about the
        // mode change.
        getCurrentLayerController()?.onPipModeChanged(isInPictureInPictureMode)
    }

    /**
     * 글꼴 크기나 화면 정보가 바뀌면 화면 설정을 다시 적용합니다.
     *
     * @param newConfig 새로운 설정
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // A fresh ScreenInfo measures the new display so it can be compared with the shared
        // instance, which still holds the previous size.
        val currentScreen = ScreenInfo()
        currentScreen.update(windowManager.defaultDisplay)

        // Example: rotating from 1080x2340 to 2340x1080 changes the width, so settings are
        // reapplied; a fontScale of 1.3 reapplies them even when the size is unchanged, and
        // resetFontScale then forces 1.0 back.
        if ((newConfig.fontScale != 1.0f) || (currentScreen.width != ScreenInfo.getinstance().width || currentScreen.height != ScreenInfo.getinstance().height)) {
            applyDisplaySettings()
        }
        // Runs for every configuration change, whether or not the display settings were reapplied.
        getCurrentLayerFragment()?.onConfigChanged()
    }

    @Deprecated("Kept for the permission requests made through Permissions")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards every permission result to the Permissions singleton after the framework call.
        Permissions.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * 사용자가 화면을 떠날 때 호출됩니다.
     * (예: 홈 버튼, 최근 앱 버튼 등)
     */
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        // A screen with PIP params (a player on screen) goes to picture-in-picture; else the audio
        // event lets a screen in audio mode play on as background audio.
        handleUserLeaveHint(if (getCurrentLayerController()?.getPictureInPictureParams() != null) UserLeaveAction.USER_LEAVE_ACTION_PIP
            else UserLeaveAction.USER_LEAVE_ACTION_AUDIO)
    }

    /**
     * 사용자가 화면을 떠날 때 발생한 이벤트에 따라 동작을 수행합니다.
     */
    fun handleUserLeaveHint(userLeaveActionType: UserLeaveAction) {
        // Only the PIP and audio actions act; other values do nothing.
        when (userLeaveActionType) {
            // Enters PIP only on API 26+ and only if the controller still returns params when
            // enterPip runs.
            UserLeaveAction.USER_LEAVE_ACTION_PIP -> enterPip()
            // Sends the audio service event to the top controller; nothing happens when no layer
            // is on screen.
            UserLeaveAction.USER_LEAVE_ACTION_AUDIO -> getCurrentLayerController()?.onScreenEvent(ServiceType.SERVICE_TYPE_AUDIO)
            else -> {}
        }
    }

    fun requestAudioFocus() {
        // The listener must exist before the builder below, which dereferences it with !!.
        ensureAudioListener()
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The request is built once and reused, so the abandon call below matches the same
            // object that the earlier request used.
            if (audioFocusRequest == null) {
                audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build()
                    )
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(audioFocusListener!!)
                    .build()
            }
            // Abandoning first makes a repeated call start a fresh request with the same object;
            // setAcceptsDelayedFocusGain lets the system grant focus later through the listener.
            audioFocusRequest?.let { request ->
                audioManager.abandonAudioFocusRequest(request)
                audioManager.requestAudioFocus(request)
            }
        } else {
            // Before API 26 the listener itself identifies the focus holder, so both abandon and
            // request are given it.
            @Suppress("DEPRECATION")
            audioManager.abandonAudioFocus(audioFocusListener)
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    fun releaseAudioFocus() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
        } else {
            @Suppress("DEPRECATION")
            audioFocusListener?.let { audioManager.abandonAudioFocus(it) }
        }
        // Clearing both means the next requestAudioFocus creates a new listener and a new request.
        audioFocusRequest = null
        audioFocusListener = null
    }

    private fun ensureAudioListener() {
        if (audioFocusListener == null) {
            audioFocusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
                handleAudioFocusChange(focusChange)
            }
        }
    }

    private fun handleAudioFocusChange(focusChange: Int) {
        // Permanent and transient loss both go to the controller;
        // AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK and other values fall into the else branch, where
        // only AUDIOFOCUS_GAIN is acted on.
        when (focusChange) {
            AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                onAudioFocusLoss()
            }
            else -> {
                if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                    onAudioFocusGain()
                }
            }
        }
    }

    /**
     * 오디오 포커스 손실 시 현재 레이어 컨트롤러에 전달합니다.
     */
    private fun onAudioFocusLoss() {
        getCurrentLayerController()?.onAudioFocusLoss()
    }

    protected fun resumeAudioFocus() {
        // Calls the top controller's onEnterBackground; it does nothing when no layer is on
        // screen.
        getCurrentLayerController()?.onEnterBackground()
    }

    private fun onAudioFocusGain() {
    }

    /**
     * 앱 종료 직전에 호출됩니다. 하위 클래스에서 재정의합니다.
     */
    open fun onBeforeExit() {
    }

    private fun applyDisplaySettings() {
        ToastManager.getInstance().attach(this)
        // Updates the shared ScreenInfo that onConfigurationChanged compares new sizes against.
        ScreenInfo.getinstance().update(windowManager.defaultDisplay)
        resetFontScale()
        // Every BaseLayerFragment2 held by the manager gets resetLayers, not only the top one.
        notifyFragments()
    }

    private fun resetFontScale() {
        try {
            val configuration = resources.configuration
            // Returns early at 1.0, so the configuration is rewritten only when the system font
            // scale differs.
            if (configuration.fontScale == 1.0f) return

            configuration.fontScale = 1.0f
            val metrics = resources.displayMetrics
            val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            // scaledDensity follows density once fontScale is 1.0; for example, a density of 2.75
            // gives a scaledDensity of 2.75, so sp sizes match dp sizes.
            metrics.scaledDensity = configuration.fontScale * metrics.density
            // Writes the changed configuration into the base context's resources; any exception in
            // these steps is ignored.
            baseContext.resources.updateConfiguration(configuration, metrics)
        } catch (e: Exception) {
        }
    }

    /**
     * fragment 에게 화면 설정이 변경되었음을 알립니다.
     */
    fun notifyFragments() {
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is BaseLayerFragment2) {
                fragment.resetLayers()
            }
        }
    }

    /**
     * 레이어 fragment 들에게 layoutName 과 refreshType 을 전달 합니다.
     *
     * @param layoutName 대상 레이아웃의 이름
     * @param refreshType 새로고침 타입
     * @param data            전달할 데이터
     */
    fun refreshLayout(layoutName: String, refreshType: WebEvent, data: HashMap<String, Any?>?) {
        // Each BaseLayerFragment2 receives the same arguments; this loop does no filtering by
        // layoutName.
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment is BaseLayerFragment2) {
                fragment.refreshLayout(layoutName, refreshType, data)
            }
        }
    }

    /**
     * 돌아가기 버튼을 통해 이전 화면을 표시 합니다.
     *
     * @return 이전 화면 또는 홈으로 이동했는지 여부
     */
    fun handleBackNavigation(): Boolean {
        // Popups are closed and full screen is requested on the current layer before either branch
        // below runs.
        getCurrentLayerFragment()?.dismissAllPopups()

        getCurrentLayerFragment()?.requestFullScreenIfPossible()

        // With more than one entry, the nearest BaseLayerFragment2 below the current one, searched
        // from the top, gets activate() just before the pop makes it the top layer.
        return if (supportFragmentManager.backStackEntryCount > 1) {
            val currentLayerFragment = getCurrentLayerFragment()
            if (currentLayerFragment != null) {
                val iterator = supportFragmentManager.fragments.reversed().iterator()
                while (iterator.hasNext()) {
                    val frag = iterator.next()
                    if (frag is BaseLayerFragment2) {
                        if (frag !== currentLayerFragment) {
                            frag.activate()
                            break
                        }
                    }
                }
            }

            // popBackStackImmediate performs the pop now, so a caller that checks the current
            // layer right after sees the lower one.
            supportFragmentManager.popBackStackImmediate()
            true
        } else {
            val currentLayer = getCurrentLayerFragment()
            // With a single entry, any layer other than home or maintenance is replaced by home
            // with the stack cleared; home and maintenance return false, so the caller decides
            // what happens next.
            if (currentLayer != null && currentLayer.getName() != "home" && currentLayer.getName() != "maintenance") {
                changeLayerFragment("home", "global", ANIMATION_TYPE_OPEN, true, true)
                true
            } else {
                false
            }
        }
    }

    /**
     * 지정한 레이어, 레이아웃을 실행 합니다.
     *
     * @param layerName    표시할 레이어 이름
     * @param startLayoutName  표시할 레이어 내의 레이아웃 이름
     * @param animationType 애니메이션 타입
     * @param isDeleteCurrentLayer   현재 레이어 삭제 - 히스토리에 남지 않는다.
     * @param isNeedClear      이전 레이어들 삭제 - 이전 레이어가 존재하지 않는다.
     * @param layerData         레이어로부터 받은 정보를 맵으로 전달
     */
    fun changeLayerFragment(
        layerName: String,
        startLayoutName: String,
        animationType: AnimationType,
        isDeleteCurrentLayer: Boolean,
        isNeedClear: Boolean = false,
        layerData: Map<String, Any?>? = null
    ) {
        // A null result means the factory produced no layer for this name and layout.
        val baseFragment = LayerFactory.createLayer(layerName, startLayoutName)
        if (baseFragment != null) {
            if (layerData != null) {
                for (key in layerData.keys) {
                    val value = layerData[key]
                    if (value != null) {
                        // Only non-null entries of layerData reach the new layer's recycler state
                        // map, and they are placed there before the commit below.
                        baseFragment.getRecyclerStates()[key] = value
                    }
                }
            }
            // Commits into containerId under the name layerName; the utility applies
            // isDeleteCurrentLayer and isNeedClear.
            FragmentTransitionUtil.commitFragmentTransitonUtil(
                supportFragmentManager, containerId, baseFragment,
                layerName, animationType, isDeleteCurrentLayer, isNeedClear
            )
        } else {
            // If creation fails while a layer is on screen, a popup appears over it; if no layer
            // exists yet, a toast is shown and home is requested with the stack cleared.
            if (getCurrentLayerFragment() != null) {
                popupCantLoadPageAlertPopup()
            } else {
                ToastManager.getInstance().show(
                    ToastManager.ToastType.BUTTON_YES_DONTREMOVE,
                    GartevexApplication.instance.getStringResourceByName("layer_layout_cant_loaded_info")
                )
                doitScreenAction("home", "global", true, true, null)
            }
        }
    }

    fun openWebLayer(data: Map<String, Any?>) {
        // Compares the top controller's name, not the layer's name, with "web".
        val isTopLayerWeb = getCurrentLayerController()?.getName() == "web"
        if (isTopLayerWeb) {
            val baseLayerFragment = getCurrentLayerFragment()
            if (baseLayerFragment != null) {
                for (key in data.keys) {
                    val value = data[key]
                    if (value != null) {
                        baseLayerFragment.getRecyclerStates()[key] = value
                    }
                }

                // Reuses the existing web layer: its state receives the new data and its web_web
                // layout is replaced with no animation, so no second web layer is stacked.
                baseLayerFragment.changeLayoutFragment("web_web", ANIMATION_TYPE_NONE, true, false)
            }
        } else {
            // Otherwise a new web layer opens on top, and the current layer stays in history.
            changeLayerFragment("web", "web_web", ANIMATION_TYPE_OPEN, false, false, data)
        }
    }

    /** 레이어를 불러오지 못했을 때 안내 팝업을 표시합니다. */
    fun popupCantLoadPageAlertPopup(callback: TypedCallback? = null) {
        val popup = PopupBuilder().apply {
            setButtonType(ToastManager.ToastType.BUTTON_YES)
            setMessage(GartevexApplication.instance.getStringResourceByName("layer_layout_cant_loaded_info"))
            setConfirmText(GartevexApplication.instance.getStringResourceByName("ok"))
            callback?.let { setCallback(it) }
        }

        // Shown only if a layer exists to host the dialog; otherwise nothing is displayed and the
        // callback is never invoked.
        getCurrentLayerFragment()?.showDialogPopup(YesPopupFragment::class.java, popup)
    }

    /**
     * 동작을 실행 시키 위한 타입별 분기
     *
     * @param actionType        동작 타입
     * @param data              동작 데이터
     * @param deleteCurrentLayer 현재 레이어 삭제 - 히스토리에 남지 않는다.
     * @param removeAll           이전 레이어들 삭제 - 이전 레이어가 존재하지 않는다.
     */
    fun actionByType(actionType: Int, data: Map<String, Any?>, deleteCurrentLayer: Boolean = false, removeAll: Boolean = false) {
        // The work is launched on the main dispatcher, so the navigation runs after this call
        // returns, even when the caller is already on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            when (actionType) {
                // Type 0 does nothing; types not listed here also fall through without any action.
                0 -> return@launch

                2 -> {

                    // Type 2 hands a String mobileLinkUrl to ApiUtil.openUrl; a missing or
                    // non-String value is ignored.
                    val linkUrl = data.get("mobileLinkUrl")
                    if ((linkUrl != null) && (linkUrl is String)) {
                        ApiUtil.getInstance().openUrl(linkUrl)
                    }
                }

                -1, 1 -> openWebLayer(data)

                // Type 3 treats mobileLinkUrl as an in-app link whose layer_name and layout_name
                // query parameters select the screen.
                3 -> {
                    val linkUrl = data.get("mobileLinkUrl")
                    if ((linkUrl != null) && (linkUrl is String)) {
                        try {
                            // The link passes through ensureUrlScheme before parsing, and the
                            // query parameters are then read from the parsed Uri.
                            val parsedUri = Uri.parse(ApiUtil.getInstance().ensureUrlScheme(linkUrl))
                            val layerName = parsedUri.getQueryParameter("layer_name")
                            val layoutName = parsedUri.getQueryParameter("layout_name")
                            if ((layerName == null) || (layoutName == null)) {
                                // Without both names, home opens only when the back stack has at
                                // most one entry, so a link followed from deeper screens leaves
                                // them unchanged.
                                if (supportFragmentManager.backStackEntryCount <= 1) {
                                    changeLayerFragment("home", "global", ANIMATION_TYPE_NONE, true, true)
                                }
                            } else {
                                // Example:
                                // ?layer_name=newsdetail&layout_name=x&seq=12&click_location=a
                                // becomes {"seq":12,"click_location":"a"}; seq is converted to an
                                // Int, and a non-numeric seq throws into the catch below.
                                val linkData = JSONObject()
                                for (dataKey in parsedUri.getQueryParameterNames()) {
                                    if (dataKey == "layer_name" || dataKey == "layout_name") continue
                                    if (dataKey == "seq") {
                                        val queryParam = parsedUri.getQueryParameter(dataKey)
                                        linkData.put(dataKey, queryParam?.toInt())
                                    } else {
                                        linkData.put(
                                            dataKey, parsedUri.getQueryParameter(dataKey)
                                        )
                                    }
                                }
                                // The JSON string is parsed again in doitScreenAction, which
                                // merges it into its own data map.
                                doitScreenAction(layerName, layoutName, deleteCurrentLayer, removeAll, linkData.toString())
                            }
                        } catch (e: Exception) {
                            // A parse error gets the same home fallback as a link that lacks the
                            // names.
                            if (supportFragmentManager.backStackEntryCount <= 1) {
                                changeLayerFragment("home", "global", ANIMATION_TYPE_NONE, true, true) // 오류시 정상적으로 동작하도록 홈으로 이동
                            }
                        }
                    } else {
                        if (supportFragmentManager.backStackEntryCount <= 1) {
                            changeLayerFragment("home", "global", ANIMATION_TYPE_NONE, true, true)
                        }
                    }
                }
            }
        }
    }

    fun getOrientation(): Int {
        return orientationValue
    }

    /**
     * 액티비티 회전 상태를 설정 합니다.
     *
     * @param orientation 방향 정보
     */
    fun setOrientation(orientation: Int) {
        this.orientationValue = orientation
    }

    /**
     * Exposes the shared launcher; a launch through it still delivers to whatever activityCallback
     * is set at that moment.
     */
    fun getActivityResultLauncher(): ActivityResultLauncher<Intent> {
        return activityResult
    }

    /**
     * 현재의 뎁스에서 가장위에 있는 레이어, 레이아웃을 실행 합니다.
     * 이미 실행 중이면, 레이아웃만 변경 됩니다.
     * 새롭게 실행할 경우, 이전 레이아웃을 백 스택에 추가 합니다.
     *
     * @param layerName        표시할 레이어 이름
     * @param layoutName       표시할 레이어 내의 레이아웃 이름
     * @param deleteCurrentLayer 현재 레이어 삭제 - 히스토리에 남지 않는다.
     * @param clearAll           이전 레이어들 삭제 - 이전 레이어가 존재하지 않는다.
     * @param recvData           레이어로부터 받은 정보를 맵으로 전달
     */
    fun doitScreenAction(layerName: String, layoutName: String, deleteCurrentLayer: Boolean, clearAll: Boolean = false, recvData: String? = null) {
        var recvJsonData: JSONObject? = null

        try {
            // Malformed recvData is ignored and handled the same as no data.
            recvJsonData = if (recvData != null) JSONObject(recvData) else null
        } catch (e: Exception) {
        }

        val dataMap = HashMap<String, Any>()

        // click_location is set before any navigation, so it describes the screen the user is
        // leaving.
        setClickLocationToHashMap(dataMap, recvJsonData)

        if (recvJsonData != null) {
            for (key in recvJsonData.keys()) {
                // Values keep their JSON types, so seq may be an Int or a String; the branches
                // below convert it with toString().toInt().
                dataMap[key] = recvJsonData.get(key)
            }
        }

        getCurrentLayerFragment()?.requestFullScreenIfPossible()

        when (layerName) {
            "externalvideo" -> {
                // Without seq, these detail branches do nothing; with seq, its text must parse as
                // an Int or the call throws.
                dataMap["seq"]?.let { content ->
                    val contentsDetailData = ContentTypeHolder().apply {
                        // contentsType 2 with vodType 4 makes doitContentDetail choose the
                        // externalvideo layer; newsdetail sets contentsType 1 and videodetail sets
                        // 2, both without a vodType.
                        contentsType.code = 2
                        vodType.code = 4
                    }
                    doitContentDetail(content.toString().toInt(), contentsDetailData, recvJsonData, deleteCurrentLayer, clearAll)
                }
            }

            "matchdetail" -> {
                val mainInfo = MatchSummary().apply {
                    dataMap["seq"]?.let { content -> seq = content.toString().toInt() }
                    // A missing tab leaves gameLinkTabType at whatever MatchSummary starts with.
                    dataMap["tab"]?.let { tab -> gameLinkTabType.code = tab.toString().toInt() }
                }
                doitMatchDetail(mainInfo, recvJsonData, deleteCurrentLayer, clearAll)
            }

            "newsdetail" -> {
                dataMap["seq"]?.let { content ->
                    val contentsDetailData = ContentTypeHolder().apply {
                        contentsType.code = 1
                    }
                    doitContentDetail(content.toString().toInt(), contentsDetailData, recvJsonData, deleteCurrentLayer, clearAll)
                }
            }

            "videodetail" -> {
                dataMap["seq"]?.let { content ->
                    val contentsDetailData = ContentTypeHolder().apply {
                        contentsType.code = 2
                    }
                    doitContentDetail(content.toString().toInt(), contentsDetailData, recvJsonData, deleteCurrentLayer, clearAll)
                }
            }

            else -> { // 레이어 정보로 레이아웃 이동
                // A layer name that matches a team's layer name is shown as a tab of the home
                // layer, not as a separate layer.
                val isTeamAvailable = LeagueRepository.getInstance().getTeamList().any { it.getLayerName() == layerName }
                var homeFragment: HomeLayer? = null
                val fragments = supportFragmentManager.fragments
                for (fragment in fragments) {
                    // With clearAll the search is skipped, so homeFragment stays null and the
                    // non-home branch below rebuilds home instead of popping back to it.
                    if (clearAll == false && fragment is HomeLayer) {
                        homeFragment = fragment
                        break
                    }
                }

                // Three cases follow: home is on top, the requested layer is on top, or a
                // different layer is on top.
                if (getCurrentLayerName() == "home") {
                    if (isTeamAvailable) {
                        val baseLayerFragment = getCurrentLayerFragment()
                        if (baseLayerFragment != null && baseLayerFragment is HomeLayer) {
                            for (key in dataMap.keys) {
                                // dataMap is a HashMap<String, Any> and holds no nulls, so the !!
                                // here cannot throw.
                                baseLayerFragment.getRecyclerStates()[key] = dataMap[key]!!
                            }

                            baseLayerFragment.selectTab(layerName, layoutName)
                        }
                    } else {
                        changeLayerFragment(layerName, layoutName, ANIMATION_TYPE_OPEN, deleteCurrentLayer, clearAll, dataMap)
                    }
                } else if (getCurrentLayerName() == layerName) {
                    val baseLayerFragment = getCurrentLayerFragment()
                    if (baseLayerFragment != null) {
                        for (key in dataMap.keys) {
                            baseLayerFragment.getRecyclerStates()[key] = dataMap[key]!!
                        }

                        val animationType: AnimationType
                        val topLayer = baseLayerFragment.findTopLayerFragment()
                        // Example: if the layer's top layout is already layoutName, it is replaced
                        // without animation; otherwise, or when there is no layout, it slides in.
                        animationType = if (topLayer != null) {
                            if (topLayer.getName() == layoutName) {
                                ANIMATION_TYPE_NONE
                            } else {
                                ANIMATION_TYPE_SLIDE
                            }
                        } else {
                            ANIMATION_TYPE_SLIDE
                        }

                        baseLayerFragment.changeLayoutFragment(layoutName, animationType, deleteCurrentLayer)
                    }
                } else {
                    if (isTeamAvailable) {
                        if (homeFragment != null) { // back stack 에 존재 시 모든 레이어 삭제 후 home 레이어 실행, 이동할 팀 탭으로 이동
                            try {
                                for (key in dataMap.keys) {
                                    homeFragment.getRecyclerStates()[key] = dataMap[key]!!
                                }
                            } catch (e: Exception) {
                            }

                            homeFragment.selectTab(layerName, layoutName) // 전달한 팀탭으로 이동

                            // Activated before the pop, which is asynchronous and, with flag 0,
                            // keeps the "home" entry itself while removing everything above it.
                            homeFragment.activate()
                            supportFragmentManager.popBackStack("home", 0)
                        } else {
                            // When no home is in the stack, a fresh home layer is created with its
                            // main and sub tab names in the data; an empty layoutName selects the
                            // "global" sub tab.
                            dataMap["home_maintab_name"] = layerName
                            if (layoutName.isEmpty()) dataMap["home_subtab_name"] = "global"
                            else dataMap["home_subtab_name"] = layoutName
                            changeLayerFragment("home", layoutName, ANIMATION_TYPE_OPEN, true, true, dataMap)
                        }
                    } else {
                        // Replacement happens when requested, or when moving between newsdetail
                        // and videodetail in either direction. Example: from newsdetail to
                        // videodetail with deleteCurrentLayer false still replaces the current
                        // layer.
                        val replaceCurrentLayer = getCurrentLayerFragment()?.let { currentLayer ->
                            if (deleteCurrentLayer || (currentLayer.getName() == "newsdetail" || currentLayer.getName() == "videodetail") && (layerName == "newsdetail" || layerName == "videodetail")) true
                            else false
                        } ?: false
                        // Goes through the activity that ActivityStack holds as current, which
                        // onResume sets; if none is set, nothing opens.
                        ActivityStack.getInstance().currentActivity?.changeLayerFragment(layerName, layoutName, ANIMATION_TYPE_OPEN, replaceCurrentLayer, clearAll, dataMap)
                    }
                }
            }
        }
    }

    val currentLayerFragment: BaseLayerFragment2?
        @JvmName("currentLayerFragmentValue") get() = getCurrentLayerFragment()

    val currentLayerController: BaseFragment?
        @JvmName("currentLayerControllerValue") get() = getCurrentLayerController()

    val currentClickLocation: String
        @JvmName("currentClickLocationValue") get() = getCurrentClickLocation()

    val isTouchEnabled: Boolean
        @JvmName("isTouchEnabledValue") get() = isTouchEnabled()

    /**
     * The first layer could not be loaded: home opens in its place (unless home itself failed).
     */
    fun onLayerCantLoaded() {
        if (getCurrentLayerName() != "home") doitScreenAction("home", "global", true, true, null)
    }

    fun getCurrentLayerName(): String {
        getCurrentLayerFragment()?.let { currentLayer ->
            return currentLayer.getName()
        }
        // An empty string means no layer is on screen.
        return ""
    }

    fun getCurrentLayerFragment(): BaseLayerFragment2? {
        try {
            val fragments = supportFragmentManager.fragments
            // Searches from the end of the fragment list, so the most recently added
            // BaseLayerFragment2 counts as current; fragments of other types are skipped.
            for (layer in fragments.reversed()) {
                if (layer is BaseLayerFragment2) {
                    return layer
                }
            }
        } catch (e: Exception) {
        }
        return null
    }

    fun getCurrentLayerController(): BaseFragment? {
        getCurrentLayerFragment()?.let { layerFragment ->
            return layerFragment.findTopLayerFragment()
        }
        return null
    }

    fun getCurrentClickLocation(): String {
        getCurrentLayerFragment()?.let { currentLayer ->
            if (currentLayer is HomeLayer) { // home 인 경우 현재 레이아웃 이름으로 확인
                // Home reports its current layout's layoutName, while other layers report the top
                // controller's name; if nothing is found, the result is empty.
                currentLayer.currentLayout?.let { value ->
                    return value.layoutName
                }
            } else {
                getCurrentLayerController()?.let { value ->
                    return value.getName()
                }
            }
        }
        return ""
    }

    /**
     * 개별 컨텐츠의 상세를 표시할 때 호출합니다.
     *
     * @param seq                검색 할 컨텐츠의 SEQ
     * @param contentsDetailData 컨텐츠 타입
     * @param recvJsonData       전달 할 정보
     * @param deleteCurrentLayer 현재 레이어 삭제 - 히스토리에 남지 않는다.
     * @param isNeedClear           이전 레이어들 삭제 - 이전 레이어가 존재하지 않는다.
     */
    fun doitContentDetail(seq: Int, contentsDetailData: ContentTypeHolder, recvJsonData: JSONObject? = null, deleteCurrentLayer: Boolean = false, isNeedClear: Boolean = false) {
        // When offline, a toast is shown and nothing else happens, and the item is not marked as
        // viewed.
        if (!NetworkState.getInstance().isConnected()) {
            ToastManager.getInstance().show(
                ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.instance.getStringResourceByName("network_not_connect")
            )
            return
        }

        val dataMap = HashMap<String, Any>()
        dataMap["seq"] = seq

        // click_location comes from the current screen; a click_location in recvJsonData replaces
        // it in the copy loop below.
        setClickLocationToHashMap(dataMap, null)

        val layerInfo = if (contentsDetailData.contentsType.code == 2) {
            // The item is marked as viewed before the layer is created, whether or not the layer
            // loads.
            LeagueRepository.getInstance().markVideoViewed(seq)
            when (contentsDetailData.vodType.code) {
                4 -> kotlin.Pair("externalvideo", "externalvideo_externalvideo")
                else -> kotlin.Pair("videodetail", "videodetail_videodetail")
            }
        } else {
            LeagueRepository.getInstance().markNewsViewed(seq)
            kotlin.Pair("newsdetail", "newsdetail_newsdetail")
        }

        val layerName = layerInfo.first
        val layoutName = layerInfo.second
        // Opening a detail from the same kind of detail skips the animation.
        val animationType = if (getCurrentLayerName() == layerName) ANIMATION_TYPE_NONE else ANIMATION_TYPE_OPEN

        if (recvJsonData != null) {
            for (key in recvJsonData.keys()) {
                dataMap[key] = recvJsonData.get(key)
            }
        }
        // deleteCurrentLayer and isNeedClear pass straight through to the fragment transition.
        changeLayerFragment(layerName, layoutName, animationType, deleteCurrentLayer, isNeedClear, dataMap)
    }

    fun doitMatchDetail(matchData: GameInfo, recvJsonData: JSONObject? = null, deleteCurrentLayer: Boolean = false, isNeedClear: Boolean = false) {
        // For gameStatus code 8, the method returns with no feedback and no navigation.
        if (matchData.gameStatus.code == 8) return

        if (!NetworkState.getInstance().isConnected()) {
            ToastManager.getInstance().show(
                ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.instance.getStringResourceByName("network_not_connect")
            )
            return
        }

        val dataMap = HashMap<String, Any>()
        dataMap["seq"] = matchData.seq
        // A code of -1 means no tab, so the key is left out.
        if (matchData.gameLinkTabType.code != -1) {
            dataMap["tab"] = matchData.gameLinkTabType.code
        }

        // Unlike doitContentDetail, this uses the JSON's click_location directly, falling back to
        // the current screen.
        setClickLocationToHashMap(dataMap, recvJsonData)

        val animationType = if (getCurrentLayerName() == "matchdetail") ANIMATION_TYPE_NONE else ANIMATION_TYPE_OPEN

        if (recvJsonData != null) {
            for (key in recvJsonData.keys()) {
                dataMap[key] = recvJsonData.get(key)
            }
        }
        changeLayerFragment("matchdetail", "matchdetail_matchdetail", animationType, deleteCurrentLayer, isNeedClear, dataMap)
    }

    private fun setClickLocationToHashMap(data: HashMap<String, Any>, recvJsonData: JSONObject? = null) {
        // optString returns the fallback only when the key is absent. Example: with no JSON the
        // result is the formatted current click location, and with click_location "a" in the JSON
        // it is "a".
        data["click_location"] = recvJsonData?.optString("click_location", ContentNameFormatter.format(getCurrentClickLocation())) ?: ContentNameFormatter.format(getCurrentClickLocation())
    }

    fun setActivityCallback(activityCallback: ActivityResultListener?) {
        this.activityCallback = activityCallback
    }

    /**
     * 새 액티비티를 시작하고 결과를 받습니다.
     *
     * @param intent           시작할 액티비티 인텐트
     * @param activityCallBack 결과를 처리할 콜백
     */
    fun startActivityForCallback(intent: Intent, activityCallBack: ActivityResultListener) {
        // The listener is stored before launching so the result callback above can reach it; a
        // second call before the result arrives replaces it.
        activityCallback = activityCallBack
        activityResult.launch(intent)
    }

    /**
     * 지정된 시간만큼 터치를 막습니다.
     */
    fun startTouchDelay() {
        setTouchEnabled(false)
        makeTouchDelay()
    }

    private fun makeTouchDelay() {
        CoroutineScope(Dispatchers.Default).launch {
            // Each call starts its own 200 ms timer, and whichever timer finishes first turns
            // touch back on.
            delay(200)
            setTouchEnabled(true)
        }
    }

    fun isStopped(): Boolean {
        return isStopped
    }

    fun isTouchAllowed(): Boolean {
        // Returns false while any overlay is shown or a touch delay is running; isTouchEnabled
        // computes the same value.
        return pipOverlay == null && touchEnabled
    }

    fun setTouchEnabled(able: Boolean) {
        touchEnabled = able
    }

    fun setContainerId(id: Int) {
        this.containerId = id
    }

    /**
     * 오버레이 뷰를 표시합니다.
     */
    fun showPipOverlay() {
        // Any existing overlay is removed first so only one is tracked; the new view is added when
        // the container runs its posted work.
        removePipOverlay()
        // The second argument is true here and false in showAudioOverlay; the two methods differ
        // in nothing else.
        pipOverlay = PipOverlayView(this, true)
        pipOverlay?.let { overlay -> changeContainer { it.addView(overlay) } }
    }

    /**
     * 오디오 모드용 오버레이 뷰를 표시합니다.
     */
    fun showAudioOverlay() {
        removePipOverlay()
        pipOverlay = PipOverlayView(this, false)
        pipOverlay?.let { overlay -> changeContainer { it.addView(overlay) } }
    }

    /**
     * PIP가 존재하는지 확인 합니다.
     *
     * @return PIP가 존재하는지 여부
     */
    fun hasPipOverlay(): Boolean {
        return pipOverlay != null
    }

    /**
     * 오버레이 뷰를 제거합니다.
     */
    fun removePipOverlay() {
        pipOverlay?.let { overlay ->
            changeContainer { it.removeView(overlay) }
        }
        // Cleared at once, so hasPipOverlay and the touch checks change before the posted removal
        // runs.
        pipOverlay = null
    }

    // The search layer's loading indicator while a search request runs; one at a time, over the container.
    private var searchDialog: View? = null

    fun isSearchDialogVisible(): Boolean = searchDialog != null

    fun showSearchDialog() {
        // A second show while one indicator is visible does nothing.
        if (searchDialog != null) return
        searchDialog = android.widget.ProgressBar(this).also { dialog -> changeContainer { it.addView(dialog) } }
    }

    fun hideSearchDialog() {
        searchDialog?.let { dialog -> changeContainer { it.removeView(dialog) } }
        searchDialog = null
    }

    // Overlays join or leave the container once its running layout or draw pass ends (a home
    // pager page built in the pager's layout shows or hides one), in the order they were asked.
    private fun changeContainer(change: (ViewGroup) -> Unit) {
        // Nothing happens if the container view is not found; additions and removals are both
        // posted, so they run in the order they were called.
        findViewById<ViewGroup>(containerId)?.let { container -> container.post { change(container) } }
    }

    // 액티비티의 백 버튼 눌림 처리
    fun dispatchBackPress(): Boolean {
        val fragments = supportFragmentManager.fragments
        var currentLayerFragment: BaseLayerFragment2? = null
        // This repeats the same top-layer search as getCurrentLayerFragment.
        for (layer in fragments.reversed()) {
            if (layer is BaseLayerFragment2) {
                currentLayerFragment = layer
                break
            }
        }

        // 이 레이어에서 소비한 경우
        if (currentLayerFragment != null && !currentLayerFragment.handleBackPress()) return true

        // 처리 하지 않은 경우 레이어로 이동
        if (handleBackNavigation() == true) return true

        // False means neither the layer nor back navigation took the press.
        return false
    }

    fun confirmExit() {
        // Example: a press at 10,000 ms after one at 8,000 ms is 2,000 ms apart, so the app exits;
        // a press at 12,000 ms is 4,000 ms apart, so it only shows the toast and starts a new
        // window.
        if ((System.currentTimeMillis() - lastBackPressTime) > 3000) {
            lastBackPressTime = System.currentTimeMillis()
            ToastManager.getInstance().show(
                ToastManager.ToastType.BUTTON_TOAST, GartevexApplication.instance.getStringResourceByName("exitconfirm")
            )
        } else {
            exitGartevex()
        }
    }

    fun setDecorFitsSystemWindows(enable: Boolean) {
        // Below API 28 this method changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowCompat.setDecorFitsSystemWindows(window, !enable)
            ViewCompat.setOnApplyWindowInsetsListener(findRootView(this)) { view, insets ->
                applyWindowInsets(view, insets)
            }
        }
    }

    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 한 번 적용된 뒤 리스너를 해제합니다.
        val rootView = findRootView(this)
        ViewCompat.setOnApplyWindowInsetsListener(rootView, null)
        // The insets are returned as received, so child views still get them.
        return insets
    }

    fun isTouchEnabled(): Boolean {
        return pipOverlay == null && touchEnabled
    }

    /**
     * 화면이 꺼지지 않도록 설정합니다.
     */
    fun keepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * 화면 꺼짐 방지 설정을 해제합니다.
     */
    fun clearKeepScreenOn() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * PIP 모드 진입을 시도 합니다.
     */
    private fun enterPip() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The params are read again at entry, so a controller that no longer offers them is
            // not put in PIP; an exception from the system call is ignored.
            getCurrentLayerController()?.getPictureInPictureParams()?.let { params ->
                try {
                    enterPictureInPictureMode(params)
                } catch (e: Exception) {
                }
            }
        }
    }

    suspend fun awaitSettingsResult(): ActivityResult {
        // Opens the permission settings screen and resumes with its ActivityResult through the
        // same one-shot listener slot that startActivityForCallback uses.
        return suspendCoroutine { continuation ->
            val intent = PermissionUtil.getSettingIntent()
            startActivityForCallback(intent, object : ActivityResultListener {
                override fun onActivityResult(result: ActivityResult) {
                    continuation.resume(result)
                }
            })
        }
    }

    fun startServiceSafely(intent: Intent) {
        try {
            // Any exception from startService is swallowed, and the caller gets no signal.
            startService(intent)
        } catch (e: Exception) {
        }
    }

    fun exitGartevex() {
        // Finishes every activity in the task first; after 100 ms on the main thread, onBeforeExit
        // runs and the process ends with code 0.
        finishAffinity()
        CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            onBeforeExit()
            System.runFinalization()
            exitProcess(0)
        }
    }

    /**
     * matchAlarmStatus, almeLioAlarmStatus, mykboAlarmStatus 설정값을 쿠키에 동기화한다.
     */
    fun syncAlarmStatusCookies() {
        // Each helper builds a name=value cookie from ApiUtil.isAlarmOn, sets it for the server
        // URL and flushes.
        syncMatchAlarmCookie()
        syncAlmeLioCookie()
        syncMykboAlarmCookie()
    }

    private fun syncMatchAlarmCookie() {
        val enabled = ApiUtil.getInstance().isAlarmOn("matchAlarmStatus")
        val cookieString = "matchAlarmStatus=$enabled"
        val cookieManager = CookieManager.getInstance()
        cookieManager.setCookie(ServerConfig.getServerUrl(), cookieString)
        cookieManager.flush()
    }

    private fun syncMykboAlarmCookie() {
        val enabled = ApiUtil.getInstance().isAlarmOn("mykboAlarmStatus")
        val cookieString = "mykboAlarmStatus=$enabled"
        val cookieManager = CookieManager.getInstance()
        // 기본 도메인 쿠키
        cookieManager.setCookie(ServerConfig.getServerUrl(), cookieString)
        // 현재 레이어의 실제 도메인에도 동일 쿠키 설정
        getCurrentLayerController()?.let { layer ->
            if (layer.getScreenName().isNotEmpty() && !layer.getScreenName().contains(ServerConfig.getServerUrl())) {
                // When the current controller's screen name is non-empty and does not contain the
                // server URL, it is parsed as a URL and the cookie is also set for its host; parse
                // failures are ignored.
                try {
                    val uri = Uri.parse(layer.getScreenName())
                    uri?.let { CookieManager.getInstance().setCookie(it.host, cookieString) }
                } catch (e: Exception) {
                }
            }
        }
        // One flush covers both setCookie calls above.
        cookieManager.flush()
    }

    private fun syncAlmeLioCookie() {
        val enabled = ApiUtil.getInstance().isAlarmOn("almeLioAlarmStatus")
        val cookieString = "almeLioAlarmStatus=$enabled"
        val cookieManager = CookieManager.getInstance()
        cookieManager.setCookie(ServerConfig.getServerUrl(), cookieString)
        cookieManager.flush()
    }
}
