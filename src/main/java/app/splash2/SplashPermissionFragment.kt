/*
 * Shows the splash-time permission screen: it paints the status bar white, records a screen view
 * and, on the OK button, requests the notification permission. Either result stores "true" under
 * show_permission_popup_ver2 in preferences and, when the hosting layer fragment is a
 * SplashFragment, calls checkDeviceAndProceed to continue the splash.
 */
package app.splash2

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ActivityStack
import app.apiutil.ApiUtil
import app.res.ViewIds
import app.splash.SplashFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.permission.PermissionCallback
import app.databinding.SplashPermissionLayoutBinding
import config.ConfigManager
import preference.PreferenceStore
import layer.BaseFragment

class SplashPermissionFragment : BaseFragment(), View.OnClickListener {
    private val binding: SplashPermissionLayoutBinding by viewBinding(
        SplashPermissionLayoutBinding::class.java,
        CreateMethod.INFLATE
    )

    override fun onRelease() {}
    override fun canCancel(): Boolean {
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setClickListener(this)

        val apiUtil = ApiUtil.getInstance()
        // Both gradient stops are the same white and the radius is 0, so the status bar gets a
        // flat, square-cornered white fill.
        val gd = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"))
        )
        gd.cornerRadius = 0f
        apiUtil.setStatusBarBackground(gd)
        trackScreen(SCREEN_NAME_SPLASH_PERMISSION)
        return binding.root
    }

    override fun onClick(v: View?) {
        val activityStack = ActivityStack.getInstance()
        // Taps are ignored while the current activity reports touch disabled; otherwise its touch
        // delay is started before the tap is handled.
        if (activityStack.currentActivity?.isTouchEnabled == false) return
        ActivityStack.getInstance().currentActivity?.startTouchDelay()

        when (v?.id) {
            ViewIds.splash_permission_btn_ok -> {
                // Whether granted or denied, the splash flow continues
                ConfigManager.getInstance().requestNotificationPermission(object :
                    PermissionCallback {
                    override fun onPermissionGranted() {
                        notifyPermissionDone()
                    }

                    override fun onPermissionDenied(deniedPermissions: List<String>) {
                        notifyPermissionDone()
                    }
                })
            }
        }
    }

    private fun notifyPermissionDone() {
        val preferenceStore = PreferenceStore.getInstance()
        // Written before continuing, so the flag is already stored when checkDeviceAndProceed
        // runs.
        preferenceStore.putString("show_permission_popup_ver2", "true")

        val fragment = layerFragment
        // If the layer fragment is not a SplashFragment, the flag is still saved but nothing
        // proceeds.
        if (fragment is SplashFragment) {
            fragment.checkDeviceAndProceed()
        }
    }

    companion object {
        const val SCREEN_NAME_SPLASH_PERMISSION: String = "permission"
    }
}
