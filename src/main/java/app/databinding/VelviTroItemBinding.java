/*
 * Binds the cheer_talk_item layout, exposing three ConstraintLayouts, three TextViews and one
 * ImageView, and carries a TalkItem and a click listener as binding variables. Callers obtain an
 * instance through the static inflate or bind methods; the public ones only add DataBindingUtil's
 * default component before delegating to deprecated overloads that call ViewDataBinding. The
 * TalkItem and listener are set through the abstract setters, which a subclass implements, and
 * read back through the nullable getters.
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

import app.talk.TalkItem;
import app.res.LayoutRes;

public abstract class VelviTroItemBinding extends ViewDataBinding {
    public final ConstraintLayout layoutPrimary;

    public final TextView textViewPrimary;

    public final ConstraintLayout layoutSecondary;

    public final ImageView imageViewPrimary;

    public final TextView textViewSecondary;

    public final ConstraintLayout layoutTertiary;

    public final TextView textViewTertiary;

    /**
     * Stays null until setViewModel runs in a subclass; this class never assigns it.
     */
    protected TalkItem mViewModel;

    protected View.OnClickListener mClickHandler;

    /**
     * Assigns the seven view references once, in parameter order; the first three arguments are
     * ViewDataBinding's.
     */
    protected VelviTroItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout layoutPrimary, TextView textViewPrimary, ConstraintLayout layoutSecondary,
        ImageView imageViewPrimary, TextView textViewSecondary, ConstraintLayout layoutTertiary,
        TextView textViewTertiary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutPrimary = layoutPrimary;
        this.textViewPrimary = textViewPrimary;
        this.layoutSecondary = layoutSecondary;
        this.imageViewPrimary = imageViewPrimary;
        this.textViewSecondary = textViewSecondary;
        this.layoutTertiary = layoutTertiary;
        this.textViewTertiary = textViewTertiary;
    }

    public abstract void setViewModel(TalkItem viewModel);

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public static VelviTroItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Delegates to the two-argument overload, which passes a null parent and false, so the item's
     * root view comes back unattached.
     */
    public static VelviTroItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VelviTroItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // The cast assumes cheer_talk_item resolves to a VelviTroItemBinding; a mismatch throws
        // ClassCastException.
        return (VelviTroItemBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutRes.cheer_talk_item, root, attachToRoot, component);
    }

    @Deprecated
    public static VelviTroItemBinding inflate(LayoutInflater inflater,
        Object component) {
        return (VelviTroItemBinding)ViewDataBinding.inflateInternal(inflater,
            LayoutRes.cheer_talk_item, null, false, component);
    }

    public static VelviTroItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VelviTroItemBinding bind(View view, Object component) {
        // Binds to a view already inflated from cheer_talk_item; the result carries the same cast
        // assumption as the inflate overloads.
        return (VelviTroItemBinding)ViewDataBinding.bind(component, view,
            LayoutRes.cheer_talk_item);
    }

    @androidx.annotation.Nullable
    public TalkItem getViewModel() {
        return mViewModel;
    }

    /**
     * Null until a listener is passed to setClickHandler.
     */
    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
