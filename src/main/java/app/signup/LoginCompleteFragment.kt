/*
 * Shows the screen after a finished login, greeting the user by name, and decides where the start
 * button leads. On click it reads a link type and URL from the parent layer's recyclerStates.
 * handleAfterLoginLink then either navigates back or runs actionByType on the current activity.
 * The screen is tracked under one name both when created and when activated. The layer cannot be
 * cancelled.
 */
package app.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ActivityStack
import app.login.LoginManager
import com.fensatra.gartevex.R
import app.databinding.LoginCompleteLayoutBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class LoginCompleteFragment : BaseFragment(), View.OnClickListener {
    // ViewBinding
    private val loginCompleteLayoutBinding by viewBinding(LoginCompleteLayoutBinding::class.java, CreateMethod.INFLATE, emptyVbCallback()
    )

    // 레이어 닫을 수 없음
    override fun canCancel(): Boolean = false
    override fun onRelease() {
    }

    /**
     * Type -1 marks a missing or unreadable link, so it goes back without checking the URL.
     */
    private fun handleAfterLoginLink(afterLoginLinkType: Int, afterLoginLinkUrl: String) {
        if (afterLoginLinkType == -1) {
            ActivityStack.getInstance().getCurrentActivity()?.handleBackNavigation()
            return
        }
        // A valid type with an empty URL also goes back, because actionByType would have no
        // target.
        if (afterLoginLinkUrl.isEmpty()) {
            ActivityStack.getInstance().getCurrentActivity()?.handleBackNavigation()
        } else {
            ActivityStack.getInstance().getCurrentActivity()?.actionByType(afterLoginLinkType, hashMapOf<String, Any>(
                "mobileLinkUrl" to afterLoginLinkUrl,
            ), true, false)
        }
    }

    // 클릭 리스너
    override fun onClick(view: View?) {
        // Clicks are dropped while the current activity reports touches disabled. startTouchDelay
        // then blocks repeated taps.
        if (ActivityStack.getInstance().getCurrentActivity()?.isTouchEnabled() == false) return
        ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()

        view ?: return
        when (view.id) {
            R.id.login_complete_btn_start_gartevex -> {
                // 로그인 후 이동할 링크 정보 (없거나 잘못된 값이면 기본값 사용)
                val afterLoginLinkType = try {
                    // A missing key gives null, whose toString is "null". toInt then throws, so
                    // the value becomes -1.
                    layerFragment.recyclerStates["mobileLinkType"].toString().toInt()
                } catch (e: Exception) {
                    -1
                }
                val afterLoginLinkUrl = try {
                    // A missing key gives an empty URL, which leads to back navigation.
                    layerFragment.recyclerStates["mobileLinkUrl"]?.toString() ?: ""
                } catch (e: Exception) {
                    ""
                }

                handleAfterLoginLink(afterLoginLinkType, afterLoginLinkUrl)
            }
        }
    }

    // onCreateView
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onRelease is empty here, so this call has no effect.
        onRelease()

        // 사용자 닉네임
        LoginManager.getInstance().getUserProfileData()?.apply {
            // Without profile data the title is not set.
            loginCompleteLayoutBinding.setTitle(this.getUserName())
        }

        // Layout params are set explicitly so the inflated root fills its parent.
        loginCompleteLayoutBinding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        loginCompleteLayoutBinding.setClickListener(this@LoginCompleteFragment)
        // A lifecycle owner lets the data binding observe lifecycle-aware values in the layout.
        loginCompleteLayoutBinding.setLifecycleOwner(viewLifecycleOwner)

        // Screen Tracking
        trackScreen(SCREEN_NAME_LOGIN_COMPLETE)
        return loginCompleteLayoutBinding.root
    }

    /**
     * The same screen name is logged again when the layer is activated, so it is tracked on both
     * create and activate.
     */
    override fun activate() {
        // Screen Tracking
        trackScreen(SCREEN_NAME_LOGIN_COMPLETE)
        // Tracking runs before super.activate, so the screen is logged before the base class does
        // its activation work.
        super.activate()
    }

    companion object {
        /**
         * The screen name used for both tracking calls.
         */
        const val SCREEN_NAME_LOGIN_COMPLETE = "signup/finished"
    }
}
