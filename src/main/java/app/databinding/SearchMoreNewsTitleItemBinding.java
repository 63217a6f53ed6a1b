/*
 * Declares the base binding for the search_more_news_title_item layout: five public view
 * references plus a click listener and a SearchViewModel item. Each inflate and bind overload
 * leads to ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource,
 * using the default component when the caller passes none. The setters are abstract, so a concrete
 * subclass decides how each variable reaches the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;
import app.search3.SearchViewModel;

public abstract class SearchMoreNewsTitleItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected OnClickListener clickListener;
    @Bindable
    protected SearchViewModel item;

    /**
     * Parameters arrive as count, subtitle and title text, then the two icons, which differs from
     * the field order; each is stored in the field of the same name.
     */
    protected SearchMoreNewsTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView countText, TextView subtitleText, TextView titleText, ImageView leftIcon, ImageView rightIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countText = countText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static SearchMoreNewsTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchMoreNewsTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false the inflated view is not added to root, which then only supplies
        // layout parameters.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.search_more_news_title_item, root, attachToRoot, component);
    }

    @NonNull
    public static SearchMoreNewsTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchMoreNewsTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so no container layout parameters are
        // applied.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.search_more_news_title_item, null, false, component);
    }

    public static SearchMoreNewsTitleItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchMoreNewsTitleItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view belonging to this layout resource.
        return (SearchMoreNewsTitleItemBinding) ViewDataBinding.bind(component, view, LayoutRes.search_more_news_title_item);
    }

    public abstract void setClickListener(@Nullable OnClickListener onClickListener);

    public abstract void setItem(@Nullable SearchViewModel searchViewModel);

    @androidx.annotation.Nullable
    public OnClickListener getClickListener() {
        // Returns whatever setClickListener last stored, possibly null.
        return clickListener;
    }

    @androidx.annotation.Nullable
    public SearchViewModel getItem() {
        // Returns whatever setItem last stored, possibly null.
        return item;
    }
}
