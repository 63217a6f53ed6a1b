/*
 * Binds the popupdialog_alarmsetting layout: four TextViews, a ConstraintLayout and a plain View
 * named dividerView are exposed as final fields, and a single click listener is the only binding
 * variable. The static inflate and bind entry points fill in DataBindingUtil's default component
 * and hand off to deprecated overloads that call ViewDataBinding and cast. The listener is stored
 * only by the subclass's setClickHandler and read back through getClickHandler.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class PopupdialogAlarmsettingBinding extends ViewDataBinding {
    public final TextView textViewPrimary;

    public final TextView textViewSecondary;

    public final ConstraintLayout layoutPrimary;

    public final TextView textViewTertiary;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    public final View dividerView;

    public final TextView textViewQuaternary;

    protected View.OnClickListener mClickHandler;

    /**
     * Assigns each view once; the leading three arguments are passed through to ViewDataBinding.
     */
    protected PopupdialogAlarmsettingBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView textViewPrimary, TextView textViewSecondary,
        ConstraintLayout layoutPrimary, TextView textViewTertiary, View dividerView,
        TextView textViewQuaternary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textViewPrimary = textViewPrimary;
        this.textViewSecondary = textViewSecondary;
        this.layoutPrimary = layoutPrimary;
        this.textViewTertiary = textViewTertiary;
        this.dividerView = dividerView;
        this.textViewQuaternary = textViewQuaternary;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public static PopupdialogAlarmsettingBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupdialogAlarmsettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupdialogAlarmsettingBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // root and attachToRoot keep their LayoutInflater meaning, so with true the content is
        // added to root; the cast assumes the layout yields this binding type.
        return (PopupdialogAlarmsettingBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutRes.popupdialog_alarmsetting, root, attachToRoot, component);
    }

    @Deprecated
    public static PopupdialogAlarmsettingBinding inflate(LayoutInflater inflater,
        Object component) {
        return (PopupdialogAlarmsettingBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutRes.popupdialog_alarmsetting, null, false, component);
    }

    public static PopupdialogAlarmsettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupdialogAlarmsettingBinding bind(View view,
        Object component) {
        return (PopupdialogAlarmsettingBinding)ViewDataBinding.bind(component, view,
            LayoutRes.popupdialog_alarmsetting);
    }

    /**
     * Returns null if no listener has been set yet.
     */
    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
