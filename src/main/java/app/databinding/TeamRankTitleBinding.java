/*
 * Gives typed access to home_module_teamrank_one_title: a row ConstraintLayout holding five
 * TextViews, plus one bindable String label. Instances come from inflate, which builds the tree
 * from the layout resource, or from bind, which wraps an existing tree. Both use the default
 * component unless one is supplied, and the abstract setLabel leaves to a subclass how the label
 * reaches the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fensatra.gartevex.R;

public abstract class TeamRankTitleBinding extends ViewDataBinding {
  /**
   * The five TextView fields are separate fields, not an array. Their ordinal names are not
   * indices, so code that handles all five must name each one.
   */
  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * label is never assigned in this class, so getLabel returns null until a subclass stores a
   * value.
   */
  @Bindable
  protected String label;

  /**
   * The text parameters are in alphabetical order, not ordinal: fifth, first, fourth, then the row
   * layout, then second and third. All five are TextView, so a misplaced argument compiles but
   * stores the wrong view.
   */
  protected TeamRankTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fifthText, TextView firstText, TextView fourthText, ConstraintLayout rowLayout,
      TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fifthText = fifthText;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.rowLayout = rowLayout;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * The setter is abstract and accepts null.
   */
  public abstract void setLabel(@Nullable String label);

  /**
   * This form forwards with the default component. When root is non-null it supplies the layout
   * params, and attachToRoot decides whether the view is also added to root.
   */
  @NonNull
  public static TeamRankTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TeamRankTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root element's parent-dependent layout_* attributes are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamRankTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TeamRankTitleBinding>inflateInternal(inflater, R.layout.home_module_teamrank_one_title, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TeamRankTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TeamRankTitleBinding>inflateInternal(inflater, R.layout.home_module_teamrank_one_title, null, false, component);
  }

  public static TeamRankTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamRankTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind result and holds only for a view from this layout.
    return (TeamRankTitleBinding)bind(component, view, R.layout.home_module_teamrank_one_title);
  }

    /**
     * Returns the stored label unchanged, or null.
     */
    @androidx.annotation.Nullable
    public String getLabel() {
        return label;
    }
}
