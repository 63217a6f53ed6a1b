/*
 * Gives typed access to the views of mypage_layout and declares two bindable variables for it: a
 * MyPageModel and one click listener. Instances come from inflate, which builds the tree from the
 * layout resource, or from bind, which wraps an existing tree. Both use the default binding
 * component unless a caller passes one. The constructor stores 49 final fields, and the abstract
 * setters leave to a subclass how a new model or listener reaches the views. The toolbar stub and
 * the included badge binding each have to be handled through their own objects.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import com.fensatra.gartevex.R;
import mypage.MyPageModel;

/**
 * Binds a MyPageModel and one OnClickListener into mypage_layout. It holds one nested binding
 * (badgeView) and one stub (toolbarBinding); all other fields are plain views.
 */
public abstract class MyPageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final ImageView badgeBottomImage;

  /**
   * badgeView is the binding of the included start-page tooltip. Its variables are separate from
   * model and clickHandler here.
   */
  @NonNull
  public final MypagestartpagetooltippopupitemBinding badgeView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView couponCountText;

  @NonNull
  public final ImageView couponIcon;

  /**
   * editText is a plain EditText field, and no bindable variable here holds its text. Text the
   * user types has to be read from the view itself.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ConstraintLayout favoriteLayout;

  @NonNull
  public final TextView favoriteText;

  @NonNull
  public final ImageView giftBadgeIcon;

  @NonNull
  public final ImageView giftIcon;

  @NonNull
  public final ConstraintLayout giftLayout;

  @NonNull
  public final TextView giftText;

  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final ConstraintLayout helpLayout;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final ImageView historyIcon;

  @NonNull
  public final ConstraintLayout historyLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final ImageView orderIcon;

  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final ConstraintLayout profileLayout;

  /**
   * recyclerView is exposed as a bare view. Nothing in this class gives it an adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout tagLayout;

  @NonNull
  public final HorizontalScrollView tabScroll;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ConstraintLayout vipLayout;

  @NonNull
  public final TextView vipText;

  @NonNull
  public final View walletDivider;

  @NonNull
  public final ConstraintLayout walletLayout;

  /**
   * loadingAnimation is a LottieAnimationView. Starting or stopping it is not tied to any variable
   * declared here.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * toolbarBinding is a ViewStubProxy, not a view: the banner stub. Its root and binding stay null
   * until the stub is inflated, and after inflation getViewStub() returns null. Check isInflated()
   * before touching its contents.
   */
  @NonNull
  public final ViewStubProxy toolbarBinding;

  /**
   * model and clickHandler are never assigned in this class. The getters return null until a
   * subclass stores values.
   */
  @Bindable
  protected MyPageModel model;

  /**
   * A single OnClickListener serves every view the layout wires to it, so the handler must tell
   * the views apart, for example by the id of the View it receives.
   */
  @Bindable
  protected OnClickListener clickHandler;

  /**
   * Arguments are matched by position only. There are eighteen ImageView parameters, plus many
   * TextView and ConstraintLayout ones, so a swapped pair compiles but stores the wrong view. Each
   * field is final, so adding a view means adding a parameter and an assignment here, or
   * compilation fails.
   */
  protected MyPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MypagestartpagetooltippopupitemBinding badgeView, ConstraintLayout emptyLayout, ConstraintLayout profileLayout,
      TextView balanceText, ImageView avatarImage, HorizontalScrollView tabScroll,
      ImageView badgeBottomImage, ImageView bannerImage, ImageView couponIcon,
      TextView countText, ConstraintLayout walletLayout, View walletDivider,
      TextView couponCountText, ImageView errorIcon, TextView versionText,
      ConstraintLayout favoriteLayout, ImageView favoriteIcon, TextView favoriteText,
      EditText editText, ImageView giftBadgeIcon, ConstraintLayout giftLayout,
      ImageView giftIcon, TextView giftText, ConstraintLayout historyLayout,
      ImageView historyIcon, ConstraintLayout helpLayout, ImageView helpIcon, TextView helpText,
      ImageView logoutIcon, ConstraintLayout orderLayout, ImageView orderIcon,
      TextView orderText, ImageView messageIcon, ConstraintLayout vipLayout, ImageView vipIcon,
      TextView vipText, TextView nameText, ImageView scanIcon, ViewStubProxy toolbarBinding,
      ImageView settingsIcon, LottieAnimationView loadingAnimation, RecyclerView recyclerView,
      ConstraintLayout tagLayout, ImageView iconImage, ConstraintLayout rootLayout,
      ImageView thumbImage, TextView labelText, TextView subtitleText, TextView statusText) {
    // The base constructor must run first. It keeps the component and root and uses
    // _localFieldCount to size its tracking of observed variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.balanceText = balanceText;
    this.badgeBottomImage = badgeBottomImage;
    this.badgeView = badgeView;
    this.bannerImage = bannerImage;
    this.countText = countText;
    this.couponCountText = couponCountText;
    this.couponIcon = couponIcon;
    this.editText = editText;
    this.emptyLayout = emptyLayout;
    this.errorIcon = errorIcon;
    this.favoriteIcon = favoriteIcon;
    this.favoriteLayout = favoriteLayout;
    this.favoriteText = favoriteText;
    this.giftBadgeIcon = giftBadgeIcon;
    this.giftIcon = giftIcon;
    this.giftLayout = giftLayout;
    this.giftText = giftText;
    this.helpIcon = helpIcon;
    this.helpLayout = helpLayout;
    this.helpText = helpText;
    this.historyIcon = historyIcon;
    this.historyLayout = historyLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.logoutIcon = logoutIcon;
    this.messageIcon = messageIcon;
    this.orderIcon = orderIcon;
    this.orderLayout = orderLayout;
    this.orderText = orderText;
    this.profileLayout = profileLayout;
    this.recyclerView = recyclerView;
    this.scanIcon = scanIcon;
    this.settingsIcon = settingsIcon;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.tagLayout = tagLayout;
    this.tabScroll = tabScroll;
    this.thumbImage = thumbImage;
    this.versionText = versionText;
    this.vipIcon = vipIcon;
    this.vipLayout = vipLayout;
    this.vipText = vipText;
    this.walletDivider = walletDivider;
    this.walletLayout = walletLayout;
    this.loadingAnimation = loadingAnimation;
    this.nameText = nameText;
    this.rootLayout = rootLayout;
    // The proxy object is stored at construction, before its stub is inflated. Keep this reference
    // and query it later instead of caching the stub's view.
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * Both setters are abstract and accept null. The subclass decides which views change.
   */
  public abstract void setModel(@Nullable MyPageModel model);

  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  /**
   * This form forwards with DataBindingUtil.getDefaultComponent(). When root is non-null it
   * supplies the layout params, and attachToRoot decides whether the view is also added to root.
   */
  @NonNull
  public static MyPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the parent-dependent layout_* attributes on the layout's root element are
    // dropped. Prefer the three-argument form inside a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads pass R.layout.mypage_layout to inflateInternal, and every shorter
    // inflate form reaches one of them.
    return ViewDataBinding.<MyPageLayoutBinding>inflateInternal(inflater, R.layout.mypage_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MyPageLayoutBinding>inflateInternal(inflater, R.layout.mypage_layout, null, false, component);
  }

  /**
   * bind wraps a view tree already inflated from mypage_layout. It does not inflate a new one.
   */
  public static MyPageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyPageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result and holds only for a view from this layout.
    return (MyPageLayoutBinding)bind(component, view, R.layout.mypage_layout);
  }

    /**
     * These getters return the stored fields unchanged, or null if nothing has been stored.
     */
    @androidx.annotation.Nullable
    public MyPageModel getModel() {
        return model;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickHandler() {
        return clickHandler;
    }
}
