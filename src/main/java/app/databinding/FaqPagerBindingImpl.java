/*
 * Binds the FAQ pager layout, which has no data variables, so its only work is resizing the title
 * text whenever the binding is fully invalidated. The constructor maps the inflated view tree into
 * five slots and hands them to the superclass fields. It then clears the captured views' tags and
 * calls invalidateAll, which sets dirty bit 0x1 and schedules executeBindings. executeBindings
 * takes and clears the flags under the instance lock and acts only on that bit.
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
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class FaqPagerBindingImpl extends FaqPagerItemBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slots 0 and 1 hold the root layout and the title, whose tags the constructor clears.
        // These three entries put the id-located views into slots 2 to 4, filling the five slots
        // that mapBindings is asked for.
        viewIds.put(ViewIds.faq_pager_recycler, 2);
        viewIds.put(ViewIds.faq_pager_fab, 3);
        viewIds.put(ViewIds.faq_pager_empty_layout, 4);
    }

    public FaqPagerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root
        , ViewDataBinding.mapBindings(bindingComponent, root, 5
        , includes, viewIds));
    }
    private FaqPagerBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        this.titleText.setTag(null);
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed inside the lock, so a rebind requested while this
            // runs sets fresh bits instead of being wiped afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is only ever set by invalidateAll, so the 12f resize happens once after
        // construction and again only on an explicit full invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewUtils.reSizeTextSize(this.titleText, 12f);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Reports success for every variable id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
