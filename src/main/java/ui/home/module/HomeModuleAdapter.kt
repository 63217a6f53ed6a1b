/*
 * Shows each item of one HomeModule as a name row. Every row shares one click listener, and only
 * the row whose position equals scrollState.index is drawn expanded. The row count is read from
 * homeData.item on each call, so after that list changes the adapter must be notified before the
 * rows follow.
 */
package ui.home.module

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home4.HomeModule
import app.res.LayoutRes

class HomeModuleAdapter(private val context: Context,
                        private val homeData: HomeModule,
                        private val onClickListener: View.OnClickListener) : RecyclerView.Adapter<SyroTecViewHolder>() {
    override fun onBindViewHolder(holder: SyroTecViewHolder, position: Int) {
        if(position == RecyclerView.NO_POSITION){
            return
        }
        // Binding is skipped when the position is past the current item list, and the holder keeps
        // whatever it showed before.
        if(homeData.item.size > position)
            // Only the row whose index equals scrollState.index is bound as expanded.
            holder.bind(onClickListener, homeData.item[position], position == homeData.scrollState.index)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SyroTecViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutRes.home_module_syrotec_name_item, parent, false)
        return SyroTecViewHolder(view)
    }

    override fun getItemCount(): Int {
        return homeData.item.size
    }
}
