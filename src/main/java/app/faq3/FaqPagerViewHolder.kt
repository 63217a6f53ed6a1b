/*
 * Shows one pager page of FAQ entries as a vertical list, with a placeholder layout when the list
 * is empty. The constructor wires the list once, passing the item-tap callback through to the
 * adapter; callers then fill the adapter and call updateEmptyState, which takes the placeholder
 * text from the count and the visibility from the adapter's contents.
 */
package app.faq3

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.apiutil.ApiUtil
import app.databinding.FaqPagerItemBinding
import app.faq4.FaqAdapter
import com.fensatra.gartevex.application.GartevexApplication
import faq.FaqData
import by.kirich1409.viewbindingdelegate.viewBinding
import app.device.util.DisplayUtils

class FaqPagerViewHolder(itemView: View, private val itemTouchCallback: (FaqData) -> Unit) :
    RecyclerView.ViewHolder(itemView) {

    private val context: Context by lazy { itemView.context }
    private val binding by viewBinding(FaqPagerItemBinding::class.java)
    val adapter by lazy { FaqAdapter(context, itemTouchCallback) }

    init {
        val apiUtil = ApiUtil.getInstance()
        apiUtil.setScrollTopButton(binding.pagerList, binding.arrowImage)

        binding.pagerList.setLayoutManager(LinearLayoutManager(context))
        binding.pagerList.setAdapter(adapter)

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // Removes any existing decorations before adding the spacing one
        while (binding.pagerList.itemDecorationCount > 0) {
            binding.pagerList.removeItemDecorationAt(0)
        }
        binding.pagerList.addItemDecoration(TopSpacingDecoration())
    }

    fun updateEmptyState(currentTotalCount: Int) {
        // A count of -1 selects the no-response message; any other value, zero included, selects
        // the empty-list message.
        if (currentTotalCount == -1) {
            binding.titleText.text =
                GartevexApplication.getInstance().getStringResourceByName("response_data_not_response")
        } else {
            binding.titleText.text =
                GartevexApplication.getInstance().getStringResourceByName("mypage_question_empty_first")
        }

        // Visibility follows the adapter's list, not the count argument: with a count of 5 but an
        // empty list, the placeholder still shows.
        if (adapter.currentList.size == 0) {
            binding.rootLayout.visibility = View.VISIBLE
            binding.pagerList.visibility = View.GONE
        } else {
            binding.rootLayout.visibility = View.GONE
            binding.pagerList.visibility = View.VISIBLE
        }
    }

    // Adds top spacing above the first item only
    internal class TopSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every other position, including the -1 reported for a view no longer bound to an
            // adapter position, gets no top offset.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = DisplayUtils.convertDpToPx(8)
            } else {
                outRect.top = 0
            }
        }
    }
}
