/*
 * Binds the double-tap layout so that the isRightOrLeft flag decides which of two side views is
 * visible. setIsRightOrLeft and invalidateAll each mark a bit in dirtyFlags under the object's
 * lock and request a rebind. executeBindings later takes and clears that mask in one locked step.
 * If either low bit is set, it shows one side view and hides the other.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sports.player.DataBindingIds;

public class DoubleTapSideBinding extends DoubleTapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray idsMap = null;

    /**
     * Bit 0x1 marks a flag change and bit 0x2 a full refresh. The constructor's invalidateAll
     * replaces the initial all-ones value with 0x2.
     */
    private long dirtyFlags = -1L;

    public DoubleTapSideBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, idsMap));
    }

    private DoubleTapSideBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0], (kr.co.solrolio.spplayer.view.widget.DoubleTapDimmedSideView) bindings[1]
                , (kr.co.solrolio.spplayer.view.widget.DoubleTapDimmedSideView) bindings[2]);
        // Clears the tags on the three views once mapBindings has resolved them into the bindings
        // array.
        this.rootLayout.setTag(null);
        this.leftSideView.setTag(null);
        this.rightSideView.setTag(null);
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
    public void setIsRightOrLeft(@Nullable final Boolean IsRightOrLeft) {
        super.isRightOrLeft = IsRightOrLeft;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(DataBindingIds.isRightOrLeft);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (DataBindingIds.isRightOrLeft == variableId) {
            setIsRightOrLeft((Boolean) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and zeroing the mask in one synchronized block keeps a setter that runs
            // during this pass from being lost: its bit lands in the fresh mask and schedules
            // another pass.
            this.dirtyFlags = 0;
        }
        final Boolean isRightOrLeft = this.isRightOrLeft;

        final long sideFlags = dirtyFlags & 0x3L;
        int leftSideVisibility = View.VISIBLE;
        int rightSideVisibility;
        if (sideFlags != 0L) {
            // Null unboxes to false. Example: true makes the right view VISIBLE and the left
            // INVISIBLE; false or null does the reverse. INVISIBLE keeps each view's space in the
            // layout.
            boolean right = ViewDataBinding.safeUnbox(isRightOrLeft);
            if (sideFlags != 0L) {
                dirtyFlags |= right
                    ? 0x28L
                    : 0x14L;
            }
            rightSideVisibility = right ? View.VISIBLE : View.INVISIBLE;
            if (right) {
                leftSideVisibility = View.INVISIBLE;
            }
        } else {
            rightSideVisibility = View.VISIBLE;
        }
        // Only the two low bits are tested, so the side views are touched only after a flag change
        // or a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            leftSideView.setVisibility(leftSideVisibility);
            rightSideView.setVisibility(rightSideVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
