/*
 * Supplies the home pager's RecyclerView from the LeagueRepository singleton's item list, which
 * gives both the item count and the item bound at each position. Every holder gets an inflated
 * home_page_item view and the same HomeLayer.
 */
package home.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.layer.HomeLayer
import app.home.pager.HomePagerViewHolder
import app.res.LayoutRes
import app.userdata.LeagueRepository

class HomeAdapter(
    private val context: Context,
    private val homeLayer: HomeLayer
) : RecyclerView.Adapter<HomePagerViewHolder>() {

    override fun onBindViewHolder(holder: HomePagerViewHolder, position: Int) {
        // The list is read again on each bind rather than cached, so a holder shows whatever the
        // repository holds at that position now.
        LeagueRepository.getInstance().getItems()[position].also { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomePagerViewHolder {
        return HomePagerViewHolder(
            LayoutInflater.from(context).inflate(LayoutRes.home_page_item, parent, false),
            homeLayer
        )
    }

    override fun getItemCount(): Int {
        return LeagueRepository.getInstance().getItems().size
    }
}
