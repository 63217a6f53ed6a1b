/*
 * Typed base binding for the divider item layout, holding its single ImageView and offering static
 * bind and inflate entry points. Every entry point ends in a ViewDataBinding lookup keyed by
 * LayoutRes.divider_item. The overloads without a component pass DataBindingUtil's default one,
 * and the concrete subclass the library creates for the layout supplies the binding logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class DividerItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView divider;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the divider
     * arrives already resolved from the mapped views.
     */
    protected DividerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
    }

    @NonNull
    public static DividerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DividerItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DividerItemBinding bind(@NonNull View view,
                                          @Nullable Object component) {
        // The cast relies on the view having been inflated from divider_item.
        return (DividerItemBinding)ViewDataBinding.bind(component, view, LayoutRes.divider_item);
    }

    @NonNull
    @Deprecated
    public static DividerItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return (DividerItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.divider_item, root, attachToRoot, component);
    }

    @NonNull
    public static DividerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DividerItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable Object component) {
        // Passes no parent and false, so the view comes back detached, with no parent layout
        // params.
        return (DividerItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.divider_item, null, false, component);
    }
}
