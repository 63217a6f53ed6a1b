/*
 * Wraps the syrotec_layer layout, whose one exposed view is the ConstraintLayout named
 * syroTecLayer, and declares no bound variables. Static methods either inflate the layout or
 * attach to an existing view, each through ViewDataBinding with the syrotec_layer id, and cast the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;


public abstract class SyroTecLayerBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout syroTecLayer;

    /**
     * The single view is stored as passed and never reassigned.
     */
    protected SyroTecLayerBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout syroTecLayer
    ) {
        super(bindingComponent, root, localFieldCount);

        this.syroTecLayer = syroTecLayer;
    }
    @NonNull
    public static SyroTecLayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the deprecated overload with the default component DataBindingUtil holds at
        // call time.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SyroTecLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and attachToRoot false, so the root is returned detached from any container.
        return (SyroTecLayerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.res.LayoutRes.syrotec_layer, null, false, bindingComponent);
    }
    public static SyroTecLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null parent supplies layout params, and attachToRoot true also adds the root to
        // that parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SyroTecLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (SyroTecLayerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.res.LayoutRes.syrotec_layer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SyroTecLayerBinding bind(@NonNull View view) {
        // Uses the default component held by DataBindingUtil.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SyroTecLayerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated view. The view must come from the syrotec_layer layout
        // for the cast to hold.
        return (SyroTecLayerBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, app.res.LayoutRes.syrotec_layer);
    }
}
