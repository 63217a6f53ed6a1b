/*
 * RecyclerView holder with empty bindAd and releaseAd hooks for subclasses to override.
 */
package ads.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    open fun bindAd() {
    }
    open fun releaseAd() {
    }
}
