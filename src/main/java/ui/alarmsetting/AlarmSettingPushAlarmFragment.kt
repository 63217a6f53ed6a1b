/*
 * Shows the push-alarm settings screen, where the user flips five alarm switches, and reports each
 * flip to the server through SettingsViewModel. A click on a switch toggles the matching LiveData
 * value in the view model, then sends the new value with a request id and a key; results come back
 * through onRequestSuccess and onRequestError. Two other LiveData values drive side effects:
 * loading shows or removes the current activity's pip overlay, and termsContent opens or dismisses
 * a persistent permission popup whose callbacks either ask for the permission or go back. The view
 * model is created lazily on first read, so the fragment must be attached to an activity by then.
 */
package ui.alarmsetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider

import app.ActivityStack
import app.apiutil.ApiUtil
import config.ConfigManager
import app.consent2.SettingsViewModel
import app.databinding.PushAlarmLayoutBinding as AlarmsettingPushalarmLayoutBinding
import app.errorpopup.ErrorPopup
import app.permission.PermissionCallback
import dialog.PopupBuilder
import app.res.ViewIds
import app.ui2.RequestResultCallback
import app.ui2.TypedCallback
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import com.fensatra.gartevex.application.GartevexApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import layer.BaseFragment
import popup.AlarmSettingFragment
import popup.InfoPopup

/**
 * 푸시 알림 설정 화면
 * - 야간, 공지/뉴스, 경기 정보, 응원팀, MyKBO 알림 on/off
 * - 알림 권한 안내
 */
class AlarmSettingPushAlarmFragment : BaseFragment(), View.OnClickListener, RequestResultCallback {

    /**
     * Request ids are sent to updateMarketingConsent with each switch change, but onRequestSuccess
     * and onRequestError here do not branch on them. The values do not follow the switch order:
     * notice is 0 and night is 1.
     */
    companion object {
        const val REQUEST_NIGHT_PUSH = 1
        const val REQUEST_NOTICE_PUSH = 0
        const val REQUEST_MATCH_PUSH = 2
        const val REQUEST_TEAM_PUSH = 3
        const val REQUEST_MYKBO_PUSH = 4
        const val SCREEN_NAME_PUSH_ALARM = "my/setting/noti"

        /**
         * Relative image paths, placed under the "imageUrl" extra of the two info popups built in
         * onClick.
         */
        const val MATCH_ALARM_INFO_IMAGE_URL = "/app/infopopup/match_alarm_info_image.png"
        const val TEAM_SUBSCRIBE_INFO_IMAGE_URL = "/app/infopopup/team_subscribe_info_image.png"
    }

    /**
     * Reads the "refreshDomain" entry of the layer fragment's recyclerStates. A missing entry, or
     * one that is not a String, falls back to an empty string; SCREEN_NAME_PUSH_ALARM is sent
     * separately through trackScreen.
     */
    override fun getScreenName(): String =
        (layerFragment.recyclerStates["refreshDomain"] as? String) ?: ""

    /**
     * ******************** Databinding ****************************************************************************
     */
    private val pushAlarmLayoutBinding: AlarmsettingPushalarmLayoutBinding by viewBinding(AlarmsettingPushalarmLayoutBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )


    /**
     * ******************** ViewModel ****************************************************************************
     */
    private val viewModel: SettingsViewModel by lazy { createViewModel(this) }

