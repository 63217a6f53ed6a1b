/*
 * Provides a binding for the search_layer layout whose only exposed view is the ConstraintLayout
 * layoutPrimary, with no binding variables. Each public inflate or bind call adds
 * DataBindingUtil's default component and forwards to a deprecated overload that does the work
 * through ViewDataBinding and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class SearchLayerBinding extends ViewDataBinding {
    public final ConstraintLayout layoutPrimary;

    /**
     * The single view reference is fixed here; the remaining arguments go to ViewDataBinding.
     */
    protected SearchLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout layoutPrimary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutPrimary = layoutPrimary;
    }

    public static SearchLayerBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchLayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchLayerBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (SearchLayerBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutRes.search_layer, root, attachToRoot, component);
    }

    @Deprecated
    public static SearchLayerBinding inflate(LayoutInflater inflater,
        Object component) {
        // Inflates detached: a null parent and false mean nothing is added to a view group.
        return (SearchLayerBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutRes.search_layer, null, false, component);
    }

    public static SearchLayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchLayerBinding bind(View view, Object component) {
        // Casting to SearchLayerBinding raises ClassCastException if ViewDataBinding returns
        // another binding type.
        return (SearchLayerBinding)ViewDataBinding.bind(component, view, LayoutRes.search_layer);
    }
}
