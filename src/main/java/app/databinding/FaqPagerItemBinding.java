/*
 * Typed binding for the faq_pager_item layout that exposes five of its views as public final
 * fields: rootLayout, titleText, arrowImage, pagerList and itemLayout. Callers get instances
 * through the static inflate and bind factories. These hand LayoutRes.faq_pager_item to
 * ViewDataBinding and cast the result. Overloads without a component argument use
 * DataBindingUtil's default one.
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

public abstract class FaqPagerItemBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final ImageView arrowImage;
    public final RecyclerView pagerList;
    public final ConstraintLayout itemLayout;

    /**
     * Stores the views exactly as the subclass located them; the fields are final, so they stay
     * fixed for the life of the binding.
     */
    protected FaqPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ConstraintLayout rootLayout, TextView titleText, ImageView arrowImage, RecyclerView pagerList, ConstraintLayout itemLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.arrowImage = arrowImage;
        this.pagerList = pagerList;
        this.itemLayout = itemLayout;
    }

    public static FaqPagerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent and unattached; the caller must place the returned root view in a
     * hierarchy.
     */
    public static FaqPagerItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static FaqPagerItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (FaqPagerItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.faq_pager_item, null, false, bindingComponent);
    }

    @Deprecated

    public static FaqPagerItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FaqPagerItemBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.faq_pager_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view already inflated from faq_pager_item, using the default binding component.
     */
    public static FaqPagerItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated

    public static FaqPagerItemBinding bind(View view, Object bindingComponent) {
        return (FaqPagerItemBinding) ViewDataBinding.bind(bindingComponent, view, LayoutRes.faq_pager_item);
    }

}
