/*
 * Wires the screen to the view model's live data: items feed the adapter's list, the loading flag
 * ends the pull-to-refresh spinner, and reaching the list's bottom asks for the next page. The
 * group loads on create only if it changed or nothing is shown yet, and pull-to-refresh reloads
 * the same group from its first page. One click handler serves the whole layout: a click inside a
 * list row opens that row's item, any other click goes back. Both request callbacks turn a failed
 * request into an error popup.
 */
package syrotec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ActivityStack
import app.contents.ListItem
import app.databinding.SyrotecLayoutBinding
import app.errorpopup.ErrorPopup
import app.syrotec.SyroTecViewModel
import app.ui2.RequestResultCallback
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import layer.BaseFragment
import org.json.JSONObject
import zenvivik.SyroTecAdapter

/**
 * The "syrotec_syrotec" screen: the items of one content group ("groupSeq" in the layer's
 * params), loaded a page at a time as the list reaches its end. A news item opens newsdetail, a
 * video videodetail, any other the photo viewer (evleza) at that item.
 */
class SyroTecFragment : BaseFragment(), View.OnClickListener, RequestResultCallback,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request ids handed to the view model with each load; this fragment's callbacks treat both
     * alike.
     */
    companion object {
        const val REQUEST_GROUP = 1
        const val REQUEST_MORE = 2
    }

    /**
     * CreateMethod.INFLATE inflates the layout on first access, so the first use of binding in
     * onCreateView creates the views.
     */
    private val binding by viewBinding<SyrotecLayoutBinding>(CreateMethod.INFLATE)

    /**
     * Lazy, so the view model is made on first use inside onCreateView, once the activity is
     * attached; it outlives the view, which the groupSeq check below relies on.
     */
    private val viewModel: SyroTecViewModel by lazy {
        ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this))
            .get(SyroTecViewModel::class.java)
    }

    /**
     * Kept so onClick can map a row's adapter position to its item.
     */
    private var adapter: SyroTecAdapter? = null

    override fun canCancel(): Boolean = true

    override fun onRelease() {
        viewModel.items.removeObservers(this)
        viewModel.loading.removeObservers(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, the root gets fresh match-parent params so the screen fills
        // its container.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Lets the layout's binding expressions follow the view model's LiveData for as long as
        // the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.setClickHandler(this)

        val listAdapter = SyroTecAdapter(requireContext(), this, viewModel, viewLifecycleOwner)
        adapter = listAdapter
        binding.mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.mRecyclerView.adapter = listAdapter
        binding.mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // False when the list can't move further down. RecyclerView also calls onScrolled
                // after a layout, so a list too short to scroll asks for more at once.
                if (!recyclerView.canScrollVertically(1)) {
                    viewModel.loadMoreItems(REQUEST_MORE, this@SyroTecFragment)
                }
            }
        })
        binding.mRefreshLayout.setOnRefreshListener(this)

        viewModel.items.observe(viewLifecycleOwner) { listAdapter.submitList(it) }
        // Only false stops the spinner; true or null leave it as it is until the load ends.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading == false) binding.mRefreshLayout.isRefreshing = false
        }

        // The stored value may be a number or a string, so it goes through toString; 12 and "12"
        // both give 12, while "abc" or a missing key give null.
        val groupSeq = layerFragment.recyclerStates["groupSeq"]?.toString()?.toIntOrNull()
        if (groupSeq == null) {
            // Without a usable group nothing is requested; the popup shows code 1003001.
            ErrorPopup.getInstance().showErrorMsg(1003001, "")
        } else if (viewModel.groupSeq != groupSeq || viewModel.items.value.isNullOrEmpty()) {
            viewModel.loadGroup(REQUEST_GROUP, this, groupSeq)
        }
        return binding.root
    }

    override fun onRefresh() {
        if (viewModel.groupSeq >= 0) {
            viewModel.loadGroup(REQUEST_GROUP, this, viewModel.groupSeq)
        } else {
            // A negative groupSeq means no group to reload, so nothing is requested and the
            // spinner is stopped here.
            binding.mRefreshLayout.isRefreshing = false
        }
    }

    override fun onClick(v: View) {
        // Null for a view that isn't inside a list row, such as the header's controls.
        val holder = binding.mRecyclerView.findContainingViewHolder(v)
        if (holder == null) {
            // The header's back arrow and any other control outside the list close the layer.
            ActivityStack.getInstance().getCurrentActivity()?.handleBackNavigation()
            return
        }
        // bindingAdapterPosition is -1 while the row is being rebound or removed; getOrNull turns
        // that, or any out-of-range position, into a quiet return.
        val item = adapter?.currentList?.getOrNull(holder.bindingAdapterPosition) ?: return
        openItem(item)
    }

    private fun openItem(item: ListItem) {
        val activity = ActivityStack.getInstance().getCurrentActivity() ?: return
        // News (1) and video (2) open by seq alone; the viewer also needs the group, e.g.
        // {"groupSeq":12,"targetSeq":345} opens group 12 at item 345.
        when (item.detail.contentsType.code) {
            1 -> activity.doitScreenAction("newsdetail", "newsdetail_newsdetail", false, false,
                JSONObject().put("seq", item.detail.seq).toString())
            2 -> activity.doitScreenAction("videodetail", "videodetail_videodetail", false, false,
                JSONObject().put("seq", item.detail.seq).toString())
            else -> activity.doitScreenAction("evleza", "evleza_evleza", false, false,
                JSONObject()
                    .put("groupSeq", viewModel.groupSeq)
                    .put("targetSeq", item.detail.seq)
                    .toString())
        }
    }

    override fun onRequestError(requestId: Int, errorCode: Int, errorMsg: String) {
        ErrorPopup.getInstance().showErrorMsg(errorCode, errorMsg)
    }

    override fun onRequestSuccess(requestId: Int, data: Bundle) {
        // Bundle.getInt gives 0 when the key is missing, so such a reply shows the popup with code
        // 0.
        val code = data.getInt("network_result")
        if (code != 200) {
            ErrorPopup.getInstance().showErrorMsg(code, "")
        }
    }
}
