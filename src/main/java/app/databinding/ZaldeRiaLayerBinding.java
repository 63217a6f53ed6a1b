/*
 * Provides the inflate and bind entry points for the zalderia_layer layout and keeps its
 * ConstraintLayout in a public final field. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Those overloads
 * call into ViewDataBinding with the zalderia_layer resource.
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

/**
 * Binding for zalderia_layer that exposes only its ConstraintLayout. It declares no variables.
 */
public abstract class ZaldeRiaLayerBinding extends ViewDataBinding {
    /**
     * A field separate from the _root view argument that the base constructor receives.
     */
    @NonNull
    public final ConstraintLayout root;

    protected ZaldeRiaLayerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root) {
        // The base class receives the root view and local field count before the ConstraintLayout
        // is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
    }

    public static ZaldeRiaLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ZaldeRiaLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the view is not added to root, which then only provides layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.zalderia_layer, root, attachToRoot, component);
    }

    @NonNull
    public static ZaldeRiaLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ZaldeRiaLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no container layout parameters apply.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.zalderia_layer, null, false, component);
    }

    public static ZaldeRiaLayerBinding bind(@NonNull View view) {
        // Delegates with the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ZaldeRiaLayerBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of a zalderia_layer layout.
        return (ZaldeRiaLayerBinding) ViewDataBinding.bind(component, view, LayoutRes.zalderia_layer);
    }
}
