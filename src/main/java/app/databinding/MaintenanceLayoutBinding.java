/*
 * Gives typed access to the views of the maintenance_layout resource and holds an
 * InspectionViewModel for it. Callers get an instance either by inflating the layout through one
 * of the static inflate overloads or by attaching to an existing view hierarchy with bind. Every
 * public overload funnels into a deprecated overload that supplies the binding component and
 * performs the cast. The view fields are fixed at construction, while the view model is stored by
 * a subclass through setViewModel and read back by getViewModel.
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

import maintenance.InspectionViewModel;
import app.res.LayoutRes;

public abstract class MaintenanceLayoutBinding extends ViewDataBinding {
    public final ImageView imageViewPrimary;

    public final TextView textViewPrimary;

    public final TextView textViewSecondary;

    public final ConstraintLayout layoutPrimary;

    public final ImageView imageViewSecondary;

    public final TextView textViewTertiary;

    public final TextView textViewQuaternary;

    public final ConstraintLayout layoutSecondary;

    protected InspectionViewModel mViewModel;

    /**
     * Each view reference is assigned once here and stays final; the three leading arguments go
     * straight to ViewDataBinding, which owns the root view and local-field tracking.
     */
    protected MaintenanceLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageViewPrimary, TextView textViewPrimary, TextView textViewSecondary,
        ConstraintLayout layoutPrimary, ImageView imageViewSecondary, TextView textViewTertiary,
        TextView textViewQuaternary, ConstraintLayout layoutSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewPrimary = imageViewPrimary;
        this.textViewPrimary = textViewPrimary;
        this.textViewSecondary = textViewSecondary;
        this.layoutPrimary = layoutPrimary;
        this.imageViewSecondary = imageViewSecondary;
        this.textViewTertiary = textViewTertiary;
        this.textViewQuaternary = textViewQuaternary;
        this.layoutSecondary = layoutSecondary;
    }

    public abstract void setViewModel(InspectionViewModel viewModel);

    public static MaintenanceLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not pass one; root and attachToRoot keep
        // their usual LayoutInflater meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MaintenanceLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MaintenanceLayoutBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The downcast throws ClassCastException if inflateInternal yields a binding of some other
        // type for maintenance_layout.
        return (MaintenanceLayoutBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutRes.maintenance_layout, root, attachToRoot, component);
    }

    @Deprecated
    public static MaintenanceLayoutBinding inflate(LayoutInflater inflater,
        Object component) {
        // Passing a null parent and false means the inflated root is returned detached, for the
        // caller to add later.
        return (MaintenanceLayoutBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutRes.maintenance_layout, null, false, component);
    }

    public static MaintenanceLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MaintenanceLayoutBinding bind(View view, Object component) {
        return (MaintenanceLayoutBinding)ViewDataBinding.bind(component, view,
            LayoutRes.maintenance_layout);
    }

    /**
     * Null until a view model has been set; this class never assigns mViewModel itself.
     */
    @androidx.annotation.Nullable
    public InspectionViewModel getViewModel() {
        return mViewModel;
    }
}
