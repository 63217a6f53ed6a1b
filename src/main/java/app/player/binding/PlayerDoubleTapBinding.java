/*
 * Gives typed access to the double-tap seek overlay: two animation views and two labels inside a
 * container, plus four bindable variables for the side, the orientation and the two seek amounts.
 * Instances come from the static inflate or bind methods. PlayerDoubleTapBindingImpl implements
 * the setters and turns the stored values into visibility, position and text.
 */
package app.player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class PlayerDoubleTapBinding extends ViewDataBinding {

  @NonNull
  public final LottieAnimationView leftAnimation;

  @NonNull
  public final LottieAnimationView rightAnimation;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final ConstraintLayout container;

  /**
   * All four variables stay null until their setters run. The setters accept null, so each reader
   * must cope with it.
   */
  protected String forwardTime;

  protected String rewindTime;

  protected Boolean isPort;

  protected Boolean isRightOrLeft;

  protected PlayerDoubleTapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView leftAnimation, LottieAnimationView rightAnimation, TextView leftLabel,
      TextView rightLabel, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftAnimation = leftAnimation;
    this.rightAnimation = rightAnimation;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.container = container;
  }

  /**
   * Each setter is abstract. The concrete subclass stores the value in the matching field above
   * and schedules a rebind.
   */
  public abstract void setForwardTime(@Nullable String forwardTime);

  public abstract void setRewindTime(@Nullable String rewindTime);

  public abstract void setIsPort(@Nullable Boolean isPort);

  public abstract void setIsRightOrLeft(@Nullable Boolean isRightOrLeft);

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static PlayerDoubleTapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerDoubleTapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerDoubleTapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the double-tap layout resource. The two-argument form
    // passes a null parent and no attachment.
    return ViewDataBinding.<PlayerDoubleTapBinding>inflateInternal(inflater, app.sports.player.LayoutRes.view_sp_player_doubletap_side, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PlayerDoubleTapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayerDoubleTapBinding>inflateInternal(inflater, app.sports.player.LayoutRes.view_sp_player_doubletap_side, null, false, component);
  }

  /**
   * The view must be the root of an already inflated double-tap layout.
   */
  public static PlayerDoubleTapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerDoubleTapBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayerDoubleTapBinding)bind(component, view, app.sports.player.LayoutRes.view_sp_player_doubletap_side);
  }
}
