/*
 * Holds typed references to the views of the custom controller layout: two time labels, a
 * DefaultTimeBar and four image buttons. Every inflate overload ends in inflateInternal with the
 * controller layout resource, and every bind overload ends in ViewDataBinding.bind on a view that
 * is already inflated. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * Subclasses pass the resolved views through the protected constructor, which only stores them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

import app.res.LayoutRes;

public abstract class ExoPlayerControllerBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentTimeView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final DefaultTimeBar timeBar;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView prevButton;

  @NonNull
  public final ImageView nextButton;

  protected ExoPlayerControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentTimeView, TextView durationView, DefaultTimeBar timeBar, ImageView playButton,
      ImageView pauseButton, ImageView prevButton, ImageView nextButton) {
    // _localFieldCount tells the base class how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTimeView = currentTimeView;
    this.durationView = durationView;
    this.timeBar = timeBar;
    this.playButton = playButton;
    this.pauseButton = pauseButton;
    this.prevButton = prevButton;
    this.nextButton = nextButton;
  }

  @NonNull
  public static ExoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExoPlayerControllerBinding>inflateInternal(inflater, LayoutRes.exoplayer_custom_controller, root, attachToRoot, component);
  }

  @NonNull
  public static ExoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the view is inflated detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ExoPlayerControllerBinding>inflateInternal(inflater, LayoutRes.exoplayer_custom_controller, null, false, component);
  }

  public static ExoPlayerControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExoPlayerControllerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for an existing view of the controller layout; the cast narrows the
    // library's result to this type.
    return (ExoPlayerControllerBinding)ViewDataBinding.bind(component, view, LayoutRes.exoplayer_custom_controller);
  }
}
