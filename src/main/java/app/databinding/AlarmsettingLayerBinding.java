/*
 * Binds the alarmsetting_layer layout and exposes its single ConstraintLayout as rootLayout. The
 * class is abstract, so callers get instances only from the static inflate and bind helpers, which
 * hand the layout id to the data binding framework. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that do the work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class AlarmsettingLayerBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    /**
     * The framework locates rootLayout in the inflated tree and passes it in; the field is final,
     * so it stays tied to this one inflation for the binding's lifetime.
     */
    protected AlarmsettingLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public static AlarmsettingLayerBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlarmsettingLayerBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<AlarmsettingLayerBinding>inflateInternal(inflater, LayoutRes.alarmsetting_layer, root, attachToRoot, bindingComponent);
    }

    public static AlarmsettingLayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlarmsettingLayerBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached tree, and the root's layout
        // params from XML are not applied until it is added to a parent.
        return ViewDataBinding.<AlarmsettingLayerBinding>inflateInternal(inflater, LayoutRes.alarmsetting_layer, null, false, bindingComponent);
    }

    public static AlarmsettingLayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlarmsettingLayerBinding bind(View view, Object bindingComponent) {
        // The layout id tells the framework which binding to build for a view that was already
        // inflated; the cast relies on it building this type.
        return (AlarmsettingLayerBinding)bind(bindingComponent, view, LayoutRes.alarmsetting_layer);
    }
}
