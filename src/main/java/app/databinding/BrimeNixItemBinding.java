/*
 * Gives typed access to the views of the cheer_team_item layout and declares setters for two
 * variables: a TeamDetail and a click listener. Every static factory ends in inflateInternal or
 * ViewDataBinding.bind with that layout id and casts the result to this type. The overloads that
 * take no component first fetch DataBindingUtil.getDefaultComponent(). The getters only read the
 * protected fields, which stay null until something assigns them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.res.LayoutRes;
import team.TeamDetail;

public abstract class BrimeNixItemBinding extends androidx.databinding.ViewDataBinding {

  public final ImageView teamLogo;

  public final ConstraintLayout teamLayout;

  public final ImageView cheerIcon;

  public final ConstraintLayout cheerLayout;

  /**
   * Null until assigned, which is why getTeam is marked Nullable; callers must check before
   * reading team data.
   */
  protected TeamDetail mTeam;

  protected View.OnClickListener mClickHandler;

  protected BrimeNixItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView teamLogo, ConstraintLayout teamLayout, ImageView cheerIcon,
      ConstraintLayout cheerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teamLogo = teamLogo;
    this.teamLayout = teamLayout;
    this.cheerIcon = cheerIcon;
    this.cheerLayout = cheerLayout;
  }

  public abstract void setTeam(TeamDetail team);

  public abstract void setClickHandler(View.OnClickListener clickHandler);

  /**
   * Inflates with no parent, so the root element's layout_ attributes produce no LayoutParams
   * until a container adds the view.
   */
  public static BrimeNixItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new view is added to root; with false, root only supplies
   * LayoutParams. Either way the binding for the new view is returned.
   */
  public static BrimeNixItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static BrimeNixItemBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrimeNixItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding made for cheer_team_item is not a subclass
    // of this type.
    return (BrimeNixItemBinding)inflateInternal(inflater, LayoutRes.cheer_team_item, root, attachToRoot, component);
  }

  @Deprecated
  public static BrimeNixItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return (BrimeNixItemBinding)inflateInternal(inflater, LayoutRes.cheer_team_item, null, false, component);
  }

  /**
   * The deprecated overloads take the component explicitly. The non-deprecated ones pass
   * DataBindingUtil.getDefaultComponent() instead.
   */
  @Deprecated
  public static BrimeNixItemBinding bind(View view, Object component) {
    // view must be the root of an inflated cheer_team_item layout, because the layout id selects
    // which binding is built for it.
    return (BrimeNixItemBinding)bind(component, view, LayoutRes.cheer_team_item);
  }

    @androidx.annotation.Nullable
    public TeamDetail getTeam() {
        return mTeam;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
