package app.dummy

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Holder for rows a list can't show (unknown view types): an empty view that binds nothing. */
class DummyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
