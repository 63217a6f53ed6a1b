/*
 * Gives typed access to the views of the live-stream player controller layout, and to one bindable
 * variable, liveState. Callers get an instance from the static inflate or bind methods, which hand
 * the layout resource to the data binding runtime and cast its result back to this type. That
 * runtime builds a concrete subclass, whose constructor passes each view in here. The view fields
 * are set once and never change, while liveState arrives later through setLiveState, which the
 * subclass implements.
 */
package app.player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.player.live.LiveState;
import kr.co.solrolio.spplayer.view.widget.LevelProgressView;
import kr.co.solrolio.spplayer.view.widget.RunningSeekBar;

public abstract class LiveControllerBinding extends ViewDataBinding {

  /**
   * Every view field is final and set only in the constructor, so it points at the same view for
   * the binding's whole life. The NonNull marks let callers use these fields without null checks.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final ImageView rewindIcon;

  @NonNull
  public final ImageView forwardIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ImageView pauseIcon;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ImageView prevIcon;

  @NonNull
  public final ImageView volumeIcon;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ImageView fullscreenIcon;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final LevelProgressView progressLevel;

  @NonNull
  public final LevelProgressView bufferLevel;

  @NonNull
  public final RunningSeekBar seekBar;

  @NonNull
  public final TextView currentTimeLabel;

  @NonNull
  public final TextView totalTimeLabel;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final TextView speedLabel;

  @NonNull
  public final TextView qualityLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView rewindLabel;

  @NonNull
  public final TextView forwardLabel;

  @NonNull
  public final TextView volumeLabel;

  @NonNull
  public final TextView brightnessLabel;

  @NonNull
  public final View divider;

  /**
   * Stays null until setLiveState is called, and that setter also accepts null, so any reader must
   * handle null.
   */
  protected LiveState liveState;

  /**
   * The views must arrive in exactly this parameter order. The first three arguments go straight
   * to ViewDataBinding, where _localFieldCount gives the number of observable fields the runtime
   * tracks for this binding.
   */
  protected LiveControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView backIcon, ConstraintLayout topBar,
      Guideline centerGuideline, ImageView rewindIcon, ImageView forwardIcon, ImageView playIcon,
      ImageView pauseIcon, ImageView nextIcon, ImageView prevIcon, ImageView volumeIcon,
      ImageView settingsIcon, ImageView fullscreenIcon, ConstraintLayout bottomBar,
      LevelProgressView progressLevel, LevelProgressView bufferLevel, RunningSeekBar seekBar,
      TextView currentTimeLabel, TextView totalTimeLabel, TextView liveLabel, TextView speedLabel,
      TextView qualityLabel, TextView subtitleLabel, TextView titleLabel, TextView rewindLabel,
      TextView forwardLabel, TextView volumeLabel, TextView brightnessLabel, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.backIcon = backIcon;
    this.topBar = topBar;
    this.centerGuideline = centerGuideline;
    this.rewindIcon = rewindIcon;
    this.forwardIcon = forwardIcon;
    this.playIcon = playIcon;
    this.pauseIcon = pauseIcon;
    this.nextIcon = nextIcon;
    this.prevIcon = prevIcon;
    this.volumeIcon = volumeIcon;
    this.settingsIcon = settingsIcon;
    this.fullscreenIcon = fullscreenIcon;
    this.bottomBar = bottomBar;
    this.progressLevel = progressLevel;
    this.bufferLevel = bufferLevel;
    this.seekBar = seekBar;
    this.currentTimeLabel = currentTimeLabel;
    this.totalTimeLabel = totalTimeLabel;
    this.liveLabel = liveLabel;
    this.speedLabel = speedLabel;
    this.qualityLabel = qualityLabel;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
    this.rewindLabel = rewindLabel;
    this.forwardLabel = forwardLabel;
    this.volumeLabel = volumeLabel;
    this.brightnessLabel = brightnessLabel;
    this.divider = divider;
  }

  /**
   * Abstract, so the concrete subclass decides how a new state reaches the views.
   */
  public abstract void setLiveState(@Nullable LiveState liveState);

  /**
   * Inflates under root with the default binding component. When attachToRoot is false, root only
   * supplies layout parameters and the returned root view is not added to it.
   */
  @NonNull
  public static LiveControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the layout parameters on the layout's root element are not resolved, and the
   * caller must add the returned view itself.
   */
  @NonNull
  public static LiveControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end up in inflateInternal with the live controller layout resource.
   * component may be null.
   */
  @NonNull
  @Deprecated
  public static LiveControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiveControllerBinding>inflateInternal(inflater, app.sports.player.LayoutRes.view_sp_player_live_controller, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiveControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveControllerBinding>inflateInternal(inflater, app.sports.player.LayoutRes.view_sp_player_live_controller, null, false, component);
  }

  /**
   * The view must be the root of an already inflated live controller layout. Binding uses the
   * default component.
   */
  public static LiveControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveControllerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveControllerBinding)bind(component, view, app.sports.player.LayoutRes.view_sp_player_live_controller);
  }
}
