/*
 * Binds the mypage_team_subscribe_item layout, exposing its views as final fields and carrying a
 * TeamDetail and a click listener as variables. The static inflate and bind overloads each resolve
 * to a deprecated version that adds a binding component and casts the result from ViewDataBinding.
 * Both variables are written only by a subclass through the abstract setters and read back through
 * the nullable getters.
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
import team.TeamDetail;

public abstract class MypageAlmeLioItemBinding extends ViewDataBinding {
    public final ConstraintLayout layoutPrimary;

    public final ImageView imageViewPrimary;

    /**
     * Holds a nested MorePlusItemBinding rather than a plain View, so the views it covers are
     * reached through this object.
     */
    public final MorePlusItemBinding contentView;

    public final TextView textViewPrimary;

    public final ConstraintLayout layoutSecondary;

    protected TeamDetail mViewModel;

    protected View.OnClickListener mClickHandler;

    /**
     * Stores the five references once; the first three arguments belong to ViewDataBinding.
     */
    protected MypageAlmeLioItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ConstraintLayout layoutPrimary, ImageView imageViewPrimary,
        MorePlusItemBinding contentView, TextView textViewPrimary,
        ConstraintLayout layoutSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutPrimary = layoutPrimary;
        this.imageViewPrimary = imageViewPrimary;
        this.contentView = contentView;
        this.textViewPrimary = textViewPrimary;
        this.layoutSecondary = layoutSecondary;
    }

    public abstract void setViewModel(TeamDetail viewModel);

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public static MypageAlmeLioItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MypageAlmeLioItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypageAlmeLioItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return (MypageAlmeLioItemBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutRes.mypage_team_subscribe_item, root, attachToRoot, component);
    }

    @Deprecated
    public static MypageAlmeLioItemBinding inflate(LayoutInflater inflater,
        Object component) {
        // A null parent with attachToRoot false returns the item root unattached, which suits a
        // caller that attaches it itself.
        return (MypageAlmeLioItemBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutRes.mypage_team_subscribe_item, null, false, component);
    }

    public static MypageAlmeLioItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MypageAlmeLioItemBinding bind(View view,
        Object component) {
        // Expects view to be the root of a mypage_team_subscribe_item hierarchy; the result is
        // cast to this type and throws ClassCastException if it is another binding.
        return (MypageAlmeLioItemBinding)ViewDataBinding.bind(component, view,
            LayoutRes.mypage_team_subscribe_item);
    }

    @androidx.annotation.Nullable
    public TeamDetail getViewModel() {
        return mViewModel;
    }

    /**
     * Returns null until a click listener has been set through setClickHandler.
     */
    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
