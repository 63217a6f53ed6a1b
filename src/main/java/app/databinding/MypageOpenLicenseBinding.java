/*
 * Gives typed access to five views of the mypageopenlicense layout: a license text, an arrow icon,
 * a logo and two panels. Its one input is a click listener. Callers get an instance from the
 * inflate overloads, or from bind for a view already inflated, and every path passes
 * LayoutRes.mypageopenlicense to the base class. The listener is set through the abstract setter
 * and read back through the getter.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class MypageOpenLicenseBinding extends ViewDataBinding {
  public final TextView licenseText;
  public final ImageView arrowIcon;
  public final ConstraintLayout headerPanel;
  public final ConstraintLayout bodyPanel;
  public final ImageView logo;

  /**
   * Protected so the implementing subclass can reach it. getClickListener returns null until a
   * value is stored.
   */
  protected View.OnClickListener clickListener;

  /**
   * Each view argument is stored once in a final field. The constructor does not check for null or
   * touch the views.
   */
  protected MypageOpenLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView licenseText, ImageView arrowIcon, ConstraintLayout headerPanel,
      ConstraintLayout bodyPanel, ImageView logo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licenseText = licenseText;
    this.arrowIcon = arrowIcon;
    this.headerPanel = headerPanel;
    this.bodyPanel = bodyPanel;
    this.logo = logo;
  }

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static MypageOpenLicenseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent and attachToRoot false.
   */
  public static MypageOpenLicenseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageOpenLicenseBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<MypageOpenLicenseBinding>inflateInternal(inflater, LayoutRes.mypageopenlicense, root, attachToRoot, component);
  }

  @Deprecated
  public static MypageOpenLicenseBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<MypageOpenLicenseBinding>inflateInternal(inflater, LayoutRes.mypageopenlicense, null, false, component);
  }

  public static MypageOpenLicenseBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageOpenLicenseBinding bind(View view, Object component) {
    return (MypageOpenLicenseBinding)bind(component, view, LayoutRes.mypageopenlicense);
  }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
