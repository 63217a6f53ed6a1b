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

import app.res.LayoutRes;

/**
 * Binding for LayoutRes.error_activity_layout: the home button that takes the click handler, the
 * error image and the two texts.
 */
public abstract class ErrorActivityBaseBinding extends ViewDataBinding {

  @NonNull
  public final TextView clickTarget;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView titleText;

  protected View.OnClickListener clickHandler;

  protected ErrorActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView clickTarget, ImageView errorImage, TextView infoText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clickTarget = clickTarget;
    this.errorImage = errorImage;
    this.infoText = infoText;
    this.titleText = titleText;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @Nullable
  public View.OnClickListener getClickHandler() {
    return clickHandler;
  }

  @NonNull
  public static ErrorActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.error_activity_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.error_activity_layout, null, false, component);
  }

  public static ErrorActivityBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorActivityBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (ErrorActivityBaseBinding) bind(component, view, LayoutRes.error_activity_layout);
  }
}
