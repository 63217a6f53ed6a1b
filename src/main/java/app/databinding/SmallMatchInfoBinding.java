/*
 * Gives typed access to module_small_matchinfo_layout, which holds one nested binding and two
 * bindable variables: a MatchSummary and a click listener. inflate and bind both resolve to the
 * same layout id, through the default component unless one is supplied. The abstract setters leave
 * to a subclass how the values reach the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensatra.gartevex.R;
import match.MatchSummary;

public abstract class SmallMatchInfoBinding extends ViewDataBinding {
  /**
   * headerBinding is the only view-side field and is itself a binding object. Its variables have
   * to be set on it separately.
   */
  @NonNull
  public final HomeModuleScheduleAllMatchItemHolderBinding headerBinding;

  /**
   * model and clickHandler are assigned nowhere in this class, so the getters return null until a
   * subclass stores values.
   */
  @Bindable
  protected MatchSummary model;

  @Bindable
  protected OnClickListener clickHandler;

  /**
   * With a single view argument, there is no ordering hazard here, unlike the larger bindings.
   */
  protected SmallMatchInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HomeModuleScheduleAllMatchItemHolderBinding headerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
  }

  /**
   * Both setters are abstract and accept null.
   */
  public abstract void setModel(@Nullable MatchSummary model);

  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  /**
   * This form forwards with the default component. When root is non-null it supplies the layout
   * params, and attachToRoot decides whether the view is also added to root.
   */
  @NonNull
  public static SmallMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmallMatchInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root element's parent-dependent layout_* attributes are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SmallMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SmallMatchInfoBinding>inflateInternal(inflater, R.layout.module_small_matchinfo_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SmallMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmallMatchInfoBinding>inflateInternal(inflater, R.layout.module_small_matchinfo_layout, null, false, component);
  }

  /**
   * bind wraps an existing view from module_small_matchinfo_layout instead of inflating a new one.
   */
  public static SmallMatchInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SmallMatchInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding.
    return (SmallMatchInfoBinding)bind(component, view, R.layout.module_small_matchinfo_layout);
  }

    @androidx.annotation.Nullable
    public MatchSummary getModel() {
        return model;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickHandler() {
        return clickHandler;
    }
}
