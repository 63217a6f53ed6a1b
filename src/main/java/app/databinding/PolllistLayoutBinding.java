/*
 * Binds the polllist_layout screen, holding a GartevexSwipeRefreshLayout, a Material TabLayout, a
 * ViewPager2, and header images and text as public final fields. A PollViewModel named item and an
 * OnClickListener are the layout variables, each set through an abstract setter and read through a
 * getter over its protected field. The class sets no adapter or tabs itself; it only holds the
 * references. Instances come from inflate or bind, and all overloads are keyed to the
 * polllist_layout id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import poll.ui2.PollViewModel;
import app.res.LayoutRes;

public abstract class PolllistLayoutBinding extends ViewDataBinding {
  @NonNull

  public final ImageView icon;

  @NonNull

  public final ConstraintLayout container;

  @NonNull

  public final ImageView badge;

  @NonNull

  public final GartevexSwipeRefreshLayout refreshLayout;

  @NonNull

  public final TabLayout tabLayout;

  @NonNull

  public final TextView titleText;

  @NonNull

  public final ConstraintLayout header;

  @NonNull

  public final ImageView arrow;

  @NonNull

  public final ViewPager2 viewPager;

  /**
   * Unlike the listener field, this one has no m prefix. It is null until assigned, and getItem
   * returns it as is.
   */
  @Nullable
  protected PollViewModel item;

  @Nullable
  protected OnClickListener mClickListener;

  protected PolllistLayoutBinding(@NonNull Object bindingComponent, @NonNull View root,
      int localFieldCount, ImageView icon, ConstraintLayout container, ImageView badge,
      GartevexSwipeRefreshLayout refreshLayout, TabLayout tabLayout, TextView titleText,
      ConstraintLayout header, ImageView arrow, ViewPager2 viewPager) {
    // The nine view arguments are stored unchanged after the superclass takes the component, root
    // and field count.
    super(bindingComponent, root, localFieldCount);
    this.icon = icon;
    this.container = container;
    this.badge = badge;
    this.refreshLayout = refreshLayout;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.header = header;
    this.arrow = arrow;
    this.viewPager = viewPager;
  }

  /**
   * This setter is abstract, so what a null view model does to the pager or tabs is decided by the
   * subclass.
   */
  public abstract void setItem(@Nullable PollViewModel item);

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @NonNull
  public static PolllistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PolllistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is parentless inflation, so the caller attaches getRoot() where it belongs.
    return ViewDataBinding.<PolllistLayoutBinding>inflateInternal(inflater, LayoutRes.polllist_layout, null, false, component);
  }

  @NonNull
  public static PolllistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PolllistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root at once; when it is false, root only
    // lends its layout parameters.
    return ViewDataBinding.<PolllistLayoutBinding>inflateInternal(inflater, LayoutRes.polllist_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PolllistLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PolllistLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's tree was inflated from polllist_layout.
    return (PolllistLayoutBinding)ViewDataBinding.bind(component, view, LayoutRes.polllist_layout);
  }

    @androidx.annotation.Nullable
    public PollViewModel getItem() {
        return item;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickListener() {
        return mClickListener;
    }
}
