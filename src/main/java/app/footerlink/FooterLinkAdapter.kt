/*
 * Binds each HomeItem in the list, by position, to a HomeTabViewHolder inflated from the footer
 * link item layout, giving every holder the same click listener. The adapter keeps the caller's
 * list reference, so the count and each bind read that list as it currently stands.
 */
package app.footerlink

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import home.HomeItem
import app.home.tablink.HomeTabViewHolder
import app.res.LayoutRes

class FooterLinkAdapter(private val context: Context, private val homeTabListData: ArrayList<HomeItem>, private val onClickListener: View.OnClickListener) : RecyclerView.Adapter<HomeTabViewHolder>() {
    override fun onBindViewHolder(holder: HomeTabViewHolder, position: Int) {
        holder.bind(homeTabListData[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeTabViewHolder {
        // Inflated with attachToRoot false so the RecyclerView adds the view itself, while the
        // parent still supplies its layout params.
        val inflater = LayoutInflater.from(context).inflate(LayoutRes.footer_link_item, parent, false)
        return HomeTabViewHolder(inflater, onClickListener)
    }

    override fun getItemCount(): Int {
        return homeTabListData.size
    }
}
