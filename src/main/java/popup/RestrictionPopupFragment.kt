/*
 * Shows a full-screen restriction popup whose data binding reads a ResultViewModel, filled in
 * onCreateView from the RestrictionInfo stored under the "restriction" key of the layer config
 * params. The same method makes this fragment the click listener and builds a styled terms line in
 * which one substring is a clickable link. Clicking that link closes all popups and runs the
 * "mypage_customer" screen action, while the OK button only closes all popups. Both paths go
 * through the current activity from ActivityStack and do nothing when there is none.
 */
package popup

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ActivityStack
import app.databinding.PopupdialogRestrictionBinding
import app.res.FontRes
import app.res.ViewIds
import app.restriction.RestrictionInfo
import app.viewmodel4.ResultViewModel
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import com.fensatra.gartevex.application.GartevexApplication
import layer.BaseLayerDialogFragment
import layer.BaseLayerFragment2
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod

class RestrictionPopupFragment @JvmOverloads constructor() : BaseLayerDialogFragment(), View.OnClickListener {

    private val popupDialogRestrictionBinding by viewBinding(PopupdialogRestrictionBinding::class.java,
            CreateMethod.INFLATE,
            emptyVbCallback()
    )

    /**
     * Lazy, so the ViewModel is first built in onCreateView; requireActivity inside
     * createViewModel throws if the fragment is not attached yet.
     */
    private val viewModel by lazy { createViewModel(this) }


    override fun bindLayer(layerFragment: BaseLayerFragment2) {
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        popupDialogRestrictionBinding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Get data from layout config
        val restriction = getLayerConfig()?.params?.get(
                "restriction") as? RestrictionInfo
        // A missing key or a value of another type leaves the ViewModel result as it was.
        restriction?.let {
            viewModel.result.setValue(it)
        }

        popupDialogRestrictionBinding.setClickListener(this)
        popupDialogRestrictionBinding.viewModel = viewModel
        popupDialogRestrictionBinding.setClickListener(this)

        bindTermsText()

        return popupDialogRestrictionBinding.root
    }

    private fun bindTermsText() {
        val fullText = GartevexApplication.instance.getStringResourceByName("popup_restriction_cs")
        val clickText = GartevexApplication.instance.getStringResourceByName("popup_restriction_cs_click")

        val spanString = SpannableString(fullText)
        // The spans below assume clickText occurs in fullText, as indexOf gives -1 otherwise.
        val clickTextIndex = fullText.indexOf(clickText)
        // For fullText "Contact support here" and clickText "support", the index is 8 and the end
        // 15, so the link covers characters 8 to 14 and the gray spans cover 0 to 7 and 15 to 19.
        val clickTextEndIndex = clickTextIndex  + clickText.length

        val clickTextColor = Color.parseColor("#f08caa")

        // TypefaceSpan taking a Typeface exists only from API 28, so older devices get a synthetic
        // bold StyleSpan on the link instead of the bundled bold font.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val typeface = ResourcesCompat.getFont(requireContext(), FontRes.notosans_bold)
            // If the font cannot be loaded, the link on API 28 and up keeps the TextView's own
            // weight.
            if (typeface != null) {
                val typefaceSpan = TypefaceSpan(typeface)
                spanString.setSpan(
                        typefaceSpan,
                        clickTextIndex,
                        clickTextEndIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            spanString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    clickTextIndex,
                    clickTextEndIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        spanString.setSpan(
                ForegroundColorSpan(clickTextColor),
                clickTextIndex,
                clickTextEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The span only receives clicks because textViewOctonary is given LinkMovementMethod at
        // the end of this method.
        spanString.setSpan(
                CustomerLinkSpan(),
                clickTextIndex,
                clickTextEndIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Below API 28 the text outside the link keeps the TextView's own font.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val typeface = ResourcesCompat.getFont(requireContext(), FontRes.notosans_regular)
            if (typeface != null) {
                spanString.setSpan(
                        TypefaceSpan(typeface),
                        0,
                        clickTextIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spanString.setSpan(
                        TypefaceSpan(typeface),
                        clickTextEndIndex,
                        fullText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // A span object can only cover one range, so each part gets its own
        val grayColor = Color.parseColor("#999999")
        spanString.setSpan(
                ForegroundColorSpan(grayColor),
                0,
                clickTextIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spanString.setSpan(
                ForegroundColorSpan(grayColor),
                clickTextEndIndex,
                fullText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        popupDialogRestrictionBinding.textViewOctonary.text = spanString
        popupDialogRestrictionBinding.textViewOctonary.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Does nothing when ActivityStack has no current activity; otherwise popups are dismissed
     * before the screen action runs.
     */
    class CustomerLinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            ActivityStack.instance.currentActivity?.let { activity ->
                activity.getCurrentLayerFragment()?.dismissAllPopups()
                activity.doitScreenAction("mypage", "mypage_customer", false)
            }
        }

        /**
         * Not calling super skips ClickableSpan's default of painting with the link colour, so the
         * ForegroundColorSpan colour stays and only the underline is added.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
        }
    }

    override fun onClick(view: View?) {
        // Compared with false, so a null current activity does not block the click; a disabled one
        // drops it before the touch delay starts.
        if(ActivityStack.instance.currentActivity?.isTouchEnabled() == false) {
            return
        }
        ActivityStack.instance.currentActivity?.startTouchDelay()
        // Only the OK button acts; clicks from other views still start the touch delay.
        if(view?.id == ViewIds.popupdialog_restriction_btn_ok) {
            ActivityStack.instance.currentActivity?.getCurrentLayerFragment()?.dismissAllPopups()
        }
    }

    /**
     * Scoped to this fragment, so later calls with the same owner return the same ResultViewModel
     * instance.
     */
    private fun createViewModel(fragment: RestrictionPopupFragment): ResultViewModel {
        val factory = SavedStateViewModelFactory(
                requireActivity().application,
                fragment
        )
        return ViewModelProvider(fragment, factory).get(ResultViewModel::class.java)
    }
}
