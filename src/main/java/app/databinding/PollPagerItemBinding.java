/*
 * Provides typed access to the poll pager page. It holds a poll container, an empty-state
 * container with its text, an image view, a RecyclerView and a footer container, plus one bindable
 * Poll value. Instances come from the inflate overloads, which all resolve to inflateInternal with
 * poll_pager_item, or from bind on an existing root view. Applying the Poll to the views is left
 * to an implementing subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutRes;
import poll.Poll;

public abstract class PollPagerItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout pollLayout;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ImageView pollPagerFab;

    /**
     * No adapter is set in this class; whoever holds the binding must attach one before any rows
     * appear.
     */
    @NonNull
    public final RecyclerView pollPagerRecycler;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * The only bindable value, with no click listener alongside it. It is null until setViewModel
     * runs.
     */
    @Bindable
    protected Poll viewModel;

    protected PollPagerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout pollLayout, ConstraintLayout emptyLayout, TextView emptyText, ImageView pollPagerFab,
            RecyclerView pollPagerRecycler, ConstraintLayout footerLayout) {
        // Three of the views are ConstraintLayouts, so argument order alone decides which
        // container each field holds.
        super(_bindingComponent, _root, _localFieldCount);
        this.pollLayout = pollLayout;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.pollPagerFab = pollPagerFab;
        this.pollPagerRecycler = pollPagerRecycler;
        this.footerLayout = footerLayout;
    }

    public abstract void setViewModel(@Nullable Poll viewModel);

    @Nullable
    public Poll getViewModel() {
        return viewModel;
    }

    @NonNull
    public static PollPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component. root supplies layout parameters and becomes the parent only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PollPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static PollPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.poll_pager_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PollPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent, using the given component.
        return inflateInternal(inflater, LayoutRes.poll_pager_item, null, false, component);
    }

    public static PollPagerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PollPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of poll_pager_item for the cast to hold.
        return (PollPagerItemBinding) bind(component, view, LayoutRes.poll_pager_item);
    }
}
