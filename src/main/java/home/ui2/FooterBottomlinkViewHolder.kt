/*
 * Fills one home-list row with a three-column grid of footer links. At construction the holder
 * copies the home items from LeagueRepository and runs setupRecyclerView. That method installs
 * spacing, a GridLayoutManager and a FooterLinkAdapter over the copied list. The repository is not
 * read again after construction.
 */
package home.ui2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.footerlink.FooterLinkAdapter
import app.databinding.FooterBottomlinkLayoutBinding
import app.device.util.DisplayUtils
import home.HomeItem
import by.kirich1409.viewbindingdelegate.viewBinding
import app.userdata.LeagueRepository

class FooterBottomlinkViewHolder(itemView: View, private val onClickListener: View.OnClickListener) : RecyclerView.ViewHolder(itemView)
{
	private val context by lazy { itemView.context }
	private val binding : FooterBottomlinkLayoutBinding by viewBinding(FooterBottomlinkLayoutBinding::class.java)
	private var items: ArrayList<HomeItem> = ArrayList()
	private val spanCount = 3

	init
	{
		items.addAll(LeagueRepository.getInstance().getHomeItems())
		setupRecyclerView()
	}

	private fun setupRecyclerView()
	{
		// Clears any earlier decorations so the offsets below are not applied twice.
		while (binding.contentsRecyclerView.itemDecorationCount > 0)
		{
			binding.contentsRecyclerView.removeItemDecorationAt(0)
		}

		binding.contentsRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration()
		{
			override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State)
			{
				// Only the middle column, where the position mod 3 equals 1, gets 6dp on each
				// side; position 4, for example, is the middle of row two.
				if (parent.getChildAdapterPosition(view) % spanCount == 0)
				{
					outRect.left = 0
					outRect.right = 0
				}
				else if (parent.getChildAdapterPosition(view) % spanCount == 1)
				{
					outRect.left = DisplayUtils.convertDpToPx(6)
					outRect.right = DisplayUtils.convertDpToPx(6)
				}
				else if (parent.getChildAdapterPosition(view) % spanCount == 2)
				{
					outRect.left = 0
					outRect.right = 0
				}

				// Rows after the first get a 6dp top gap, so positions 0 to 2 sit flush at the
				// top.
				if ( parent.getChildAdapterPosition(view) >= spanCount )
					outRect.top = DisplayUtils.convertDpToPx(6)
				else
					outRect.top = 0
			}
		}
		)

		binding.contentsRecyclerView.layoutManager =
			GridLayoutManager(context, spanCount)

		val adapter = FooterLinkAdapter(context, items, onClickListener)
		binding.contentsRecyclerView.adapter = adapter

		val recyclerAdapter = binding.contentsRecyclerView.adapter
		recyclerAdapter?.notifyDataSetChanged()
	}
}
