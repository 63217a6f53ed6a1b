/*
 * Keeps the event module's title text and its click listener in step with two variables: the
 * module and the click handler. Each setter stores its value, sets its own dirty bit and asks for
 * a rebind. executeBindings then copies and clears the bits under the lock and rewrites only the
 * views whose bits are set. invalidateAll sets the full-pass bit, which both parts of
 * executeBindings test, so the first pass after construction writes both the title and the
 * listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.home4.HomeModule;
import app.res.LayoutRes;

/**
 * Binds home_module_event: the module title goes into the title view, and the "more" layout
 * opens the event list through the click handler.
 */
public class HomeModuleEventBindingImpl extends HomeModuleEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public HomeModuleEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No include table and no id map are passed, so mapBindings fills all 9 slots from the
        // tags the layout puts on its views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeModuleEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields means nothing here is watched for changes, which is why
        // onFieldChange has nothing to route and returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[8]
            );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones start value with the full-pass bit 0x4, which lies in both
            // masks 0x5 and 0x6.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids lead to each setter, so either name reaches the same field. Any other
        // id leaves the binding untouched and returns false.
        if (app.resources2.DataBindingIds.homeData == variableId) {
            setViewModel((app.home4.HomeModule) variable);
        }
        else if (app.resources2.DataBindingIds.viewModel == variableId) {
            setViewModel((app.home4.HomeModule) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.home4.HomeModule value) {
        this.mViewModel = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The change is reported under the homeData id even when the value came in through the
        // viewModel id.
        notifyPropertyChanged(app.resources2.DataBindingIds.homeData);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener value) {
        this.mClickHandler = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(app.resources2.DataBindingIds.onClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.home4.HomeModule v_ViewModel = this.mViewModel;
        android.view.View.OnClickListener v_ClickHandler = this.mClickHandler;
        // ViewModel
        if ((dirtyFlags & 0x5L) != 0) {
            // A null module yields a null title, and that null is still passed to the text view.
            String title = v_ViewModel != null ? v_ViewModel.getTitle() : null;
            // slot 8 is the view with id home_module_event_title
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventBadgeText, title);
        }
        // ClickHandler
        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 is the handler bit 0x2 plus the full-pass bit 0x4. A null handler is
            // applied too and removes the listener from the layout.
            this.eventLayout.setOnClickListener(v_ClickHandler);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel
        flag 1 (0x2L): mClickHandler
        flag 2 (0x4L): null (full pass)
    flag mapping end*/
}
