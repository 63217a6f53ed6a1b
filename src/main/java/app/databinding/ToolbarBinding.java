package app.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the toolbar that mypage_layout includes: its banner stub, which the page inflates
 * into the ad banner.
 */
public abstract class ToolbarBinding extends ViewDataBinding {

  @Nullable
  public final ViewStub viewStub;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @Nullable ViewStub viewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewStub = viewStub;
  }
}
