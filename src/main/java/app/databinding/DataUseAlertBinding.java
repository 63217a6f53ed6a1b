/*
 * Binds the data-use alert popup layout. It maps the inflated view tree into typed fields, and on
 * each rebind it sizes the three text views and gives one click listener to two of them. Pending
 * work is kept as bits in one long, guarded by synchronizing on the binding. Setters OR in their
 * bit and request a rebind. executeBindings takes and clears the word, then does only the work
 * whose bits are set: 0x1 tracks the click listener and 0x4 marks a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dialog.PopupBuilder;
import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class DataUseAlertBinding extends PopupDialogDatauseAlertBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The view with this id lands in slot 4 of the bindings array; slots 0 to 3 are found
        // through the binding tags in the layout.
        sViewsWithIds.put(ViewIds.popupdialog_datause_alert_main_layout, 4);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the word to the refresh bit.
     */
    private long mDirtyFlags = -1L;

    public DataUseAlertBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root frame at 0, then three text views and the constraint layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DataUseAlertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tags that mapBindings read, so the views keep no stale tag after
        // mapping.
        this.rootFrame.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, which applies the text sizes and the listener.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the word instead of ORing into it, and 0x4 alone matches both the 0x4 and
            // 0x5 masks in executeBindings, so a full refresh redoes all work.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so no change ever dirties this binding
        // from outside.
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // ORs into the pending bits, so a rebind already queued for a refresh keeps its 0x4
            // bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable PopupBuilder Model) {
        this.model = Model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the apply phase
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0x4L) != 0) {
            ViewUtils.reSizeTextSize(this.titleText, 14.0f);
            ViewUtils.reSizeTextSize(this.messageText, 14.0f);
            ViewUtils.reSizeTextSize(this.confirmText, 14.0f);
        }
        // 0x5 means listener or refresh. For example, setClickListener alone leaves 0x1, so the
        // text sizes stay as they are but both listeners are replaced; a null listener removes
        // them.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setOnClickListener(clickListener);
            this.messageText.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.onclick == variableId) {
            // A value of the wrong type throws ClassCastException here; an unknown id returns
            // false so the caller knows it was not handled.
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.model == variableId) {
            setModel((PopupBuilder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
