package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res.LayoutRes;
import app.search3.SearchViewModel;

/**
 * Typed view holder for the search_more_vod_title_item layout. It has three text views and a left
 * and a right icon, all fixed at construction. The SearchViewModel and click listener are stored
 * by the concrete subclass via the abstract setters.
 */
public abstract class SearchMoreVodTitleItemBinding extends androidx.databinding.ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    protected SearchViewModel model;
    protected View.OnClickListener clickListener;

    /**
     * This constructor declared for generated code.
     */
    protected SearchMoreVodTitleItemBinding(Object component, View view, int localFieldCount,
                                            TextView titleText, TextView subtitleText, TextView detailText,
                                            ImageView leftIcon, ImageView rightIcon) {
        // The base constructor runs before the view fields are assigned, so they are null while it
        // executes.
        super(component, view, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    /**
     * Null is accepted. What a row shows without a model depends on the implementing subclass.
     */
    public abstract void setItem(@Nullable SearchViewModel model);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Inflates the view hierarchy specified in the layout xml file.
     *
     * @param inflater The LayoutInflater object to instantiate with the layout xml file.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static SearchMoreVodTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the library's default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy specified in the layout xml file.
     *
     * @param inflater  The LayoutInflater object to instantiate with the layout xml file.
     * @param component The android component that this view shall be bound to
     * @return The binding for the inflated layout.
     */
    @NonNull
    @Deprecated
    public static SearchMoreVodTitleItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // Inflates detached with no parent, so the root's layout params from the layout file are
        // dropped. Inflate with a parent when they are needed.
        return androidx.databinding.ViewDataBinding.<SearchMoreVodTitleItemBinding>inflateInternal(inflater,
                LayoutRes.search_more_vod_title_item, null, false, component);
    }

    /**
     * Inflates the view hierarchy specified in the layout xml file.
     *
     * @param inflater The LayoutInflater object to instantiate with the layout xml file.
     * @param root     The ViewGroup to use as the parent for inflation.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static SearchMoreVodTitleItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false only provides layout params. The caller still
        // adds the view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy specified in the layout xml file.
     *
     * @param inflater  The LayoutInflater object to instantiate with the layout xml file.
     * @param root      The ViewGroup to use as the parent for inflation.
     * @param component The android component that this view shall be bound to
     * @return The binding for the inflated layout.
     */
    @NonNull
    @Deprecated
    public static SearchMoreVodTitleItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<SearchMoreVodTitleItemBinding>inflateInternal(inflater,
                LayoutRes.search_more_vod_title_item, root, attachToRoot, component);
    }

    /**
     * Binds the view in the specified layout xml file.
     *
     * @param view       The view to bind.
     * @return The binding for the view.
     */
    @Nullable
    public static SearchMoreVodTitleItemBinding bind(@NonNull View view) {
        // May return null, so callers must check the result before use.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the specified layout xml file view.
     *
     * @param view       The view to bind.
     * @param component  The android component that this view shall be bound to.
     * @return The binding for the view.
     * @deprecated Prefer {@link #bind(View)} which defaults the DataBindingComponent.
     */
    @Nullable
    @Deprecated
    public static SearchMoreVodTitleItemBinding bind(@NonNull View view,
                                                     @Nullable Object component) {
        // The result is cast to this type. A null result passes through the cast.
        return (SearchMoreVodTitleItemBinding)androidx.databinding.ViewDataBinding.bind(component, view, LayoutRes.search_more_vod_title_item);
    }

    @androidx.annotation.Nullable
    public SearchViewModel getItem() {
        return model;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
