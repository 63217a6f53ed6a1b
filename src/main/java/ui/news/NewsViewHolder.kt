/*
 * Fills one news row. It writes the article, position, paging params, sort type and hide-comment
 * flag into NewsItemBinding2, loads the thumbnail from the CDN with a loading placeholder, and
 * picks the date text color by whether the article has been read.
 */
package ui.news

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.databinding.NewsItemBinding2
import app.paging.PageParams
import app.userdata.LeagueRepository
import app.res.DrawableRes
import app.ui.util.ViewUtils
import by.kirich1409.viewbindingdelegate.viewBinding
import model.NewsArticle

class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val newItemBinding: NewsItemBinding2 by viewBinding(NewsItemBinding2::class.java)

    fun bind(
        newsData: NewsArticle,
        onClickListener: View.OnClickListener,
        position: Int,
        pagingData: PageParams,
        sortType: Int,
        isHideComment: Boolean = false
    ) {
        // The hide-comment flag is stored in the binding's selected variable and sortType in
        // count; the layout reads them under those names.
        newItemBinding.selected = isHideComment
        newItemBinding.position = position
        newItemBinding.extra = pagingData
        newItemBinding.count = sortType

        newItemBinding.includedLayout.setClickListener(onClickListener)

        ViewUtils.loadImageFromCdn(newItemBinding.thumbnail, newsData.thumbnailImgPath, DrawableRes.thumbnail_loading_108_72, null)
        // 이미 읽은 기사는 회색으로 표시
        if (LeagueRepository.instance.isReadNews(newsData.id)) {
            newItemBinding.dateText.setTextColor(Color.parseColor("#999999"))
        } else {
            newItemBinding.dateText.setTextColor(Color.parseColor("#222222"))
        }

        newItemBinding.item = newsData
        newItemBinding.clickListener = onClickListener
        // Applies the variables now rather than at the next frame, so a recycled row does not
        // briefly show the previous article.
        newItemBinding.executePendingBindings()
    }
}
