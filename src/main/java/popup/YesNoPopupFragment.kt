/*
 * Shows a full-screen yes/no popup bound to the layer config and reports the choice to the config
 * callback as a code: 0 for the positive button, and 1 for the negative button, for a root-layout
 * touch when isCancelOnTouchOutside is true, and whenever bindLayer runs. No code is sent when the
 * config or its callback is null.
 */
package popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ActivityStack
import app.databinding.PopupDialogYesNoBinding
import app.res.ViewIds
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import layer.BaseLayerDialogFragment
import layer.BaseLayerFragment2
import by.kirich1409.viewbindingdelegate.viewBinding
import by.kirich1409.viewbindingdelegate.CreateMethod

class YesNoPopupFragment @JvmOverloads constructor() : BaseLayerDialogFragment(), View.OnClickListener {

    private val popupdialogYesNoBinding by viewBinding(PopupDialogYesNoBinding::class.java,
            CreateMethod.INFLATE,
            emptyVbCallback()
    )

    override fun bindLayer(layerFragment: BaseLayerFragment2) {
        getLayerConfig()?.let {
            it.callback?.onCallback(1)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        popupdialogYesNoBinding.root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Get data from layout config
        popupdialogYesNoBinding.model = getLayerConfig()

        popupdialogYesNoBinding.setClickListener(this)

        return popupdialogYesNoBinding.root
    }

    override fun onClick(btn: View?) {
        // A null current activity does not block the click; a disabled one drops it before the
        // touch delay starts.
        if(ActivityStack.instance.currentActivity?.isTouchEnabled() == false) {
            return
        }
        ActivityStack.instance.currentActivity?.startTouchDelay()
        if(btn != null) {
            val id = btn.id
            if(id == ViewIds.popupdialog_yes_no_btn_positive) {
                getLayerConfig()?.callback?.onCallback(0)
            }
            else if(id == ViewIds.popupdialog_yes_no_root_layout) {
                val popupParams = getLayerConfig()
                if(popupParams?.isCancelOnTouchOutside == true) {
                    getLayerConfig()?.callback?.onCallback(1)
                }
            }
            else if(id == ViewIds.popupdialog_yes_no_btn_negative) {
                getLayerConfig()?.callback?.onCallback(1)
            }
        }
    }
}
