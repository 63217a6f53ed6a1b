/*
 * Describes the info bubble's four views and one bindable click listener for a concrete subclass
 * to bind. The subclass implements setClickListener, and getClickListener reads the protected
 * field. The static inflate and bind overloads produce the binding from
 * LayoutRes.sporkidataprovideinfopopupitem. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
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

/**
 * Binding for sporkidataprovideinfopopupitem, the data-provider info bubble: its pointer (leftIcon), close icon (rightIcon), bubble and message. The click listener goes on the close icon.
 */
public abstract class GartevexDataProvideInfoPopupItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ConstraintLayout bubbleLayout;

    @NonNull
    public final TextView messageText;

    @Bindable
    protected View.OnClickListener clickListener;

    protected GartevexDataProvideInfoPopupItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView leftIcon,
            ImageView rightIcon,
            ConstraintLayout bubbleLayout,
            TextView messageText) {
        // Views are stored in the order leftIcon, rightIcon, bubbleLayout, messageText. The two
        // ImageViews share a type, so a subclass that swaps them compiles but exchanges the
        // pointer and the close icon.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.bubbleLayout = bubbleLayout;
        this.messageText = messageText;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        // Returns the protected field as it stands, null until a subclass assigns it.
        return clickListener;
    }

    @NonNull
    public static GartevexDataProvideInfoPopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GartevexDataProvideInfoPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GartevexDataProvideInfoPopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the view is added to root now. With a null root, the view
        // comes back unattached either way.
        return ViewDataBinding.<GartevexDataProvideInfoPopupItemBinding>inflateInternal(inflater, LayoutRes.sporkidataprovideinfopopupitem, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static GartevexDataProvideInfoPopupItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller must add the detached view.
        return ViewDataBinding.<GartevexDataProvideInfoPopupItemBinding>inflateInternal(inflater, LayoutRes.sporkidataprovideinfopopupitem, null, false, component);
    }

    public static GartevexDataProvideInfoPopupItemBinding bind(@NonNull View view) {
        // The default component is null unless the app set one through
        // DataBindingUtil.setDefaultComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GartevexDataProvideInfoPopupItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (GartevexDataProvideInfoPopupItemBinding) bind(component, view, LayoutRes.sporkidataprovideinfopopupitem);
    }
}
