/*
 * Binds a layout that holds an included header binding and a clickable empty-state row, and passes
 * invalidation, pending checks, lifecycle owner and execution on to that header. Setting the click
 * handler marks a bit and requests a rebind. executeBindings then attaches the listener when the
 * handler or full-rebind bit is set, and runs the header's bindings after that.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.res.LayoutRes;
import app.res.ViewIds;
import app.resources2.DataBindingIds;

/**
 * Binds mypage_team_subscribe_none_item, the "no subscribed team" entry of my page: an included
 * more_plus_item header and the empty-state row, which takes the click handler. Dirty bits: 0x1
 * the included header, 0x2 click handler, 0x4 full rebind.
 */
public class MorePlusLayoutBinding extends MypageAlmeLioNoneItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots match the array from mapBindings: the include declared on the root (slot 0)
        // lands in slot 1.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"more_plus_item"}, new int[] {1},
                new int[] {LayoutRes.more_plus_item});
        sViewsWithIds = new SparseIntArray();
        // Views with only ids take slots 3 and 4, while slot 2 holds a tagged layout.
        sViewsWithIds.put(ViewIds.mypage_team_subscribe_none_text, 3);
        sViewsWithIds.put(ViewIds.mypage_team_subscribe_none_image, 4);
    }

    private long mDirtyFlags = -1L;

    public MorePlusLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MorePlusLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one local field slot, the one onFieldChange checks as localFieldId 0.
        super(bindingComponent, root, 1, (MorePlusItemBinding) bindings[1],
                (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[2], (TextView) bindings[3]);
        this.subscribeLayout.setTag(null);
        this.noneLayout.setTag(null);
        // Linking the header lets its rebind requests run through this binding.
        setContainedBinding(this.headerInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough, because the listener mask 0x6 contains it. The header keeps its
            // own flags, so it is invalidated separately.
            mDirtyFlags = 0x4L;
        }
        headerInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's own state counts, so this reports true while either binding has work left.
        return headerInclude.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (DataBindingIds.onclick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        } else {
            // Unknown ids return false and leave every field unchanged.
            variableSet = false;
        }
        return variableSet;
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change (fieldId 0) in slot 0 marks 0x1. Since 0x1 is outside the mask
        // 0x6, it only schedules a pass.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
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
        // For example, a pass with only 0x1 set leaves the listener as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            this.noneLayout.setOnClickListener(clickHandler);
        }
        // The header's bindings run at the end of every pass, whatever bits were set.
        executeBindingsOn(headerInclude);
    }
}
