/*
 * Gives typed access to the single ConstraintLayout referenced in the matchdetail_layer layout,
 * which has no layout variables. The static inflate overloads build the view tree and the binding
 * at once, and bind attaches to a root that already exists. Every overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent() and forwards to its full form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

/**
 * Data binding for the matchdetail_layer layout.
 */
public abstract class MatchDetailLayerBinding extends ViewDataBinding {
    public final ConstraintLayout layerLayout;

    protected MatchDetailLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout layerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layerLayout = layerLayout;
    }

    public static MatchDetailLayerBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MatchDetailLayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MatchDetailLayerBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the new view goes inside root; with false, root only supplies
        // layout parameters, as with LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.matchdetail_layer, root, attachToRoot, component);
    }

    @Deprecated
    public static MatchDetailLayerBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.matchdetail_layer, null, false, component);
    }

    public static MatchDetailLayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MatchDetailLayerBinding bind(View view, Object component) {
        // The result is cast to this class because ViewDataBinding.bind is declared to return the
        // base type.
        return (MatchDetailLayerBinding)ViewDataBinding.bind(component, view, LayoutRes.matchdetail_layer);
    }
}
