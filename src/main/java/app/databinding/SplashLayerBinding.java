/*
 * Wraps LayoutRes.splash_layer, whose one bound view is the ConstraintLayout splashContainer. With
 * no binding variables declared, the interface is just the bind and inflate overloads, all
 * resolving to ViewDataBinding.bind or ViewDataBinding.inflateInternal with that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class SplashLayerBinding extends ViewDataBinding {

    /**
     * Final and set once in the constructor, so it always refers to the same container.
     */
    @NonNull
    public final ConstraintLayout splashContainer;

    protected SplashLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout splashContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashContainer = splashContainer;
    }

    public static SplashLayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SplashLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The default component passed on is null unless one was installed with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashLayerBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Expects the root of a tree inflated from LayoutRes.splash_layer, and casts the result to
        // this type.
        return (SplashLayerBinding) ViewDataBinding.bind(_bindingComponent, view, LayoutRes.splash_layer);
    }

    @Nullable
    @Deprecated
    public static SplashLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        // A non-null root with attachToRoot true makes LayoutInflater add the layer to root. A
        // null root ignores attachToRoot.
        return (SplashLayerBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.splash_layer, root, attachToRoot, _bindingComponent);
    }

    public static SplashLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Inflates with no parent and without attaching, so the caller decides where the layer
        // goes.
        return (SplashLayerBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.splash_layer, null, false, _bindingComponent);
    }
}
