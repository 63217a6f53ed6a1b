/*
 * Typed binding for the home_module_cheer_team_global_item layout. It exposes three views plus
 * cheerButton, which is the binding of an included MorePlusItemBinding layout. Besides views it
 * carries two bindable variables, a HomeModuleItem and a click listener. Their setters are
 * abstract and left to a subclass, while the getters simply return the protected mItem and
 * mClickListener fields. Instances come from the static inflate and bind factories, which pass the
 * layout resource to ViewDataBinding and cast the result.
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

import app.res.LayoutRes;
import app.model.content.HomeModuleItem;

public abstract class HomeModuleBrimeNixGlobalItemBinding extends ViewDataBinding {

    public final ImageView teamImage;
    /**
     * This is a binding of the included layout rather than a single view, so the views inside it
     * are reached through this object.
     */
    public final MorePlusItemBinding cheerButton;
    public final TextView teamNameText;
    public final ConstraintLayout rootLayout;
    /**
     * Both stay null until a subclass assigns them, which is why their getters are marked
     * Nullable.
     */
    protected HomeModuleItem mItem;
    protected View.OnClickListener mClickListener;

    protected HomeModuleBrimeNixGlobalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   ImageView teamImage, MorePlusItemBinding cheerButton, TextView teamNameText, ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.teamImage = teamImage;
        this.cheerButton = cheerButton;
        this.teamNameText = teamNameText;
        this.rootLayout = rootLayout;
    }

    /**
     * Inflates home_module_cheer_team_global_item even though the class is named differently, and
     * delegates with the default component.
     */
    public static HomeModuleBrimeNixGlobalItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HomeModuleBrimeNixGlobalItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static HomeModuleBrimeNixGlobalItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (HomeModuleBrimeNixGlobalItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_cheer_team_global_item, null, false, bindingComponent);
    }

    @Deprecated

    public static HomeModuleBrimeNixGlobalItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (HomeModuleBrimeNixGlobalItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.home_module_cheer_team_global_item, root, attachToRoot, bindingComponent);
    }

    public static HomeModuleBrimeNixGlobalItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static HomeModuleBrimeNixGlobalItemBinding bind(View view, Object bindingComponent) {
        return (HomeModuleBrimeNixGlobalItemBinding) ViewDataBinding.bind(bindingComponent, view, LayoutRes.home_module_cheer_team_global_item);
    }

    /**
     * The getter below returns mItem, so it reflects this setter only if the implementation stores
     * the value into that field.
     */
    public abstract void setItem(HomeModuleItem item);

    public abstract void setClickListener(View.OnClickListener clickListener);

    @androidx.annotation.Nullable
    public HomeModuleItem getItem() {
        return mItem;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
