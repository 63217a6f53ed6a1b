/*
 * Declares the three values the selected-album dropdown layout binds (the album, whether the
 * dropdown is open, and a format string for the image count) and static ways to obtain the binding
 * by attaching or inflating. The values sit in protected fields that subclass setters write and
 * the subclass binding pass reads. Component-less overloads use DataBindingUtil's default
 * component and forward to the overloads that pass the layout id to ViewDataBinding and cast the
 * result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutRes;
import gun0912.tedimagepicker.model.Album;

public abstract class SelectedAlbumDropDownBinding extends ViewDataBinding {
    // variables
    protected Album selectedAlbum;

    protected boolean isOpened;

    /**
     * Passed to MediaCountFormatter together with the album's media count.
     */
    protected String imageCountFormat;

    /** Creates a descendant of ViewDataBinding that knows how to bind to this layout. */
    protected SelectedAlbumDropDownBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static SelectedAlbumDropDownBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SelectedAlbumDropDownBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectedAlbumDropDownBinding bind(View view,
            Object bindingComponent) {
        return (SelectedAlbumDropDownBinding) ViewDataBinding.bind(bindingComponent, view, LayoutRes.layout_selected_album_drop_down);
    }

    @Deprecated
    public static SelectedAlbumDropDownBinding inflate(LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object bindingComponent) {
        return (SelectedAlbumDropDownBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.layout_selected_album_drop_down, root, attachToRoot, bindingComponent);
    }

    public static SelectedAlbumDropDownBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SelectedAlbumDropDownBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // A null parent and false give a detached root.
        return (SelectedAlbumDropDownBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.layout_selected_album_drop_down, null, false, bindingComponent);
    }

    /**
     * Subclasses must record the value, mark it dirty and schedule a rebind; the fields alone do
     * not update any view.
     */
    public abstract void setImageCountFormat(String imageCountFormat);

    public abstract void setOpened(boolean opened);

    public abstract void setSelectedAlbum(Album selectedAlbum);
}
