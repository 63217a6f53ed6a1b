/*
 * Declares the binding type for the player layout. It exposes that layout's StyledPlayerView as a
 * public final field, and because the layout has no variables it has no setters. Static inflate
 * methods create the layout, attached to a parent or detached, and bind wraps a view already
 * inflated from it. The overloads without a component argument pass DataBindingUtil's default
 * component.
 */
package app.player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import app.sports.player.LayoutRes;

public abstract class SpPlayerViewBinding extends ViewDataBinding {

  /**
   * Set once in the constructor from the mapped views; it is the only child view this binding
   * exposes.
   */
  public final StyledPlayerView playerView;

  protected SpPlayerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StyledPlayerView playerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
  }

  @Deprecated
  public static SpPlayerViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<SpPlayerViewBinding>inflateInternal(inflater, LayoutRes.view_spplayer_view, root, attachToRoot, component);
  }

  public static SpPlayerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpPlayerViewBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent, the inflated root comes back detached.
    return ViewDataBinding.<SpPlayerViewBinding>inflateInternal(inflater, LayoutRes.view_spplayer_view, null, false, component);
  }

  public static SpPlayerViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpPlayerViewBinding bind(View view, Object component) {
    // The cast holds only for a view inflated from the player layout.
    return (SpPlayerViewBinding)bind(component, view, LayoutRes.view_spplayer_view);
  }

  public static SpPlayerViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