    /**
     * Shows the server's code and message in an error popup, the same way for every request id;
     * this method does not revert the switch value already toggled in the view model.
     */
    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {

        ErrorPopup.instance.showErrorMsg(errorCode, errorMsg)

    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {

        // If the bundle has no "network_result" key, getInt returns 0, which fails the 200 check
        // below.
        val networkResult = data.getInt("network_result")

        if (networkResult == 200) {
            // Cookies are synced only when the view model reports a change in push, ad or night
            // state. A success with none of these changed does nothing.
            if (viewModel.isPushChanged() ||
                viewModel.isAdChanged() ||
                viewModel.isNightChanged()
            ) {
                ActivityStack.instance.currentActivity?.syncAlarmStatusCookies()
            }
        }
    }

    /**
     * Always true, so this screen can always be cancelled.
     */
    override fun canCancel(): Boolean {
        return true
    }

    /**
     * 리소스 해제
     */
    override fun onRelease() {

        // Removes observers registered with this fragment as owner. It runs at the start of
        // onCreateView, before the new observers are attached with viewLifecycleOwner.
        viewModel.loading.removeObservers(this)
        viewModel.emailConsent.removeObservers(this)
        viewModel.smsConsent.removeObservers(this)
        viewModel.pushConsent.removeObservers(this)
        viewModel.adConsent.removeObservers(this)
        viewModel.profile.removeObservers(this)
        viewModel.termsContent.removeObservers(this)
    }

    /**
     * Called from onAlarmEnabledChanged when loading emits false.
     */
    fun onPushDisabled() {
        ActivityStack.instance.currentActivity?.removePipOverlay()
    }

    /**
     * onClick Event Trigger
     */
    override fun onClick(v: View?) {

        // Clicks are dropped while the current activity reports touch as disabled. With no current
        // activity the expression is null, not false, so the click goes ahead.
        if (ActivityStack.instance.currentActivity?.isTouchEnabled == false) {
            return
        }

        // 터치 딜레이 시작
        ActivityStack.instance.currentActivity?.startTouchDelay()

        // The touch delay above starts for every click that passes the gate, even when v is null
        // or its id matches no branch below.
        v?.let {
            when (it.id) {
                ViewIds.alarmsetting_pushalarm_btn_back -> {
                    ActivityStack.instance.currentActivity?.dispatchBackPress()
                }
                /**
                 * '야간' 알림 푸시
                 */
                ViewIds.alarmsetting_pushalarm_btn_night -> {

                    // The value is toggled first and read second, so the request carries the new
                    // state. Example: if emailConsent was true, it becomes false and
                    // updateMarketingConsent(1, this, "night", false) is sent. If the value is
                    // null after toggling, no request goes out.
                    viewModel.toggleEmailConsent()      // 토글
                    viewModel.emailConsent.value?.let { isChecked ->     // 결과
                        viewModel.updateMarketingConsent(
                            REQUEST_NIGHT_PUSH,
                            this,
                            "night",
                            isChecked
                        )
                    }
                }
                /**
                 * '공지 / 뉴스' 알림 푸시
                 */
                ViewIds.alarmsetting_pushalarm_btn_notice_news -> {

                    // Same toggle-then-send order, here with smsConsent, request id 0 and key
                    // "notice".
                    viewModel.toggleSmsConsent()        // 토글
                    viewModel.smsConsent.value?.let { isChecked ->       // 결과
                        viewModel.updateMarketingConsent(
                            REQUEST_NOTICE_PUSH,
                            this,
                            "notice",
                            isChecked
                        )
                    }
                }
                /**
                 * '경기 정보' 알림 푸시
                 */
                ViewIds.alarmsetting_pushalarm_btn_match -> {

                    // Same order, with pushConsent, request id 2 and key "game".
                    viewModel.togglePushConsent()        // 토글
                    viewModel.pushConsent.value?.let { isChecked ->       // 결과
                        viewModel.updateMarketingConsent(
                            REQUEST_MATCH_PUSH,
                            this,
                            "game",
                            isChecked
                        )
                    }
                }
                /**
                 * '응원팀' 알림 푸시
                 */
                ViewIds.alarmsetting_pushalarm_btn_team -> {

                    // Same order, with adConsent, request id 3 and key "team".
                    viewModel.toggleAdConsent()         // 토글
                    viewModel.adConsent.value?.let { isChecked ->        // 결과
                        viewModel.updateMarketingConsent(
                            REQUEST_TEAM_PUSH,
                            this,
                            "team",
                            isChecked
                        )
                    }
                }
                /**
                 * "MyKBO 알림"
                 */
                ViewIds.alarmsetting_pushalarm_btn_mykbo -> {

                    // Same order, with nightConsent, request id 4 and key "mykbo".
                    viewModel.toggleNightConsent()
                    viewModel.nightConsent.value?.let { isChecked ->
                        viewModel.updateMarketingConsent(
                            REQUEST_MYKBO_PUSH,
                            this,
                            "mykbo",
                            isChecked
                        )
                    }
                }
                // 경기 알림 안내 팝업
                ViewIds.alarmsetting_pushalarm_btn_match_description -> {
                    // Title, message and button text are looked up by resource name at click time.
                    // The image path goes into the extras map rather than through a setter.
                    val builder = PopupBuilder().apply {
                        setTitle(
                            GartevexApplication.instance.getStringResourceByName(
                                "popup_matchalarm_info_title"
                            )
                        )
                        setMessage(
                            GartevexApplication.instance.getStringResourceByName(
                                "popup_matchalarm_info_msg"
                            )
                        )
                        setConfirmText(GartevexApplication.instance.getStringResourceByName("ok"))
                        extras["imageUrl"] = MATCH_ALARM_INFO_IMAGE_URL
                    }
                    // Shows InfoPopup through the layer fragment, using the builder above.
                    layerFragment.showDialogPopup(InfoPopup::class.java, builder)
                }
                // 팀 구독 안내 팝업
                ViewIds.alarmsetting_pushalarm_btn_team_description -> {
                    // Same popup as the match-info branch, but with the team-subscribe strings and
                    // image.
                    val builder = PopupBuilder().apply {
                        setTitle(
                            GartevexApplication.instance.getStringResourceByName(
                                "popup_almelio_info_title"
                            )
                        )
                        setMessage(
                            GartevexApplication.instance.getStringResourceByName(
                                "popup_almelio_info_msg"
                            )
                        )
                        setConfirmText(GartevexApplication.instance.getStringResourceByName("ok"))
                        extras["imageUrl"] = TEAM_SUBSCRIBE_INFO_IMAGE_URL
                    }
                    layerFragment.showDialogPopup(InfoPopup::class.java, builder)
                }
            }
        }
    }

    /**
     * Observers attach here with viewLifecycleOwner, so they stop when the view is destroyed and
     * are attached again for each new view. Each loading value goes to onAlarmEnabledChanged.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        /**
         * release resource
         */
        onRelease()

        /**
         * setup ViewModel
         */

        viewModel.loading.observe(viewLifecycleOwner) { isEnabled ->
            onAlarmEnabledChanged(isEnabled)
        }
        // termsContent values go to onNightAlarmChanged, which opens or dismisses the permission
        // popup.
        viewModel.termsContent.observe(viewLifecycleOwner) { isEnabled ->
            onNightAlarmChanged(isEnabled)
        }

        /**
         * setup Layout
         */

        // 레이아웃 파라미터 설정
        pushAlarmLayoutBinding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        /**
         * setup DataBinding
         */

        pushAlarmLayoutBinding.apply {
            // Handing this fragment to the binding as clickHandler routes the layout's click
            // bindings to onClick. The binding's viewModel and lifecycleOwner let its LiveData
            // expressions refresh while the view is alive.
            this.clickHandler = this@AlarmSettingPushAlarmFragment
            this.viewModel = this@AlarmSettingPushAlarmFragment.viewModel
            this.lifecycleOwner = viewLifecycleOwner
        }

        /**
         * analytics
         */

        // 설정 - 알림
        trackScreen(SCREEN_NAME_PUSH_ALARM)

        return pushAlarmLayoutBinding.root
    }

