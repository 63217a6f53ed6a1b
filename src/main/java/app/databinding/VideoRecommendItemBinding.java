/*
 * Binds the views of the video_recommend_item layout: a thumbnail, title and subtitle texts, a
 * ViewPager2, a divider, a root ConstraintLayout and an included section. Its only bindable
 * variable is a boxed Integer position, with an abstract setter and a plain getter. Static bind
 * and inflate methods produce instances, and overloads without a component use
 * DataBindingUtil.getDefaultComponent() before calling ViewDataBinding with
 * LayoutRes.video_recommend_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.res.LayoutRes;

public abstract class VideoRecommendItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as ViewPager2, so its adapter and page methods can be called without a cast.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Held as a VideoRecommendLayoutItemBinding rather than a View, so the included section's views
   * are reached through it.
   */
  @NonNull
  public final VideoRecommendLayoutItemBinding headerInclude;

  /**
   * Boxed so it can be null; unboxing null to int throws NullPointerException.
   */
  protected Integer position;

  /**
   * Seven view references are stored in final fields after the first three arguments reach
   * ViewDataBinding.
   */
  protected VideoRecommendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbnail, TextView titleText, TextView subtitleText, ViewPager2 pager, View divider,
      ConstraintLayout rootLayout, VideoRecommendLayoutItemBinding headerInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.pager = pager;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.headerInclude = headerInclude;
  }

  /**
   * Takes an Integer, so null is accepted; what the subclass does with it is not defined here.
   */
  public abstract void setPosition(@Nullable Integer position);

  @NonNull
  public static VideoRecommendItemBinding bind(@NonNull View view) {
    // Default-component path to the deprecated bind below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoRecommendItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if ViewDataBinding.bind returns another binding class for
    // this view.
    return (VideoRecommendItemBinding)ViewDataBinding.bind(bindingComponent, view, LayoutRes.video_recommend_item);
  }

  @NonNull
  @Deprecated
  public static VideoRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot decides whether root receives the new view during inflation.
    return (VideoRecommendItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.video_recommend_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VideoRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Returns a detached view: null root and attachToRoot false.
    return (VideoRecommendItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.video_recommend_item, null, false, bindingComponent);
  }

    /**
     * May be null; check before unboxing it or using it as an index.
     */
    @androidx.annotation.Nullable
    public Integer getPosition() {
        return position;
    }
}
