/*
 * Binds the player controller layout, whose only runtime work is scaling the current-time and
 * duration text to size 12 on a full invalidation. The constructor maps eight view slots from the
 * inflated tree, hands seven of them to the superclass and keeps the root ConstraintLayout itself.
 * There are no variables, so the single dirty bit 2 is set only by invalidateAll and cleared by
 * executeBindings.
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

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public class ExoControllerBinding extends ExoPlayerControllerBinding 
{
	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags = -1;
	/**
	 * Slot 0 of the mapped views is kept here; the superclass call receives the other slots.
	 */
	private final ConstraintLayout rootLayout;
	
	static 
	{
		// Maps view ids to binding slots 3 to 7 so mapBindings knows where to put each view; slots
		// 0 to 2 are not listed in this table.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.exoplayer_custom_controller_seekbar_rect, 3);
		sViewsWithIds.put(ViewIds.exoplayer_custom_controller_rect, 4);
		sViewsWithIds.put(com.google.android.exoplayer2.ui.R.id.exo_progress, 5);
		sViewsWithIds.put(ViewIds.exoplayer_custom_controller_orientation, 6);
		sViewsWithIds.put(ViewIds.exoplayer_controller_time_divider, 7);
	}
	
	public ExoControllerBinding(DataBindingComponent bindingComponent, View root) 
	{
		// 8 is the slot count, one more than the highest index 7 used in sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}
	
	private ExoControllerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) 
	{
		// Slots 2 and 1 are the two time TextViews, 5 the DefaultTimeBar and 7, 6, 4 and 3 the
		// ImageViews, cast in exactly this argument order.
		super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (DefaultTimeBar) bindings[5], (ImageView) bindings[7], (ImageView) bindings[6], (ImageView) bindings[4], (ImageView) bindings[3]);
		this.currentTimeView.setTag(null);
		this.durationView.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() 
	{
		synchronized (this) 
		{
			if (this.mDirtyFlags != 0) 
			{
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void invalidateAll() 
	{
		synchronized (this) 
		{
			// Bit 2 is the only flag executeBindings checks, so this is what triggers the text
			// resize.
			this.mDirtyFlags = 2;
		}
		this.requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) 
	{
		return false;
	}
	
	@Override
	protected void executeBindings() 
	{
		long dirtyFlags = 0;
		synchronized (this) 
		{
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x2L) != 0) 
		{
			ViewUtils.reSizeTextSize(this.currentTimeView, 12.0F);
			ViewUtils.reSizeTextSize(this.durationView, 12.0F);
		}
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // With no declared variables every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
