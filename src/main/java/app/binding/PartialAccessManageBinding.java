/*
 * Exposes the two text views of the partial-access management layout and gives static entry points
 * that produce a binding for that layout, either by attaching to an existing view hierarchy or by
 * inflating the layout resource. The short overloads fill in the default component from
 * DataBindingUtil and delegate to the longer ones. The longer ones pass the layout resource id to
 * ViewDataBinding and cast what comes back to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutRes;

public abstract class PartialAccessManageBinding extends ViewDataBinding {
    // views
    public final TextView manageText;

    public final TextView noticeText;

    /** Creates a descendant of ViewDataBinding that knows how to bind to this layout. */
    protected PartialAccessManageBinding(Object bindingComponent, View root,
            int localFieldCount, TextView manageText, TextView noticeText) {
        // The subclass finds both text views in the hierarchy and passes them in; localFieldCount
        // tells ViewDataBinding how many observable fields it must track for this layout.
        super(bindingComponent, root, localFieldCount);
        this.manageText = manageText;
        this.noticeText = noticeText;
    }

    public static PartialAccessManageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PartialAccessManageBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialAccessManageBinding bind(View view,
            Object bindingComponent) {
        // The library picks the binding class from the layout resource id, so this cast relies on
        // that id resolving to a subtype of this class.
        return (PartialAccessManageBinding) ViewDataBinding.bind(bindingComponent, view, LayoutRes.layout_ted_image_picker_partial_access_manage);
    }

    @Deprecated
    public static PartialAccessManageBinding inflate(LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object bindingComponent) {
        return (PartialAccessManageBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.layout_ted_image_picker_partial_access_manage, root, attachToRoot, bindingComponent);
    }

    public static PartialAccessManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialAccessManageBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // A null parent with attachToRoot false returns the inflated root detached, and no parent
        // is used when its layout params are built.
        return (PartialAccessManageBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.layout_ted_image_picker_partial_access_manage, null, false, bindingComponent);
    }
}
