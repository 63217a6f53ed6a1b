package playlist.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder for an item that binds no data.
 */
class PlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
