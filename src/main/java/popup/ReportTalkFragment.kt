/*
 * Shows a popup for choosing a report type and sending a report. Tapping the root layout or cancel
 * closes all popups. The report button first passes the tap to layerConfig's clickListener and
 * then closes the popups. Any other tapped view whose tag is an Int counts as a type option. Its
 * value goes into IndexViewModel.index and into layerConfig.params under "reportType".
 */
package popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.ActivityStack
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import app.databinding.PopupDialogReportTalkBinding
import layer.BaseLayerDialogFragment
import layer.BaseLayerFragment2
import app.res.ViewIds
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.viewmodel4.IndexViewModel

class ReportTalkFragment : BaseLayerDialogFragment(), View.OnClickListener {
    private val binding by viewBinding(PopupDialogReportTalkBinding::class.java, CreateMethod.INFLATE, emptyVbCallback())


    /**
     * Created lazily, since requireActivity() needs the fragment to be attached, and scoped to
     * this fragment.
     */
    private val viewModel: IndexViewModel by lazy {
        ViewModelProvider(
            this,
            SavedStateViewModelFactory(requireActivity().application, this)
        ).get(IndexViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The binding's clickListener variable routes every tappable view, including the option
        // views, to onClick.
        binding.clickListener = this
        binding.popupModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun bindLayer(layerFragment: BaseLayerFragment2) {
    }

    override fun onClick(v: View?) {
        when(v?.id){
            ViewIds.popupdialog_report_talk_root_layout -> ActivityStack.getInstance().getCurrentActivity()?.getCurrentLayerFragment()?.dismissAllPopups()
            ViewIds.popupdialog_report_talk_btn_cancel -> ActivityStack.getInstance().getCurrentActivity()?.getCurrentLayerFragment()?.dismissAllPopups()
            ViewIds.popupdialog_report_talk_btn_report -> {
                // The listener runs before dismissal, while the params map updated by earlier
                // option taps still holds "reportType".
                layerConfig?.clickListener?.onClick(v)
                ActivityStack.getInstance().getCurrentActivity()?.getCurrentLayerFragment()?.dismissAllPopups()
            }
            else ->{
                // Views with no tag, or with a tag that is not an Int, are ignored. For example, a
                // tag of 3 sets index to 3 and stores params["reportType"] = 3.
                v?.tag?.let {
                    (it as? Int)?.apply {
                        (viewModel.index as MutableLiveData<Int>).value = this
                        // Inside this apply, `this` is the params map and `it` is still the view's
                        // tag. The whole map becomes descriptionText's tag, or null if layerConfig
                        // or its params is null.
                        binding.descriptionText.tag = layerConfig?.params?.apply {
                            this["reportType"] = it
                        }
                    }
                }
            }
        }
    }
}
