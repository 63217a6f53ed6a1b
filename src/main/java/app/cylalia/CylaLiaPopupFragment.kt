/*
 * Shows a full-screen popup listing option ids for one talk item and turns a tap on an option into
 * a callback to whoever opened the layer. onCreateView copies the "data" and "itemList" layer
 * parameters into the IdListViewModel, binds that model and this fragment as click handler into
 * the layout, then fills the list from the model's ids. Clicks from the layout and from each
 * adapter row come back to onClick, which either closes popups or forwards the row with its item
 * and type attached.
 */
package app.cylalia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ActivityStack
import com.fensatra.gartevex.R
import app.databinding.PopupdialogCylaliaBinding
import app.talk.TalkItem
import app.elvelin.CylaLiaAdapter
import app.viewmodel4.IdListViewModel
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseLayerDialogFragment
import layer.BaseLayerFragment2
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class CylaLiaPopupFragment : BaseLayerDialogFragment(), View.OnClickListener {

    private val popupDialogCylaLiaBinding: PopupdialogCylaliaBinding by viewBinding(PopupdialogCylaliaBinding::class.java, CreateMethod.INFLATE, emptyVbCallback())
    /**
     * Built lazily with a saved-state factory scoped to this fragment, so the model is first
     * created in onCreateView, once requireActivity can succeed.
     */
    private val viewModel: IdListViewModel by lazy { ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this))[IdListViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // 팝업 실제 사이즈 설정
        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        popupDialogCylaLiaBinding.root.layoutParams = lp

        // 전달 받은 데이터
        layerConfig?.params?.get("data")?.let {
            // A value of another type fails the safe cast and is ignored, leaving detail
            // unchanged.
            val data = it as? TalkItem
            if (data != null){
                viewModel.detail.value = data
            }
        }
        layerConfig?.params?.get("itemList")?.let {
            val data = it as? ArrayList<Int>
            if (data != null){
                viewModel.ids.addAll(data)
            }
        }

        popupDialogCylaLiaBinding.cylaLia = viewModel
        popupDialogCylaLiaBinding.clickHandler = this
        // The lifecycle owner lets the layout observe LiveData such as detail and follow its
        // changes.
        popupDialogCylaLiaBinding.lifecycleOwner = this

        // 리스트 설정
        setupList()

        return popupDialogCylaLiaBinding.root
    }

    private fun setupList(){
        popupDialogCylaLiaBinding.optionList.layoutManager = LinearLayoutManager(context)
        popupDialogCylaLiaBinding.optionList.adapter = CylaLiaAdapter(requireContext(), this).also {
            // The adapter gets a copy of ids taken now, so ids added later reach the list only if
            // submitted again.
            it.submitList(viewModel.ids.toMutableList())
        }
    }

    override fun bindLayer(layerFragment: BaseLayerFragment2) {
    }

    override fun onClick(v: View?) {
        v?.let {
            when (v.id) {
                R.id.popupdialog_cylalia_root_layout,
                R.id.popupdialog_cylalia_btn_close -> {
                    // Tapping the background root or the close button dismisses every popup on the
                    // current layer fragment, not just this one.
                    ActivityStack.getInstance().currentActivity?.currentLayerFragment?.dismissAllPopups()
                }
                R.id.cylalia_item_root_layout -> {
                    val data = viewModel.detail.value
                    data?.let {
                        // Nothing happens if detail is not set yet, or if the row's tag is missing
                        // or not an Int.
                        val tag = v.tag

                        if(tag != null){
                            val type = tag as? Int

                            if(type != null){
                                val map = HashMap<String, Any>()
                                map["data"] = data
                                map["type"] = type
                                // The tag is replaced by a map with the talk item under "data" and
                                // the Int under "type", and the listener receiving the view reads
                                // both from it.
                                v.tag = map

                                layerConfig?.clickListener?.onClick(v)
                            }
                        }
                    }
                }
            }
        }
    }
}
