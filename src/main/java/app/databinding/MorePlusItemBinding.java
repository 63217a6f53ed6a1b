/*
 * Binds the more_plus_item layout and exposes its two ConstraintLayouts as moreLayout and
 * plusLayout. The class is abstract, so instances come only from the static inflate and bind
 * helpers. Those without a component argument supply DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads, which pass the layout id to the data binding framework.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class MorePlusItemBinding extends ViewDataBinding {
    public final ConstraintLayout moreLayout;

    public final ConstraintLayout plusLayout;

    /**
     * The framework locates both layouts in the inflated tree before this runs; the fields are
     * final and never reassigned.
     */
    protected MorePlusItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout moreLayout, ConstraintLayout plusLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.moreLayout = moreLayout;
        this.plusLayout = plusLayout;
    }

    public static MorePlusItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MorePlusItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<MorePlusItemBinding>inflateInternal(inflater, LayoutRes.more_plus_item, root, attachToRoot, bindingComponent);
    }

    public static MorePlusItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MorePlusItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With a null parent, the root's XML layout params are ignored until the view is added to
        // a parent.
        return ViewDataBinding.<MorePlusItemBinding>inflateInternal(inflater, LayoutRes.more_plus_item, null, false, bindingComponent);
    }

    public static MorePlusItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MorePlusItemBinding bind(View view, Object bindingComponent) {
        // The layout id tells the framework which binding to build for a view that was already
        // inflated.
        return (MorePlusItemBinding)bind(bindingComponent, view, LayoutRes.more_plus_item);
    }
}
