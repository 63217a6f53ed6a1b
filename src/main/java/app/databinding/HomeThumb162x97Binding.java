/*
 * Binds a thumbnail card built from the home_thumb_162_97 layout: the image, badge, title and
 * subtitle texts and their containers are held as public final fields. Two variables feed it, a
 * HomeModuleItem and an OnClickListener, each set through an abstract setter and read back through
 * a getter over the protected field. Callers obtain an instance from inflate, which creates the
 * tree, or from bind, which wraps an existing one, and the component defaults to
 * DataBindingUtil.getDefaultComponent().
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

import app.model.content.HomeModuleItem;
import app.res.LayoutRes;

public abstract class HomeThumb162x97Binding extends ViewDataBinding {
  @NonNull

  public final ImageView thumbnail;

  @NonNull

  public final ConstraintLayout container;

  @NonNull

  public final TextView titleText;

  @NonNull

  public final ImageView badge;

  @NonNull

  public final ConstraintLayout infoLayout;

  @NonNull

  public final TextView subtitleText;

  @NonNull

  public final ConstraintLayout footer;

  /**
   * Both variables start null, and nothing in this class assigns them.
   */
  @Nullable
  protected HomeModuleItem mItem;

  @Nullable
  protected OnClickListener mClickListener;

  protected HomeThumb162x97Binding(@NonNull Object bindingComponent, @NonNull View root,
      int localFieldCount, ImageView thumbnail, ConstraintLayout container, TextView titleText,
      ImageView badge, ConstraintLayout infoLayout, TextView subtitleText,
      ConstraintLayout footer) {
    // Java requires the super call first; after it, the seven view arguments are stored unchanged.
    super(bindingComponent, root, localFieldCount);
    this.thumbnail = thumbnail;
    this.container = container;
    this.titleText = titleText;
    this.badge = badge;
    this.infoLayout = infoLayout;
    this.subtitleText = subtitleText;
    this.footer = footer;
  }

  public abstract void setItem(@Nullable HomeModuleItem item);

  public abstract void setClickListener(@Nullable OnClickListener clickListener);

  @NonNull
  public static HomeThumb162x97Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeThumb162x97Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeThumb162x97Binding>inflateInternal(inflater, LayoutRes.home_thumb_162_97, null, false, component);
  }

  @NonNull
  public static HomeThumb162x97Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent as root with attachToRoot false gives the inflated root that parent's
    // layout parameters without adding it to the parent; passing true also adds it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeThumb162x97Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeThumb162x97Binding>inflateInternal(inflater, LayoutRes.home_thumb_162_97, root, attachToRoot, component);
  }

  @NonNull
  public static HomeThumb162x97Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeThumb162x97Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view tree coming from home_thumb_162_97, because bind looks up the
    // binding by that id.
    return (HomeThumb162x97Binding)ViewDataBinding.bind(component, view, LayoutRes.home_thumb_162_97);
  }

    @androidx.annotation.Nullable
    public HomeModuleItem getItem() {
        // Returns the current item reference, or null if it was never set.
        return mItem;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickListener() {
        return mClickListener;
    }
}
