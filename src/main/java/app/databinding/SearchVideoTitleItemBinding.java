/*
 * Declares the abstract binding for the search_video_title_item layout, with five public view
 * references, a SearchViewModel and a click listener. The static bind and inflate overloads
 * resolve to ViewDataBinding.bind or inflateInternal with that layout. When the caller gives no
 * component, they supply DataBindingUtil's default component. Concrete subclasses implement the
 * two setters and store values in the protected fields that the getters return.
 */
package app.databinding;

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

import app.res.LayoutRes;
import app.search3.SearchViewModel;

public abstract class SearchVideoTitleItemBinding extends ViewDataBinding {

    /**
     * Both variables start null, so each getter returns null until a subclass setter stores a
     * value.
     */
    protected SearchViewModel viewModel;
    protected View.OnClickListener clickListener;
    public final ImageView thumbnailImage;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView infoText;

    /**
     * Views are assigned by parameter position, so a subclass must pass them in this exact order.
     * The two ImageViews and two TextViews would compile if swapped but would bind the wrong
     * views. localFieldCount is forwarded to ViewDataBinding unchanged.
     */
    protected SearchVideoTitleItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView thumbnailImage, ConstraintLayout contentLayout, TextView titleText, ImageView iconImage, TextView infoText) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.infoText = infoText;
    }

    public static SearchVideoTitleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SearchVideoTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchVideoTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view tree was inflated from search_video_title_item.
        return (SearchVideoTitleItemBinding) ViewDataBinding.bind(component, view, LayoutRes.search_video_title_item);
    }

    @Deprecated
    public static SearchVideoTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (SearchVideoTitleItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.search_video_title_item, parent, attachToParent, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root is not added to any view group.
     */
    public static SearchVideoTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchVideoTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SearchVideoTitleItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.search_video_title_item, null, false, component);
    }

    /**
     * Abstract; the subclass decides how the value reaches the views, while the getter only reads
     * the protected field.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setViewModel(@Nullable SearchViewModel viewModel);

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @androidx.annotation.Nullable
    public SearchViewModel getViewModel() {
        return viewModel;
    }
}
