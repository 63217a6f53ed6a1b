/*
 * Exposes typed references to twenty-two views of the profile screen, together with two bindable
 * values, a TermsViewModel and a click listener. An instance is created either by the inflate
 * overloads, which all end in inflateInternal with mypage_profile_layout, or by bind on a root
 * view inflated elsewhere. Applying the bindable values is left to an implementing subclass. This
 * class only stores view references and returns the last stored values.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;
import app.terms.TermsViewModel;

public abstract class MyPageProfileBinding extends ViewDataBinding {

    @NonNull
    public final ImageView settingsButton;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final ImageView editImage;

    @NonNull
    public final ImageView levelImage;

    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final ImageView loginImage;

    @NonNull
    public final TextView loginText;

    @NonNull
    public final ImageView logoutImage;

    @NonNull
    public final ConstraintLayout profileLayout;

    @NonNull
    public final TextView pointText;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView followingText;

    @NonNull
    public final ImageView followerImage;

    @NonNull
    public final ConstraintLayout followingLayout;

    @NonNull
    public final TextView followerText;

    @NonNull
    public final ConstraintLayout menuLayout;

    @NonNull
    public final ImageView menuImage;

    @NonNull
    public final TextView menuText;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final TextView footerText;

    @Bindable
    protected TermsViewModel viewModel;

    /**
     * Read back by getClickHandler; the abstract setter for it is setClickHandler.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Stores each view argument in the field of the same name. Several parameters share the
     * ImageView, TextView or ConstraintLayout type, so passing views in the wrong position would
     * point fields at the wrong widgets without any error.
     */
    protected MyPageProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView settingsButton,
            ImageView profileImage, ImageView editImage, ImageView levelImage, TextView nicknameText,
            ImageView arrowImage, TextView emailText, ImageView loginImage, TextView loginText,
            ImageView logoutImage, ConstraintLayout profileLayout, TextView pointText, ImageView badgeImage,
            TextView followingText, ImageView followerImage, ConstraintLayout followingLayout,
            TextView followerText, ConstraintLayout menuLayout, ImageView menuImage, TextView menuText,
            TextView versionText, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingsButton = settingsButton;
        this.profileImage = profileImage;
        this.editImage = editImage;
        this.levelImage = levelImage;
        this.nicknameText = nicknameText;
        this.arrowImage = arrowImage;
        this.emailText = emailText;
        this.loginImage = loginImage;
        this.loginText = loginText;
        this.logoutImage = logoutImage;
        this.profileLayout = profileLayout;
        this.pointText = pointText;
        this.badgeImage = badgeImage;
        this.followingText = followingText;
        this.followerImage = followerImage;
        this.followingLayout = followingLayout;
        this.followerText = followerText;
        this.menuLayout = menuLayout;
        this.menuImage = menuImage;
        this.menuText = menuText;
        this.versionText = versionText;
        this.footerText = footerText;
    }

    public abstract void setViewModel(@Nullable TermsViewModel viewModel);

    /**
     * Its matching getter is getClickHandler, which returns the clickListener field.
     */
    public abstract void setClickHandler(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static MyPageProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component. root supplies layout parameters and, when
        // attachToRoot is true, also becomes the view's parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyPageProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root has no layout parameters taken from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static MyPageProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.mypage_profile_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static MyPageProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to inflating with a null root and attachToRoot false, with an explicit
        // binding component.
        return inflateInternal(inflater, LayoutRes.mypage_profile_layout, null, false, component);
    }

    public static MyPageProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyPageProfileBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of mypage_profile_layout for the cast to succeed.
        return (MyPageProfileBinding) bind(component, view, LayoutRes.mypage_profile_layout);
    }

    @androidx.annotation.Nullable
    public TermsViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return clickListener;
    }
}
