/*
 * Wraps the globalhome_teamsubscription_item layout. It holds seven views (four images, two texts
 * and the item's ConstraintLayout) and two variables: a MatchSummary item and a click listener.
 * Callers inflate or bind, then supply the item and listener through the abstract setters that a
 * concrete subclass implements. The component-less factories forward to Deprecated overloads using
 * DataBindingUtil's default component, and those pass LayoutRes.globalhome_teamsubscription_item
 * to ViewDataBinding's helpers and cast the result.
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

import match.MatchSummary;
import app.res.LayoutRes;

public abstract class GlobalhomeTeamsubscriptionItemBinding extends ViewDataBinding {
    /**
     * Protected, so a subclass can write it; getItem only reads it.
     */
    protected MatchSummary mItem;

    protected View.OnClickListener mClickListener;

    public final ImageView thumbnail;

    public final ImageView badge;

    public final ImageView logo;

    public final ImageView icon;

    public final ConstraintLayout itemLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    /**
     * The four ImageView arguments share one type, so swapping two of them in a call still
     * compiles but binds the wrong views. Only the argument order decides which field each lands
     * in.
     */
    protected GlobalhomeTeamsubscriptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbnail, ImageView badge, ImageView logo,
            ImageView icon, ConstraintLayout itemLayout, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.logo = logo;
        this.icon = icon;
        this.itemLayout = itemLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(MatchSummary item);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static GlobalhomeTeamsubscriptionItemBinding bind(View view) {
        // getDefaultComponent returns whatever DataBindingUtil.setDefaultComponent last stored,
        // which is null if it was never called.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GlobalhomeTeamsubscriptionItemBinding inflate(LayoutInflater inflater,
            ViewGroup container, boolean attachToParent) {
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static GlobalhomeTeamsubscriptionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GlobalhomeTeamsubscriptionItemBinding bind(View view,
            Object component) {
        // Binds to an existing view tree instead of inflating, so no new views are created.
        return (GlobalhomeTeamsubscriptionItemBinding)bind(component, view, LayoutRes.globalhome_teamsubscription_item);
    }

    @Deprecated
    public static GlobalhomeTeamsubscriptionItemBinding inflate(LayoutInflater inflater,
            ViewGroup container, boolean attachToParent,
            Object component) {
        return (GlobalhomeTeamsubscriptionItemBinding)inflateInternal(inflater, LayoutRes.globalhome_teamsubscription_item, container, attachToParent, component);
    }

    @Deprecated
    public static GlobalhomeTeamsubscriptionItemBinding inflate(LayoutInflater inflater,
            Object component) {
        return (GlobalhomeTeamsubscriptionItemBinding)inflateInternal(inflater, LayoutRes.globalhome_teamsubscription_item, null, false, component);
    }

    @androidx.annotation.Nullable
    public MatchSummary getItem() {
        return mItem;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
}
