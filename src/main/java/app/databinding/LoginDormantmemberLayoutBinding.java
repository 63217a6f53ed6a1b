/*
 * Abstract base that holds the seven layout views as public final fields and keeps two bindable
 * variables, clickListener and viewModel. Subclasses implement the setters, which decide how a new
 * value reaches the views, while the getters here only return the stored field. The static inflate
 * and bind methods create a binding for LayoutRes.login_dormantmember_layout or attach one to an
 * existing view. The overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import app.profile.ProfileViewModel;
import app.res.LayoutRes;

/**
 * Binding for login_dormantmember_layout, the dormant-account screen: title, info text and the wake-up, other-account and later buttons. The profile view model and the click listener are its variables.
 */
public abstract class LoginDormantmemberLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView loginButton;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final TextView signUpButton;

    @NonNull
    public final TextView laterButton;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final TextView titleText;

    /**
     * Protected so that the subclass setter can store the value that the getter below returns.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    @Bindable
    protected ProfileViewModel viewModel;

    protected LoginDormantmemberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView loginButton,
            ConstraintLayout buttonLayout,
            TextView signUpButton,
            TextView laterButton,
            ImageView image,
            TextView infoText,
            TextView titleText) {
        // _localFieldCount is the number of observable fields the subclass registers, and the base
        // class sizes its listener slots by it.
        super(_bindingComponent, _root, _localFieldCount);
        this.loginButton = loginButton;
        this.buttonLayout = buttonLayout;
        this.signUpButton = signUpButton;
        this.laterButton = laterButton;
        this.image = image;
        this.infoText = infoText;
        this.titleText = titleText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

    @Nullable
    public ProfileViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static LoginDormantmemberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginDormantmemberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginDormantmemberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout resource and returns its binding, cast to this type. root and
        // attachToRoot have their usual LayoutInflater meaning.
        return ViewDataBinding.<LoginDormantmemberLayoutBinding>inflateInternal(inflater, LayoutRes.login_dormantmember_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LoginDormantmemberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the view is inflated with no parent's
        // layout params and is not attached.
        return ViewDataBinding.<LoginDormantmemberLayoutBinding>inflateInternal(inflater, LayoutRes.login_dormantmember_layout, null, false, component);
    }

    public static LoginDormantmemberLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginDormantmemberLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding is created for view. The cast succeeds only when
        // view comes from this layout.
        return (LoginDormantmemberLayoutBinding) bind(component, view, LayoutRes.login_dormantmember_layout);
    }
}
