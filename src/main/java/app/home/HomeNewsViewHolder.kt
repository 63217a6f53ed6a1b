/*
 * View holder for one home news row that fills a data binding from a HomeModuleItem and then loads
 * the item's thumbnail from the CDN. The viewBinding delegate creates the binding lazily from
 * itemView, and every step in bind reaches it through getBinding.
 */
package app.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fensatra.gartevex.R
import app.databinding.HomeNewsDefaultBinding as HomeModuleNewsDefaultBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import home.helper.HomeModuleHelper
import app.model.content.HomeModuleItem
import app.ui.util.ViewUtils

class HomeNewsViewHolder(
	itemView : View,
	private val isCanShowPlayBtn : Boolean
) : RecyclerView.ViewHolder(itemView) {

	private val homeModuleNewsDefaultBinding by viewBinding(HomeModuleNewsDefaultBinding::class.java
	)

	private fun getBinding(): HomeModuleNewsDefaultBinding {
		return homeModuleNewsDefaultBinding
	}

	fun bind(
		homeItemData: HomeModuleItem,
		onClickListener: View.OnClickListener,
		currentPosition: Int,
		listSize: Int,
		originSize: Int
	) {
		getBinding().teamItem = homeItemData
		// setLiked gets isCanShowPlayBtn, which is fixed for this holder when it is created.
		getBinding().setLiked(isCanShowPlayBtn)
		getBinding().clickListener = onClickListener
		// The arguments land under other names: currentPosition goes to count, listSize to
		// position and originSize to viewCount, and the layout reads those names.
		getBinding().count = currentPosition
		getBinding().position = listSize
		getBinding().viewCount = originSize
		getBinding().moreItem.clickListener = onClickListener

		val lengthView = getBinding().lengthView
		// lengthView is passed to HomeModuleHelper together with the item before the image load.
		HomeModuleHelper.homemodulechecknewstextcolor(
			lengthView,
			homeItemData
		)
		// Shows thumbnail_loading86_58 while the image loads; the last argument is passed as null.
		ViewUtils.loadImageFromCdn(
			getBinding().thumbImage,
			homeItemData.thumbnailImgPath,
			R.drawable.thumbnail_loading86_58,
			null
		)
		// Applies the bound variables now rather than on the next frame, so a recycled row doesn't
		// briefly show the previous item.
		getBinding().executePendingBindings()

	}

}
