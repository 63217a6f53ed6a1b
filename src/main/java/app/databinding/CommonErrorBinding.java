/*
 * Holds the three views of the common error layout as final fields and offers static ways to get a
 * binding for it. The inflate overloads build the views from LayoutRes.common_error_layout, and
 * the bind overloads wrap a view that is already inflated. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one, so
 * every path ends in the library's inflateInternal or bind. The library picks the concrete
 * subclass, and the cast narrows the result. A containing binding, such as the cheer team pager
 * item, gets one of these through its included-layout slot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.res.LayoutRes;

/**
 * Binding for common_error_layout, the error view that screens include: its image, title and info text. It has no variables.
 */
public abstract class CommonErrorBinding extends ViewDataBinding {

    @NonNull
    public final ImageView errorImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView infoText;

    protected CommonErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView errorImage,
            TextView titleText,
            TextView infoText) {
        // The library keeps the component and root view, and _localFieldCount sets how many
        // observable fields the subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.errorImage = errorImage;
        this.titleText = titleText;
        this.infoText = infoText;
    }

    @NonNull
    public static CommonErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned view itself.
        return ViewDataBinding.<CommonErrorBinding>inflateInternal(inflater, LayoutRes.common_error_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CommonErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view comes back detached and without layout parameters from a
        // container.
        return ViewDataBinding.<CommonErrorBinding>inflateInternal(inflater, LayoutRes.common_error_layout, null, false, component);
    }

    public static CommonErrorBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless the app set one through
        // DataBindingUtil.setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommonErrorBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommonErrorBinding) bind(component, view, LayoutRes.common_error_layout);
    }
}
