/*
 * Shows one page of a poll pager. Each page has an inner RecyclerView with a PollAdapter and shows
 * either that list or an empty message. bind stores the Poll in the binding and, when the Poll
 * needs loading, calls the injected requestPollList with this holder as the callback. The callback
 * refreshes the empty state, and a 200 result submits the poll items to the adapter. Clicking a
 * poll row opens the poll detail screen, and the more button requests data again.
 */
package app.poll4

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ActivityStack
import app.apiutil.ApiUtil
import app.errorpopup.ErrorPopup
import poll.Poll
import poll.PollData
import app.poll2.PollAdapter
import app.res.ViewIds
import app.shared.PollStatus
import app.ui2.RequestResultCallback
import app.device.util.DisplayUtils
import com.fensatra.gartevex.application.GartevexApplication
import app.databinding.PollPagerItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import org.json.JSONObject

/**
 * The holder never implements requestPollList; it only calls it, passing currentPage, itself as
 * the callback and the Poll being shown.
 */
class PollPagerViewHolder(
    itemView: View,
    private val requestPollList: (errorCount: Int, callback: RequestResultCallback?, data: Poll?) -> Unit
): RecyclerView.ViewHolder(itemView), View.OnClickListener, RequestResultCallback {

    /**
     * Lazy, so the context is read from itemView on first use, which is setupRecyclerView during
     * init.
     */
    private val context: Context by lazy { itemView.getContext() }
    private val binding by viewBinding(PollPagerItemBinding::class.java)

    private var pollAdapter: PollAdapter? = null
    private var currentPage: Int = 0


    init {
        setupRecyclerView()
    }

    fun bind(pollPagerData: Poll) {
        binding.viewModel = pollPagerData
        // Updates the adapter's paging state on every bind, including when a recycled holder is
        // bound again.
        pollAdapter?.setPagingState(pollPagerData)

        // A LOCAL_pollData seq of -1 triggers a data request. Any other seq skips the request.
        if (pollPagerData.LOCAL_pollData.seq == -1) {
            requestPollData(pollPagerData)
        } else {
            onPollOther(pollPagerData)
        }
    }

    private fun onPollOther(pollPagerData: Poll) {
    }

    private fun setupRecyclerView() {
        // Removes any existing decorations first, so exactly one PollPagerItemDecoration stays
        // attached.
        while (binding.pollPagerRecycler.itemDecorationCount > 0) {
            binding.pollPagerRecycler.removeItemDecorationAt(0)
        }
        binding.pollPagerRecycler.addItemDecoration(PollPagerItemDecoration())

        pollAdapter = PollAdapter(context, this)
        binding.pollPagerRecycler.adapter = pollAdapter
        binding.pollPagerRecycler.layoutManager = LinearLayoutManager(context)

        ApiUtil.getInstance().disableItemAnimator(binding.pollPagerRecycler)
        ApiUtil.getInstance().setScrollTopButton(binding.pollPagerRecycler, binding.pollPagerFab)
    }

    class PollPagerItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect,
            view: View, parent: RecyclerView, state: RecyclerView.State) {
            val adapter = parent.adapter
            if (adapter != null) {
                val pos = parent.getChildAdapterPosition(view)
                // Only the last row gets 38dp of bottom space. With 5 items, position 4 gets it
                // and positions 0 to 3 get none. A view with no adapter position returns -1, which
                // matches only when the adapter is empty.
                if (pos == adapter.itemCount - 1) {
                    outRect.top = 0
                    outRect.bottom = DisplayUtils.convertDpToPx(38)
                } else {
                    outRect.top = 0
                    outRect.bottom = 0
                }
            }
        }
    }

    override fun onRequestError(request: Int, code: Int, msg: String) {
        // Refreshes the list or empty view from the current poll even when the request fails, then
        // shows the error.
        binding.viewModel?.let { updateEmptyState(it) }

        ErrorPopup.getInstance().showErrorMsg(code, msg)
    }

    override fun onRequestSuccess(request: Int, data: Bundle) {

        // A Bundle without "network_result" reads as 0 and takes the else branch, which shows an
        // error with an empty message.
        data.getInt("network_result").also {
            when (it) {
                200 -> {
                    binding.viewModel?.let {
                        updateEmptyState(it)

                        // Submits a new mutable copy of the items, so the adapter gets a list
                        // instance separate from the Poll's own list.
                        pollAdapter?.submitList(it.items.toMutableList())
                    }
                }
                else -> {
                    binding.viewModel?.let { updateEmptyState(it) }
                    ErrorPopup.getInstance().showErrorMsg(it, "")
                }
            }
        }
    }

    private fun updateEmptyState(pollPagerData: Poll) {
        // The empty message depends on the status: in progress uses poll_progress_empty and any
        // other status uses poll_complete_empty. The recycler and the empty layout are toggled so
        // that only one of them is visible.
        if (pollPagerData.items.size <= 0) {
            binding.emptyText.setText(GartevexApplication.getInstance().getStringResourceByName(
                if (pollPagerData.status == PollStatus.IN_PROGRESS.code) "poll_progress_empty"
                else "poll_complete_empty"))
            binding.pollPagerRecycler.visibility = View.GONE
            binding.emptyLayout.visibility = View.VISIBLE
        } else {
            binding.pollPagerRecycler.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.GONE
        }
    }

    private fun requestPollData(pollPagerData: Poll) {
        requestPollList(currentPage, this, pollPagerData)
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                ViewIds.poll_common_holder_item_content_layout -> {
                    binding.viewModel?.let { pollPagerData ->
                        (it.tag as? PollData)?.let { item ->
                            ActivityStack.getInstance().getCurrentActivity()?.let {
                                it.doitScreenAction("poll", "poll_detail",
                                    false, false,
                                    JSONObject().apply {
                                        // Sends the item seq together with a click location to
                                        // poll_detail on the current activity, as a JSON string.
                                        put("seq", item.seq)
                                        // The location is the in-progress or out-of-date label
                                        // with every space removed, so a label "a b" would become
                                        // "ab".
                                        put("click_location", if (pollPagerData.status == PollStatus.IN_PROGRESS.code)
                                            GartevexApplication.getInstance().getStringResourceByName("poll_hot_issue").replace(" ", "")
                                            else GartevexApplication.getInstance().getStringResourceByName("poll_out_of_date_issue").replace(
                                                " ",
                                                ""
                                            )
                                        )
                                    }.toString()
                                )
                            }
                        }
                    }
                }
                ViewIds.btn_more_layout -> {
                    // The more button re-runs the same request for the bound poll.
                    binding.viewModel?.let { requestPollData(it) }
                }
            }
        }
    }
}
