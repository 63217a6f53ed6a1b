/*
 * Binds the playersetting_layout layout, a settings row with an icon, a title, a switch area
 * holding an AppCompatToggleButton, description and value texts, and an arrow. Two variables, a
 * click listener and a PlayerSettingViewModel, are declared with abstract setters. Nothing in this
 * class writes mClickHandler or mViewModel, so the getters return whatever an implementation
 * stores there, and null before that. Inflate and bind overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which pass the
 * layout id to the framework.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

import playersetting.PlayerSettingViewModel;

public abstract class PlayersettingLayoutBinding extends ViewDataBinding {
    public final ImageView iconImage;

    public final ConstraintLayout settingLayout;

    public final TextView settingTitle;

    public final ConstraintLayout switchLayout;

    public final ImageView switchIcon;

    /**
     * Exposed only as a view field; no code here ties its checked state to the view model.
     */
    public final AppCompatToggleButton toggleButton;

    public final TextView descriptionText;

    public final TextView valueText;

    public final ImageView arrowIcon;

    protected View.OnClickListener mClickHandler;

    protected PlayerSettingViewModel mViewModel;

    /**
     * Each located view is kept in a final field, so all nine fields belong to this one inflation
     * for the binding's lifetime.
     */
    protected PlayersettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage, ConstraintLayout settingLayout, TextView settingTitle,
            ConstraintLayout switchLayout, ImageView switchIcon,
            AppCompatToggleButton toggleButton, TextView descriptionText, TextView valueText,
            ImageView arrowIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.settingLayout = settingLayout;
        this.settingTitle = settingTitle;
        this.switchLayout = switchLayout;
        this.switchIcon = switchIcon;
        this.toggleButton = toggleButton;
        this.descriptionText = descriptionText;
        this.valueText = valueText;
        this.arrowIcon = arrowIcon;
    }

    /**
     * Abstract: how a new listener reaches the views is left to the implementation.
     */
    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public abstract void setViewModel(PlayerSettingViewModel viewModel);

    public static PlayersettingLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayersettingLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<PlayersettingLayoutBinding>inflateInternal(inflater, LayoutRes.playersetting_layout, root, attachToRoot, bindingComponent);
    }

    public static PlayersettingLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayersettingLayoutBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // Detached inflation: with no parent, the root's XML layout params wait until it is added
        // to a parent.
        return ViewDataBinding.<PlayersettingLayoutBinding>inflateInternal(inflater, LayoutRes.playersetting_layout, null, false, bindingComponent);
    }

    public static PlayersettingLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayersettingLayoutBinding bind(View view, Object bindingComponent) {
        // The cast relies on the framework building this binding type for playersetting_layout.
        return (PlayersettingLayoutBinding)bind(bindingComponent, view, LayoutRes.playersetting_layout);
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        // Returns null until a click handler has been stored.
        return mClickHandler;
    }

    @androidx.annotation.Nullable
    public PlayerSettingViewModel getViewModel() {
        // Returns null until setViewModel has stored a model.
        return mViewModel;
    }
}
