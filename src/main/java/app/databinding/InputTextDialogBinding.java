/*
 * Gives typed access to the views of LayoutRes.popupdialog_inputtext and holds two binding
 * variables, a VelviTroViewModel and an OnClickListener. All static bind and inflate overloads
 * funnel into ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id. The
 * shorter overloads fill in DataBindingUtil.getDefaultComponent() as the binding component.
 * setViewModel and setClickHandler are abstract, so storing the variables is left to a subclass,
 * while the getters return the protected fields mViewModel and mClickHandler.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.viewmodel4.VelviTroViewModel;
import app.res.LayoutRes;

/**
 * Binding for LayoutRes.popupdialog_inputtext. Its seven views are final and set once in the
 * constructor. popupdialogInputtext is the one editable view here.
 */
public abstract class InputTextDialogBinding extends ViewDataBinding {

    @NonNull
    public final EditText popupdialogInputtext;
    @NonNull
    public final ConstraintLayout inputContainer;
    @NonNull
    public final View inputUnderline;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final ConstraintLayout buttonContainer;
    @NonNull
    public final View buttonDivider;
    /**
     * These fields use the m prefix, unlike the same pair in sibling bindings such as
     * LoginLayoutBinding. The getters read exactly these names, so a subclass has to write here
     * for a stored value to be seen. Both are null until then.
     */
    protected VelviTroViewModel mViewModel;
    protected OnClickListener mClickHandler;

    protected InputTextDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText popupdialogInputtext,
            ConstraintLayout inputContainer,
            View inputUnderline,
            TextView confirmText,
            TextView cancelText,
            ConstraintLayout buttonContainer,
            View buttonDivider) {
        // Two ConstraintLayout parameters and two plain View parameters share types. Argument
        // order alone decides which one becomes inputContainer and which becomes buttonContainer,
        // and likewise for inputUnderline and buttonDivider.
        super(_bindingComponent, _root, _localFieldCount);
        this.popupdialogInputtext = popupdialogInputtext;
        this.inputContainer = inputContainer;
        this.inputUnderline = inputUnderline;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.buttonContainer = buttonContainer;
        this.buttonDivider = buttonDivider;
    }

    public static InputTextDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static InputTextDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InputTextDialogBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // Expects view to be the root of a hierarchy inflated from
        // LayoutRes.popupdialog_inputtext. The returned ViewDataBinding is cast straight to this
        // type.
        return (InputTextDialogBinding) ViewDataBinding.bind(_bindingComponent, view, LayoutRes.popupdialog_inputtext);
    }

    @Nullable
    @Deprecated
    public static InputTextDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (InputTextDialogBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.popupdialog_inputtext, root, attachToRoot, _bindingComponent);
    }

    public static InputTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InputTextDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Passes a null parent and attachToRoot false, so the dialog layout comes back detached
        // and without layout params from any parent. Adding it to a container is up to the caller.
        return (InputTextDialogBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.popupdialog_inputtext, null, false, _bindingComponent);
    }

    public abstract void setViewModel(@Nullable VelviTroViewModel viewModel);

    public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

    @androidx.annotation.Nullable
    public VelviTroViewModel getViewModel() {
        return mViewModel;
    }

    @androidx.annotation.Nullable
    public OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
