/*
 * Gives typed access to the views of view_sp_multi_play and holds the MultiPlayViewModel that
 * drives them. The views are a root ConstraintLayout, three overlay images, a dim view and two
 * text views. The setter is abstract so the concrete binding can mark its state dirty and schedule
 * a rebind, while the getter here returns the stored field. Bind and inflate overloads resolve the
 * layout through ViewDataBinding and cast the result; the ones without a component argument pass
 * DataBindingUtil's default component.
 */
package app.player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sports.player.LayoutRes;
import viewmodel.MultiPlayViewModel;

/**
 * view_sp_multi_play 레이아웃 BindingClass
 */
public abstract class SpMultiPlayBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView ivOverlayTop;
    @NonNull
    public final ImageView ivOverlayBottom;
    @NonNull
    public final ImageView ivOverlayCenter;
    /**
     * Unlike the other six views, the concrete binding only locates this dim view by id and never
     * changes it in a binding pass.
     */
    @NonNull
    public final View multiviewControllerDim;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvLabel;

    /**
     * May be null. getViewModel returns whatever was last set, or null before any call to
     * setViewModel.
     */
    protected MultiPlayViewModel viewModel;

    protected SpMultiPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ImageView ivOverlayTop, ImageView ivOverlayBottom,
        ImageView ivOverlayCenter, View multiviewControllerDim, TextView tvTitle,
        TextView tvLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.ivOverlayTop = ivOverlayTop;
        this.ivOverlayBottom = ivOverlayBottom;
        this.ivOverlayCenter = ivOverlayCenter;
        this.multiviewControllerDim = multiviewControllerDim;
        this.tvTitle = tvTitle;
        this.tvLabel = tvLabel;
    }

    @NonNull
    public static SpMultiPlayBinding bind(@NonNull View view) {
        // Wraps an already inflated view_sp_multi_play tree rather than inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpMultiPlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implementations store the model in viewModel and request a rebind; the concrete binding also
     * uses this to move its LiveData observers to the new model on the next pass.
     */
    public abstract void setViewModel(@Nullable MultiPlayViewModel viewModel);

    @Nullable
    public MultiPlayViewModel getViewModel() {
        return viewModel;
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static SpMultiPlayBinding bind(@NonNull View view, @Nullable Object component) {
        return (SpMultiPlayBinding)ViewDataBinding.bind(component, view, LayoutRes.view_sp_multi_play);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static SpMultiPlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SpMultiPlayBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.view_sp_multi_play, root, attachToRoot, component);
    }

    @NonNull
    public static SpMultiPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller places getRoot() itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static SpMultiPlayBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (SpMultiPlayBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.view_sp_multi_play, null, false, component);
    }
}
