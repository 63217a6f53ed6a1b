/*
 * Exposes the footer notice layout's pager, close button and footer container as typed fields,
 * with no bound variables. The inflate overloads route to inflateInternal with the footer notice
 * layout resource, and the bind overloads route to ViewDataBinding.bind. Versions without a
 * component argument fill in DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.res.LayoutRes;

public abstract class FooterNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 footerNoticeLayoutPager;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout footerLayout;

  protected FooterNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 footerNoticeLayoutPager, ImageView closeButton, ConstraintLayout footerLayout) {
    // The three views arrive already resolved from the layout and are stored unchanged, so callers
    // can use them right after inflate or bind.
    super(_bindingComponent, _root, _localFieldCount);
    this.footerNoticeLayoutPager = footerNoticeLayoutPager;
    this.closeButton = closeButton;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public static FooterNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding whose root is the new view; when attachToRoot is true, that view is also
    // added to root.
    return ViewDataBinding.<FooterNoticeBinding>inflateInternal(inflater, LayoutRes.footer_notice_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FooterNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FooterNoticeBinding>inflateInternal(inflater, LayoutRes.footer_notice_layout, null, false, component);
  }

  public static FooterNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FooterNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Use this on a view already inflated from the footer notice layout; the result is cast to
    // this type.
    return (FooterNoticeBinding)ViewDataBinding.bind(component, view, LayoutRes.footer_notice_layout);
  }
}
