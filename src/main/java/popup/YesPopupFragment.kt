/*
 * Shows a full-screen popup with a single answer, bound to the layer config as popupData. An
 * optional "subTitle_TextColor" param recolours yesText during onCreateView. Clicks and bindLayer
 * both send code 0 to the config callback.
 */
package popup

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ActivityStack
import app.databinding.PopupDialogYesBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import layer.BaseLayerDialogFragment
import layer.BaseLayerFragment2
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod

class YesPopupFragment @JvmOverloads constructor() : BaseLayerDialogFragment(), View.OnClickListener {

    private val popupdialogYesBinding by viewBinding(PopupDialogYesBinding::class.java,
            CreateMethod.INFLATE,
            emptyVbCallback()
    )

    /**
     * The callback receives 0 when back closes the popup, the same code a click sends.
     */
    override fun bindLayer(layerFragment: BaseLayerFragment2) {
        getLayerConfig()?.let {
            it.callback?.onCallback(0)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        popupdialogYesBinding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Get data from layout config
        popupdialogYesBinding.popupData = getLayerConfig()

        popupdialogYesBinding.setClickListener(this)

        // The param may be any object; its toString is parsed, so strings such as "#ff0000" or
        // colour names that Color.parseColor knows are accepted.
        getLayerConfig()?.params?.let { params ->
            params["subTitle_TextColor"]?.let { yesTextColorObj ->
                try {
                    popupdialogYesBinding.yesText.setTextColor(Color.parseColor(yesTextColorObj.toString()))
                } catch (ex: Exception) {
                    // Color.parseColor throws IllegalArgumentException on an unknown string, which
                    // lands here and falls back to a fixed colour; a missing key leaves the
                    // layout's colour.
                    popupdialogYesBinding.yesText.setTextColor(Color.parseColor("#222222"))
                }
            }
        }

        return popupdialogYesBinding.root
    }

    /**
     * Every click that reaches this listener sends 0, whichever view it came from; with no callback it closes the popup.
     */
    override fun onClick(btn: View?) {
        // A null current activity does not block the click; a disabled one drops it before the
        // touch delay starts.
        if(ActivityStack.instance.currentActivity?.isTouchEnabled() == false) {
            return
        }
        ActivityStack.instance.currentActivity?.startTouchDelay()
        getLayerConfig()?.let {
            // With no layer config nothing is sent and the popup stays open.
            it.callback?.onCallback(0) ?: (parentFragment as? BaseLayerFragment2)?.dismissPopup()
        }
    }
}
