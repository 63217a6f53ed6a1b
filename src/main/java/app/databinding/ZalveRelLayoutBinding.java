/*
 * Declares the views and data variables for LayoutRes.home_videolist_layout. The views are three
 * ConstraintLayouts, an ImageView, a RecyclerView and a GartevexSwipeRefreshLayout, and the
 * variables are a ContentsViewModel item and a click listener. A generated subclass fills the
 * views through the positional constructor and implements both abstract setters. The getters
 * return the protected fields, which nothing here assigns. The inflate overloads create the views,
 * while bind wraps a root already built from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutRes;
import gartevex.contents.ContentsViewModel;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

public abstract class ZalveRelLayoutBinding extends ViewDataBinding {

  // /////////////////
  // view element //
  // /////////////////
  @NonNull
  public final ConstraintLayout themeContainer;

  @NonNull
  public final ConstraintLayout listContainer;

  @NonNull
  public final ImageView zalveRelFab;

  @NonNull
  public final ConstraintLayout listHeader;

  @NonNull
  public final RecyclerView zalveRelList;

  @NonNull
  public final GartevexSwipeRefreshLayout swipeRefresh;

  // ///////////////////
  // data variables //
  // ///////////////////
  @Nullable
  protected ContentsViewModel mVideoListItem;

  @Nullable
  protected OnClickListener mClickListener;

  /**
   * themeContainer, listContainer and listHeader are all ConstraintLayout, so reordering those
   * three arguments compiles but swaps the views.
   */
  protected ZalveRelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout themeContainer,
      ConstraintLayout listContainer, ImageView zalveRelFab, ConstraintLayout listHeader, RecyclerView zalveRelList, GartevexSwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.themeContainer = themeContainer;
    this.listContainer = listContainer;
    this.zalveRelFab = zalveRelFab;
    this.listHeader = listHeader;
    this.zalveRelList = zalveRelList;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static ZalveRelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZalveRelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind path in this class uses home_videolist_layout, so a change of layout
    // must update all three call sites.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.home_videolist_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ZalveRelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ZalveRelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is detached: the caller attaches the root, and its XML layout params are not
    // applied without a parent.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.home_videolist_layout, null, false, component);
  }

  public static ZalveRelLayoutBinding bind(@NonNull View root) {
    // Uses the default component, which is null unless the app has installed one through
    // DataBindingUtil.
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ZalveRelLayoutBinding bind(@NonNull View root, @Nullable Object component) {
    return (ZalveRelLayoutBinding) ViewDataBinding.bind(component, root, LayoutRes.home_videolist_layout);
  }



  /**
   * The subclass decides where the item is stored; getVideoListItem returns null until that
   * implementation assigns mVideoListItem.
   */
  public abstract void setVideoListItem(@Nullable ContentsViewModel info);

  public abstract void setClickListener(@Nullable OnClickListener listener);

    @androidx.annotation.Nullable
    public ContentsViewModel getVideoListItem() {
        return mVideoListItem;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickListener() {
        return mClickListener;
    }
}
