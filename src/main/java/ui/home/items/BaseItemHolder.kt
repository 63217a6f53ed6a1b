/*
 * Wraps an item view for RecyclerView with no binding or behavior of its own.
 */
package ui.home.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
