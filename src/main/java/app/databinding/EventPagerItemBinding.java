/*
 * Holds typed references to the five views of the event_pager_item layout and offers static ways
 * to get a binding, either by inflating that layout or by attaching to a view already inflated
 * from it. Every route ends in a ViewDataBinding call keyed by app.res.LayoutRes.event_pager_item,
 * and the result is cast to this type, so the concrete subclass comes from the data binding
 * library rather than from this class. No bound variables are declared; the binding only exposes
 * views.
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
import androidx.recyclerview.widget.RecyclerView;


public abstract class EventPagerItemBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final ConstraintLayout contentsLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView eventPagerFab;
    @NonNull
    public final RecyclerView eventPagerRecycler;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The subclass looks the views up and passes them in. They are stored unchanged, so each
     * public field points at the same view for the binding's whole life.
     */
    protected EventPagerItemBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout contentsLayout
        , TextView titleView
        , ImageView eventPagerFab
        , RecyclerView eventPagerRecycler
        , ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);

        this.contentsLayout = contentsLayout;
        this.titleView = titleView;
        this.eventPagerFab = eventPagerFab;
        this.eventPagerRecycler = eventPagerRecycler;
        this.rootLayout = rootLayout;
    }
    @NonNull
    public static EventPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the deprecated overload, filled in with whatever default component
        // DataBindingUtil holds at the time of the call.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EventPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and attachToRoot false, so the root comes back detached and without layout
        // params from a container.
        return (EventPagerItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.res.LayoutRes.event_pager_item, null, false, bindingComponent);
    }
    public static EventPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null parent supplies layout params, and attachToRoot true also adds the root to
        // that parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EventPagerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (EventPagerItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, app.res.LayoutRes.event_pager_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static EventPagerItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EventPagerItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (EventPagerItemBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, app.res.LayoutRes.event_pager_item);
    }
}
