/*
 * Binds the activity_zoom_out layout, whose only exposed view is the GestureImageView zoomImage.
 * The overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to
 * deprecated overloads. Those overloads call ViewDataBinding.bind or inflateInternal with
 * LayoutRes.activity_zoom_out and cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutRes;
import com.alexvasilkov.gestures.views.GestureImageView;

public abstract class ActivityZoomOutBinding extends ViewDataBinding {

    public final GestureImageView zoomImage;

    /**
     * The image view passed in is kept as zoomImage, and the remaining arguments go unchanged to
     * ViewDataBinding.
     */
    protected ActivityZoomOutBinding(Object obj, View view, int i, GestureImageView gestureImageView) {
        super(obj, view, i);
        this.zoomImage = gestureImageView;
    }

    public static ActivityZoomOutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityZoomOutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityZoomOutBinding bind(View view, Object obj) {
        return (ActivityZoomOutBinding) ViewDataBinding.bind(obj, view, LayoutRes.activity_zoom_out);
    }

    @Deprecated
    public static ActivityZoomOutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ActivityZoomOutBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutRes.activity_zoom_out, viewGroup, z, obj);
    }

    public static ActivityZoomOutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityZoomOutBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and without attaching, leaving the caller to place the root
        // view.
        return (ActivityZoomOutBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutRes.activity_zoom_out, null, false, obj);
    }
}
