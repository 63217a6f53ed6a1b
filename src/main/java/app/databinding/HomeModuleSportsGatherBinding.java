/*
 * Describes the views of the home_module_sports_gather layout and two data variables, a HomeModule
 * item and a click listener. The views include a RecyclerView list, images, titles, containers and
 * two nested HomeThumb162x97Binding instances. A generated subclass supplies every view through
 * the positional constructor, whose order its Javadoc pins down, and implements the two abstract
 * setters. The getters return the protected fields unchanged, and this class never assigns them.
 * Instances come from the inflate overloads, which use LayoutRes.home_module_sports_gather, or
 * from bind on an already inflated root.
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
import androidx.recyclerview.widget.RecyclerView;

import app.home4.HomeModule;
import app.res.LayoutRes;

public abstract class HomeModuleSportsGatherBinding extends ViewDataBinding {

  // /////////////////
  // view element //
  // /////////////////
  @NonNull
  public final ImageView sportsImage;

  @NonNull
  public final RecyclerView sportsList;

  @NonNull
  public final ImageView sportsIcon;

  @NonNull
  public final ConstraintLayout sportsContainer;

  @NonNull
  public final TextView sportsTitle;

  @NonNull
  public final ImageView sportsArrow;

  @NonNull
  public final ConstraintLayout sportsFooter;

  /**
   * A nested binding object, not a View: its views are reached through its own fields and its root
   * through getRoot().
   */
  @NonNull
  public final HomeThumb162x97Binding sportsHeaderView;

  @NonNull
  public final ConstraintLayout sportsBody;

  @NonNull
  public final View sportsDivider;

  @NonNull
  public final ImageView sportsBadge;

  /**
   * Has the same type as sportsHeaderView, so the two are told apart only by their constructor
   * position.
   */
  @NonNull
  public final HomeThumb162x97Binding sportsFooterView;

  @NonNull
  public final TextView sportsCount;

  // ///////////////////
  // data variables //
  // ///////////////////
  @Nullable
  protected HomeModule mSportsItem;

  /**
   * Null until a subclass setter assigns it.
   */
  @Nullable
  protected OnClickListener mClickListener;

  /**
   * Subclasses pass every view by position. Four ImageView, three ConstraintLayout, two TextView
   * and two HomeThumb162x97Binding parameters share types, so reordering any of them still compiles but
   * wires the wrong view.
   */
  protected HomeModuleSportsGatherBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      ImageView sportsImage,
      RecyclerView sportsList,
      ImageView sportsIcon,
      ConstraintLayout sportsContainer,
      TextView sportsTitle,
      ImageView sportsArrow,
      ConstraintLayout sportsFooter,
      HomeThumb162x97Binding sportsHeaderView,
      ConstraintLayout sportsBody,
      View sportsDivider,
      ImageView sportsBadge,
      HomeThumb162x97Binding sportsFooterView,
      TextView sportsCount) {
    // The base constructor runs first and the final view fields are assigned afterwards, so they
    // are still null while super executes.
    super(_bindingComponent, _root, _localFieldCount);
    this.sportsImage = sportsImage;
    this.sportsList = sportsList;
    this.sportsIcon = sportsIcon;
    this.sportsContainer = sportsContainer;
    this.sportsTitle = sportsTitle;
    this.sportsArrow = sportsArrow;
    this.sportsFooter = sportsFooter;
    this.sportsHeaderView = sportsHeaderView;
    this.sportsBody = sportsBody;
    this.sportsDivider = sportsDivider;
    this.sportsBadge = sportsBadge;
    this.sportsFooterView = sportsFooterView;
    this.sportsCount = sportsCount;
  }
  @NonNull
  public static HomeModuleSportsGatherBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app has installed one
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeModuleSportsGatherBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_sports_gather, root, attachToRoot, component);
  }

  @NonNull
  public static HomeModuleSportsGatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeModuleSportsGatherBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
    // Returns a detached root: no parent is given and attachToRoot is false, so the caller must
    // add the view to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_sports_gather, null, false, component);
  }

  public static HomeModuleSportsGatherBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeModuleSportsGatherBinding bind(@NonNull View root, @Nullable Object component) {
    // The cast assumes root came from LayoutRes.home_module_sports_gather.
    return (HomeModuleSportsGatherBinding) ViewDataBinding.bind(component, root, LayoutRes.home_module_sports_gather);
  }



  /**
   * No code here stores the item, so getSportsItem returns whatever the subclass assigned to
   * mSportsItem, or null.
   */
  public abstract void setSportsItem(@Nullable HomeModule item);

  public abstract void setClickListener(@Nullable OnClickListener listener);

    @androidx.annotation.Nullable
    public HomeModule getSportsItem() {
        return mSportsItem;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickListener() {
        return mClickListener;
    }
}
