/*
 * Hosts the my-page screens inside one layer fragment. When its view is created, it makes its
 * binding's rootLayout the container and places the screen named by the "layout_name" argument
 * there, without animation. findLayerFragment maps each my-page screen name to a new fragment
 * instance, and any other name to null.
 */
package mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.animation.AnimationType
import app.databinding.MypageLayerBinding
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import layer.BaseLayerFragment2

/**
 * The "mypage" layer: places the my-page screen named by "layout_name" (mypage_mypage when none
 * is given) in rootLayout.
 */
class MyPageFragment : BaseLayerFragment2() {

    /**
     * The delegate inflates the layout itself on first access, which is the setContainerId call in
     * onCreateView, so the binding is ready before the view is returned.
     */
    private val mypageLayerBinding by viewBinding<MypageLayerBinding>(CreateMethod.INFLATE)

    override fun onRelease() {
    }

    override fun canCancel(): Boolean {
        return true
    }

    /**
     * Each call builds a new fragment, so no screen instance is shared between two changes; names
     * are matched exactly, so "MYPAGE_MYPAGE" gives null.
     */
    override fun findLayerFragment(layoutname: String): BaseFragment? {
        return when (layoutname) {
            "mypage_mypage" -> MypageFragment()
            "mypage_setting" -> app.mypage.setting.SettingFragment()
            "mypage_profile" -> app.mypage.profile.ProfileFragment()
            "mypage_changename" -> mypage.nickname.ChangeNicknameFragment()
            "mypage_changeemail" -> app.mypage.email.ChangeEmailFragment()
            "mypage_changephone" -> mypage.phone.ChangePhoneFragment()
            "mypage_notice" -> app.mypage.notice2.NoticeListFragment()
            "mypage_notice_detail" -> app.mypage.notice2.NoticeDetailFragment()
            "mypage_event" -> ui.mypage.event.EventFragment()
            "mypage_customer" -> mypage.customer.MyPageCustomerFragment()
            "mypage_faq" -> faq2.FaqFragment()
            "mypage_faq_detail" -> app.faq6.FaqDetailFragment()
            "mypage_email" -> email.EmailFragment()
            "mypage_company" -> mypage.company.CompanyFragment()
            "mypage_policy" -> mypage.policy.MypagePolicyFragment()
            "mypage_openlicense" -> mypage.license.OpenLicenseFragment()
            "mypage_selsavex" -> ralvafen.MyPageSelsaVexFragment()
            "mypage_settingstartpage" -> mypage.startpage.StartPageFragment()
            "mypage_withdraw_reason" -> ui.mypage.withdraw.WithdrawReasonFragment()
            "mypage_withdraw_memo" -> app.mypage2.MypageWithdrawMemoFragment()
            "mypage_withdraw_confirm" -> withdraw.WithdrawFragment()
            else -> null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The container is set before the first screen is placed, so that screen goes into this
        // layer's own rootLayout.
        setContainerId(mypageLayerBinding.rootLayout.id)
        // Falls back to mypage_mypage when there are no arguments, or when "layout_name" is absent
        // or null, since Bundle.getString returns the default then too.
        changeLayoutFragment(
            arguments?.getString("layout_name", "mypage_mypage") ?: "mypage_mypage",
            AnimationType.ANIMATION_TYPE_NONE,
            false
        )
        // The root is the same view the delegate inflated above, the one that holds rootLayout.
        return mypageLayerBinding.root
    }
}