    /**
     * Called from onAlarmEnabledChanged when loading emits true.
     */
    fun onPushEnabled() {
        ActivityStack.instance.currentActivity?.showPipOverlay()
    }

    override fun deactivate() {

        // Sends the same screen name as onCreateView, asks the view model to load terms, then
        // schedules the keyboard hide before calling super.
        trackScreen(SCREEN_NAME_PUSH_ALARM)

        /*
         * load terms
         */
        viewModel.loadTerms()

        // 키보드 강제 숨김
        CoroutineScope(Dispatchers.Main).launch {
            // Hides the keyboard 150 ms later on the main thread. The delay does not hold up
            // deactivate, which goes on to super straight away.
            delay(150)
            ApiUtil.getInstance().hideKeyboard();
        }

        super.deactivate()
    }

    /**
     * ViewModel Factory
     */
    private fun createViewModel(fragment: AlarmSettingPushAlarmFragment): SettingsViewModel {
        // The factory takes the activity's application and this fragment as saved-state owner.
        // requireActivity throws if the fragment is not attached, which is why the lazy viewModel
        // property must not be read before attach.
        val modelFactory = SavedStateViewModelFactory(fragment.requireActivity().application, fragment)
        // The provider is scoped to this fragment, so repeated calls for the same fragment return
        // the same SettingsViewModel from its ViewModelStore.
        return ViewModelProvider(fragment, modelFactory)[SettingsViewModel::class.java]
    }

