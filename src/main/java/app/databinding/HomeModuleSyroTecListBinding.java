/*
 * Holds the header icon, title, divider, content list and view-all text of
 * home_module_syrotec_list and carries two bound values, a click listener and a HomeModule named
 * contentsItem. Both setters are abstract, so storing the values and updating views happen in a
 * subclass; the getters only return the protected fields. The static methods inflate the layout or
 * attach to an existing view through ViewDataBinding and cast the result to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import app.home4.HomeModule;

public abstract class HomeModuleSyroTecListBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ImageView titleIcon;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View divider;
    /**
     * divider is typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final RecyclerView contentsList;
    @NonNull
    public final TextView viewAllText;
    /**
     * Neither value is set at construction, and both read back as null until their setters run.
     */
    protected View.OnClickListener mClickListener;
    protected HomeModule contentsItem;

    /**
     * Stores the six views exactly as passed, in the declared parameter order.
     */
    protected HomeModuleSyroTecListBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView titleIcon
        , ConstraintLayout headerLayout
        , TextView titleView
        , View divider
        , RecyclerView contentsList
        , TextView viewAllText
    ) {
        super(bindingComponent, root, localFieldCount);

        this.titleIcon = titleIcon;
        this.headerLayout = headerLayout;
        this.titleView = titleView;
        this.divider = divider;
        this.contentsList = contentsList;
        this.viewAllText = viewAllText;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setContentsItem(@Nullable HomeModule contentsItem);

    @NonNull
    public static HomeModuleSyroTecListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component DataBindingUtil holds at call time.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeModuleSyroTecListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root comes back detached.
        return (HomeModuleSyroTecListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.res.LayoutRes.home_module_syrotec_list, null, false, bindingComponent);
    }
    public static HomeModuleSyroTecListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets it supply layout params, and attachToRoot true also adds the root
        // to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeModuleSyroTecListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (HomeModuleSyroTecListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.res.LayoutRes.home_module_syrotec_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeModuleSyroTecListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeModuleSyroTecListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from the home_module_syrotec_list layout for the cast to hold.
        return (HomeModuleSyroTecListBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, app.res.LayoutRes.home_module_syrotec_list);
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @androidx.annotation.Nullable
    public HomeModule getContentsItem() {
        // Returns the last value stored as contentsItem, or null if none has been stored.
        return contentsItem;
    }
}
