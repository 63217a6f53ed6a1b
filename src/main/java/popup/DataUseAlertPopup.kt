/*
 * Shows a full-screen data-use alert that saves the user's choice in LeagueRepository, dismisses
 * the current layer's popup and then notifies the layer callback. onCreateView binds the layer
 * config as the model and this fragment as the click listener, so bound buttons route to onClick.
 * A click is dropped with a toast while the network is down, and dropped silently while the
 * current activity has touch disabled.
 */
package popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ActivityStack
import network.NetworkState
import app.userdata.LeagueRepository
import app.res.ViewIds
import toast.ToastManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.PopupDialogDatauseAlertBinding
import layer.BaseLayerDialogFragment
import layer.BaseLayerFragment2

class DataUseAlertPopup : BaseLayerDialogFragment(), View.OnClickListener {
    private val binding: PopupDialogDatauseAlertBinding by viewBinding(CreateMethod.INFLATE)

    override fun onClick(v: View?) {
        // An offline click returns before anything is saved or dismissed, so the popup stays open.
        if (!NetworkState.getInstance().isConnected()) {
            ToastManager.getInstance()
                .show(
                    ToastManager.ToastType.BUTTON_TOAST,
                    GartevexApplication.getInstance()
                        .getStringResourceByName("network_not_connect")
                )
            return
        }
        // Comparing with false lets a click go on when there is no current activity, since null is
        // not false.
        if (ActivityStack.getInstance().getCurrentActivity()?.isTouchEnabled == false) {
            return
        }
        ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()
        if (v != null) {
            val viewId = v.id
            // OK saves (true, true) and "do not ask again" saves (true, false); any other view id
            // saves nothing but still dismisses and calls back.
            if (viewId == ViewIds.popupdialog_datause_alert_btn_ok) {
                LeagueRepository.getInstance().updateDataUseAlert(true, true)
            } else if (viewId == ViewIds.popupdialog_datause_alert_btn_do_not_ask_again) {
                LeagueRepository.getInstance().updateDataUseAlert(true, false)
            }
        }
        ActivityStack.getInstance().getCurrentActivity()
            ?.currentLayerFragment?.dismissPopup()

        // The callback gets 0 whichever button was pressed, after the popup has been dismissed.
        layerConfig?.callback?.onCallback(0)
    }

    override fun bindLayer(layerFragment: BaseLayerFragment2) {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        binding.model = layerConfig
        binding.clickListener = this

        return binding.root
    }
}
