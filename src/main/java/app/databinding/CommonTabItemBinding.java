/*
 * Abstract data-binding class for the common_tab_item layout. The static factories either inflate
 * LayoutRes.common_tab_item or wrap an existing view, and the instance exposes the root
 * ConstraintLayout and a title TextView as final fields. Concrete subclasses implement setData and
 * setClickListener. The getters return the protected data and clickListener fields, which only
 * subclasses can assign.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class CommonTabItemBinding extends ViewDataBinding {

    /**
     * Fills in DataBindingUtil's default component. With attachToRoot false, root only supplies
     * layout parameters, and the caller still adds the view itself.
     */
    public static CommonTabItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the root view gets no layout parameters from a container until
     * one adds it.
     */
    public static CommonTabItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonTabItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (CommonTabItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.common_tab_item, null, false, bindingComponent);
    }


    @Deprecated
    public static CommonTabItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (CommonTabItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.common_tab_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view already inflated from common_tab_item and casts the framework's result to this
     * type.
     */
    public static CommonTabItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonTabItemBinding bind(View view, Object bindingComponent) {
        return (CommonTabItemBinding)ViewDataBinding.bind(bindingComponent, view, LayoutRes.common_tab_item);
    }

	    /**
	     * localFieldCount is passed on to ViewDataBinding for its observed-field bookkeeping. Each
	     * view reference is fixed here once, since the fields are final.
	     */
	    protected CommonTabItemBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    /**
     * Returns the protected data field, which stays null until a subclass assigns it.
     */
    public Object getData() {
        return this.data;
    }

    public abstract void setData(Object data);
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    protected Object data;
    protected android.view.View.OnClickListener clickListener;

    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
}
