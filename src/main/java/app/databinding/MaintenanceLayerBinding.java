/*
 * Wraps the maintenance_layer layout, exposing only its root ConstraintLayout and declaring no
 * bindable variables, so an instance can be used as soon as bind or inflate returns. The plain
 * factories supply DataBindingUtil's default component and forward to Deprecated overloads. Those
 * pass LayoutRes.maintenance_layer to ViewDataBinding's bind or inflateInternal and cast the
 * result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class MaintenanceLayerBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    /**
     * rootLayout is stored as passed, and _localFieldCount goes to ViewDataBinding unchanged.
     */
    protected MaintenanceLayerBinding(Object _bindingComponent, View _root, int _localFieldCount, final ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public static MaintenanceLayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MaintenanceLayerBinding inflate(LayoutInflater inflater,
            ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static MaintenanceLayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MaintenanceLayerBinding bind(View view, Object component) {
        // The cast holds only if DataBindingUtil maps maintenance_layer to this binding type.
        return (MaintenanceLayerBinding)bind(component, view, LayoutRes.maintenance_layer);
    }

    @Deprecated
    public static MaintenanceLayerBinding inflate(LayoutInflater inflater,
            ViewGroup container, boolean attachToParent,
            Object component) {
        return (MaintenanceLayerBinding)inflateInternal(inflater, LayoutRes.maintenance_layer, container, attachToParent, component);
    }

    @Deprecated
    public static MaintenanceLayerBinding inflate(LayoutInflater inflater,
            Object component) {
        // With no parent, LayoutInflater ignores the root's layout_ attributes.
        return (MaintenanceLayerBinding)inflateInternal(inflater, LayoutRes.maintenance_layer, null, false, component);
    }
}
