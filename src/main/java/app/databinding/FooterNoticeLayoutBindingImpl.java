/*
 * Binds the footer notice layout, a root ConstraintLayout holding a ViewPager2 and an ImageView,
 * with no variables and no view updates. The constructor resolves the pager and image through
 * sViewsWithIds and the root from slot 0, then queues one bind. executeBindings only clears the
 * dirty flag, so hasPendingBindings returns true just until that first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.res.ViewIds;

public class FooterNoticeLayoutBindingImpl extends FooterNoticeBinding {
	
	private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.footer_notice_layout_pager, 1);
		sViewsWithIds.put(ViewIds.footer_notice_layout_rect, 2);
	}
	
	private long mDirtyFlags = -1;
	
	public FooterNoticeLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
		// 3 slots: the root at 0 plus the pager at 1 and the image at 2, as listed in
		// sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	
	private FooterNoticeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ViewPager2) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[0]);
		this.footerLayout.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 1 is not read by executeBindings; it only makes hasPendingBindings report work
			// until the next pass clears it.
			this.mDirtyFlags = 1;
		}
		this.requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0;
		}
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Every id is reported as set, even though this binding keeps no variables.
        boolean variableSet = true;
        return variableSet;
    }
}
