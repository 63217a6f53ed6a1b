/*
 * Gives typed access to the three views of the view_level_progress layout: an icon, a value view
 * and the progress row. Every bind and inflate overload ends in ViewDataBinding with that layout
 * id, and the result is cast to this type. The overloads without a component argument first fetch
 * DataBindingUtil's default component and pass it on to the ones that take one.
 */
package app.player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sports.player.LayoutRes;

/**
 * view_level_progress 레이아웃 BindingClass
 */
public abstract class LevelProgressBinding extends ViewDataBinding {
  /**
   * The three view fields are final and set once by the constructor, so one binding instance stays
   * tied to one inflated view tree.
   */
  @NonNull
  public final ImageView ivLevelIcon;
  @NonNull
  public final View levelValue;
  @NonNull
  public final LinearLayout llLevelProgress;

  protected LevelProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLevelIcon, View levelValue, LinearLayout llLevelProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLevelIcon = ivLevelIcon;
    this.levelValue = levelValue;
    this.llLevelProgress = llLevelProgress;
  }

  @NonNull
  public static LevelProgressBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LevelProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the new view is added to root at once; otherwise
    // root only lends layout parameters and the caller adds getRoot() itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LevelProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (LevelProgressBinding)ViewDataBinding.bind(component, view, LayoutRes.view_level_progress);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LevelProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LevelProgressBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.view_level_progress, root, attachToRoot, component);
  }

  @NonNull
  public static LevelProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LevelProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no container layout parameters are applied
    // until the caller places getRoot().
    return (LevelProgressBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.view_level_progress, null, false, component);
  }
}
