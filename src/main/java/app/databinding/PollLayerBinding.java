/*
 * Wraps LayoutRes.poll_layer, whose only bound view is the ConstraintLayout pollContainer. It
 * declares no binding variables, so the bind and inflate overloads are the whole interface, and
 * they all resolve to ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id.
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

public abstract class PollLayerBinding extends ViewDataBinding {

    /**
     * The only view exposed. It is final and set once by the constructor.
     */
    @NonNull
    public final ConstraintLayout pollContainer;

    protected PollLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout pollContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pollContainer = pollContainer;
    }

    public static PollLayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PollLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The component passed on is DataBindingUtil.getDefaultComponent(), which is null unless
        // one was installed with DataBindingUtil.setDefaultComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PollLayerBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // view has to be the root of a tree inflated from LayoutRes.poll_layer for the cast to
        // this type to fit.
        return (PollLayerBinding) ViewDataBinding.bind(_bindingComponent, view, LayoutRes.poll_layer);
    }

    @Nullable
    @Deprecated
    public static PollLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (PollLayerBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.poll_layer, root, attachToRoot, _bindingComponent);
    }

    public static PollLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PollLayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // A null parent and attachToRoot false return the layer detached, so attaching it is left
        // to the caller.
        return (PollLayerBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.poll_layer, null, false, _bindingComponent);
    }
}
