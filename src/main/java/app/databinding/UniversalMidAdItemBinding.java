/*
 * Declares the abstract binding for the universal_mid_ad_item layout. It exposes seventeen views,
 * among them an AdPopcornSSPBannerAd banner view, and four variables: a BannerItem, ConfigValues,
 * an AdBannerState and a click listener. The static bind and inflate overloads route to
 * ViewDataBinding with that layout, falling back to DataBindingUtil's default component.
 * Subclasses implement the four setters and keep the values in the protected fields that the
 * getters read. Those fields start null, so each getter returns null until the matching value has
 * been stored.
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

import com.igaworks.ssp.part.banner.AdPopcornSSPBannerAd;

import app.ads.banner.AdBannerState;
import app.ads.config.ConfigValues;
import app.res.LayoutRes;
import banner3.BannerItem;

public abstract class UniversalMidAdItemBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final View dividerView;
    public final ConstraintLayout nativeLayout;
    public final ConstraintLayout contentLayout;
    public final TextView titleText;
    public final TextView descriptionText;
    public final ConstraintLayout bannerLayout;
    /**
     * The banner ad is a view from the AdPopcorn SSP library; this class only holds the reference
     * alongside the ordinary views.
     */
    public final AdPopcornSSPBannerAd bannerAd;
    public final TextView ctaText;
    public final ConstraintLayout bottomLayout;
    public final ConstraintLayout topLayout;
    public final ImageView image;
    public final ConstraintLayout overlay;
    public final ImageView playIcon;
    public final ImageView closeIcon;
    public final TextView label;
    public final View spacer;
    /**
     * The four bound variables are written by subclass setters and read back unchanged by the
     * public getters.
     */
    protected BannerItem adInfo;
    protected ConfigValues adItem;
    protected AdBannerState adMeta;
    protected View.OnClickListener clickListener;

    /**
     * Parameters map to fields by position across seventeen views. Swapping two of the same type,
     * such as two of the several ConstraintLayouts or ImageViews, would compile and bind the wrong
     * view.
     */
    protected UniversalMidAdItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, View dividerView, ConstraintLayout nativeLayout,
                                        ConstraintLayout contentLayout, TextView titleText, TextView descriptionText, ConstraintLayout bannerLayout,
                                        AdPopcornSSPBannerAd bannerAd, TextView ctaText, ConstraintLayout bottomLayout,
                                        ConstraintLayout topLayout, ImageView image, ConstraintLayout overlay, ImageView playIcon,
                                        ImageView closeIcon, TextView label, View spacer) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.nativeLayout = nativeLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.bannerLayout = bannerLayout;
        this.bannerAd = bannerAd;
        this.ctaText = ctaText;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.image = image;
        this.overlay = overlay;
        this.playIcon = playIcon;
        this.closeIcon = closeIcon;
        this.label = label;
        this.spacer = spacer;
    }

    public static UniversalMidAdItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UniversalMidAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the stored ConfigValues, or null before a subclass has set one; it works like the
     * getters at the end of the class.
     */
    @Nullable
    public ConfigValues getAdItem() {
        return adItem;
    }

    @Deprecated
    public static UniversalMidAdItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view tree; the cast assumes the view came from universal_mid_ad_item.
        return (UniversalMidAdItemBinding) ViewDataBinding.bind(component, view, LayoutRes.universal_mid_ad_item);
    }

    @Deprecated
    public static UniversalMidAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (UniversalMidAdItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.universal_mid_ad_item, parent, attachToParent, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root to a view
     * group itself.
     */
    public static UniversalMidAdItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UniversalMidAdItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (UniversalMidAdItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.universal_mid_ad_item, null, false, component);
    }

    /**
     * Each setter is abstract; how a value reaches the views is left to the subclass, and the
     * getters never trigger any binding.
     */
    public abstract void setAdInfo(@Nullable BannerItem adInfo);

    public abstract void setAdItem(@Nullable ConfigValues adItem);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setAdMeta(@Nullable AdBannerState adMeta);

    @androidx.annotation.Nullable
    public BannerItem getAdInfo() {
        return adInfo;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @androidx.annotation.Nullable
    public AdBannerState getAdMeta() {
        return adMeta;
    }
}
