/*
 * Gives typed access to the four views of view_sp_multi_play_item: a background view, a dim view,
 * the player view and a swipe refresh layout. It also holds the five inputs the concrete binding
 * reads, which are stop and focus flags, a position, a GameItem and a click callback. Setters are
 * abstract so the subclass can mark each input dirty and schedule a rebind, and the fields are
 * protected so it can read them. Bind and inflate overloads resolve view_sp_multi_play_item
 * through ViewDataBinding and cast the result.
 */
package app.player.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.sports.player.LayoutRes;
import playerdata.GameItem;
import kr.co.solrolio.spplayer.player.SpPlayerView;
import app.fenvotra.gesture.IndexedDataCallback;

/**
 * view_sp_multi_play_item 레이아웃 BindingClass
 */
public abstract class SpMultiPlayItemBinding extends ViewDataBinding {
    @NonNull
    public final View multiplayBgView;
    @NonNull
    public final View itemDimView;
    @NonNull
    public final SpPlayerView spPlayerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Boxed Booleans, so null is a valid unset state; the concrete binding reads null as false
     * through safeUnbox.
     */
    protected Boolean isStop;
    protected Boolean isFocused;
    /**
     * A primitive int, so it is 0 until setPosition is called; the click handler passes it on as
     * is.
     */
    protected int position;
    protected GameItem itemData;
    /**
     * Read at click time rather than bound to a view, so a replaced listener takes effect on the
     * very next click.
     */
    protected IndexedDataCallback itemClickListener;

    protected SpMultiPlayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View multiplayBgView, View itemDimView, SpPlayerView spPlayerView,
        SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.multiplayBgView = multiplayBgView;
        this.itemDimView = itemDimView;
        this.spPlayerView = spPlayerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static SpMultiPlayItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpMultiPlayItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setIsStop(@Nullable Boolean isStop);

    /**
     * Only isStop and itemData have getters here; the subclass reads the other inputs straight
     * from the protected fields.
     */
    @Nullable
    public Boolean getIsStop() {
        return isStop;
    }

    public abstract void setIsFocused(@Nullable Boolean isFocused);

    public abstract void setPosition(int position);

    /**
     * A new item changes the Integer tag written on spPlayerView in the next binding pass.
     */
    public abstract void setItemData(@Nullable GameItem itemData);

    @Nullable
    public GameItem getItemData() {
        return itemData;
    }

    public abstract void setItemClickListener(@Nullable IndexedDataCallback itemClickListener);

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static SpMultiPlayItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (SpMultiPlayItemBinding)ViewDataBinding.bind(component, view, LayoutRes.view_sp_multi_play_item);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static SpMultiPlayItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SpMultiPlayItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.view_sp_multi_play_item, root, attachToRoot, component);
    }

    @NonNull
    public static SpMultiPlayItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller adds getRoot() to its container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static SpMultiPlayItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (SpMultiPlayItemBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.view_sp_multi_play_item, null, false, component);
    }
}
