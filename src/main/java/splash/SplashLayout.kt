package splash

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.animation.AnimationType
import app.databinding.SplashLayoutBinding
import app.errorpopup.ErrorPopup
import app.home5.HomeViewModel
import app.login.LoginManager
import app.splash.SplashFragment
import app.ui2.RequestResultCallback
import banner.BannerManager
import layer.BaseFragment
import preference.PreferenceStore

/**
 * The splash screen's layout: shows the logo while the start-up data is loaded (app config with
 * the home tabs, sports codes, home tab frame, player config, notices and, when logged in, the
 * user's profile, the intro ad's placement), one request after the other. Then the notification permission screen opens
 * once on Android 13 and later, or the splash layer checks the device and hands over to home.
 */
class SplashLayout : BaseFragment(), RequestResultCallback {
    private var binding: SplashLayoutBinding? = null
    private var step = 0
    private var finished = false

    private val viewModel: HomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    override fun canCancel(): Boolean = false

    override fun onRelease() {
        binding = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutBinding = SplashLayoutBinding.inflate(inflater, container, false)
        binding = layoutBinding
        return layoutBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        step = 0
        finished = false
        requestNext()
    }

    /** Sends the request of the current step; after the last one the splash goes on. */
    private fun requestNext() {
        when (step) {
            0 -> viewModel.fetchUserInfo(step, this)
            1 -> viewModel.fetchProductList(step, this)
            2 -> viewModel.fetchConfig(step, this)
            3 -> viewModel.fetchConfigItems(step, this)
            4 -> viewModel.fetchNotices(step, this)
            5 -> if (LoginManager.getInstance().isLoggedIn()) viewModel.fetchUserProfile(step, this) else next()
            6 -> BannerManager.getInstance().requestAd(step, this, "gartevexIntro")
            else -> proceed()
        }
    }

    private fun next() {
        step++
        requestNext()
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        if (!isAdded || requestId != step) return
        val result = data.getInt("network_result", 200)
        // The profile and the intro ad are optional: a failed load doesn't stop the start.
        if (result == 200 || requestId >= 5) next()
        else ErrorPopup.getInstance().showErrorMsg(result, "")
    }

    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        if (!isAdded || requestId != step) return
        if (requestId >= 5) next() else ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg)
    }

    private fun proceed() {
        if (finished || !isAdded) return
        finished = true
        val splash = layerFragment as? SplashFragment ?: return
        val asked = PreferenceStore.getInstance().getString("show_permission_popup_ver2") == "true"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !asked) {
            splash.changeLayoutFragment("splash_permission", AnimationType.ANIMATION_TYPE_NONE, false)
        } else {
            splash.checkDeviceAndProceed()
        }
    }
}
