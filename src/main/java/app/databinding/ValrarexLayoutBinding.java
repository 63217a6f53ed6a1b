/*
 * Abstract data-binding class for the valrarex_layout layout: it exposes the root
 * ConstraintLayout, a GartevexSwipeRefreshLayout and a content ConstraintLayout, and declares two
 * bindable variables, a ValrarexItem and a click listener, whose setters a concrete subclass
 * supplies. Both inflate paths end in ViewDataBinding.inflateInternal and both bind paths in
 * ViewDataBinding.bind with this layout id, using the default DataBindingComponent when none is
 * given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

import com.fensatra.gartevex.R;
import app.valrarex.ValrarexItem;

public abstract class ValrarexLayoutBinding extends ViewDataBinding {
  /**
   * Protected so the concrete binding can store it; getItem reads it back, null until set.
   */
  @Bindable
  protected ValrarexItem item;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final GartevexSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * The three views arrive already found and cast by the subclass; _localFieldCount is the number
   * of observable slots it reserves.
   */
  protected ValrarexLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, GartevexSwipeRefreshLayout swipeRefreshLayout,
      ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.contentLayout = contentLayout;
  }

  /**
   * Null is accepted; the subclass decides how the item reaches the views.
   */
  public abstract void setItem(@Nullable ValrarexItem item);

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static ValrarexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ValrarexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root stays detached and gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ValrarexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding that inflateInternal creates for the valrarex_layout id.
    return ViewDataBinding.<ValrarexLayoutBinding>inflateInternal(inflater, R.layout.valrarex_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ValrarexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ValrarexLayoutBinding>inflateInternal(inflater, R.layout.valrarex_layout, null, false, component);
  }

  /**
   * Delegates with the app-wide default DataBindingComponent.
   */
  public static ValrarexLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ValrarexLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of valrarex_layout; the layout id selects the concrete binding.
    return (ValrarexLayoutBinding)bind(component, view, R.layout.valrarex_layout);
  }

    /**
     * Returns the item field as last stored, or null.
     */
    @androidx.annotation.Nullable
    public ValrarexItem getItem() {
        return item;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
