package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dialog.PopupBuilder;
import app.res.LayoutRes;

/**
 * Typed view holder for the popupdialog_datause_alert layout. The four view fields are fixed once
 * constructed. The model and clickListener fields are written only through the abstract setters,
 * which a concrete subclass implements.
 */
public abstract class PopupDialogDatauseAlertBinding extends androidx.databinding.ViewDataBinding {
    public final TextView titleText;
    public final TextView messageText;
    public final ConstraintLayout rootLayout;
    public final TextView confirmText;
    protected PopupBuilder model;
    protected View.OnClickListener clickListener;

    /**
     * This constructor declared for generated code.
     */
    protected PopupDialogDatauseAlertBinding(Object component, View view, int localFieldCount,
                                             TextView titleText, TextView messageText, ConstraintLayout rootLayout,
                                             TextView confirmText) {
        // The base constructor runs before the view fields are assigned, so they are still null
        // while it executes.
        super(component, view, localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.rootLayout = rootLayout;
        this.confirmText = confirmText;
    }

    /**
     * Null is accepted. What the dialog shows for a null model is up to the implementing subclass.
     */
    public abstract void setModel(@Nullable PopupBuilder model);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Inflates the view hierarchy specified in the layout xml file.
     *
     * @param inflater The LayoutInflater object to instantiate with the layout xml file.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static PopupDialogDatauseAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the two-argument overload, using the library's default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy specified in the layout xml file.
     *
     * @param inflater  The LayoutInflater object to instantiate with the layout xml file.
     * @param component The android component that this view shall be bound to
     * @return The binding for the inflated layout.
     */
    @NonNull
    @Deprecated
    public static PopupDialogDatauseAlertBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable Object component) {
        // Inflates with no parent and without attaching. Layout params declared on the root
        // element are therefore not applied; use the root overload when they matter.
        return androidx.databinding.ViewDataBinding.<PopupDialogDatauseAlertBinding>inflateInternal(inflater,
                LayoutRes.popupdialog_datause_alert, null, false, component);
    }

    /**
     * Inflates the view hierarchy specified in the layout xml file.
     *
     * @param inflater The LayoutInflater object to instantiate with the layout xml file.
     * @param root     The ViewGroup to use as the parent for inflation.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static PopupDialogDatauseAlertBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root and attachToRoot false, the root only supplies layout params. The
        // caller still has to add the view to a parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy specified in the layout xml file.
     *
     * @param inflater  The LayoutInflater object to instantiate with the layout xml file.
     * @param root      The ViewGroup to use as the parent for inflation.
     * @param component The android component that this view shall be bound to
     * @return The binding for the inflated layout.
     */
    @NonNull
    @Deprecated
    public static PopupDialogDatauseAlertBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PopupDialogDatauseAlertBinding>inflateInternal(inflater,
                LayoutRes.popupdialog_datause_alert, root, attachToRoot, component);
    }

    /**
     * Binds the view in the specified layout xml file.
     *
     * @param view       The view to bind.
     * @return The binding for the view.
     */
    @Nullable
    public static PopupDialogDatauseAlertBinding bind(@NonNull View view) {
        // The result is annotated nullable, so callers must check it before reading any view
        // field.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the specified layout xml file view.
     *
     * @param view       The view to bind.
     * @param component  The android component that this view shall be bound to.
     * @return The binding for the view.
     * @deprecated Prefer {@link #bind(View)} which defaults the DataBindingComponent.
     */
    @Nullable
    @Deprecated
    public static PopupDialogDatauseAlertBinding bind(@NonNull View view,
                                                      @Nullable Object component) {
        // The result is cast to this type. A null result passes through the cast unchanged.
        return (PopupDialogDatauseAlertBinding)androidx.databinding.ViewDataBinding.bind(component, view, LayoutRes.popupdialog_datause_alert);
    }

    @androidx.annotation.Nullable
    public PopupBuilder getModel() {
        return model;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
