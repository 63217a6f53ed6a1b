/*
 * Declares ViewHolder, which wraps a View and implements AdProvider.
 */
package view.holder

import android.view.View

class ViewHolder(private val itemView: View) : AdProvider
