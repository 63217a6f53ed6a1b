/*
 * Hosts the splash screen's child layouts inside its own container and picks the first one from
 * the "layout_name" argument. checkDeviceAndProceed gates startup through ordered checks: a rooted
 * device, then missing cookie support, each ending in a one-button popup that exits the app. When
 * both pass, it flags whether an update is required and leaves the splash, either by starting
 * MainActivity or by navigating within the current activity. A started flag keeps the first layout
 * from being loaded more than once per created view.
 */
package app.splash

import android.net.Uri
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ActivityStack
import app.animation.AnimationType
import app.apiutil.ApiUtil
import app.databinding.SplashLayerBinding
import app.splash2.SplashPermissionFragment
import app.ui2.TypedCallback
import com.fensatra.gartevex.application.GartevexApplication
import com.fensatra.gartevex.ui.activities.MainActivity
import com.fensatra.gartevex.ui.activities.SplashActivity
import dialog.PopupBuilder
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import layer.BaseLayerFragment2
import app.userdata.LeagueRepository
import popup.YesPopupFragment
import security.RootDetector
import splash.SplashLayout

/*
 * 실질적인 splash 화면
 *
 *
 */
class SplashFragment : BaseLayerFragment2() {

    /**
     * The delegate inflates the binding itself, so onCreateView can return binding.root without
     * using the inflater.
     */
    private val binding: SplashLayerBinding by viewBinding(CreateMethod.INFLATE)
    /**
     * Reset in onCreateView and set in onStart, so a recreated view loads its first layout again,
     * but a simple restart does not.
     */
    private var started = false

    override fun canCancel(): Boolean {
        return true
    }

    override fun onRelease() {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        started = false
        // The container id is handed over before onStart, which is where the first layout change
        // happens.
        setContainerId(binding.splashContainer.id)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the fragment becomes visible again, so this guard stops the
        // initial layout from being replaced on each return.
        if (started) {
            return
        }
        started = true

        arguments?.let {
            // Missing arguments and a missing key both fall back to "splash_splash". For example,
            // layout_name "splash_permission" requests that layout instead.
            val layoutName = it.getString("layout_name", "splash_splash")
            changeLayoutFragment(
                layoutName,
                AnimationType.ANIMATION_TYPE_NONE,
                false
            )
        } ?: changeLayoutFragment(
            "splash_splash",
            AnimationType.ANIMATION_TYPE_NONE,
            false
        )
    }

    /**
     * Each call builds a new fragment instance, and any name other than the two known ones yields
     * null.
     */
    override fun findLayerFragment(layoutName: String): BaseFragment? {
        return when (layoutName) {
            "splash_splash" -> {
                SplashLayout()
            }

            "splash_permission" -> {
                SplashPermissionFragment()
            }


            else -> {
                null
            }
        }
    }

    /**
     * The checks run in order and the first failure shows its popup and stops. The version check
     * and navigation run only when the device is not rooted and cookies are available.
     */
    fun checkDeviceAndProceed() {
        if (RootDetector.isRooted()) {
            val msgPopup = PopupBuilder()
            msgPopup.setMessage(
                GartevexApplication.getInstance().getStringResourceByName("rootingdevicedetected_msg")
            )
            msgPopup.setPositiveText(
                GartevexApplication.getInstance().getStringResourceByName("ok")
            )
            // onCallback ignores its type argument, so any button result exits the app.
            msgPopup.setCallback(RootDetectedCallback())
            showDialogPopup(YesPopupFragment::class.java, msgPopup)
        } else if (!GartevexApplication.getInstance().isCookieAvailable) {
            val msgPopup = PopupBuilder()
            msgPopup.setTitle(
                GartevexApplication.getInstance()
                    .getStringResourceByName("no_webview_avilable_title")
            )
            msgPopup.setMessage(
                GartevexApplication.getInstance()
                    .getStringResourceByName("no_webview_avilable_msg")
            )
            msgPopup.setPositiveText(
                GartevexApplication.getInstance().getStringResourceByName("ok")
            )
            msgPopup.setCallback(WebViewMissingCallback())
            showDialogPopup(YesPopupFragment::class.java, msgPopup)
        } else {
            // The flag is only computed while false, so once set it stays set. For example,
            // version code 120 against a minimum of 125 sets it to true.
            if (!ApiUtil.getInstance().updateRequired) {
                ApiUtil.getInstance().updateRequired =
                    ApiUtil.getInstance().getVersionCode(requireContext()) <
                            LeagueRepository.getInstance().minimumVersionCode
            }

            // Inside SplashActivity, startup switches to MainActivity; in any other activity, the
            // splash is left by navigating within that activity.
            if (ActivityStack.getInstance().currentActivity is SplashActivity) {
                openMainActivity()
            } else {
                openHomeOrMobileLink()
            }
        }
    }

    private fun openHomeOrMobileLink() {
        // An empty mobileLinkUrl selects the home screen. Otherwise the URL is passed under
        // "mobileLinkUrl" to actionByType. With no current activity, neither branch does anything.
        if (LeagueRepository.getInstance().mobileLinkUrl == "") {
            // open home
            ActivityStack.getInstance().currentActivity?.let { currentActivity ->
                currentActivity.doitScreenAction(
                    "home",
                    "global",
                    true,
                    true,
                    null
                )
            }
        } else {
            // open mobile link
            ActivityStack.getInstance().currentActivity?.let { currentActivity ->
                val params: HashMap<String, Any?> = HashMap()
                params["mobileLinkUrl"] = LeagueRepository.getInstance().mobileLinkUrl
                currentActivity.actionByType(
                    3,
                    params,
                    true,
                    true
                )
            }
        }
    }

    private fun openMainActivity() {
        ActivityStack.getInstance().currentActivity?.let { currentActivity ->
            val intent = Intent(currentActivity, MainActivity::class.java)
            try {
                // Only String values are copied: push_data is parsed into the intent's data Uri
                // and push_action becomes its action. Any exception is swallowed so the activity
                // still starts.
                recyclerStates["push_data"]?.let {
                    if (it is String) {
                        intent.data = Uri.parse(it)
                    }
                }
                recyclerStates["push_action"]?.let {
                    if (it is String) {
                        intent.action = it
                    }
                }
            } catch (e: Exception) {

            }
            // Finishing after startActivity removes the current activity from the back stack, so
            // Back does not return to the splash.
            currentActivity.startActivity(intent)
            currentActivity.finish()
        }
    }

    private class RootDetectedCallback : TypedCallback {
        override fun onCallback(type: Int) {
            ActivityStack.getInstance().currentActivity?.let { currentActivity ->
                currentActivity.exitGartevex()
            }
        }
    }

    private class WebViewMissingCallback : TypedCallback {
        override fun onCallback(type: Int) {
            // Opens the store page for the WebView package, then exits the app regardless of the
            // button type.
            ApiUtil.getInstance().openMarketPage("com.google.android.webview")
            ActivityStack.getInstance().currentActivity?.let { currentActivity ->
                currentActivity.exitGartevex()
            }
        }
    }
}
