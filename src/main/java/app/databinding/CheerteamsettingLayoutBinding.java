/*
 * Holds typed references to the eleven views of cheerteamsetting_layout and to two variables the
 * layout's expressions read: a BrimeNixSettingViewModel and a click listener. You get an instance
 * from inflate, which builds a new view tree from the layout, or from bind, which wraps a tree
 * already inflated from it. Each short overload adds DataBindingUtil's default component and hands
 * off to the deprecated overload that takes one. The setters are abstract, so a subclass must
 * write the protected fields for the getters to report the values.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import app.brimenix.BrimeNixSettingViewModel;
import app.res.LayoutRes;

public abstract class CheerteamsettingLayoutBinding extends ViewDataBinding {

  /**
   * Both variables stay null until their setter runs, so the getters below can return null, as
   * their annotations say.
   */
  protected BrimeNixSettingViewModel tabModel;
  protected View.OnClickListener clickListener;
  public final AppBarLayout appBar;
  public final ConstraintLayout contentLayout;
  public final ConstraintLayout headerLayout;
  public final CoordinatorLayout coordinator;
  public final ConstraintLayout footerLayout;
  public final TabLayout tabLayout;
  public final TextView titleText;
  public final ImageView topImage;
  public final View divider;
  public final ViewPager2 viewPager;
  public final GartevexSwipeRefreshLayout swipeRefresh;

  /**
   * The parameters come in a different order from the field declarations and are assigned by name.
   * A subclass must pass views in exactly this order: the three ConstraintLayouts share one type,
   * so mixing them up compiles but swaps the views silently.
   */
  protected CheerteamsettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout coordinator, ViewPager2 viewPager,
      GartevexSwipeRefreshLayout swipeRefresh, ConstraintLayout contentLayout, TabLayout tabLayout,
      ImageView topImage, ConstraintLayout headerLayout, View divider, TextView titleText,
      ConstraintLayout footerLayout) {
    // _localFieldCount tells the base class how many observable fields it must track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.viewPager = viewPager;
    this.swipeRefresh = swipeRefresh;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.topImage = topImage;
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
  }

  public abstract void setTabModel(BrimeNixSettingViewModel tabModel);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static CheerteamsettingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true and root is not null, the inflated view is added to root; otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static CheerteamsettingLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheerteamsettingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.cheerteamsetting_layout, root, attachToRoot, component);
  }

  @Deprecated
  public static CheerteamsettingLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent, the root element's layout parameters are not resolved against any
    // container, and the caller must attach the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.cheerteamsetting_layout, null, false, component);
  }

  public static CheerteamsettingLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheerteamsettingLayoutBinding bind(View view, Object component) {
    // Returns the binding associated with view for this layout, creating one if none exists, cast
    // to this type.
    return (CheerteamsettingLayoutBinding)ViewDataBinding.bind(component, view, LayoutRes.cheerteamsetting_layout);
  }

    @androidx.annotation.Nullable
    public BrimeNixSettingViewModel getTabModel() {
        return tabModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
