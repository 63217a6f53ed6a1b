/*
 * Declares the binding base for the video detail layout, holding one final reference per exposed
 * view plus a view model and click listener that subclasses store. Callers get an instance through
 * the static inflate and bind methods. These all resolve to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the videodetail_layout id and cast the result. The overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The constructor is the only place the view
 * fields are assigned, so they stay fixed for the binding's lifetime.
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

import app.res.LayoutRes;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.fensatra.gartevex.ui.common.exocontroller.ExoControllerView;
import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import videodetail.VideoDetailViewModel;

public abstract class VideoDetailBinding extends ViewDataBinding {

  /**
   * Starts null; getViewModel returns whatever a subclass has stored here.
   */
  protected VideoDetailViewModel viewModel;

  /**
   * Starts null; getClickListener returns whatever a subclass has stored here.
   */
  protected View.OnClickListener clickListener;

  public final AppBarLayout appBarLayout;

  public final ImageView arrowImage;

  public final ConstraintLayout bottomContainer;

  public final ExoControllerView controllerView;

  public final ImageView thumbnailImage;

  public final ConstraintLayout bufferingLayout;

  public final View bottomDivider;

  public final ConstraintLayout commentLayout;

  public final StyledPlayerView styledPlayerView;

  public final GartevexSwipeRefreshLayout swipeRefreshLayout;

  public final ImageView playIcon;

  public final ConstraintLayout container;

  public final TextView titleText;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ConstraintLayout contentsLayout;

  public final ImageView imageView;

  public final ConstraintLayout errorLayout;

  public final TextView countText;

  public final ConstraintLayout headerLayout;

  public final View divider;

  public final ConstraintLayout playerContainer;

  public final GartevexSwipeRefreshLayout bottomSwipeRefreshLayout;

  public final ConstraintLayout playerLayout;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the concrete subclass
   * tracks; every view argument arrives already resolved from the inflated tree.
   */
  protected VideoDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView arrowImage, ConstraintLayout bottomContainer,
      ExoControllerView controllerView, ImageView thumbnailImage, ConstraintLayout bufferingLayout,
      View bottomDivider, ConstraintLayout commentLayout, StyledPlayerView styledPlayerView,
      GartevexSwipeRefreshLayout swipeRefreshLayout, ImageView playIcon, ConstraintLayout container,
      TextView titleText, CollapsingToolbarLayout collapsingToolbar, ConstraintLayout contentsLayout,
      ImageView imageView, ConstraintLayout errorLayout, TextView countText,
      ConstraintLayout headerLayout, View divider, ConstraintLayout playerContainer,
      GartevexSwipeRefreshLayout bottomSwipeRefreshLayout, ConstraintLayout playerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.arrowImage = arrowImage;
    this.bottomContainer = bottomContainer;
    this.controllerView = controllerView;
    this.thumbnailImage = thumbnailImage;
    this.bufferingLayout = bufferingLayout;
    this.bottomDivider = bottomDivider;
    this.commentLayout = commentLayout;
    this.styledPlayerView = styledPlayerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.playIcon = playIcon;
    this.container = container;
    this.titleText = titleText;
    this.collapsingToolbar = collapsingToolbar;
    this.contentsLayout = contentsLayout;
    this.imageView = imageView;
    this.errorLayout = errorLayout;
    this.countText = countText;
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.playerContainer = playerContainer;
    this.bottomSwipeRefreshLayout = bottomSwipeRefreshLayout;
    this.playerLayout = playerLayout;
  }

  public abstract void setViewModel(VideoDetailViewModel viewModel);

  public abstract void setClickListener(View.OnClickListener clickListener);

  /**
   * Inflates the layout under root and attaches it only when attachToRoot is true, using the
   * default binding component.
   */
  public static VideoDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast assumes the layout id resolves to a VideoDetailBinding subclass; the component
    // argument is passed through unchanged.
    return ((VideoDetailBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.videodetail_layout, root, attachToRoot, component));
  }

  /**
   * Passes no parent and never attaches, so the returned root view has no parent until the caller
   * adds it.
   */
  public static VideoDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoDetailBinding inflate(LayoutInflater inflater, Object component) {
    // Same as the parent-taking overload, with a null parent and attachToRoot fixed to false.
    return ((VideoDetailBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.videodetail_layout, null, false, component));
  }

  /**
   * Binds an already inflated view tree instead of inflating a new one.
   */
  public static VideoDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoDetailBinding bind(View view, Object component) {
    // The view must be the root of a videodetail_layout tree for this bind and cast to succeed.
    return ((VideoDetailBinding)ViewDataBinding.bind(component, view, LayoutRes.videodetail_layout));
  }

    /**
     * Null until a subclass stores a view model.
     */
    @androidx.annotation.Nullable
    public VideoDetailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Null until a subclass stores a click listener.
     */
    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
