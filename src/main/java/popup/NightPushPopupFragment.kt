/*
 * Shows a popup asking for night push consent and reports the outcome as an integer through
 * layerConfig's callback. Cancel reports 1 straight away. The setting button calls
 * requestAgreement on AgreementViewModel with this fragment as the RequestResultCallback. A
 * network_result of 200 for that request reports 0. Any other result, or a request error, reports
 * 1 and shows ErrorPopup. bindLayer also reports 1 whenever the layer is bound.
 */
package popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ActivityStack
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import app.ui2.RequestResultCallback
import app.databinding.PopupdialogNightPushPopupBinding
import app.errorpopup.ErrorPopup
import layer.BaseLayerDialogFragment
import layer.BaseLayerFragment2
import app.res.ViewIds
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.viewmodel4.AgreementViewModel

class NightPushPopupFragment : BaseLayerDialogFragment(), View.OnClickListener, RequestResultCallback {

    private val binding by viewBinding(PopupdialogNightPushPopupBinding::class.java, CreateMethod.INFLATE, emptyVbCallback())
    /**
     * Created lazily on first access in onCreateView, after attach, and scoped to this fragment's
     * own ViewModelStore.
     */
    private val viewModel: AgreementViewModel by lazy {
        ViewModelProvider(
            this,
            SavedStateViewModelFactory(requireActivity().application, this)

            ).get(AgreementViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        // The layout's buttons send their taps to onClick through this binding variable.
        binding.setClickListener(this)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = this
        return binding.root
    }

    // The layer callback gets 0 once the agreement succeeded and 1 in every other case
    override fun bindLayer(layerFragment: BaseLayerFragment2) {
        // This fires whenever the layer is bound, before any tap, so the callback can receive 1
        // and later a 0 from a successful request.
        layerConfig?.callback?.onCallback(1)
    }


    companion object {
        /**
         * The only request id this popup sends, matched again in onRequestSuccess.
         */
        const val REQUEST_NIGHT_PUSH_AGREEMENT = 0
    }

    override fun onClick(v: View?) {
        // Unlike the marketing popup, repeat taps are blocked by viewModel.requested rather than
        // by a spinner state.
        if(ActivityStack.getInstance().getCurrentActivity()?.isTouchEnabled() == false || viewModel.requested){
            return
        }
        ActivityStack.getInstance().getCurrentActivity()?.startTouchDelay()
        when (v?.id) {
            ViewIds.popup_night_push_btn_cancel ->{
                // Cancel only reports 1; this fragment does not dismiss the popup itself.
                layerConfig?.callback?.onCallback(1)
            }
            ViewIds.popup_night_push_btn_setting ->{
                viewModel.requestAgreement(REQUEST_NIGHT_PUSH_AGREEMENT, this, true)
            }
        }
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        // The status check comes before the id check, so a non-200 result reports 1 whatever the
        // requestId. A 200 result with any id other than REQUEST_NIGHT_PUSH_AGREEMENT does
        // nothing.
        if (data.getInt("network_result") == 200) {
            when(requestId){
                REQUEST_NIGHT_PUSH_AGREEMENT ->{
                    layerConfig?.callback?.onCallback(0)
                }
            }

        } else {
            layerConfig?.callback?.onCallback(1)
            ErrorPopup.getInstance().showErrorMsg(data.getInt("network_result"), "")
        }
    }

    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        // Errors report 1 before the message is shown, matching the non-200 branch.
        layerConfig?.callback?.onCallback(1)
        ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg)
    }


}
