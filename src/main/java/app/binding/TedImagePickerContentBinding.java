/*
 * Exposes the main image-picker content views and declares two bound variables: the selection type
 * and a list of URIs. The included partial-access layout is exposed as its own binding instead of
 * a plain view, so both can be driven separately. Static overloads attach to a view or inflate the
 * layout, using DataBindingUtil's default component when none is given, then cast the
 * ViewDataBinding result to this type.
 */
package app.binding;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutRes;
import gun0912.tedimagepicker.base.FastScroller;
import gun0912.tedimagepicker.builder.type.SelectType;

import java.util.List;

public abstract class TedImagePickerContentBinding extends ViewDataBinding {
    // views
    public final FastScroller fastScroller;

    /**
     * Holds the nested binding of an included layout, so callers reach its text views through this
     * object.
     */
    public final PartialAccessManageBinding partialAccessManage;

    public final RecyclerView mediaList;

    /**
     * The list the subclass updates from the bound variables; the other views are exposed for
     * callers to configure.
     */
    public final RecyclerView selectedMediaList;

    public final FrameLayout selectedMediaView;

    // variables
    protected SelectType selectType;

    /**
     * Written by the subclass setter and handed, as given, to the selected-media list during
     * binding.
     */
    protected List<Uri> items;

    protected TedImagePickerContentBinding(Object bindingComponent, View root, int localFieldCount,
            FastScroller fastScroller, PartialAccessManageBinding partialAccessManage,
            RecyclerView mediaList, RecyclerView selectedMediaList,
            FrameLayout selectedMediaView) {
        // The subclass passes 1 here so the included binding can be observed as local field 0.
        super(bindingComponent, root, localFieldCount);
        this.fastScroller = fastScroller;
        this.partialAccessManage = partialAccessManage;
        this.mediaList = mediaList;
        this.selectedMediaList = selectedMediaList;
        this.selectedMediaView = selectedMediaView;
    }

    /**
     * Implementations must store the value and schedule a rebind; changing the field alone does
     * not update any view.
     */
    public abstract void setSelectType(SelectType selectType);

    public abstract void setItems(List<Uri> items);

    public static TedImagePickerContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TedImagePickerContentBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TedImagePickerContentBinding bind(View view,
            Object bindingComponent) {
        // The cast assumes the layout id maps to a subtype of this class.
        return (TedImagePickerContentBinding) ViewDataBinding.bind(bindingComponent, view, LayoutRes.layout_ted_image_picker_content);
    }

    @Deprecated
    public static TedImagePickerContentBinding inflate(LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object bindingComponent) {
        return (TedImagePickerContentBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.layout_ted_image_picker_content, root, attachToRoot, bindingComponent);
    }

    public static TedImagePickerContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TedImagePickerContentBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // A null parent and false yield a detached root.
        return (TedImagePickerContentBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.layout_ted_image_picker_content, null, false, bindingComponent);
    }
}
