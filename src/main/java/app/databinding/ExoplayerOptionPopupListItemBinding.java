/*
 * Wraps the exoplayer_option_popup_list_item layout: six views fixed at construction, plus three
 * bindable variables (a ViewHolderState item, a click listener and a PopupViewModel). Callers get
 * an instance through bind or inflate, then pass values through the abstract setters, which a
 * concrete subclass implements. The getters only read back the protected fields. Factories without
 * a component argument use DataBindingUtil's default component and delegate to the Deprecated
 * overloads, which pass the layout id to ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import popup2.PopupViewModel;
import viewholder.state.ViewHolderState;
import app.res.LayoutRes;

public abstract class ExoplayerOptionPopupListItemBinding extends ViewDataBinding {
    /**
     * Read back by getItem. Nothing in this class assigns it, so it stays null until a subclass
     * does.
     */
    protected ViewHolderState mItem;

    protected View.OnClickListener mClickListener;

    protected PopupViewModel mViewModel;

    public final TextView titleText;

    public final ImageView checkIcon;

    public final ImageView optionIcon;

    public final ConstraintLayout itemLayout;

    public final TextView labelText;

    public final TextView detailText;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its set of observed local
     * fields from it. The view arguments are stored as given, with no null check.
     */
    protected ExoplayerOptionPopupListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView checkIcon,
            ImageView optionIcon, ConstraintLayout itemLayout, TextView labelText, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.checkIcon = checkIcon;
        this.optionIcon = optionIcon;
        this.itemLayout = itemLayout;
        this.labelText = labelText;
        this.detailText = detailText;
    }

    /**
     * Abstract, so the effect on the views is defined by the concrete subclass. This class only
     * declares the variable.
     */
    public abstract void setItem(ViewHolderState item);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setViewModel(PopupViewModel viewModel);

    public static ExoplayerOptionPopupListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ExoplayerOptionPopupListItemBinding inflate(LayoutInflater inflater,
            ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ExoplayerOptionPopupListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExoplayerOptionPopupListItemBinding bind(View view,
            Object component) {
        return (ExoplayerOptionPopupListItemBinding)bind(component, view, LayoutRes.exoplayer_option_popup_list_item);
    }

    @Deprecated
    public static ExoplayerOptionPopupListItemBinding inflate(LayoutInflater inflater,
            ViewGroup container, boolean attachToParent,
            Object component) {
        // Passing attachToParent true adds the root to container; the binding is returned either
        // way.
        return (ExoplayerOptionPopupListItemBinding)inflateInternal(inflater, LayoutRes.exoplayer_option_popup_list_item, container, attachToParent, component);
    }

    @Deprecated
    public static ExoplayerOptionPopupListItemBinding inflate(LayoutInflater inflater,
            Object component) {
        return (ExoplayerOptionPopupListItemBinding)inflateInternal(inflater, LayoutRes.exoplayer_option_popup_list_item, null, false, component);
    }

    /**
     * Returns the field directly, so it is null until assigned. The same holds for the two getters
     * below.
     */
    @androidx.annotation.Nullable
    public ViewHolderState getItem() {
        return mItem;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @androidx.annotation.Nullable
    public PopupViewModel getViewModel() {
        return mViewModel;
    }
}
