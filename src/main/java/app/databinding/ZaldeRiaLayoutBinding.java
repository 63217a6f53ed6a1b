package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutRes;
import zalderia.ZaldeRiaViewModel;

import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

/**
 * Typed view holder for the zalderia_layout layout. It has a refresh icon, a list inside a swipe
 * refresh layout, an empty state with its text, and a floating button layout with its icon. These
 * seven view fields are fixed at construction. The view model and listener are stored by a
 * concrete subclass through the abstract setters.
 */
public abstract class ZaldeRiaLayoutBinding extends androidx.databinding.ViewDataBinding {
    public final ImageView refreshIcon;
    public final RecyclerView recyclerView;
    public final GartevexSwipeRefreshLayout swipeRefresh;
    public final ConstraintLayout emptyLayout;
    public final TextView emptyText;
    public final ConstraintLayout fabLayout;
    public final ImageView fabIcon;
    protected ZaldeRiaViewModel viewModel;
    protected View.OnClickListener clickListener;

    /**
     * This constructor declared for generated code.
     */
    protected ZaldeRiaLayoutBinding(Object component, View view, int localFieldCount,
                                      ImageView refreshIcon, RecyclerView recyclerView, GartevexSwipeRefreshLayout swipeRefresh,
                                      ConstraintLayout emptyLayout, TextView emptyText, ConstraintLayout fabLayout,
                                      ImageView fabIcon) {
        // The base constructor runs before the seven view fields are assigned, so they are null
        // while it executes.
        super(component, view, localFieldCount);
        this.refreshIcon = refreshIcon;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.fabLayout = fabLayout;
        this.fabIcon = fabIcon;
    }

    /**
     * This layout's variable is named viewModel, not model, so the setter name differs from the
     * other bindings in this package.
     */
    public abstract void setViewModel(@Nullable ZaldeRiaViewModel viewModel);

    /**
     * Null is accepted. Which views receive the listener depends on the implementing subclass.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Inflates the view hierarchy specified in the layout xml file.
     *
     * @param inflater The LayoutInflater object to instantiate with the layout xml file.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static ZaldeRiaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the library's default binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy specified in the layout xml file.
     *
     * @param inflater  The LayoutInflater object to instantiate with the layout xml file.
     * @param component The android component that this view shall be bound to
     * @return The binding for the inflated layout.
     */
    @NonNull
    @Deprecated
    public static ZaldeRiaLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // Inflates detached with no parent, so root layout params from the layout file are not
        // applied. Use the root overload to keep them.
        return androidx.databinding.ViewDataBinding.<ZaldeRiaLayoutBinding>inflateInternal(inflater,
                LayoutRes.zalderia_layout, null, false, component);
    }

    /**
     * Inflates the view hierarchy specified in the layout xml file.
     *
     * @param inflater The LayoutInflater object to instantiate with the layout xml file.
     * @param root     The ViewGroup to use as the parent for inflation.
     * @return The binding for the inflated layout.
     */
    @NonNull
    public static ZaldeRiaLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root with attachToRoot false only supplies layout params. The caller still
        // attaches the view.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy specified in the layout xml file.
     *
     * @param inflater  The LayoutInflater object to instantiate with the layout xml file.
     * @param root      The ViewGroup to use as the parent for inflation.
     * @param component The android component that this view shall be bound to
     * @return The binding for the inflated layout.
     */
    @NonNull
    @Deprecated
    public static ZaldeRiaLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ZaldeRiaLayoutBinding>inflateInternal(inflater,
                LayoutRes.zalderia_layout, root, attachToRoot, component);
    }

    /**
     * Binds the view in the specified layout xml file.
     *
     * @param view       The view to bind.
     * @return The binding for the view.
     */
    @Nullable
    public static ZaldeRiaLayoutBinding bind(@NonNull View view) {
        // May return null, so callers must check before using the list or refresh views.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the specified layout xml file view.
     *
     * @param view       The view to bind.
     * @param component  The android component that this view shall be bound to.
     * @return The binding for the view.
     * @deprecated Prefer {@link #bind(View)} which defaults the DataBindingComponent.
     */
    @Nullable
    @Deprecated
    public static ZaldeRiaLayoutBinding bind(@NonNull View view,
                                               @Nullable Object component) {
        // The result is cast to this type. A null result stays null through the cast.
        return (ZaldeRiaLayoutBinding)androidx.databinding.ViewDataBinding.bind(component, view, LayoutRes.zalderia_layout);
    }

    @androidx.annotation.Nullable
    public ZaldeRiaViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
