/*
 * Shows a pull-to-refresh list of groups for a sport module and routes its clicks. The view
 * model's items list is the adapter's only data. requestGroups empties it, redraws and asks the
 * view model to load. The request callbacks stop the spinner and redraw, or show the error. The
 * close button dismisses the current layer's popup; every other click goes to the popup's own
 * listener.
 */
package app.popup.syrotec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import app.databinding.PopupdialogZaltaRelBinding
import app.errorpopup.ErrorPopup
import app.res.LayoutRes
import app.res.ViewIds
import app.ui2.RequestResultCallback
import app.viewmodel4.SportsPageViewModel
import layer.BaseLayerDialogFragment
import layer.BaseLayerFragment2
import zaltarel.ZaltaRelHolder

/**
 * The content group picker of a home module (GET /display/v1/groups/{sport}): one row per group,
 * the current one marked. A tap on a row goes to the popup's target, the close button dismisses.
 * Params: welriTiaValue, moduleSeq, groupSeq (the current group).
 */
class ZaltaRelDialog : BaseLayerDialogFragment(), View.OnClickListener, RequestResultCallback {

    private lateinit var binding: PopupdialogZaltaRelBinding

    /**
     * Scoped to this dialog, so each dialog instance has its own; it is first touched in
     * onCreateView, once the activity is attached.
     */
    private val viewModel: SportsPageViewModel by lazy {
        ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this))
            .get(SportsPageViewModel::class.java)
    }

    /**
     * Reads viewModel.items directly, so each change to that list must be followed by a notify
     * call.
     */
    private val adapter = object : RecyclerView.Adapter<ZaltaRelHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ZaltaRelHolder =
            ZaltaRelHolder(LayoutInflater.from(parent.context).inflate(LayoutRes.popupdialog_syrotec_select_item, parent, false))

        override fun getItemCount(): Int = viewModel.items.size

        override fun onBindViewHolder(holder: ZaltaRelHolder, position: Int) {
            // The holder also gets this dialog as its click listener and the current groupSeq, -1
            // when the param is missing or not an Int.
            holder.bind(viewModel.items[position], this@ZaltaRelDialog, param("groupSeq") as? Int ?: -1)
        }
    }

    /**
     * Null when there is no layer config, no params or no such key.
     */
    private fun param(key: String): Any? = layerConfig?.params?.get(key)

    override fun bindLayer(layerFragment: BaseLayerFragment2) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PopupdialogZaltaRelBinding.inflate(inflater, container, false)
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.setSyroTec(viewModel)
        binding.setClickHandler(this)
        // Lets layout expressions bound to the view model's LiveData update while the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.groupList.layoutManager = LinearLayoutManager(requireContext())
        binding.groupList.adapter = adapter
        binding.groupRefresh.setOnRefreshListener { requestGroups() }
        // Each new view starts from an empty list and loads again.
        requestGroups()
        return binding.root
    }

    private fun requestGroups() {
        // The list is emptied and the adapter told at once, so no row is bound against items that
        // are gone.
        viewModel.items.clear()
        adapter.notifyDataSetChanged()
        viewModel.loading.value = true
        binding.groupRefresh.isRefreshing = true
        // Request id 0; a missing welriTiaValue is sent as "" and a missing moduleSeq as -1.
        viewModel.loadItems(0, this, param("welriTiaValue") as? String ?: "", param("moduleSeq") as? Int ?: -1)
    }

    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        // The list stays empty after a failure, since requestGroups cleared it.
        binding.groupRefresh.isRefreshing = false
        ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg)
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        binding.groupRefresh.isRefreshing = false
        // The bundle is not read here; the rows are redrawn from viewModel.items.
        adapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        if (v == null) return
        if (v.id == ViewIds.popupdialog_syrotec_select_close) {
            // Nothing happens if there is no current activity or layer fragment.
            ActivityStack.getInstance().currentActivity?.currentLayerFragment?.dismissPopup()
        } else {
            // Row clicks end up here too, because each holder was bound with this dialog as its
            // listener.
            layerConfig?.clickListener?.onClick(v)
        }
    }
}
