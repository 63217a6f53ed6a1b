/*
 * Binds the news exception photo item layout. Three views, a title, a close image and a photo, are
 * stored on construction, and the static inflate and bind methods create instances for
 * news_exceptionphoto_item. A HomeNewsViewModel and a click listener are held as bindable values
 * for an implementing subclass to store. Plain getters return them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutRes;
import app.home2.HomeNewsViewModel;

public abstract class NewsExceptionPhotoItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView photoImage;

    @Bindable
    protected HomeNewsViewModel viewModel;

    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * Stores the three views as given. Both images share a type, so the close and photo arguments
     * must be passed in this order.
     */
    protected NewsExceptionPhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleText, ImageView closeImage, ImageView photoImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.closeImage = closeImage;
        this.photoImage = photoImage;
    }

    public abstract void setViewModel(@Nullable HomeNewsViewModel viewModel);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static NewsExceptionPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with the default component; attachToRoot true adds the result to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewsExceptionPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    @NonNull
    public static NewsExceptionPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutRes.news_exceptionphoto_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static NewsExceptionPhotoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is used, so the view is returned unattached.
        return inflateInternal(inflater, LayoutRes.news_exceptionphoto_item, null, false, component);
    }

    public static NewsExceptionPhotoItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsExceptionPhotoItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the library result; view should be the root of news_exceptionphoto_item.
        return (NewsExceptionPhotoItemBinding) bind(component, view, LayoutRes.news_exceptionphoto_item);
    }

    @androidx.annotation.Nullable
    public HomeNewsViewModel getViewModel() {
        return viewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
}
