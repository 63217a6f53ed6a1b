/*
 * Binds a popup layout that holds a title, a banner RecyclerView, subscribe and confirm texts in a
 * button area, a close image, a divider and a dim view. Every helper here uses the layout id
 * popupdialog_globalhome_teamsubscription_banner, which does not match the class name, so search
 * by that id when editing the XML. The variables are a click listener and a ProfileCardViewModel
 * with abstract setters. Nothing here writes mClickHandler or mViewModel, so the getters return
 * what an implementation stores, and null before that. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutRes;
import app.viewmodel4.ProfileCardViewModel;

public abstract class PopupdialogTeamsubscriptionBannerBinding extends ViewDataBinding {
    public final TextView titleText;

    public final ConstraintLayout contentLayout;

    public final TextView confirmText;

    public final ConstraintLayout buttonLayout;

    public final View divider;

    public final ImageView closeImage;

    public final RecyclerView bannerList;

    public final TextView subscribeText;

    /**
     * Typed as a plain View, like divider, so only View methods are available on it.
     */
    public final View dimView;

    protected View.OnClickListener mClickHandler;

    protected ProfileCardViewModel mViewModel;

    /**
     * Each located view is kept in a final field for this binding's lifetime.
     */
    protected PopupdialogTeamsubscriptionBannerBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView titleText, ConstraintLayout contentLayout,
            TextView confirmText, ConstraintLayout buttonLayout, View divider,
            ImageView closeImage, RecyclerView bannerList, TextView subscribeText, View dimView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.confirmText = confirmText;
        this.buttonLayout = buttonLayout;
        this.divider = divider;
        this.closeImage = closeImage;
        this.bannerList = bannerList;
        this.subscribeText = subscribeText;
        this.dimView = dimView;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public abstract void setViewModel(ProfileCardViewModel viewModel);

    public static PopupdialogTeamsubscriptionBannerBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupdialogTeamsubscriptionBannerBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // All inflating and binding paths name the same layout id, so a layout rename must be
        // applied to each of them.
        return ViewDataBinding.<PopupdialogTeamsubscriptionBannerBinding>inflateInternal(inflater, LayoutRes.popupdialog_globalhome_teamsubscription_banner, root, attachToRoot, bindingComponent);
    }

    public static PopupdialogTeamsubscriptionBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupdialogTeamsubscriptionBannerBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // Null parent and no attach: the root's XML layout params are not applied until it gets a
        // parent.
        return ViewDataBinding.<PopupdialogTeamsubscriptionBannerBinding>inflateInternal(inflater, LayoutRes.popupdialog_globalhome_teamsubscription_banner, null, false, bindingComponent);
    }

    public static PopupdialogTeamsubscriptionBannerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupdialogTeamsubscriptionBannerBinding bind(View view, Object bindingComponent) {
        return (PopupdialogTeamsubscriptionBannerBinding)bind(bindingComponent, view, LayoutRes.popupdialog_globalhome_teamsubscription_banner);
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        // Returns null until a click handler has been stored.
        return mClickHandler;
    }

    @androidx.annotation.Nullable
    public ProfileCardViewModel getViewModel() {
        // Returns null until setViewModel has stored a model.
        return mViewModel;
    }
}
