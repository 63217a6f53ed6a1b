/*
 * Abstract binding for the solo item of the cheer-team home module. It exposes name, score, rank
 * and value text views plus avatar, badge and flag images. It declares two variables, a
 * HomeModuleItem and a click listener, whose setters are left to concrete subclasses. Instances
 * come from the inflate overloads or from bind on an existing view, all resolving to
 * LayoutRes.home_module_cheer_team_type_solo_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.model.content.HomeModuleItem;
import app.res.LayoutRes;

public abstract class HomeCheerSoloItemBinding extends ViewDataBinding {

    /**
     * Supplies the default binding component. This is the overload to use when a parent is known
     * but attachment is deferred.
     */
    public static HomeCheerSoloItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeCheerSoloItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeCheerSoloItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (HomeCheerSoloItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_cheer_team_type_solo_item, null, false, bindingComponent);
    }


    @Deprecated
    public static HomeCheerSoloItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (HomeCheerSoloItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_cheer_team_type_solo_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps an existing view of the solo item layout and casts the framework's result.
     */
    public static HomeCheerSoloItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeCheerSoloItemBinding bind(View view, Object bindingComponent) {
        return (HomeCheerSoloItemBinding)ViewDataBinding.bind(bindingComponent, view, LayoutRes.home_module_cheer_team_type_solo_item);
    }

	    /**
	     * The seven views arrive in the order the concrete subclass extracts them, and each is
	     * stored once in a final field.
	     */
	    protected HomeCheerSoloItemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView nameView
        , ImageView avatarView
        , TextView scoreView
        , ImageView badgeView
        , TextView rankView
        , ImageView flagView
        , TextView valueView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.scoreView = scoreView;
        this.badgeView = badgeView;
        this.rankView = rankView;
        this.flagView = flagView;
        this.valueView = valueView;
    }

    /**
     * Concrete subclasses implement both setters. The getters below only read the protected
     * fields, so getSoloItem and getClickListener reflect whatever those implementations stored.
     */
    public abstract void setSoloItem(HomeModuleItem soloItem);
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    public final TextView nameView;
    public final ImageView avatarView;
    public final TextView scoreView;
    public final ImageView badgeView;
    public final TextView rankView;
    public final ImageView flagView;
    public final TextView valueView;
    /**
     * Protected so subclasses can store the bound values. Both stay null until a setter assigns
     * them.
     */
    protected HomeModuleItem soloItem;
    protected android.view.View.OnClickListener clickListener;

    /**
     * Nullable: returns null before setSoloItem has stored an item, or after a null item was set.
     */
    @androidx.annotation.Nullable
    public HomeModuleItem getSoloItem() {
        return soloItem;
    }

    /**
     * Nullable: null until a listener has been stored by the subclass.
     */
    @androidx.annotation.Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
}
