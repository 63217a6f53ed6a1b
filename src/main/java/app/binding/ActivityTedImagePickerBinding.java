/*
 * Binds the activity_ted_image_picker layout: the final fields hold its views and nested bindings,
 * while the protected fields hold layout variables whose abstract setters a concrete subclass must
 * supply. The static bind and inflate overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * call ViewDataBinding.bind or inflateInternal with LayoutRes.activity_ted_image_picker and cast
 * the result to this type. Only presenter and showVideo can be read back through getters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import gun0912.tedimagepicker.model.Album;
import app.resources2.LayoutRes;
import gun0912.tedimagepicker.builder.type.ButtonGravity;

public abstract class ActivityTedImagePickerBinding extends ViewDataBinding {

    /**
     * Layout variables stay at Java defaults (null or false) until the subclass setters store
     * them.
     */
    protected ButtonGravity buttonGravity;

    protected String buttonText;

    protected boolean finishOnSelect;

    protected Integer maxCount;

    protected Integer minCount;

    protected Album presenter;

    protected boolean showCamera;

    protected boolean showVideo;

    protected String title;

    public final TedImagePickerContentBinding albumLayout;

    public final DrawerLayout drawerLayout;

    public final LinearLayout buttonContainer;

    public final LayoutDoneButtonBinding bottomButtons;

    public final ConstraintLayout bottomLayout;

    public final SelectedAlbumDropDownBinding emptyLayout;

    public final FrameLayout fragmentContainer;

    public final RecyclerView imageList;

    public final RecyclerView albumList;

    public final LayoutDoneButtonBinding previewLayout;

    public final Toolbar toolbar;

    /**
     * The parameter order differs from the assignment order: the first RecyclerView becomes
     * albumList and the second becomes imageList, so swapping them at the call site would wire the
     * lists to the wrong fields. Obj, view and i go unchanged to the ViewDataBinding constructor.
     */
    protected ActivityTedImagePickerBinding(Object obj, View view, int i, DrawerLayout drawerLayout, TedImagePickerContentBinding albumLayout, SelectedAlbumDropDownBinding emptyLayout, RecyclerView recyclerView, RecyclerView recyclerView2, Toolbar toolbar, ConstraintLayout constraintLayout, LayoutDoneButtonBinding bottomButtons, LayoutDoneButtonBinding previewLayout, LinearLayout linearLayout, FrameLayout frameLayout) {
        super(obj, view, i);
        this.drawerLayout = drawerLayout;
        this.albumLayout = albumLayout;
        this.emptyLayout = emptyLayout;
        this.albumList = recyclerView;
        this.imageList = recyclerView2;
        this.toolbar = toolbar;
        this.bottomLayout = constraintLayout;
        this.bottomButtons = bottomButtons;
        this.previewLayout = previewLayout;
        this.buttonContainer = linearLayout;
        this.fragmentContainer = frameLayout;
    }

    public static ActivityTedImagePickerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parent viewGroup and flag z pass through unchanged, and the default component fills the last
     * argument.
     */
    public static ActivityTedImagePickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns null until setPresenter has stored an Album.
     */
    public Album getPresenter() {
        return this.presenter;
    }

    @Deprecated
    public static ActivityTedImagePickerBinding bind(View view, Object obj) {
        return (ActivityTedImagePickerBinding) ViewDataBinding.bind(obj, view, LayoutRes.activity_ted_image_picker);
    }

    @Deprecated
    public static ActivityTedImagePickerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivityTedImagePickerBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutRes.activity_ted_image_picker, viewGroup, z, obj);
    }

    /**
     * Returns the stored flag, which is false until setShowVideo runs.
     */
    public boolean getShowVideo() {
        return this.showVideo;
    }

    public static ActivityTedImagePickerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTedImagePickerBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Passes a null parent and false, so the inflated root is not attached to any view group
        // and the caller has to place it.
        return (ActivityTedImagePickerBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutRes.activity_ted_image_picker, null, false, obj);
    }

    public abstract void setMaxCount(Integer num);

    public abstract void setShowCamera(boolean z);

    public abstract void setButtonGravity(ButtonGravity buttonGravity);

    public abstract void setTitle(String str);

    public abstract void setMinCount(Integer num);

    public abstract void setButtonText(String str);

    public abstract void setFinishOnSelect(boolean z);

    public abstract void setPresenter(Album album);

    public abstract void setShowVideo(boolean z);
}
