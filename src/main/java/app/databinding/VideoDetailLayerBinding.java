/*
 * Exposes the single container view of the videodetail_layer layout and creates bindings for it.
 * An instance comes from the inflate overloads, which all reach inflateInternal, or from bind on
 * an existing root. No bindable variables are declared.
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

public abstract class VideoDetailLayerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout detailLayout;

    protected VideoDetailLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout detailLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // Stored as passed in; the NonNull annotation is not enforced at runtime.
        this.detailLayout = detailLayout;
    }

    @NonNull
    public static VideoDetailLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VideoDetailLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static VideoDetailLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.videodetail_layer, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static VideoDetailLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the caller attaches the returned view.
        return inflateInternal(inflater, LayoutRes.videodetail_layer, null, false, component);
    }

    public static VideoDetailLayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoDetailLayerBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library result; view should be the root of videodetail_layer.
        return (VideoDetailLayerBinding) bind(component, view, LayoutRes.videodetail_layer);
    }
}
