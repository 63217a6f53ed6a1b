/*
 * Binds an open-license screen row. The constructor maps six slots and calls invalidateAll, which
 * sets bit 0x2. setClickListener, called directly or through setVariable's onclick id, stores the
 * listener and sets bit 0x1. executeBindings copies and clears the flags, resizes the license text
 * on a full rebind, and attaches the listener to the arrow icon when either bit is set.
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

public class OpenLicenseBinding extends MypageOpenLicenseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        includes = null;

        viewIds = new SparseIntArray();
        // The three views found by id take slots 3 to 5. The tagged root (0), arrow icon (1) and
        // license text (2) fill the rest.
        viewIds.put(ViewIds.mypage_openlicense_top_layout, 3);
        viewIds.put(ViewIds.mypage_openlicense_top_rect, 4);
        viewIds.put(ViewIds.mypage_openlicense_contents_layout, 5);
    }

    /**
     * The root is held here because the base class constructor is not given it. Its only use is
     * clearing its tag.
     */
    private final ConstraintLayout contentsLayout;

    private long dirtyFlags = -1L;

    public OpenLicenseBinding(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent,
            root,
            mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private OpenLicenseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[2], (ImageView)bindings[1], (ConstraintLayout)bindings[5], (ConstraintLayout)bindings[3], (ImageView)bindings[4]);


        licenseText.setTag((Object)null);
        contentsLayout = (ConstraintLayout)bindings[0];
        contentsLayout.setTag((Object)null);
        arrowIcon.setTag((Object)null);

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
            // 0x2 alone triggers every step of executeBindings, since both masks (0x2 and 0x3)
            // contain it.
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
            // The update is made under the lock that executeBindings also uses, so a change that
            // lands after the flags are copied is kept for the next pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // This step and the listener step test independent masks, so their order does not matter.
        // A listener-only change (0x1) skips this one.
        if ((dirtyFlags & 0x2L) != 0) {

            ViewUtils.reSizeTextSize(this.licenseText, (float) (16.0f));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: on a full rebind the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
            // listener is attached even if it is still null.
            this.arrowIcon.setOnClickListener(clickListener);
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
