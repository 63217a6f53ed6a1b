/*
 * Holds typed references to the fifteen views of popupdialog_endbanner and to three variables: a
 * BannerItem ad model, a TabStateViewModel banner model and a click listener. Among the views are
 * two native ad views from the imported ad SDKs plus a template view, a RecyclerView, a WebView
 * and a dim overlay. inflate creates the tree from the layout, and bind wraps one that already
 * exists; the short overloads supply DataBindingUtil's default component. Subclasses implement the
 * setters and fill the protected fields that the getters return.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd;
import com.igaworks.ssp.part.nativead.view.AdPopcornSSPNativeAdTemplate;
import com.naver.gfpsdk.GfpNativeSimpleAdView;

import app.res.LayoutRes;
import app.viewmodel4.TabStateViewModel;
import banner3.BannerItem;

public abstract class PopupDialogEndBannerBinding extends ViewDataBinding {

  /**
   * All three stay null until their setters run, and the nullable getters below read them back
   * unchanged.
   */
  protected BannerItem adModel;
  protected View.OnClickListener clickListener;
  protected TabStateViewModel bannerModel;
  public final ConstraintLayout rootLayout;
  public final GfpNativeSimpleAdView gfpAdView;
  public final AdPopcornSSPNativeAd popcornAd;
  public final AdPopcornSSPNativeAdTemplate popcornAdTemplate;
  public final ConstraintLayout bannerLayout;
  public final TextView bottomText;
  public final RecyclerView listView;
  public final ImageView bannerImage;
  public final ConstraintLayout adLayout;
  public final ImageView closeImage;
  public final TextView descriptionText;
  public final ScrollView scrollView;
  /**
   * These views are only held here. This class loads nothing into webView, listView or the ad
   * views, so whoever holds the binding, or a subclass's binding code, has to fill them.
   */
  public final View dimView;
  public final TextView titleText;
  public final WebView webView;

  /**
   * The parameter order differs from the field order, and fields are assigned by name, so a
   * subclass must match this signature exactly. rootLayout, adLayout and bannerLayout share a type
   * and would swap silently if passed out of order.
   */
  protected PopupDialogEndBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AdPopcornSSPNativeAd popcornAd, GfpNativeSimpleAdView gfpAdView,
      AdPopcornSSPNativeAdTemplate popcornAdTemplate, TextView titleText, TextView descriptionText,
      ConstraintLayout adLayout, ConstraintLayout bannerLayout, RecyclerView listView, View dimView,
      ImageView closeImage, ScrollView scrollView, ImageView bannerImage, TextView bottomText,
      WebView webView) {
    // _localFieldCount sets how many observable fields the base class watches for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.popcornAd = popcornAd;
    this.gfpAdView = gfpAdView;
    this.popcornAdTemplate = popcornAdTemplate;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.adLayout = adLayout;
    this.bannerLayout = bannerLayout;
    this.listView = listView;
    this.dimView = dimView;
    this.closeImage = closeImage;
    this.scrollView = scrollView;
    this.bannerImage = bannerImage;
    this.bottomText = bottomText;
    this.webView = webView;
  }

  public abstract void setAdModel(BannerItem adModel);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setBannerModel(TabStateViewModel bannerModel);

  public static PopupDialogEndBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static PopupDialogEndBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDialogEndBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If attachToRoot is true and root is not null, the inflated popup tree is added to root;
    // otherwise root only lends layout parameters.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.popupdialog_endbanner, root, attachToRoot, component);
  }

  @Deprecated
  public static PopupDialogEndBannerBinding inflate(LayoutInflater inflater,
      Object component) {
    // The tree is built without a parent, so the caller must attach the returned root, for example
    // as a dialog's content.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.popupdialog_endbanner, null, false, component);
  }

  public static PopupDialogEndBannerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDialogEndBannerBinding bind(View view, Object component) {
    // Looks up or creates the binding tied to view for popupdialog_endbanner and casts it to this
    // class.
    return (PopupDialogEndBannerBinding)ViewDataBinding.bind(component, view, LayoutRes.popupdialog_endbanner);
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
    public TabStateViewModel getBannerModel() {
        return bannerModel;
    }
}
