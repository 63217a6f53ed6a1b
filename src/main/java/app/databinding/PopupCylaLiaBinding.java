/*
 * Holds two variables for a popup layout, a view model and a click handler, and applies only the
 * handler. executeBindings sets the handler on two views when the handler bit 0x2 or the full-pass
 * bit 0x4 is set. Setting the view model marks bit 0x1, which keeps hasPendingBindings true until
 * the next pass. Setters and invalidateAll mark bits under the lock and request a rebind, and the
 * framework later runs executeBindings, which takes and clears them.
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
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import app.res.LayoutRes;
import app.viewmodel4.IdListViewModel;

/**
 * Binds popupdialog_cylalia: the close button and the dialog's root layout (a tap outside the list)
 * take the click handler.
 */
public class PopupCylaLiaBinding extends PopupdialogCylaliaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes. Slots 1 to 7 come from the id map and slot 0 is the root, so the bindings
        // array holds 8 views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.fensatra.gartevex.R.id.popupdialog_cylalia_btn_close, 1);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.option_scroll, 2);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.option_list, 3);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.popupdialog_cylalia_root_layout, 4);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.option_divider, 5);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.option_footer, 6);
        sViewsWithIds.put(com.fensatra.gartevex.R.id.option_title, 7);
    }

    public PopupCylaLiaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopupCylaLiaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The view model is held but not watched, so onFieldChange has nothing
        // to handle.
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
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        // Attaches the binding to the root, then invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x4, which the only mask in executeBindings includes.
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
        // Both click ids reach the same setter, and any id not listed returns false.
        if (app.resources2.DataBindingIds.cylaLiaViewModel == variableId) {
            setCylaLia((app.viewmodel4.IdListViewModel) variable);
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
    public void setCylaLia(@Nullable app.viewmodel4.IdListViewModel value) {
        this.mCylaLia = value;
        synchronized(this) {
            // Bit 0x1 lies outside mask 0x6, so a pass started only by this setter touches no
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(app.resources2.DataBindingIds.cylaLiaViewModel);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener value) {
        this.mClickHandler = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The onClick id is announced whichever click id was used.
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
            // The bits are read and cleared together under the lock, so bits that a setter sets
            // during the pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel4.IdListViewModel v_CylaLia = this.mCylaLia;
        android.view.View.OnClickListener v_ClickHandler = this.mClickHandler;
        // ClickHandler
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: bits 0x2 & 0x6 give 0x2 and bits 0x4 & 0x6 give 0x4, so a new handler or a
            // full pass sets the listeners here. Bits 0x1 alone give 0 and skip this block. A null
            // handler is passed on as is.
            this.optionIcon.setOnClickListener(v_ClickHandler);
            this.optionLayout.setOnClickListener(v_ClickHandler);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mCylaLia
        flag 1 (0x2L): mClickHandler
        flag 2 (0x4L): null (full pass)
    flag mapping end*/
}
