/*
 * Holds the error activity's four views and one click handler for a concrete subclass to bind. The
 * subclass implements setClickHandler, and getClickHandler reads back the protected field. The
 * static inflate and bind overloads produce an instance from LayoutRes.error_activity_layout.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated
 * overloads that take one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

/**
 * Binding for error_activity_layout: the home button (clickTarget), the error image and the
 * title and info texts. Its one variable is the click handler, whose setter the subclass
 * implements.
 */
public abstract class ErrorActivityBaseBinding extends ViewDataBinding {

    public final TextView clickTarget;
    public final ImageView errorImage;
    public final TextView infoText;
    public final TextView titleText;
    protected View.OnClickListener clickHandler;

    /**
     * Views arrive in the order clickTarget, errorImage, infoText, titleText. infoText and
     * titleText share a type, so a subclass that passes them swapped still compiles but puts each
     * text in the other's field.
     */
    protected ErrorActivityBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView clickTarget, ImageView errorImage, TextView infoText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.clickTarget = clickTarget;
        this.errorImage = errorImage;
        this.infoText = infoText;
        this.titleText = titleText;
    }

    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @Nullable
    public View.OnClickListener getClickHandler() {
        // Returns the field as it stands, so this is null before any handler has been set.
        return clickHandler;
    }

    public static ErrorActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ErrorActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ErrorActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The explicit cast narrows the library's generic result. A null root with attachToRoot
        // true cannot attach, and the view is returned unattached.
        return (ErrorActivityBaseBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.error_activity_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    public static ErrorActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the caller must add the detached view and give it layout
        // parameters.
        return (ErrorActivityBaseBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.error_activity_layout, null, false, bindingComponent);
    }

    /**
     * view must be the root of an inflated error_activity_layout for the cast to hold.
     */
    public static ErrorActivityBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ErrorActivityBaseBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The default component from the overload above is null unless the app set one.
        return (ErrorActivityBaseBinding) ViewDataBinding.bind(bindingComponent, view, LayoutRes.error_activity_layout);
    }
}
