package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.res.LayoutRes;
import app.viewmodel4.IdListViewModel;
import android.util.SparseIntArray;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources2.DataBindingIds;

/**
 * Binds the click handler of the cylalia popup onto its root layout and close icon.
 */
public class PopupdialogCylaliaBindingImpl extends PopupdialogCylaliaBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the other views are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fensatra.gartevex.R.id.popupdialog_cylalia_btn_close, 1);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.option_scroll, 2);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.option_list, 3);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.popupdialog_cylalia_root_layout, 4);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.option_divider, 5);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.option_footer, 6);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.option_title, 7);
    }

    /** Bits 0 to 1 are the variables in setter order; 0x4 is a full refresh. */
    private long mDirtyFlags = -1;

    public PopupdialogCylaliaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PopupdialogCylaliaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ScrollView) bindings[2]
                , (RecyclerView) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (View) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[7]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (DataBindingIds.cylaLiaViewModel == variableId) {
            setCylaLia((IdListViewModel) variable);
        }
        else if (DataBindingIds.onclick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCylaLia(@Nullable IdListViewModel cylaLia) {
        this.mCylaLia = cylaLia;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.cylaLiaViewModel);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(DataBindingIds.onclick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        View.OnClickListener clickHandler = this.mClickHandler;
        if ((dirtyFlags & 0x6L) != 0) {
            // A tap outside the list (the root layout) and the close icon both close the popup.
            this.optionLayout.setOnClickListener(clickHandler);
            this.optionIcon.setOnClickListener(clickHandler);
        }
    }
}
