/*
 * Exposes the title text and root layout of footer_link_item and carries two bound values, a click
 * listener and a HomeItem. Their setters are abstract and left to a subclass, while the getters
 * here only read the protected fields back. Static inflate and bind methods obtain the binding
 * through ViewDataBinding with the footer_link_item layout id and cast the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import home.HomeItem;

public abstract class FooterLinkItemBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Both bound values start null and stay null until their setter has run, which is why the
     * getters are marked Nullable.
     */
    protected View.OnClickListener mClickListener;
    protected HomeItem linkItem;

    protected FooterLinkItemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView titleView
        , ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;
        this.rootLayout = rootLayout;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setLinkItem(@Nullable HomeItem linkItem);

    @NonNull
    public static FooterLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FooterLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FooterLinkItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.res.LayoutRes.footer_link_item, null, false, bindingComponent);
    }
    /**
     * With a parent given, layout params come from it; attachToRoot true also adds the root to
     * that parent.
     */
    public static FooterLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FooterLinkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FooterLinkItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.res.LayoutRes.footer_link_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FooterLinkItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FooterLinkItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches to an existing view. The cast holds only for a view inflated from
        // footer_link_item.
        return (FooterLinkItemBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, app.res.LayoutRes.footer_link_item);
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Returns whatever was last stored in linkItem, so null before setLinkItem.
     */
    @androidx.annotation.Nullable
    public HomeItem getLinkItem() {
        return linkItem;
    }
}
