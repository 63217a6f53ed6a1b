/*
 * Wires a player controller layout to one click listener. The constructor locates eight views,
 * clears their binding tags and marks the whole binding dirty. setClickHandler records the
 * listener and sets bit 0x1, while invalidateAll sets bit 0x2. executeBindings later reads and
 * clears the bits, pushes the listener onto five controls, and resizes the time text only on a
 * full refresh. The flags are shared state guarded by this object's monitor.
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
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class ExoPlayerControllerBindingImpl extends ExoplayerControllerLayoutBinding {

    private static final IncludedLayouts observer = null;
    private static final SparseIntArray controllerIds;
    static {
        controllerIds = new SparseIntArray();
        // Index 7 of the bindings array is filled through this view id rather than through a
        // binding tag.
        controllerIds.put(ViewIds.exoplayer_controller_rect, 7);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;

    public ExoPlayerControllerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, observer, controllerIds));
    }

    private ExoPlayerControllerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1], (ImageView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[5],
                (ImageView) bindings[6], (ImageView) bindings[7], (ConstraintLayout) bindings[0],
                (TextView) bindings[2] );
        // Only views located through binding tags have their tags cleared here; bindings[7] came
        // from the id lookup.
        mPosterImage.setTag(null);
        mPrevImage.setTag(null);
        mPlayImage.setTag(null);
        mNextImage.setTag(null);
        mFullscreenImage.setTag(null);
        mControllerLayout.setTag(null);
        mTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags. A pending 0x1 can be dropped because the 0x3 mask
            // in executeBindings already covers 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        mClickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock. A setter that runs while the views are being
            // updated sets a fresh bit for the next pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = mClickHandler;

        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero. The five
        // images therefore receive the current listener, which is null until setClickHandler runs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mPosterImage.setOnClickListener(clickHandler);
            this.mPrevImage.setOnClickListener(clickHandler);
            this.mPlayImage.setOnClickListener(clickHandler);
            this.mNextImage.setOnClickListener(clickHandler);
            this.mFullscreenImage.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewUtils.reSizeTextSize(this.mTimeText, (float) 16);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
