/*
 * Binds a "more" button item. The constructor maps four view slots and calls invalidateAll.
 * setClickListener, called directly or through setVariable's onclick id, stores the listener and
 * sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings copies and clears the flags, then
 * attaches the listener to the container when either bit is set. It resizes the name text only on
 * a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.res.ViewIds;
import app.ui.util.ViewUtils;

public class MoreButtonBinding extends MoreItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = null;

        viewIds = new SparseIntArray();
        // Only the image is found by id, at slot 3. The container (1), the name text (2) and the
        // root (0) are found through their tags.
        viewIds.put(ViewIds.btn_more_image, 3);
    }

    /**
     * The root layout is held here because the base class constructor is not given it. Its only
     * use is clearing its tag.
     */
    private final ConstraintLayout contentLayout;

    private long dirtyFlags = -1L;

    public MoreButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private MoreButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView)bindings[3], (ConstraintLayout)bindings[1], (TextView)bindings[2]);


        container.setTag((Object)null);
        nameText.setTag((Object)null);
        contentLayout = (ConstraintLayout)bindings[0];
        contentLayout.setTag((Object)null);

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
            // 0x2 marks a full rebind. The listener mask 0x3 includes it, so a full pass also
            // re-attaches the listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a listener set during this pass raises 0x1
            // again and is picked up on the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Example: after setClickListener alone the flags are 0x1. Then 0x1 & 0x3 re-attaches the
        // listener and 0x1 & 0x2 skips the text sizing.
        if ((dirtyFlags & 0x3L) != 0) {

            this.container.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            ViewUtils.reSizeTextSize(this.nameText, (float) (12.0f));
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only the onclick id is accepted. Any other id returns false.
        if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
