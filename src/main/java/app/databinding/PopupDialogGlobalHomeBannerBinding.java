/*
 * Binds the popupdialog_globalhome_banner layout. Its ten view fields combine ad views from two ad
 * libraries (AdPopcornSSPNativeAd with its template, and GfpNativeSimpleAdView) with text views,
 * panels and a ViewPager2. Two inputs drive it, a TabStateViewModel named banner and a click
 * listener, each set by an abstract setter and read by a Nullable getter over a protected field.
 * All inflate and bind overloads pass the same layout constant to the base class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.res.LayoutRes;
import app.viewmodel4.TabStateViewModel;

import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd;
import com.igaworks.ssp.part.nativead.view.AdPopcornSSPNativeAdTemplate;
import com.naver.gfpsdk.GfpNativeSimpleAdView;

public abstract class PopupDialogGlobalHomeBannerBinding extends ViewDataBinding {
  public final ConstraintLayout container;
  /**
   * The ad views are typed by their library classes, so code using these fields needs those
   * libraries on the classpath. The binding itself only stores the references.
   */
  public final AdPopcornSSPNativeAd adPopcornAd;
  public final GfpNativeSimpleAdView gfpAdView;
  public final AdPopcornSSPNativeAdTemplate adPopcornTemplate;
  public final TextView titleText;
  public final ConstraintLayout infoPanel;
  public final TextView subtitleText;
  public final TextView ctaText;
  public final ConstraintLayout bottomPanel;
  public final ViewPager2 viewPager;

  /**
   * Holds the last value stored as the banner input, and is null until then.
   */
  protected TabStateViewModel banner;

  protected View.OnClickListener clickListener;

  /**
   * Ten view arguments follow the three base ones. titleText, subtitleText and ctaText share a
   * type and are told apart by position only.
   */
  protected PopupDialogGlobalHomeBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, AdPopcornSSPNativeAd adPopcornAd,
      GfpNativeSimpleAdView gfpAdView, AdPopcornSSPNativeAdTemplate adPopcornTemplate,
      TextView titleText, ConstraintLayout infoPanel, TextView subtitleText, TextView ctaText,
      ConstraintLayout bottomPanel, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.adPopcornAd = adPopcornAd;
    this.gfpAdView = gfpAdView;
    this.adPopcornTemplate = adPopcornTemplate;
    this.titleText = titleText;
    this.infoPanel = infoPanel;
    this.subtitleText = subtitleText;
    this.ctaText = ctaText;
    this.bottomPanel = bottomPanel;
    this.viewPager = viewPager;
  }

  public abstract void setBanner(TabStateViewModel banner);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static PopupDialogGlobalHomeBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Adds the default component before delegating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PopupDialogGlobalHomeBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDialogGlobalHomeBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<PopupDialogGlobalHomeBannerBinding>inflateInternal(inflater, LayoutRes.popupdialog_globalhome_banner, root, attachToRoot, component);
  }

  @Deprecated
  public static PopupDialogGlobalHomeBannerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<PopupDialogGlobalHomeBannerBinding>inflateInternal(inflater, LayoutRes.popupdialog_globalhome_banner, null, false, component);
  }

  public static PopupDialogGlobalHomeBannerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view has to be the root of popupdialog_globalhome_banner, because the base result is cast
   * directly to this class.
   */
  @Deprecated
  public static PopupDialogGlobalHomeBannerBinding bind(View view,
      Object component) {
    return (PopupDialogGlobalHomeBannerBinding)bind(component, view, LayoutRes.popupdialog_globalhome_banner);
  }

    @androidx.annotation.Nullable
    public TabStateViewModel getBanner() {
        return banner;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
