/*
 * Binds the popupdialog_syrotec_select_item layout, keeping a check icon, divider, item layout and
 * two texts as final fields. Its variables are a Boolean selected flag, a GroupHeader and a click
 * listener. Each variable is written through an abstract setter that a subclass implements and is
 * read through a nullable getter. inflate builds the views along with the binding, bind wraps an
 * existing root, and overloads that omit a component pass DataBindingUtil's default one.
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

import app.contents.GroupHeader;
import app.res.LayoutRes;

/**
 * Data binding for the popupdialog_syrotec_select_item layout.
 */
public abstract class PopupdialogContentsgroupSelectItemBinding extends ViewDataBinding {
    /**
     * Views of popupdialog_syrotec_select_item, fixed at construction.
     */
    public final ImageView checkIcon;
    public final View divider;
    public final ConstraintLayout itemLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * A boxed Boolean, so it holds null as well as true and false; null is its value before any
     * set or when null is passed. Code that unboxes getSelected() must handle null.
     */
    protected Boolean selected;
    /**
     * Typed as GroupHeader; it stays null until the implementation of setSelectItem stores one.
     */
    protected GroupHeader selectItem;
    protected View.OnClickListener clickListener;

    protected PopupdialogContentsgroupSelectItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView checkIcon, View divider, ConstraintLayout itemLayout,
        TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkIcon = checkIcon;
        this.divider = divider;
        this.itemLayout = itemLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Accepts null as well as true and false; how each value changes the views is up to the
     * subclass.
     */
    public abstract void setSelected(Boolean selected);

    public abstract void setSelectItem(GroupHeader selectItem);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public static PopupdialogContentsgroupSelectItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupdialogContentsgroupSelectItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupdialogContentsgroupSelectItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates the popupdialog_syrotec_select_item layout; attachToRoot true adds the view to
        // root, and false only takes layout parameters from root.
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.popupdialog_syrotec_select_item, root, attachToRoot, component);
    }

    @Deprecated
    public static PopupdialogContentsgroupSelectItemBinding inflate(LayoutInflater inflater,
        Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.popupdialog_syrotec_select_item, null, false, component);
    }

    public static PopupdialogContentsgroupSelectItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupdialogContentsgroupSelectItemBinding bind(View view,
        Object component) {
        // view must be the root of a popupdialog_syrotec_select_item layout.
        return (PopupdialogContentsgroupSelectItemBinding)ViewDataBinding.bind(component, view, LayoutRes.popupdialog_syrotec_select_item);
    }

    @androidx.annotation.Nullable
    public Boolean getSelected() {
        return selected;
    }

    @androidx.annotation.Nullable
    public GroupHeader getSelectItem() {
        return selectItem;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
