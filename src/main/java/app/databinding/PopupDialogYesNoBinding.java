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
 * Typed view holder for the popupdialog_yes_no layout. It has two panels with their positive and
 * negative texts. Its six view fields never change after construction. The model and listener are
 * stored by a concrete subclass through the abstract setters.
 */
public abstract class PopupDialogYesNoBinding extends androidx.databinding.ViewDataBinding {
    public final TextView titleText;
    public final TextView messageText;
    public final ConstraintLayout firstPanel;
    public final ConstraintLayout secondPanel;
    public final TextView positiveText;
    public final TextView negativeText;
    protected PopupBuilder model;
    protected View.OnClickListener clickListener;

    /**
     * This constructor declared for generated code.
     */
    protected PopupDialogYesNoBinding(Object component, View view, int localFieldCount,
                                      TextView titleText, TextView messageText, ConstraintLayout firstPanel,
                                      ConstraintLayout secondPanel, TextView positiveText, TextView negativeText) {
        // The base constructor runs before the six view fields are assigned, so they are still
        // null while it executes.
        super(component, view, localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.firstPanel = firstPanel;
        this.secondPanel = secondPanel;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    public abstract void setModel(@Nullable PopupBuilder model);

    /**
     * Null is accepted. Whether both panels share one listener depends on the implementing
     * subclass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Inflates the view hierarchy specified in the layout xml file.
     *
     * @param inflater The LayoutInflater object to instantiate with the layout xml file.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static PopupDialogYesNoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the library's default binding component.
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
    public static PopupDialogYesNoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // Inflates detached with no parent, so root layout params from the layout file are not
        // applied. Pass a root to keep them.
        return androidx.databinding.ViewDataBinding.<PopupDialogYesNoBinding>inflateInternal(inflater,
                LayoutRes.popupdialog_yes_no, null, false, component);
    }

    /**
     * Inflates the view hierarchy specified in the layout xml file.
     *
     * @param inflater The LayoutInflater object to instantiate with the layout xml file.
     * @param root     The ViewGroup to use as the parent for inflation.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static PopupDialogYesNoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false only supplies layout params. The caller still
        // attaches the view.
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
    public static PopupDialogYesNoBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PopupDialogYesNoBinding>inflateInternal(inflater,
                LayoutRes.popupdialog_yes_no, root, attachToRoot, component);
    }

    /**
     * Binds the view in the specified layout xml file.
     *
     * @param view       The view to bind.
     * @return The binding for the view.
     */
    @Nullable
    public static PopupDialogYesNoBinding bind(@NonNull View view) {
        // May return null, so check the result before touching the panels or texts.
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
    public static PopupDialogYesNoBinding bind(@NonNull View view,
                                               @Nullable Object component) {
        // The result is cast to this type. A null result stays null through the cast.
        return (PopupDialogYesNoBinding)androidx.databinding.ViewDataBinding.bind(component, view, LayoutRes.popupdialog_yes_no);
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
