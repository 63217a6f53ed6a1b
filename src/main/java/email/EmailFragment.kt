/*
 * Shows a screen whose two buttons either go back or call ApiUtil's sendHelpEmail. The screen name
 * is recorded both when the view is created and again each time the fragment is activated.
 */
package email

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ActivityStack
import app.apiutil.ApiUtil
import app.res.ViewIds
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.databinding.MypageEmailLayoutBinding
import layer.BaseFragment

class EmailFragment : BaseFragment(), View.OnClickListener {
    companion object {
        const val SCREEN_NAME_EMAIL = "my/cs/email"
    }

    private val mypageEmailLayoutBinding: MypageEmailLayoutBinding by viewBinding(CreateMethod.INFLATE)

    override fun canCancel(): Boolean {
        return true
    }

    override fun onRelease() {

    }

    override fun onClick(v: View?) {
        val activity = ActivityStack.instance.currentActivity
        // The guard returns only when a current activity exists and reports touch disabled. With
        // no activity the click goes on, but the safe calls below then do nothing.
        if (activity?.isTouchEnabled() == false) {
            return
        }
        ActivityStack.instance.currentActivity?.startTouchDelay()

        v?.let {
            when (it.id) {
                ViewIds.mypage_email_btn_back -> {
                    ActivityStack.instance.currentActivity?.dispatchBackPress()
                }
                ViewIds.mypage_email_btn_sendemail -> {
                    ApiUtil.getInstance().sendHelpEmail()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is given MATCH_PARENT in both directions so it fills its container whatever the
        // layout declares.
        mypageEmailLayoutBinding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        onRelease()
        mypageEmailLayoutBinding.clickListener = this
        mypageEmailLayoutBinding.lifecycleOwner = viewLifecycleOwner

        trackScreen(SCREEN_NAME_EMAIL)
        return mypageEmailLayoutBinding.root
    }

    override fun activate() {
        trackScreen(SCREEN_NAME_EMAIL)
        super.activate()
    }
}
