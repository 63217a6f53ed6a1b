/*
 * Abstract binding for home_team_info_item that exposes a divider view, the root ConstraintLayout
 * and a name TextView. Instances come from the inflate overloads or from bind on an existing view.
 * The shorter overloads fill in DataBindingUtil's default component for the deprecated ones. No
 * binding variables are declared, so callers write the name and toggle the divider through the
 * public fields directly.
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

public abstract class HomeTeamInfoItemBinding extends ViewDataBinding {

    /**
     * attachToRoot decides whether inflation adds the view to root immediately. With false, root
     * still supplies layout parameters.
     */
    public static HomeTeamInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and no attachment.
     */
    public static HomeTeamInfoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeTeamInfoItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (HomeTeamInfoItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.home_team_info_item, null, false, bindingComponent);
    }


    @Deprecated
    public static HomeTeamInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (HomeTeamInfoItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.home_team_info_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps an existing home_team_info_item view and casts the framework's result.
     */
    public static HomeTeamInfoItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeTeamInfoItemBinding bind(View view, Object bindingComponent) {
        return (HomeTeamInfoItemBinding)ViewDataBinding.bind(bindingComponent, view, LayoutRes.home_team_info_item);
    }

	    /**
	     * divider is typed as a plain View, so only View methods apply to it. All three references
	     * are set once here.
	     */
	    protected HomeTeamInfoItemBinding(Object bindingComponent, View root, int localFieldCount
        , View divider
        , ConstraintLayout rootLayout
        , TextView nameView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.rootLayout = rootLayout;
        this.nameView = nameView;
    }
    public final View divider;
    public final ConstraintLayout rootLayout;
    public final TextView nameView;
}
