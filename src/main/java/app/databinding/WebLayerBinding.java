/*
 * Binds the web_layer layout and exposes its one ConstraintLayout as webLayout. The class is
 * abstract and has no variables, so instances come only from the static inflate and bind helpers.
 * Those without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads, which pass the layout id to the framework.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class WebLayerBinding extends ViewDataBinding {
    public final ConstraintLayout webLayout;

    /**
     * The framework locates webLayout, and it is held in a final field for this binding's
     * lifetime.
     */
    protected WebLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout webLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webLayout = webLayout;
    }

    public static WebLayerBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebLayerBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<WebLayerBinding>inflateInternal(inflater, LayoutRes.web_layer, root, attachToRoot, bindingComponent);
    }

    public static WebLayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebLayerBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // No parent and no attach, so the root's XML layout params are not applied until it is
        // added to a parent.
        return ViewDataBinding.<WebLayerBinding>inflateInternal(inflater, LayoutRes.web_layer, null, false, bindingComponent);
    }

    public static WebLayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WebLayerBinding bind(View view, Object bindingComponent) {
        // The cast relies on the framework building this binding type for web_layer.
        return (WebLayerBinding)bind(bindingComponent, view, LayoutRes.web_layer);
    }
}
