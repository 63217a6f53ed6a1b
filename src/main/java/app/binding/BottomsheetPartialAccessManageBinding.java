/*
 * Exposes the three text views of the partial-access bottom sheet layout as public final fields
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. The overloads without a component fill in DataBindingUtil's default component and hand
 * off to the deprecated overloads, which cast the ViewDataBinding result to this type.
 * BottomsheetPartialAccessManageBindingImpl supplies the located views through the protected
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutRes;

public abstract class BottomsheetPartialAccessManageBinding extends ViewDataBinding {
  public final TextView tvCancel;

  public final TextView tvGrantFullAccessPhotoVideo;

  public final TextView tvSelectMorePhotoVideo;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the three views arrive already found in the
   * inflated tree and are stored once.
   */
  protected BottomsheetPartialAccessManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TextView tvCancel, TextView tvGrantFullAccessPhotoVideo, TextView tvSelectMorePhotoVideo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvGrantFullAccessPhotoVideo = tvGrantFullAccessPhotoVideo;
    this.tvSelectMorePhotoVideo = tvSelectMorePhotoVideo;
  }

  public static BottomsheetPartialAccessManageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BottomsheetPartialAccessManageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetPartialAccessManageBinding bind(View view, Object component) {
    // The cast holds only for a view inflated from bottomsheet_partial_access_manage, because
    // ViewDataBinding.bind picks the binding class by that layout id.
    return (BottomsheetPartialAccessManageBinding)ViewDataBinding.bind(component, view, LayoutRes.bottomsheet_partial_access_manage);
  }

  @Deprecated
  public static BottomsheetPartialAccessManageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (BottomsheetPartialAccessManageBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.bottomsheet_partial_access_manage, root, attachToRoot, component);
  }

  public static BottomsheetPartialAccessManageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetPartialAccessManageBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a detached root, so the caller must add it to
    // a container itself.
    return (BottomsheetPartialAccessManageBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.bottomsheet_partial_access_manage, null, false, component);
  }
}
