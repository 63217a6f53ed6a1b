/*
 * Declares the binding type for the home_module_video_one_item layout: six found views held as
 * final fields, and the item and click listener kept as bindable fields with getters. The setters
 * are abstract, so an implementing class decides how a new value reaches the views. The static
 * inflate and bind methods create or attach a binding for that layout, using DataBindingUtil's
 * default component when none is given.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.model.content.HomeModuleItem;
import app.res.LayoutRes;

/**
 * Binding for home_module_video_one_item, one video row of a video module: thumbnail, title, play-time and badge. The item and the click listener are its variables.
 */
public abstract class HomeModuleVideoOneItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView homeModuleVideoOneItemImage;

    @NonNull
    public final ConstraintLayout imageLayout;

    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final TextView homeModuleVideoOneItemTxt;

    @NonNull
    public final ConstraintLayout timeLayout;

    @NonNull
    public final ImageView badgeLayout;

    /**
     * Returned by both getItem and getHomeItemData.
     */
    @Bindable
    protected HomeModuleItem item;

    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged. The six views arrive already located by
     * the calling subclass and are stored without checks.
     */
    protected HomeModuleVideoOneItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView homeModuleVideoOneItemImage,
            ConstraintLayout imageLayout,
            ConstraintLayout itemLayout,
            TextView homeModuleVideoOneItemTxt,
            ConstraintLayout timeLayout,
            ImageView badgeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeModuleVideoOneItemImage = homeModuleVideoOneItemImage;
        this.imageLayout = imageLayout;
        this.itemLayout = itemLayout;
        this.homeModuleVideoOneItemTxt = homeModuleVideoOneItemTxt;
        this.timeLayout = timeLayout;
        this.badgeLayout = badgeLayout;
    }

    /**
     * Write side for item. No setItem exists, and both getters read the same field.
     */
    public abstract void setHomeItemData(@Nullable HomeModuleItem item);

    @Nullable
    public HomeModuleItem getItem() {
        return item;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @NonNull
    public static HomeModuleVideoOneItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Overloads without a component use DataBindingUtil's default component and forward to the
        // overloads that take one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeModuleVideoOneItemBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeModuleVideoOneItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates home_module_video_one_item under root, attaching it only when
        // attachToRoot is true, and returns the binding made for it, typed as this class.
        return ViewDataBinding.<HomeModuleVideoOneItemBindingBase>inflateInternal(inflater, LayoutRes.home_module_video_one_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static HomeModuleVideoOneItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and false, so the inflated view is never attached.
        return ViewDataBinding.<HomeModuleVideoOneItemBindingBase>inflateInternal(inflater, LayoutRes.home_module_video_one_item, null, false, component);
    }

    public static HomeModuleVideoOneItemBindingBase bind(@NonNull View view) {
        // Works on a view already inflated from this layout, again with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeModuleVideoOneItemBindingBase bind(@NonNull View view, @Nullable Object component) {
        // The binding returned for the view is cast to this base type.
        return (HomeModuleVideoOneItemBindingBase) bind(component, view, LayoutRes.home_module_video_one_item);
    }

    @androidx.annotation.Nullable
    public HomeModuleItem getHomeItemData() {
        return item;
    }
}
