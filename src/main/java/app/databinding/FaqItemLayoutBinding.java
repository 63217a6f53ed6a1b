/*
 * Typed base binding for the FAQ item layout, exposing its icon, title, arrow and container views
 * and a nullable FaqData view model. The static bind and inflate methods resolve the layout
 * through LayoutRes.faq_item_layout, using DataBindingUtil's default component when none is given.
 * Subclasses implement setViewModel and decide how the model reaches the views; getViewModel only
 * returns what was stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class FaqItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView arrow;

    /**
     * Set from its own constructor argument, separate from the _root passed to ViewDataBinding.
     */
    @NonNull
    public final ConstraintLayout root;

    protected FaqItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView icon, TextView title, ImageView arrow, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.arrow = arrow;
        this.root = root;
    }

    @Nullable
    protected faq.FaqData viewModel;

    /**
     * The subclass decides whether setting a model also marks bindings dirty and triggers a
     * rebind.
     */
    public abstract void setViewModel(@Nullable faq.FaqData viewModel);

    @NonNull
    public static FaqItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FaqItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FaqItemLayoutBinding bind(@NonNull View view,
                                            @Nullable Object component) {
        // The cast relies on the view having been inflated from faq_item_layout.
        return (FaqItemLayoutBinding)ViewDataBinding.bind(component, view, LayoutRes.faq_item_layout);
    }

    @NonNull
    @Deprecated
    public static FaqItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FaqItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.faq_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static FaqItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FaqItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        // With no parent and attachToRoot false, the item view is returned detached for the caller
        // to attach.
        return (FaqItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.faq_item_layout, null, false, component);
    }

    @androidx.annotation.Nullable
    public faq.FaqData getViewModel() {
        // Returns whatever was last stored in the field, possibly null.
        return viewModel;
    }
}
