/*
 * Binds the views of LayoutRes.video_recommend_layout_item and carries two binding variables, a
 * Content object held in viewModel and an OnClickListener. The static inflate overloads inflate
 * the layout, and bind wraps a tree already inflated from it. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() on to the deprecated ones. Storing the
 * variables is left to the abstract setters that a subclass implements, and the getters return the
 * protected fields as they are.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;
import content.Content;

public abstract class VideoRecommendLayoutItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView thumbnailImage;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final ConstraintLayout infoContainer;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView viewCountText;
    @NonNull
    public final TextView dateText;
    /**
     * Holds a Content instance rather than a view model class. Like clickHandler, it is null until
     * a subclass or package code assigns it.
     */
    protected Content viewModel;
    protected OnClickListener clickHandler;

    protected VideoRecommendLayoutItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView titleText, View divider, ImageView thumbnailImage,
            ImageView playIcon, ConstraintLayout infoContainer, TextView titleLabel,
            TextView viewCountText, TextView dateText) {
        // Four TextViews (titleText, titleLabel, viewCountText, dateText) and two ImageViews share
        // types. Argument position alone decides which field each view lands in, so a swapped call
        // compiles but binds the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.thumbnailImage = thumbnailImage;
        this.playIcon = playIcon;
        this.infoContainer = infoContainer;
        this.titleLabel = titleLabel;
        this.viewCountText = viewCountText;
        this.dateText = dateText;
    }

    public static VideoRecommendLayoutItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VideoRecommendLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoRecommendLayoutItemBinding bind(@NonNull View view,
            @Nullable Object _bindingComponent) {
        // view must be the root of a tree inflated from LayoutRes.video_recommend_layout_item,
        // since the result is cast straight to this type.
        return (VideoRecommendLayoutItemBinding) ViewDataBinding.bind(_bindingComponent, view,
                LayoutRes.video_recommend_layout_item);
    }

    @Nullable
    @Deprecated
    public static VideoRecommendLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object _bindingComponent) {
        // With attachToRoot true and a non-null root, the inflated item is added to root. With a
        // null root, attachToRoot is ignored.
        return (VideoRecommendLayoutItemBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.video_recommend_layout_item, root, attachToRoot, _bindingComponent);
    }

    public static VideoRecommendLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoRecommendLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Returns the item detached, with a null parent and no parent-derived layout params.
        return (VideoRecommendLayoutItemBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.video_recommend_layout_item, null, false, _bindingComponent);
    }

    /**
     * Abstract, so what a null Content does to the bound views is decided by the implementing
     * subclass.
     */
    public abstract void setViewModel(@Nullable Content viewModel);

    public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

    @androidx.annotation.Nullable
    public Content getViewModel() {
        return viewModel;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickHandler() {
        return clickHandler;
    }
}