    /**
     * Maps each loading value straight to showing (true) or removing (false) the pip overlay.
     * There is no deduplication, so repeated values repeat the call.
     */
    private fun onAlarmEnabledChanged(isEnabled: Boolean) {
        if (isEnabled) {
            this.onPushEnabled()
        } else {
            this.onPushDisabled()
        }
    }

    private fun onNightAlarmChanged(isEnabled: Boolean) {

        // refreshable holds the last value handled here, so repeated emissions of the same value
        // neither reopen nor re-dismiss the popup. Example: with refreshable false, an emission of
        // false returns here; an emission of true sets it to true and dismisses the popup.
        if (viewModel.refreshable == isEnabled) {
            return
        }

        /**
         * Update Refreshable Status
         */
        viewModel.refreshable = isEnabled

        if (isEnabled) {
            // 팝업 닫기
            layerFragment.dismissPopup()
        } else {
            // 알림 권한 안내 팝업 노출
            val popupBuilder = PopupBuilder().apply {
                // The popup is persistent, and PushPermissionCallback receives the user's choice
                // from it.
                setPersistent(true)
                setCallback(PushPermissionCallback(this@AlarmSettingPushAlarmFragment))
            }
            layerFragment.showDialogPopup(AlarmSettingFragment::class.java, popupBuilder, false)
        }
    }

    /**
     * 알림 권한 안내 팝업 콜백
     */
    class PushPermissionCallback(
        private val fragment: AlarmSettingPushAlarmFragment
    ) : TypedCallback {
        /**
         * Type 0 asks for the permission, passing the denied-title and denied-message strings. Any
         * other type goes back through the current activity.
         */
        override fun onCallback(callbackType: Int) {
            if (callbackType == 0) {
                // 권한 요청
                ConfigManager.instance.requestPermission(
                    PermissionDeniedCallback(fragment),
                    GartevexApplication.instance.getStringResourceByName("popup_alarmsetting_denied_title"),
                    GartevexApplication.instance.getStringResourceByName("popup_alarmsetting_denied_msg")
                )
            } else {
                // 뒤로 가기
                ActivityStack.instance.currentActivity?.dispatchBackPress()
            }
        }
    }

    /**
     * 권한 요청 결과 콜백
     */
    class PermissionDeniedCallback(
        private val fragment: AlarmSettingPushAlarmFragment
    ) : PermissionCallback {
        /**
         * When the permission is granted, the layer fragment's popup is dismissed.
         */
        override fun onPermissionGranted() {
            fragment.layerFragment.dismissPopup()
        }

        /**
         * A denial takes no action here, and the popup is not dismissed by this class.
         */
        override fun onPermissionDenied(deniedPermissions: List<String>) {}
    }

}
