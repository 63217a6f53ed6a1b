/*
 * The static inflate and bind overloads are the entry points. Each passes LayoutRes.syrotec_layout
 * to ViewDataBinding and casts what comes back, and the overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent(). The constructor receives nine views, including a
 * RecyclerView and a GartevexSwipeRefreshLayout, and stores each one in a final field. The
 * SyroTecViewModel and the click listener sit in protected fields that the getters read back and
 * that nothing in this class writes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutRes;
import app.syrotec.SyroTecViewModel;
import com.fensatra.gartevex.ui.common.sporkiswiperefreshlayout.GartevexSwipeRefreshLayout;

 /**
  * Holds the views of syrotec_layout together with its view model and click handler. A
  * subclass supplies the binding logic.
  */
 abstract public class SyrotecLayoutBinding extends ViewDataBinding {


    /**
     * Null as far as this class is concerned. Only a subclass stores a SyroTecViewModel here, and
     * getViewModel returns it as stored.
     */
    protected SyroTecViewModel mViewModel;
    /**
     * Read by getClickHandler and written only from outside this class, through a subclass.
     */
    protected View.OnClickListener mClickHandler;
    @NonNull
    public final ImageView mIconImage;
    @NonNull
    public final ImageView mBackgroundImage;
    @NonNull
    public final ImageView mPlayImage;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final ConstraintLayout mItemLayout;
    /**
     * This binding only holds the reference and sets no refresh listener of its own.
     */
    @NonNull
    public final GartevexSwipeRefreshLayout mRefreshLayout;
    @NonNull
    public final TextView mTitleText;
    @NonNull
    public final ImageView mArrowImage;
    @NonNull
    public final ConstraintLayout mHeaderLayout;

    /**
     * The nine views are stored in parameter order. Several share a type, so a subclass that
     * passes them in another order would compile but put views in the wrong fields.
     */
    protected SyrotecLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconImage
        , ImageView backgroundImage
        , ImageView playImage
        , RecyclerView recyclerView
        , ConstraintLayout itemLayout
        , GartevexSwipeRefreshLayout refreshLayout
        , TextView titleText
        , ImageView arrowImage
        , ConstraintLayout headerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mIconImage = iconImage;
        this.mBackgroundImage = backgroundImage;
        this.mPlayImage = playImage;
        this.mRecyclerView = recyclerView;
        this.mItemLayout = itemLayout;
        this.mRefreshLayout = refreshLayout;
        this.mTitleText = titleText;
        this.mArrowImage = arrowImage;
        this.mHeaderLayout = headerLayout;
    }
    public abstract void setViewModel(@Nullable SyroTecViewModel viewModel);
    public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

    @NonNull
    public static SyrotecLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a non-null root the inflater applies that parent's layout params, and attachToRoot
        // true also adds the view to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SyrotecLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root view that has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of a syrotec_layout inflation, because the result is cast to
     * this type.
     */
    @NonNull
    public static SyrotecLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SyrotecLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A view inflated from any other layout id would make this cast fail.
        return (SyrotecLayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.syrotec_layout, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static SyrotecLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SyrotecLayoutBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.syrotec_layout, null, false, component);
    }
    @NonNull
    @Deprecated
    public static SyrotecLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (SyrotecLayoutBinding)ViewDataBinding.bind(component, view, LayoutRes.syrotec_layout);
    }

    @androidx.annotation.Nullable
    public SyroTecViewModel getViewModel() {
        return mViewModel;
    }

    @androidx.annotation.Nullable
    public View.OnClickListener getClickHandler() {
        return mClickHandler;
    }
}
