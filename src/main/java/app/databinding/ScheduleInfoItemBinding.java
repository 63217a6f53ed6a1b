/*
 * Binds LayoutRes.schedule_infomation_item, exposing two ImageViews and one TextView, with a
 * single binding variable, an OnClickListener. There is no view model variable, so any text or
 * image content is set through the view fields. All bind and inflate overloads end in
 * ViewDataBinding.bind or ViewDataBinding.inflateInternal with that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;

public abstract class ScheduleInfoItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView infoIcon;
    @NonNull
    public final ImageView infoArrow;
    @NonNull
    public final TextView infoText;
    /**
     * The only binding variable. It is null until a subclass or package code assigns it, and
     * getClickHandler returns it unchanged.
     */
    protected OnClickListener clickHandler;

    protected ScheduleInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView infoIcon,
            ImageView infoArrow,
            TextView infoText) {
        // infoIcon and infoArrow are both ImageViews, so their order in the call alone decides
        // which field gets which view.
        super(_bindingComponent, _root, _localFieldCount);
        this.infoIcon = infoIcon;
        this.infoArrow = infoArrow;
        this.infoText = infoText;
    }

    public static ScheduleInfoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ScheduleInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Supplies DataBindingUtil.getDefaultComponent() as the component. With a non-null root
        // and attachToRoot true, the inflated item is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScheduleInfoItemBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        // The view passed in must have been inflated from LayoutRes.schedule_infomation_item for
        // the cast to this type to fit.
        return (ScheduleInfoItemBinding) ViewDataBinding.bind(_bindingComponent, view, LayoutRes.schedule_infomation_item);
    }

    @Nullable
    @Deprecated
    public static ScheduleInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object _bindingComponent) {
        return (ScheduleInfoItemBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.schedule_infomation_item, root, attachToRoot, _bindingComponent);
    }

    public static ScheduleInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScheduleInfoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object _bindingComponent) {
        // Returns the item unattached, with a null parent and attachToRoot false.
        return (ScheduleInfoItemBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutRes.schedule_infomation_item, null, false, _bindingComponent);
    }

    /**
     * Implemented by a subclass. Whatever it stores is what getClickHandler reports.
     */
    public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

    @androidx.annotation.Nullable
    public OnClickListener getClickHandler() {
        return clickHandler;
    }
}
