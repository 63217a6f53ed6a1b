/*
 * Exposes the settings page layout through twenty-six final view references. Most of them form
 * rows for push, sound, vibrate, night, info, logout and help, each row a constraint layout with
 * an image and a text. The profile row has an image and layout only, and a notice image, an arrow
 * image and a version text stand alone. A MyPageViewModel slot and a click listener slot are
 * filled by a subclass through the abstract setters. Instances come from the inflate or bind
 * factories, which name LayoutRes.mypage_setting_layout and use DataBindingUtil's default
 * component unless one is passed.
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

import mypage.MyPageViewModel;

import app.res.LayoutRes;

public abstract class MypageSettingLayoutBinding extends ViewDataBinding {
  /**
   * Both slots start null and are written only by the subclass's setter implementations; the
   * getters below return them without checks.
   */
  protected MyPageViewModel viewModel;

  protected View.OnClickListener clickListener;

  public final ImageView arrowImage;

  public final ImageView helpImage;

  public final ConstraintLayout helpLayout;

  public final TextView helpText;

  public final ImageView infoImage;

  public final ConstraintLayout infoLayout;

  public final TextView infoText;

  public final ConstraintLayout logoutLayout;

  public final ImageView logoutImage;

  public final TextView logoutText;

  public final ImageView profileImage;

  public final ConstraintLayout profileLayout;

  public final ImageView pushImage;

  public final ConstraintLayout pushLayout;

  public final TextView pushText;

  public final ImageView soundImage;

  public final ConstraintLayout soundLayout;

  public final TextView soundText;

  public final ImageView vibrateImage;

  public final ConstraintLayout vibrateLayout;

  public final TextView vibrateText;

  public final ImageView nightImage;

  public final ConstraintLayout nightLayout;

  public final TextView nightText;

  public final ImageView noticeImage;

  public final TextView versionText;

  /**
   * The parameters follow the rows rather than the field order: profile, push, sound, vibrate,
   * night, then notice, info, logout, arrow, help and version. Within logout, the layout comes
   * before the image, unlike the other rows. There are ten ImageViews, eight constraint layouts
   * and eight TextViews, so a misplaced argument of the same type compiles silently.
   */
  protected MypageSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView profileImage, ConstraintLayout profileLayout, ImageView pushImage,
      ConstraintLayout pushLayout, TextView pushText, ImageView soundImage,
      ConstraintLayout soundLayout, TextView soundText, ImageView vibrateImage,
      ConstraintLayout vibrateLayout, TextView vibrateText, ImageView nightImage,
      ConstraintLayout nightLayout, TextView nightText, ImageView noticeImage,
      ImageView infoImage, ConstraintLayout infoLayout, TextView infoText,
      ConstraintLayout logoutLayout, ImageView logoutImage, TextView logoutText,
      ImageView arrowImage, ImageView helpImage, ConstraintLayout helpLayout,
      TextView helpText, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileImage = profileImage;
    this.profileLayout = profileLayout;
    this.pushImage = pushImage;
    this.pushLayout = pushLayout;
    this.pushText = pushText;
    this.soundImage = soundImage;
    this.soundLayout = soundLayout;
    this.soundText = soundText;
    this.vibrateImage = vibrateImage;
    this.vibrateLayout = vibrateLayout;
    this.vibrateText = vibrateText;
    this.nightImage = nightImage;
    this.nightLayout = nightLayout;
    this.nightText = nightText;
    this.noticeImage = noticeImage;
    this.infoImage = infoImage;
    this.infoLayout = infoLayout;
    this.infoText = infoText;
    this.logoutLayout = logoutLayout;
    this.logoutImage = logoutImage;
    this.logoutText = logoutText;
    this.arrowImage = arrowImage;
    this.helpImage = helpImage;
    this.helpLayout = helpLayout;
    this.helpText = helpText;
    this.versionText = versionText;
  }

  /**
   * Abstract; an implementation must assign the protected viewModel field for getViewModel to
   * report it.
   */
  public abstract void setViewModel(MyPageViewModel viewModel);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public static MypageSettingLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToParent true, the root is added to parent straight away; with false, parent is
   * only used for layout params.
   */
  public static MypageSettingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageSettingLayoutBinding bind(View view, Object component) {
    return (MypageSettingLayoutBinding) ViewDataBinding.bind(component, view, LayoutRes.mypage_setting_layout);
  }

  @Deprecated
  public static MypageSettingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (MypageSettingLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.mypage_setting_layout, parent, attachToParent, component);
  }

  public static MypageSettingLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MypageSettingLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return (MypageSettingLayoutBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.mypage_setting_layout, null, false, component);
  }

    @androidx.annotation.Nullable
    public MyPageViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
