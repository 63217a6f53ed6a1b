/*
 * Exposes the views of LayoutRes.login_layout as public final fields and carries a LoginViewModel
 * and an OnClickListener as binding variables. An instance comes from the static inflate methods,
 * which inflate the layout, or from bind, which attaches to a view tree already inflated from it.
 * The overloads without a component argument delegate with DataBindingUtil.getDefaultComponent().
 * Assigning the variables is left to the abstract setters, which a subclass implements, and the
 * getters return whatever the protected fields hold.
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

import app.auth.LoginViewModel;
import app.res.LayoutRes;

public abstract class LoginLayoutBinding extends ViewDataBinding {

    /**
     * Sixteen views of four types are bound here, and each is final and set only by the
     * constructor. loginButton is typed as a ConstraintLayout, so only View and ViewGroup methods
     * are reachable through it without a cast.
     */
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ConstraintLayout topContainer;
    @NonNull
    public final ConstraintLayout idContainer;
    @NonNull
    public final ConstraintLayout passwordContainer;
    @NonNull
    public final ImageView idClearIcon;
    @NonNull
    public final ImageView passwordToggleIcon;
    @NonNull
    public final ImageView autoLoginIcon;
    @NonNull
    public final ImageView loginCheckIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout loginButton;
    @NonNull
    public final TextView idHintText;
    @NonNull
    public final TextView passwordHintText;
    @NonNull
    public final TextView loginErrorText;
    @NonNull
    public final TextView signUpText;
    @NonNull
    public final ConstraintLayout footerContainer;
    @NonNull
    public final ImageView footerIcon;
    /**
     * Both fields start null. Nothing in this class writes them, so getViewModel and
     * getClickHandler report null until a subclass's setter, or other code in the package, stores
     * a value.
     */
    protected LoginViewModel viewModel;
    protected OnClickListener clickHandler;

    protected LoginLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView logoImage,
            ConstraintLayout topContainer,
            ConstraintLayout idContainer,
            ConstraintLayout passwordContainer,
            ImageView idClearIcon,
            ImageView passwordToggleIcon,
            ImageView autoLoginIcon,
            ImageView loginCheckIcon,
            View divider,
            ConstraintLayout loginButton,
            TextView idHintText,
            TextView passwordHintText,
            TextView loginErrorText,
            TextView signUpText,
            ConstraintLayout footerContainer,
            ImageView footerIcon) {
        // The parameters include six ImageViews, five ConstraintLayouts and four TextViews, and
        // only position tells same-typed views apart. A reordered call compiles and silently
        // binds, for example, idClearIcon to the password toggle field.
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.topContainer = topContainer;
        this.idContainer = idContainer;
        this.passwordContainer = passwordContainer;
        this.idClearIcon = idClearIcon;
        this.passwordToggleIcon = passwordToggleIcon;
        this.autoLoginIcon = autoLoginIcon;
        this.loginCheckIcon = loginCheckIcon;
        this.divider = divider;
        this.loginButton = loginButton;
        this.idHintText = idHintText;
        this.passwordHintText = passwordHintText;
        this.loginErrorText = loginErrorText;
        this.signUpText = signUpText;
        this.footerContainer = footerContainer;
        this.footerIcon = footerIcon;
    }

    public static LoginLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // attachToRoot only takes effect when root is non-null. Under LayoutInflater rules a null
        // root also means the XML root's layout_ attributes are not turned into layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view must come from LayoutRes.login_layout, because this id is what
        // ViewDataBinding.bind uses to pick the binding before the cast.
        return (LoginLayoutBinding) ViewDataBinding.bind(_bindingComponent, view, LayoutRes.login_layout);
    }

    @Nullable
    @Deprecated
    public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (LoginLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.login_layout, root, attachToRoot, _bindingComponent);
    }

    public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (LoginLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.login_layout, null, false, _bindingComponent);
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

    @androidx.annotation.Nullable
    public LoginViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickHandler() {
        return clickHandler;
    }
}
