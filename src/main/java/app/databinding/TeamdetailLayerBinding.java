/*
 * Gives typed access to the teamdetail_layer layout through a single ConstraintLayout field,
 * layoutPrimary; there are no binding variables to set. Public inflate and bind methods fill in
 * the default binding component and delegate to deprecated overloads that call ViewDataBinding and
 * downcast the returned object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class TeamdetailLayerBinding extends ViewDataBinding {
    public final ConstraintLayout layoutPrimary;

    /**
     * Stores layoutPrimary once; the binding component, root and local field count pass unchanged
     * to the superclass.
     */
    protected TeamdetailLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout layoutPrimary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutPrimary = layoutPrimary;
    }

    public static TeamdetailLayerBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated layout is added to root; the default component comes
        // from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TeamdetailLayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TeamdetailLayerBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (TeamdetailLayerBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutRes.teamdetail_layer, root, attachToRoot, component);
    }

    @Deprecated
    public static TeamdetailLayerBinding inflate(LayoutInflater inflater,
        Object component) {
        return (TeamdetailLayerBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutRes.teamdetail_layer, null, false, component);
    }

    public static TeamdetailLayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TeamdetailLayerBinding bind(View view, Object component) {
        // If the binding returned for this view is of another type, the cast throws
        // ClassCastException.
        return (TeamdetailLayerBinding)ViewDataBinding.bind(component, view,
            LayoutRes.teamdetail_layer);
    }
}
