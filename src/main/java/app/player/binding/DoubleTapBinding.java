/*
 * Declares the binding contract for the double-tap layout. It holds the layout's root
 * LinearLayout, its left and right dimmed side views, and a nullable flag naming the side to show.
 * Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the same layout resource. The overloads without a component argument
 * pass DataBindingUtil's default component instead. Changing the flag is left to the abstract
 * setIsRightOrLeft.
 */
package app.player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sports.player.LayoutRes;
import kr.co.solrolio.spplayer.view.widget.DoubleTapDimmedSideView;

public abstract class DoubleTapBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final DoubleTapDimmedSideView leftSideView;

    @NonNull
    public final DoubleTapDimmedSideView rightSideView;

    /**
     * Null until a value is set. DoubleTapSideBinding unboxes it with safeUnbox, so null acts like
     * false and the left side is shown.
     */
    @Nullable
    protected Boolean isRightOrLeft;

    protected DoubleTapBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, DoubleTapDimmedSideView leftSideView, DoubleTapDimmedSideView rightSideView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.leftSideView = leftSideView;
        this.rightSideView = rightSideView;
    }

    @NonNull
    public static DoubleTapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DoubleTapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToParent false returns a root view that is not attached to
        // anything, so the caller adds it to a container itself.
        return (DoubleTapBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.view_sp_player_doubletap, null, false, bindingComponent);
    }

    @NonNull
    public static DoubleTapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DoubleTapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (DoubleTapBinding) ViewDataBinding.inflateInternal(inflater, LayoutRes.view_sp_player_doubletap, parent, attachToParent, bindingComponent);
    }

    public static DoubleTapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DoubleTapBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DoubleTapBinding) ViewDataBinding.bind(bindingComponent, view, LayoutRes.view_sp_player_doubletap);
    }

    @Nullable
    public Boolean getIsRightOrLeft() {
        return isRightOrLeft;
    }

    /**
     * DoubleTapSideBinding implements this by storing the value, marking it dirty under its lock
     * and requesting a rebind.
     */
    public abstract void setIsRightOrLeft(@Nullable Boolean isRightOrLeft);
}
