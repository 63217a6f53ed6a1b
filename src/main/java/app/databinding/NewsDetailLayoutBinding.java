/*
 * Binds the views of the news_detail layout: back and share icons, a swipe-refresh container, and
 * content, header, footer and bottom sections with a title, thumbnail and footer text. It also
 * binds two variables, a NewsDetailViewModel and an OnClickListener. A view is wrapped with bind
 * or built with inflate; overloads without a component pass DataBindingUtil.getDefaultComponent()
 * on to the overload that calls ViewDataBinding. The constructor fixes every view reference in a
 * final field, while both variables start null and are exposed through getters.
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

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import app.res.LayoutRes;
import newsdetail.NewsDetailViewModel;

public abstract class NewsDetailLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView shareIcon;

  /**
   * Kept with its own layout type rather than a plain View, so its own methods are callable
   * without a cast.
   */
  @NonNull
  public final GartevexSwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  /**
   * A plain View; only base View methods are available on it.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Null until assigned; nothing in this class sets it.
   */
  protected NewsDetailViewModel viewModel;

  protected OnClickListener clickHandler;

  /**
   * Eleven view arguments go into final fields in the same order they are listed; the first three
   * go to ViewDataBinding.
   */
  protected NewsDetailLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView shareIcon, GartevexSwipeRefreshLayout refreshLayout,
      ConstraintLayout contentLayout, TextView titleText, View divider,
      ConstraintLayout headerLayout, ImageView thumbnail, ConstraintLayout footerLayout,
      TextView footerText, ConstraintLayout bottomLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.divider = divider;
    this.headerLayout = headerLayout;
    this.thumbnail = thumbnail;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.bottomLayout = bottomLayout;
  }

  /**
   * Abstract; a null argument is allowed, and storage and refresh are up to the subclass.
   */
  public abstract void setViewModel(@Nullable NewsDetailViewModel viewModel);

  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  @NonNull
  public static NewsDetailLayoutBinding bind(@NonNull View view) {
    // Default-component path to the deprecated bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsDetailLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casting the result of ViewDataBinding.bind fails with ClassCastException if it is another
    // binding class.
    return (NewsDetailLayoutBinding)ViewDataBinding.bind(bindingComponent, view, LayoutRes.news_detail_layout);
  }

  @NonNull
  @Deprecated
  public static NewsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot false the caller must add the returned root view to a parent.
    return (NewsDetailLayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.news_detail_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NewsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Parentless inflate: null root and false attach, so the view is returned unattached.
    return (NewsDetailLayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.news_detail_layout, null, false, bindingComponent);
  }

    @androidx.annotation.Nullable
    public NewsDetailViewModel getViewModel() {
        // Null if setViewModel was never called or was given null.
        return viewModel;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickHandler() {
        return clickHandler;
    }
}
