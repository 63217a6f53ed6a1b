/*
 * A ListAdapter of HomeItem rows for choosing a start page. Each row is bound with the item's
 * title and code together with the view model's currently selected start-page code. Every holder
 * shares one click listener.
 */
package mypage.startpage2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.mypage.StartPageViewHolder
import app.res.LayoutRes
import home.HomeItem
import mypage.MyPageSettingStartPageViewModel

class StartPageAdapter(
    private val context: Context,
    private val onClickListener: View.OnClickListener,
    private val viewModel: MyPageSettingStartPageViewModel
): ListAdapter<HomeItem, StartPageViewHolder>(ItemDiffCallback()) {

    override fun onBindViewHolder(holder: StartPageViewHolder, position: Int) {
        // When the selected start-page code is null, the row is not bound at all.
        val startPageCode = viewModel.getStartPage().value
        startPageCode?.let{
            val data = currentList[position]
            holder.bind(data.title, data.code, startPageCode)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StartPageViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(LayoutRes.mypage_settingstartpage_item, parent, false)

        return StartPageViewHolder(view, onClickListener)
    }

    class ItemDiffCallback: DiffUtil.ItemCallback<HomeItem>() {
        override fun areItemsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean {
            // Rows are matched by code. A matched row is re-bound only when full equality between
            // old and new items fails.
            return oldItem.code == newItem.code
        }

        override fun areContentsTheSame(oldItem: HomeItem, newItem: HomeItem): Boolean {
            return oldItem == newItem
        }
    }
}
