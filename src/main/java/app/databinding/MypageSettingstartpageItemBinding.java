/*
 * Binds one row of the mypage_settingstartpage_item layout: an icon, a container, and title and
 * subtitle TextViews. Three variables drive it, two Strings named title and subtitle and an
 * OnClickListener, each with an abstract setter and a getter that returns the protected field.
 * Unlike the listener, the String fields carry no m prefix, so a subclass writes them under those
 * exact names. Instances come from inflate or bind, with the layout id fixed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class MypageSettingstartpageItemBinding extends ViewDataBinding {
  @NonNull

  public final ImageView icon;

  @NonNull

  public final ConstraintLayout container;

  @NonNull

  public final TextView titleText;

  @NonNull

  public final TextView subtitleText;

  /**
   * Null until assigned; getTitle and getSubtitle return them unchanged, including null.
   */
  @Nullable
  protected String title;

  @Nullable
  protected String subtitle;

  @Nullable
  protected OnClickListener mClickListener;

  protected MypageSettingstartpageItemBinding(@NonNull Object bindingComponent, @NonNull View root,
      int localFieldCount, ImageView icon, ConstraintLayout container, TextView titleText,
      TextView subtitleText) {
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * These setters are abstract, so whether null text clears a view or is ignored is decided by the
   * subclass.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @NonNull
  public static MypageSettingstartpageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageSettingstartpageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a fresh, parentless tree on each call, so every call yields a separate binding with
    // its own views.
    return ViewDataBinding.<MypageSettingstartpageItemBinding>inflateInternal(inflater, LayoutRes.mypage_settingstartpage_item, null, false, component);
  }

  @NonNull
  public static MypageSettingstartpageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageSettingstartpageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MypageSettingstartpageItemBinding>inflateInternal(inflater, LayoutRes.mypage_settingstartpage_item, root, attachToRoot, component);
  }

  @NonNull
  public static MypageSettingstartpageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MypageSettingstartpageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views from mypage_settingstartpage_item, the id that bind looks
    // up.
    return (MypageSettingstartpageItemBinding)ViewDataBinding.bind(component, view, LayoutRes.mypage_settingstartpage_item);
  }

    @androidx.annotation.Nullable
    public String getTitle() {
        return title;
    }

    @androidx.annotation.Nullable
    public String getSubtitle() {
        return subtitle;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickListener() {
        // Returns the listener reference itself, without wrapping it.
        return mClickListener;
    }
}
