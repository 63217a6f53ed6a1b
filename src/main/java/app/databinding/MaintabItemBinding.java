/*
 * Wraps the views of the maintab_item layout as public final fields: a tab label with an indicator
 * and an underline inside a container. It declares no layout variables, so callers change these
 * views directly after obtaining the binding from inflate or bind. Each overload routes to
 * ViewDataBinding with the maintab_item id, and with the default component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class MaintabItemBinding extends ViewDataBinding {
  @NonNull

  public final View indicator;

  @NonNull

  public final ConstraintLayout tabContainer;

  @NonNull

  public final View underline;

  @NonNull

  public final TextView tabLabel;

  protected MaintabItemBinding(@NonNull Object bindingComponent, @NonNull View root,
      int localFieldCount, View indicator, ConstraintLayout tabContainer, View underline,
      TextView tabLabel) {
    // Only the superclass receives the component, root and field count; the four views are kept as
    // given.
    super(bindingComponent, root, localFieldCount);
    this.indicator = indicator;
    this.tabContainer = tabContainer;
    this.underline = underline;
    this.tabLabel = tabLabel;
  }

  @NonNull
  public static MaintabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaintabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the root view is returned unattached and the layout parameters
    // declared on it are not resolved against a parent.
    return ViewDataBinding.<MaintabItemBinding>inflateInternal(inflater, LayoutRes.maintab_item, null, false, component);
  }

  @NonNull
  public static MaintabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaintabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the tab view is already a child of root when this returns.
    return ViewDataBinding.<MaintabItemBinding>inflateInternal(inflater, LayoutRes.maintab_item, root, attachToRoot, component);
  }

  @NonNull
  public static MaintabItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaintabItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (MaintabItemBinding)ViewDataBinding.bind(component, view, LayoutRes.maintab_item);
  }
}
