/*
 * Gives typed access to the views of one layout, LayoutRes.evleza_layer, either by inflating it or
 * by attaching to a view already inflated from it. The three plain factories supply
 * DataBindingUtil's default component and forward to the Deprecated overloads. Those hand the
 * layout id to ViewDataBinding's protected bind and inflateInternal helpers and cast the result
 * back to this type.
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
 * Binding for the evleza_layer layout. It exposes only the root ConstraintLayout and
 * declares no variables, so nothing needs to be set before the binding is used.
 */
public abstract class EvleZaLayerBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;

    protected EvleZaLayerBinding(Object _bindingComponent, View _root, int _localFieldCount, final ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public static EvleZaLayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EvleZaLayerBinding inflate(LayoutInflater inflater, ViewGroup container,
            boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static EvleZaLayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EvleZaLayerBinding bind(View view, Object component) {
        // The cast relies on DataBindingUtil returning this binding type for the evleza_layer id.
        return (EvleZaLayerBinding)bind(component, view, LayoutRes.evleza_layer);
    }

    @Deprecated
    public static EvleZaLayerBinding inflate(LayoutInflater inflater,
            ViewGroup container, boolean attachToParent, Object component) {
        return (EvleZaLayerBinding)inflateInternal(inflater, LayoutRes.evleza_layer, container, attachToParent, component);
    }

    @Deprecated
    public static EvleZaLayerBinding inflate(LayoutInflater inflater,
            Object component) {
        // With a null container and attachToParent false, the returned root has no parent, and
        // LayoutInflater ignores the layout_ attributes on the root element.
        return (EvleZaLayerBinding)inflateInternal(inflater, LayoutRes.evleza_layer, null, false, component);
    }
}
