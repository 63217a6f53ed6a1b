/*
 * Binds the popupdialog_yes layout, keeping final fields for the title, message, yes and no texts,
 * a divider and a button layout. A PopupBuilder and a click listener are its layout variables.
 * Instances are created through inflate, which builds the views, or bind, which wraps an existing
 * root; overloads without a component use DataBindingUtil.getDefaultComponent(). A subclass stores
 * the variables through the abstract setters, and nullable getters read them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dialog.PopupBuilder;
import app.res.LayoutRes;

/**
 * Data binding for the popupdialog_yes layout.
 */
public abstract class PopupDialogYesBinding extends ViewDataBinding {
    public final TextView titleText;
    public final ConstraintLayout buttonLayout;
    public final View divider;
    public final TextView yesText;
    public final TextView noText;
    public final TextView messageText;
    /**
     * Holds the dialog's data as a PopupBuilder object; it stays null until the subclass's
     * setPopupData stores one.
     */
    protected PopupBuilder popupData;
    protected View.OnClickListener clickListener;

    protected PopupDialogYesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, ConstraintLayout buttonLayout, View divider, TextView yesText,
        TextView noText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.buttonLayout = buttonLayout;
        this.divider = divider;
        this.yesText = yesText;
        this.noText = noText;
        this.messageText = messageText;
    }

    public abstract void setPopupData(PopupBuilder popupData);

    /**
     * A single listener variable serves the whole layout; the concrete subclass decides which
     * views it is attached to.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);

    public static PopupDialogYesBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupDialogYesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupDialogYesBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates popupdialog_yes with the given component; a non-null root supplies layout
        // parameters and also receives the view when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.popupdialog_yes, root, attachToRoot, component);
    }

    @Deprecated
    public static PopupDialogYesBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.popupdialog_yes, null, false, component);
    }

    public static PopupDialogYesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupDialogYesBinding bind(View view, Object component) {
        return (PopupDialogYesBinding)ViewDataBinding.bind(component, view, LayoutRes.popupdialog_yes);
    }

    @androidx.annotation.Nullable
    public PopupBuilder getPopupData() {
        return popupData;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
