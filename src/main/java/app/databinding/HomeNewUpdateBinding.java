/*
 * Sets a click listener on the root bar of a small update banner. The icon and label are only
 * located by id and never bound. The single variable arrives through setVariable or
 * setClickListener, sets its dirty bit and requests a rebind. executeBindings then applies the
 * listener whenever that bit or the full-rebind bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.res.ViewIds;
import app.resources2.DataBindingIds;

/**
 * Binds home_newupdate_layout, the "new update" bar: the click listener goes on the whole bar.
 * Dirty bits: 0x1 click listener, 0x2 full rebind.
 */
public class HomeNewUpdateBinding extends HomeNewupdateLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; the icon and the label are found by id.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; the icon takes slot 1 and the label slot 2.
        sViewsWithIds.put(ViewIds.home__newupdate_img_newupdate, 1);
        sViewsWithIds.put(ViewIds.home__newupdate_txt_newupdate, 2);
    }

    /**
     * All bits start set, so the binding reports pending work until its first pass.
     */
    private long mDirtyFlags = -1L;

    public HomeNewUpdateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HomeNewUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The arguments follow the superclass order: icon, bar, label.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0],
                (TextView) bindings[2]);
        this.mContainerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read happens under the same lock the setters use.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only DataBindingIds.onclick is accepted. Any other id returns false and the value is
        // ignored.
        if (DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies under the same onclick id that setVariable accepts.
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
        // Copying and clearing together under the lock keeps a bit set by a concurrent setter for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandler = mClickHandler;
        // 0x3 combines the listener bit and the full-rebind bit, so the first pass sets the
        // listener even while it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mContainerLayout.setOnClickListener(clickHandler);
        }
    }
}
