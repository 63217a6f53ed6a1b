/*
 * Adapter view holder that inflates a layout and binds it through data binding; subclasses fill
 * views in bind and may release resources in recycle, which the adapter calls when the view is
 * recycled.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<B : ViewDataBinding, D>(parent: ViewGroup, layoutRes: Int) :
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)) {

    private val context: Context = itemView.context

    /**
     * The non-null assertion throws if DataBindingUtil returns no binding for the inflated layout.
     */
    private val binding: B = DataBindingUtil.bind<B>(itemView)!!

    protected fun getBinding(): B = binding

    abstract fun bind(data: D)

    open fun recycle() {
    }

}
