/*
 * Shows the customer-service menu and routes its taps to other screens. onCreateView inflates the
 * binding, fills the parent, and wires this fragment as the click listener. It also sets the view
 * lifecycle owner and records a screen view; activate() records it again each time the fragment
 * becomes active. onClick first checks the current activity's touch flag. It then goes back, opens
 * the FAQ or email layouts inside this layer, or opens a web layer for the two survey entries. The
 * FAQ and both surveys need a network connection and show a toast instead when offline.
 */
package mypage.customer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ActivityStack
import app.animation.AnimationType
import app.base.BaseActivity
import app.databinding.MypageCustomerLayoutBinding
import network.NetworkState
import app.res.ViewIds
import toast.ToastManager
import com.fensatra.gartevex.application.GartevexApplication
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import java.util.HashMap

class MyPageCustomerFragment : BaseFragment(), View.OnClickListener {

    companion object {
        const val SCREEN_NAME_CS = "my/cs"
    }

    /**
     * Inflated by the delegate rather than bound to an existing view, so onCreateView returns
     * binding.root as the fragment's view.
     */
    private val binding: MypageCustomerLayoutBinding by viewBinding(MypageCustomerLayoutBinding::class.java, CreateMethod.INFLATE, emptyVbCallback())

    override fun canCancel() = true

    override fun onRelease() {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        onRelease()

        // Replaces any existing params so the screen fills its container in both directions.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.setClickListener(this)
        // Ties bound data to the view's lifecycle rather than the fragment's.
        binding.setLifecycleOwner(viewLifecycleOwner)
        // The screen is tracked under the same name here and again in activate().
        trackScreen(SCREEN_NAME_CS)
        return binding.root
    }

    override fun activate() {
        trackScreen(SCREEN_NAME_CS)
        super.activate()
    }

    override fun onClick(v: View?) {
        val activity: BaseActivity? = ActivityStack.getInstance().currentActivity
        // Only an activity reporting touch disabled drops the tap; with no activity the tap still
        // proceeds, but activity calls are skipped.
        if (activity != null && !activity.isTouchEnabled) return
        activity?.startTouchDelay()

        when (v?.id) {
            ViewIds.mypage_customer_btn_back -> {
                activity?.dispatchBackPress()
            }

            ViewIds.mypage_customer_question_layout -> {
                // When offline, a button toast with the network_not_connect string is shown and
                // nothing opens.
                if (!NetworkState.getInstance().isConnected()) {
                    ToastManager.getInstance().show(
                        ToastManager.ToastType.BUTTON_TOAST,
                        GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                    return
                }
                layerFragment.changeLayoutFragment("mypage_faq", AnimationType.ANIMATION_TYPE_SLIDE, false)
            }

            ViewIds.mypage_customer_email_layout -> {
                // The email screen opens with no network check.
                layerFragment.changeLayoutFragment("mypage_email", AnimationType.ANIMATION_TYPE_SLIDE, false)
            }

            ViewIds.mypage_customer_voice_layout -> {
                if (!NetworkState.getInstance().isConnected()) {
                    ToastManager.getInstance().show(
                        ToastManager.ToastType.BUTTON_TOAST,
                        GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                    return
                }
                // Opens the web layer with a survey link and a localized subject; without a
                // current activity nothing opens.
                activity?.changeLayerFragment("web", "web_web", AnimationType.ANIMATION_TYPE_OPEN, false, false, HashMap<String, Any>().apply {
                    put("mobileLinkUrl", "https://survey.example/voc/A0046/false/false")
                    put("subject", GartevexApplication.getInstance().getStringResourceByName("mypage_customer_txt_voice"))
                })
            }

            ViewIds.mypage_customer_nps_layout -> {
                if (!NetworkState.getInstance().isConnected()) {
                    ToastManager.getInstance().show(
                        ToastManager.ToastType.BUTTON_TOAST,
                        GartevexApplication.getInstance().getStringResourceByName("network_not_connect"))
                    return
                }
                // Works like the voice entry and differs only in the link and subject string.
                activity?.changeLayerFragment("web", "web_web", AnimationType.ANIMATION_TYPE_OPEN, false, false, HashMap<String, Any>().apply {
                    put("mobileLinkUrl", "https://survey.example/rcmd/A0046/false/false")
                    put("subject", GartevexApplication.getInstance().getStringResourceByName("mypage_customer_txt_nps"))
                })
            }
        }
    }
}
