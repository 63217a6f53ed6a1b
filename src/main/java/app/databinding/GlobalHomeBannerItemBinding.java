/*
 * Gives typed access to the seven views of the globalhome_banner_item layout and holds four
 * binding variables: a click listener, a title, a subtitle and a BannerItem. Subclasses implement
 * the four setters, while the getters read back the protected fields, each null until assigned.
 * Each short inflate or bind form supplies DataBindingUtil's default component and delegates to
 * its long form. The long form builds the binding for the globalhome_banner_item layout id through
 * ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;
import banner3.BannerItem;

public abstract class GlobalHomeBannerItemBinding extends ViewDataBinding {
  public final ImageView bannerImage;

  public final ConstraintLayout contentLayout;

  public final View divider;

  public final ScrollView scrollArea;

  public final TextView subtitleText;

  public final ImageView thumbnail;

  public final TextView titleText;

  protected View.OnClickListener mClickListener;

  protected String mTitle;

  protected String mSubtitle;

  protected BannerItem mBanner;

  /**
   * Views are passed in a different order from the field declarations and each is assigned by
   * name; the fields are final, so these views cannot change for the life of the binding.
   */
  protected GlobalHomeBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, View divider, ScrollView scrollArea, ConstraintLayout contentLayout,
      TextView titleText, TextView subtitleText, ImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.divider = divider;
    this.scrollArea = scrollArea;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bannerImage = bannerImage;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Title and subtitle have separate setters, so either text can be replaced without touching the
   * other or the banner.
   */
  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setBanner(BannerItem banner);

  public static GlobalHomeBannerItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given and nothing is attached; the caller adds the returned root view to a
   * hierarchy.
   */
  public static GlobalHomeBannerItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalHomeBannerItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot true adds the inflated item to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<GlobalHomeBannerItemBinding>inflateInternal(
        inflater, LayoutRes.globalhome_banner_item, root, attachToRoot, component);
  }

  @Deprecated
  public static GlobalHomeBannerItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<GlobalHomeBannerItemBinding>inflateInternal(
        inflater, LayoutRes.globalhome_banner_item, null, false, component);
  }

  public static GlobalHomeBannerItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GlobalHomeBannerItemBinding bind(View view, Object component) {
    // Casts the binding created for the globalhome_banner_item layout id to this type; view is
    // expected to be that layout's root.
    return (GlobalHomeBannerItemBinding)bind(component, view, LayoutRes.globalhome_banner_item);
  }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Returns the title last stored, or null; the subtitle and banner getters below follow the
     * same rule for their own fields.
     */
    @androidx.annotation.Nullable
    public String getTitle() {
        return mTitle;
    }

    @androidx.annotation.Nullable
    public String getSubtitle() {
        return mSubtitle;
    }

    @androidx.annotation.Nullable
    public BannerItem getBanner() {
        return mBanner;
    }
}
