/*
 * Exposes the single root ConstraintLayout of the externalvideo_layer layout and the factory
 * methods that create or attach its binding. The inflate overloads without a component argument
 * use the default binding component and route to the deprecated overloads, which call
 * inflateInternal and cast the result. bind follows the same path for a view that is already
 * inflated. No bindable variables are declared, so there are no setters or getters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.LayoutRes;

public abstract class ExternalVideoLayerBinding extends androidx.databinding.ViewDataBinding {

    public final ConstraintLayout rootLayout;

    /**
     * Invoked by the concrete subclass with the root view it found; localFieldCount is passed
     * through for the base class's table of observed fields.
     */
    protected ExternalVideoLayerBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

    public static ExternalVideoLayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * No parent is given, so the inflated root stays detached from any container.
     */
    public static ExternalVideoLayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExternalVideoLayerBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ExternalVideoLayerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutRes.externalvideo_layer, null, false, bindingComponent);
    }
    @Deprecated
    public static ExternalVideoLayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ExternalVideoLayerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutRes.externalvideo_layer, root, attachToRoot, bindingComponent);
    }
    public static ExternalVideoLayerBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ExternalVideoLayerBinding bind(View view, Object bindingComponent) {
        return (ExternalVideoLayerBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, LayoutRes.externalvideo_layer);
    }
}
