/*
 * Holds the single text view of an empty-list item layout and static factories that inflate or
 * bind that layout and cast the result to this type. It declares no bindable variables, so the
 * binding carries only that view reference.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.res.LayoutRes;

public abstract class VideoListEmptyItemBinding extends ViewDataBinding {

  public final TextView emptyText;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the text view
   * is stored as given.
   */
  protected VideoListEmptyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
  }

  public static VideoListEmptyItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VideoListEmptyItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoListEmptyItemBinding bind(View view, Object bindingComponent) {
    return (VideoListEmptyItemBinding)    bind(bindingComponent, view, LayoutRes.videolist_empty_item);
  }

  @Deprecated
  public static VideoListEmptyItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (VideoListEmptyItemBinding)    inflateInternal(inflater, LayoutRes.videolist_empty_item, root, attachToRoot, bindingComponent);
  }

  public static VideoListEmptyItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoListEmptyItemBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // A null parent inflates the layout detached, ignoring its root layout_ parameters until it is
    // added to a parent.
    return (VideoListEmptyItemBinding)    inflateInternal(inflater, LayoutRes.videolist_empty_item, null, false, bindingComponent);
  }
}
