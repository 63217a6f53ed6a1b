/*
 * Exposes the popupdialog_restriction layout as twelve typed views, among them a ScrollView and a
 * divider View, plus a ResultViewModel and a click listener as binding variables. Construction
 * happens only through the static inflate and bind methods, each resolving to a deprecated
 * overload that supplies a binding component, calls ViewDataBinding and casts. The two variables
 * live in protected fields that this class never assigns; a subclass fills them through the
 * abstract setters, and the nullable getters return whatever was stored, or null before that.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;
import app.viewmodel4.ResultViewModel;

/**
 * Typed access to the views of popupdialog_restriction. A subclass implements setViewModel for a
 * ResultViewModel and setClickListener.
 */
public abstract class PopupdialogRestrictionBinding extends ViewDataBinding {
    public final TextView textViewPrimary;

    public final TextView textViewSecondary;

    public final ConstraintLayout layoutPrimary;

    public final ConstraintLayout layoutSecondary;

    public final TextView textViewTertiary;

    public final TextView textViewQuaternary;

    public final TextView textViewQuinary;

    public final TextView textViewSenary;

    public final View dividerView;

    public final ScrollView scrollView;

    public final TextView textViewSeptenary;

    public final TextView textViewOctonary;

    protected ResultViewModel mViewModel;

    /**
     * Holds the listener passed to setClickListener; getClickListener reads it back although the
     * field is named mClickHandler.
     */
    protected View.OnClickListener mClickHandler;

    /**
     * Twelve views are assigned once each in parameter order; the first three arguments are
     * ViewDataBinding's own.
     */
    protected PopupdialogRestrictionBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView textViewPrimary, TextView textViewSecondary,
        ConstraintLayout layoutPrimary, ConstraintLayout layoutSecondary,
        TextView textViewTertiary, TextView textViewQuaternary, TextView textViewQuinary,
        TextView textViewSenary, View dividerView, ScrollView scrollView,
        TextView textViewSeptenary, TextView textViewOctonary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewPrimary = textViewPrimary;
        this.textViewSecondary = textViewSecondary;
        this.layoutPrimary = layoutPrimary;
        this.layoutSecondary = layoutSecondary;
        this.textViewTertiary = textViewTertiary;
        this.textViewQuaternary = textViewQuaternary;
        this.textViewQuinary = textViewQuinary;
        this.textViewSenary = textViewSenary;
        this.dividerView = dividerView;
        this.scrollView = scrollView;
        this.textViewSeptenary = textViewSeptenary;
        this.textViewOctonary = textViewOctonary;
    }

    public abstract void setViewModel(ResultViewModel viewModel);

    public abstract void setClickListener(View.OnClickListener clickHandler);

    public static PopupdialogRestrictionBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Supplies the default component; if attachToRoot is true the inflated content becomes a
        // child of root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupdialogRestrictionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupdialogRestrictionBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (PopupdialogRestrictionBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutRes.popupdialog_restriction, root, attachToRoot, component);
    }

    @Deprecated
    public static PopupdialogRestrictionBinding inflate(LayoutInflater inflater,
        Object component) {
        // No parent and no attachment: the dialog's root view is returned for the caller to place.
        return (PopupdialogRestrictionBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutRes.popupdialog_restriction, null, false, component);
    }

    public static PopupdialogRestrictionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupdialogRestrictionBinding bind(View view,
        Object component) {
        // Attaches to a view already inflated from popupdialog_restriction; a binding of another
        // type makes the cast throw ClassCastException.
        return (PopupdialogRestrictionBinding)ViewDataBinding.bind(component, view,
            LayoutRes.popupdialog_restriction);
    }

    @androidx.annotation.Nullable
    public ResultViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Reads mClickHandler, which stays null until setClickListener has been called.
     */
    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return mClickHandler;
    }
}
