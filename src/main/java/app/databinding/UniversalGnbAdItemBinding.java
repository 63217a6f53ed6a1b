/*
 * Holds typed references to the seventeen views of universal_gnb_ad_item and to four variables: a
 * BannerItem, a ConfigValues, an AdBannerState and a click listener. The views include two native
 * ad views from the imported ad SDKs and a template view. inflate builds the tree from the layout,
 * bind wraps an existing one, and the short overloads supply DataBindingUtil's default component.
 * The setters are abstract, and the getters read the protected fields a subclass fills.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd;
import com.igaworks.ssp.part.nativead.view.AdPopcornSSPNativeAdTemplate;
import com.naver.gfpsdk.GfpNativeSimpleAdView;

import app.ads.banner.AdBannerState;
import app.ads.config.ConfigValues;
import app.res.LayoutRes;
import banner3.BannerItem;

public abstract class UniversalGnbAdItemBinding extends ViewDataBinding {

  /**
   * All four variables are null until their setters run.
   */
  protected BannerItem adModel;
  protected ConfigValues adData;
  protected AdBannerState adState;
  protected View.OnClickListener clickListener;
  public final ConstraintLayout adContainer;
  public final ImageView arrowIcon;
  public final ImageView badgeImage;
  public final ConstraintLayout bottomLayout;
  public final ConstraintLayout contentLayout;
  public final TextView ctaText;
  public final View dividerView;
  public final GfpNativeSimpleAdView gfpAdView;
  public final ImageView iconImage;
  public final ConstraintLayout innerLayout;
  public final ImageView logoImage;
  public final ConstraintLayout overlayLayout;
  public final AdPopcornSSPNativeAd popcornAd;
  public final AdPopcornSSPNativeAdTemplate popcornAdTemplate;
  public final TextView subtitleText;
  public final ConstraintLayout labelLayout;
  public final TextView titleText;

  /**
   * The parameter order differs from the field order, and the parameters include six
   * ConstraintLayouts, four ImageViews and three TextViews. A subclass that passes views in field
   * order instead of this order compiles but binds fields to the wrong views.
   */
  protected UniversalGnbAdItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ConstraintLayout contentLayout, ConstraintLayout labelLayout,
      View dividerView, ConstraintLayout bottomLayout, TextView titleText, TextView subtitleText,
      TextView ctaText, ConstraintLayout adContainer, AdPopcornSSPNativeAd popcornAd,
      GfpNativeSimpleAdView gfpAdView, AdPopcornSSPNativeAdTemplate popcornAdTemplate,
      ConstraintLayout innerLayout, ImageView logoImage, ConstraintLayout overlayLayout,
      ImageView badgeImage, ImageView arrowIcon) {
    // _localFieldCount tells the base class how many observable fields to watch for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.labelLayout = labelLayout;
    this.dividerView = dividerView;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.ctaText = ctaText;
    this.adContainer = adContainer;
    this.popcornAd = popcornAd;
    this.gfpAdView = gfpAdView;
    this.popcornAdTemplate = popcornAdTemplate;
    this.innerLayout = innerLayout;
    this.logoImage = logoImage;
    this.overlayLayout = overlayLayout;
    this.badgeImage = badgeImage;
    this.arrowIcon = arrowIcon;
  }

  public abstract void setAdModel(BannerItem adModel);

  public abstract void setAdData(ConfigValues adData);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setAdState(AdBannerState adState);

  public ConfigValues getAdData() {
    return adData;
  }

  public static UniversalGnbAdItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static UniversalGnbAdItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UniversalGnbAdItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If attachToRoot is true and root is not null, the ad item is added to root; otherwise root
    // only provides layout parameters.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.universal_gnb_ad_item, root, attachToRoot, component);
  }

  @Deprecated
  public static UniversalGnbAdItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent, returning a detached tree whose root layout parameters are
    // unresolved.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.universal_gnb_ad_item, null, false, component);
  }

  public static UniversalGnbAdItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UniversalGnbAdItemBinding bind(View view, Object component) {
    // Reuses or creates the binding for a view of universal_gnb_ad_item and casts it to this type.
    return (UniversalGnbAdItemBinding)ViewDataBinding.bind(component, view, LayoutRes.universal_gnb_ad_item);
  }

    @androidx.annotation.Nullable
    public BannerItem getAdModel() {
        return adModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @androidx.annotation.Nullable
    public AdBannerState getAdState() {
        return adState;
    }
}
