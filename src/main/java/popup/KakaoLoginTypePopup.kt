/*
 * Popup whose clicks close every popup on the current layer and then forward the clicked view to
 * the layer's click listener. onCreateView binds only the click listener, so the listener tells
 * the options apart by the view it receives. Clicks are ignored while the current activity has
 * touch disabled.
 */
package popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ActivityStack
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.databinding.PopupDialogKakaoLoginTypeBinding
import layer.BaseLayerDialogFragment
import layer.BaseLayerFragment2

class KakaoLoginTypePopup : BaseLayerDialogFragment(), View.OnClickListener {
    private val binding: PopupDialogKakaoLoginTypeBinding by viewBinding(CreateMethod.INFLATE)

    override fun onClick(v: View?) {
        if (ActivityStack.getInstance().getCurrentActivity()?.isTouchEnabled == false) {
            return
        }

        ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()

        // All popups are closed before the listener runs, so any popup the listener opens is not
        // closed by this click.
        ActivityStack.getInstance().getCurrentActivity()?.currentLayerFragment?.dismissAllPopups()

        // The view is forwarded even when null.
        layerConfig?.clickListener?.onClick(v)

    }

    override fun bindLayer(layerFragment: BaseLayerFragment2) {
        // Binding to a layer closes all popups on the current layer instead of reporting to a
        // callback.
        ActivityStack.getInstance().getCurrentActivity()?.currentLayerFragment?.dismissAllPopups()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.clickListener = this

        return binding.root
    }
}
