/*
 * Shows an info popup bound to the layer config, and loads an image into closeIcon when the params
 * hold an "imageUrl". Clicks are ignored while the current activity has touch disabled. Otherwise
 * they go to the callback, or dismiss the popup through the parent fragment when there is no
 * callback.
 */
package popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ActivityStack
import app.ui.util.ViewUtils
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.databinding.PopupdialogInfoBinding
import layer.BaseLayerDialogFragment
import layer.BaseLayerFragment2

class InfoPopup  : BaseLayerDialogFragment(), View.OnClickListener {
    private val binding: PopupdialogInfoBinding by viewBinding(CreateMethod.INFLATE)

    override fun onClick(v: View?) {
        if (ActivityStack.getInstance().getCurrentActivity()?.isTouchEnabled == false) {
            return
        }

        ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()

        // A click reports to the callback; with no callback it dismisses this popup.
        layerConfig?.callback?.onCallback(0) ?: (parentFragment as? BaseLayerFragment2)?.dismissPopup()
    }

    override fun bindLayer(layerFragment: BaseLayerFragment2) {
        // Binding to a layer reports 0 to the callback at once, the same value a click sends.
        layerConfig?.callback?.onCallback(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.setModel(layerConfig)
        binding.setClickHandler(this)

        val params = layerConfig?.params
        params?.let {
            // Any non-null value is used through toString(), so a non-string param still yields a
            // URL string.
            val imageUrl = params["imageUrl"]

            imageUrl?.let {
                ViewUtils.loadImageFromCdn(binding.closeIcon, imageUrl.toString(), -1, null)
            }
        }

        return binding.root
    }
}
