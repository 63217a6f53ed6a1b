/*
 * Binds the login-type popup layout. It stores a close image, two option containers with their
 * images and a divider view, and holds one bindable click listener. The static inflate overloads
 * all reach inflateInternal with popupdialog_kakaologintype, and bind attaches to an already
 * inflated root. Storing the listener is left to an implementing subclass, while getClickListener
 * returns the stored value.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class PopupDialogKakaoLoginTypeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ConstraintLayout kakaoLayout;

    @NonNull
    public final ConstraintLayout googleLayout;

    @NonNull
    public final ImageView kakaoImage;

    @NonNull
    public final ImageView googleImage;

    /**
     * Declared as a plain View, so any view type in the layout can fill this slot.
     */
    @NonNull
    public final View dividerView;

    /**
     * The only bindable value, since this layout takes no view model. It is null until
     * setClickListener runs.
     */
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Both containers and all three images share their types, so argument order alone decides
     * which field each view lands in.
     */
    protected PopupDialogKakaoLoginTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView closeButton, ConstraintLayout kakaoLayout, ConstraintLayout googleLayout, ImageView kakaoImage,
            ImageView googleImage, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.kakaoLayout = kakaoLayout;
        this.googleLayout = googleLayout;
        this.kakaoImage = kakaoImage;
        this.googleImage = googleImage;
        this.dividerView = dividerView;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static PopupDialogKakaoLoginTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component. With attachToRoot false, root only provides layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PopupDialogKakaoLoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static PopupDialogKakaoLoginTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.popupdialog_kakaologintype, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PopupDialogKakaoLoginTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation with a component chosen by the caller.
        return inflateInternal(inflater, LayoutRes.popupdialog_kakaologintype, null, false, component);
    }

    public static PopupDialogKakaoLoginTypeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupDialogKakaoLoginTypeBinding bind(@NonNull View view, @Nullable Object component) {
        // Assumes view is the root of popupdialog_kakaologintype; any other root fails the cast.
        return (PopupDialogKakaoLoginTypeBinding) bind(component, view, LayoutRes.popupdialog_kakaologintype);
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
