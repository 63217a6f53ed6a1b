/*
 * Declares the abstract binding for the vod_theme_item layout, with seven view references and
 * three variables: a click listener, a ContentsViewModel theme item and a VodItem. The static bind
 * and inflate overloads route to ViewDataBinding with that layout, using DataBindingUtil's default
 * component when none is passed. Subclasses implement the setters and store values in the
 * protected fields. Those fields start null and are what the getters return.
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

import gartevex.contents.ContentsViewModel;
import app.res.LayoutRes;
import vod.VodItem;

public abstract class VodThemeItemBinding extends ViewDataBinding {

    public final ImageView thumbnailImage;
    public final ImageView badgeImage;
    public final TextView titleText;
    public final ImageView playImage;
    public final ConstraintLayout contentLayout;
    public final ImageView overlayImage;
    public final TextView infoText;
    /**
     * The three variables are filled by subclass setters; the getters read them back without any
     * binding work.
     */
    protected View.OnClickListener clickListener;
    protected ContentsViewModel themeItem;
    protected VodItem vodItem;

    /**
     * Views are taken by position, and four of the seven are ImageViews. Passing those in another
     * order compiles but attaches each field to the wrong view.
     */
    protected VodThemeItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView thumbnailImage, ImageView badgeImage, TextView titleText,
                                  ImageView playImage, ConstraintLayout contentLayout, ImageView overlayImage, TextView infoText) {
        super(bindingComponent, root, localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.playImage = playImage;
        this.contentLayout = contentLayout;
        this.overlayImage = overlayImage;
        this.infoText = infoText;
    }

    public static VodThemeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VodThemeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VodThemeItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view tree was inflated from vod_theme_item.
        return (VodThemeItemBinding) ViewDataBinding.bind(component, view, LayoutRes.vod_theme_item);
    }

    @Deprecated
    public static VodThemeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // With attachToParent true, the inflated root is added to parent; with false, parent only
        // serves as context for the inflation.
        return (VodThemeItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.vod_theme_item, parent, attachToParent, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root must be added to a view group by
     * the caller.
     */
    public static VodThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VodThemeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (VodThemeItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.vod_theme_item, null, false, component);
    }

    /**
     * Abstract; storing the value and scheduling any rebind are left to the subclass, and the
     * matching getter only reads the field.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setVodItem(@Nullable VodItem vodItem);

    public abstract void setThemeItem(@Nullable ContentsViewModel themeItem);

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @androidx.annotation.Nullable
    public VodItem getVodItem() {
        return vodItem;
    }

    @androidx.annotation.Nullable
    public ContentsViewModel getThemeItem() {
        return themeItem;
    }
}
