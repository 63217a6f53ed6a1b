/*
 * Holds typed references to the splash layout's logo image, its Lottie animation view and its root
 * container. It builds instances by inflating splash_layout or by binding an already inflated
 * root. No bindable values are declared, so the three view fields are the whole interface, and
 * nothing here starts the animation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.res.LayoutRes;

public abstract class SplashLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView logoImage;

    /**
     * The field's type comes from the Lottie library, so that library must be present for
     * inflation and the cast to succeed.
     */
    @NonNull
    public final LottieAnimationView splashAnimation;

    @NonNull
    public final ConstraintLayout rootLayout;

    protected SplashLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView logoImage,
            LottieAnimationView splashAnimation, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.splashAnimation = splashAnimation;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component; root becomes the parent only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.splash_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Returns a detached tree inflated with the given component.
        return inflateInternal(inflater, LayoutRes.splash_layout, null, false, component);
    }

    public static SplashLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SplashLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of splash_layout for the cast to succeed.
        return (SplashLayoutBinding) bind(component, view, LayoutRes.splash_layout);
    }
}
