/*
 * Adapter base that turns the header or item view type into a data-bound view holder built by the
 * subclass. Header holders come from a nested holder type whose bind does nothing.
 */
package app.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class DataBindingAdapter<D>
(headerCount: Int) : HeaderedListAdapter<D, BindingViewHolder<out ViewDataBinding, D>>(headerCount) {

    private val headerCount = headerCount

    /**
     * An empty bind suffices for headers because HeaderedListAdapter never calls bind at header
     * positions.
     */
    open inner class TypedBindingViewHolder<B : ViewDataBinding>
    (parent: ViewGroup, layoutRes: Int) : BindingViewHolder<B, D>(parent, layoutRes) {

        override fun bind(data: D) {
            // Nothing here
        }
    }

    abstract fun createHeaderViewHolder(parent: ViewGroup): TypedBindingViewHolder<ViewDataBinding>

    abstract fun createItemViewHolder(parent: ViewGroup): BindingViewHolder<ViewDataBinding, D>

    override fun createViewHolder(parent: ViewGroup, viewType: HeaderedListAdapter.ViewType): BindingViewHolder<out ViewDataBinding, D> {
        return when (viewType) {
            HeaderedListAdapter.ViewType.HEADER -> createHeaderViewHolder(parent)
            HeaderedListAdapter.ViewType.ITEM -> createItemViewHolder(parent)
        }
    }

    /**
     * Lets subclasses map between adapter positions and item indices without reaching the parent's
     * private count.
     */
    protected fun getHeaderCount() = headerCount

    companion object

}
