/*
 * Holds the row's view references and two bound variables. The short bind and inflate forms fill
 * in DataBindingUtil's default component. They then delegate to the deprecated forms, which hand
 * the home_module_cheer_team_type_item layout to ViewDataBinding and cast the result to this type.
 * Subclasses implement the two setters, and the getters only read back the protected fields.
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

import app.model.content.HomeModuleItem;
import app.res.LayoutRes;

/**
 * Binding for home_module_cheer_team_type_item, one cheer team row bound to a HomeModuleItem: the
 * team logo, its name, rank, winning run and info texts, and the layouts shown with and without a
 * rank. RankItemBinding is its implementation.
 */
public abstract class BrimeNixTypeItemBinding extends ViewDataBinding {
    /**
     * Protected so the implementing subclass can store the row model in setItem; null until
     * something is stored.
     */
    protected HomeModuleItem item;

    protected View.OnClickListener clickListener;

    public final TextView continuesText;

    public final TextView infoText;

    public final ImageView teamImage;

    public final ConstraintLayout noRankLayout;

    public final TextView nameText;

    public final TextView rankText;

    public final ConstraintLayout rankLayout;

    /**
     * Views arrive already located by the subclass and are only stored here; _localFieldCount
     * tells ViewDataBinding how many observable fields it tracks.
     */
    protected BrimeNixTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView continuesText,
            TextView infoText, ImageView teamImage, ConstraintLayout noRankLayout, TextView nameText, TextView rankText,
            ConstraintLayout rankLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continuesText = continuesText;
        this.infoText = infoText;
        this.teamImage = teamImage;
        this.noRankLayout = noRankLayout;
        this.nameText = nameText;
        this.rankText = rankText;
        this.rankLayout = rankLayout;
    }

    public abstract void setItem(HomeModuleItem item);

    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * Callers that pass no component get DataBindingUtil's default.
     */
    public static BrimeNixTypeItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BrimeNixTypeItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BrimeNixTypeItemBinding bind(View view, Object component) {
        // The cast holds only for a view inflated from home_module_cheer_team_type_item.
        return (BrimeNixTypeItemBinding)bind(component, view, LayoutRes.home_module_cheer_team_type_item);
    }

    @Deprecated
    public static BrimeNixTypeItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToParent,
            Object component) {
        return (BrimeNixTypeItemBinding)inflateInternal(inflater, LayoutRes.home_module_cheer_team_type_item, container, attachToParent, component);
    }

    @androidx.annotation.Nullable
    public HomeModuleItem getItem() {
        return item;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
