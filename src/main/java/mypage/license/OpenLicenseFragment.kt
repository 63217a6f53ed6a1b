/*
 * Shows a bundled license page in a web view placed inside the header panel, with a back button
 * that forwards to the current activity's back handling. The web view is built in onCreateView and
 * destroyed in onDestroy, and the screen is tracked both on view creation and on each activation.
 */
package mypage.license

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import app.ActivityStack
import app.databinding.MypageOpenLicenseBinding
import app.res.ViewIds
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import app.webview.GartevexWebView
import layer.BaseFragment

class OpenLicenseFragment : BaseFragment(), View.OnClickListener {
    companion object {
        const val SCREEN_NAME_OPEN_LICENSE = "policy/license"
    }

    private val binding: MypageOpenLicenseBinding by viewBinding(MypageOpenLicenseBinding::class.java,
        CreateMethod.INFLATE,
        emptyVbCallback()
    )
    private var webView: GartevexWebView? = null

    /**
     * The fragment never blocks cancellation; the result does not depend on any state.
     */
    override fun canCancel(): Boolean {
        return true
    }

    override fun onRelease() {
    }

    override fun onClick(v: View?) {
        // Clicks are ignored while the current activity reports touch as disabled; otherwise
        // startTouchDelay runs before the click is dispatched.
        if (ActivityStack.getInstance().currentActivity?.isTouchEnabled == false) {
            return
        }
        ActivityStack.getInstance().currentActivity?.startTouchDelay()
        when (v?.id) {
            ViewIds.mypage_openlicense_btn_back -> {
                ActivityStack.getInstance().currentActivity?.dispatchBackPress()
            }
            else ->{}
        }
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

        binding.clickListener = this
        binding.lifecycleOwner = viewLifecycleOwner

        webView = GartevexWebView(requireContext(), "file:///android_asset/license.html")
        binding.headerPanel.addView(webView)
        trackScreen(SCREEN_NAME_OPEN_LICENSE)

        return binding.root
    }

    override fun onDestroy() {
        // The field is cleared after destroyWebView so the destroyed view is no longer referenced
        // from this fragment.
        webView?.run {
            destroyWebView()
            webView = null
        }
        super.onDestroy()
    }

    override fun activate() {
        // Each activate records another screen view under the same name.
        trackScreen(SCREEN_NAME_OPEN_LICENSE)
        super.activate()
    }
}
