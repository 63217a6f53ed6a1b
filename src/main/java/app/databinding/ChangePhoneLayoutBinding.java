/*
 * Binds the views of LayoutRes.mypage_change_phone_layout to typed final fields and carries two
 * binding variables, a PlaybackRequestViewModel and an OnClickListener. An instance comes from one
 * of the static inflate methods, which inflate that layout, or from bind, which attaches to a view
 * tree already inflated from it. Every overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout id. The setters are abstract, so storing the variables
 * is left to a subclass, and the getters only read back the protected fields.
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

import app.playback2.PlaybackRequestViewModel;
import app.res.LayoutRes;

public abstract class ChangePhoneLayoutBinding extends ViewDataBinding {

    /**
     * Each view field is final and assigned once, in the constructor, so a binding points at the
     * same view objects for its whole lifetime.
     */
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout phoneContainer;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final ConstraintLayout codeContainer;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final TextView submitText;
    /**
     * Nothing in this class assigns viewModel or clickHandler. Each holds null until a subclass,
     * or other code in this package, stores a value, and that value is what getViewModel and
     * getClickHandler return.
     */
    protected PlaybackRequestViewModel viewModel;
    protected OnClickListener clickHandler;

    protected ChangePhoneLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backIcon,
            TextView titleText,
            ImageView closeIcon,
            View divider,
            ConstraintLayout phoneContainer,
            TextView phoneText,
            ConstraintLayout codeContainer,
            TextView codeText,
            TextView submitText) {
        // super receives the binding component, the root view and the count of observed local
        // fields before any view is stored. The views then arrive by position, so passing two
        // TextViews in swapped order would compile and bind the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.divider = divider;
        this.phoneContainer = phoneContainer;
        this.phoneText = phoneText;
        this.codeContainer = codeContainer;
        this.codeText = codeText;
        this.submitText = submitText;
    }

    public static ChangePhoneLayoutBinding bind(@NonNull View view) {
        // DataBindingUtil.getDefaultComponent() is null unless a component was installed with
        // DataBindingUtil.setDefaultComponent, so this call usually passes null on to the
        // deprecated overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ChangePhoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChangePhoneLayoutBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (ChangePhoneLayoutBinding) ViewDataBinding.bind(_bindingComponent, view, LayoutRes.mypage_change_phone_layout);
    }

    @Nullable
    @Deprecated
    public static ChangePhoneLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ChangePhoneLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.mypage_change_phone_layout, root, attachToRoot, _bindingComponent);
    }

    public static ChangePhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChangePhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        return (ChangePhoneLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.mypage_change_phone_layout, null, false, _bindingComponent);
    }

    public abstract void setViewModel(@Nullable PlaybackRequestViewModel viewModel);

    public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

    @androidx.annotation.Nullable
    public PlaybackRequestViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickHandler() {
        return clickHandler;
    }
}
