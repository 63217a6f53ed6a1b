/*
 * Binds a badge-style row, a ConstraintLayout container with one TextView, to an item, an expanded
 * flag and a click listener. Each setter stores its value, ORs its own bit into mDirtyFlags under
 * the object lock and requests a rebind. executeBindings then swaps the flags for zero and updates
 * only the views whose inputs changed. The expanded flag picks both the container background and
 * the text colour, while the item supplies the group title and the container tag. A full
 * invalidation also rescales the text, and setVariable routes variables by id to the same setters.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.model.content.HomeModuleItem;
import app.res.ColorRes;
import app.res.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;
import app.ui.util.ViewUtils;

public class BadgeTextBinding extends HomeModuleSyroTecNameItemBinding 
{
	private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Starts at -1 so every bit reads as dirty; the constructor's invalidateAll then narrows it to
	 * the single full-refresh bit 8.
	 */
	private long mDirtyFlags = -1;
	
	static 
	{
		sIncludes = null;
		sViewsWithIds = null;
	}
	
	public BadgeTextBinding(DataBindingComponent bindingComponent, View root) 
	{
		// mapBindings fills a 2-slot array from the inflated tree, which the private constructor
		// casts in order: slot 0 is the container and slot 1 the name TextView.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	
	private BadgeTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) 
	{
		super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1]);
		// Both tags start null; executeBindings later writes the current item into the container's
		// tag.
		this.container.setTag(null);
		this.nameView.setTag(null);
		this.setRootTag(root);
		// Queues a first full bind so the views are filled even if no setter is ever called.
		this.invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() 
	{
		synchronized (this) 
		{
			// Any set bit, including the initial -1 or the full-refresh 8, means executeBindings
			// still has work to do.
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
			// Assigning rather than OR-ing is enough here because bit 8 is inside every mask
			// executeBindings tests (9, 10, 12 and 8), so every view update runs.
			this.mDirtyFlags = 8;
		}
		this.requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) 
	{
		// The local field count passed to super is 0, so no observed field can report a change
		// here.
		return false;
	}
	
	@Override
	public void setItem(HomeModuleItem item) 
	{
		this.item = item;
		synchronized (this) 
		{
			// Bit 4 marks the item; executeBindings tests it through mask 12 (4 | 8).
			this.mDirtyFlags |= 4;
		}
		this.notifyPropertyChanged(42);
		super.requestRebind();
	}
	
	@Override
	public void setExpanded(Boolean expanded) 
	{
		this.expanded = expanded;
		synchronized (this) 
		{
			// Bit 1 marks expanded; executeBindings tests it through mask 9 (1 | 8).
			this.mDirtyFlags |= 1;
		}
		this.notifyPropertyChanged(72);
		super.requestRebind();
	}
	
	@Override
	public void setClickListener(View.OnClickListener clickListener) 
	{
		this.clickListener = clickListener;
		synchronized (this) 
		{
			// Bit 2 marks the listener; executeBindings tests it through mask 10 (2 | 8).
			this.mDirtyFlags |= 2;
		}
		this.notifyPropertyChanged(109);
		super.requestRebind();
	}
	
	@Override
	protected void executeBindings() 
	{
		long dirtyFlags = 0;
		Drawable androidDatabindingCollectionsDynamicUtilgetDrawablecontainer = null;
		int textColor = 0;
		String groupTitle = null;
		synchronized (this) 
		{
			// Reading and clearing under the lock means a setter that runs during this pass sets a
			// fresh bit for the next pass instead of being lost.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		Boolean expanded2 = this.expanded;
		View.OnClickListener clickListener = this.clickListener;
		HomeModuleItem item2 = this.item;
		if ((dirtyFlags & 9) != 0) 
		{
			// safeUnbox turns a null Boolean into false, so an unset expanded flag renders the
			// collapsed look.
			boolean expanded3 = ViewDataBinding.safeUnbox(expanded2);
			if ((dirtyFlags & 9) != 0) 
			{
				if (expanded3) 
				{
					dirtyFlags |= 160;
				} 
				else 
				{
					dirtyFlags |= 80;
				}
			}
			// Example: expanded true gives the bg_e11956_c_18 background with color_ffffff text;
			// false or null gives bg_f7f7f7_c_18 with color_999999 text.
			androidDatabindingCollectionsDynamicUtilgetDrawablecontainer = AppCompatResources.getDrawable(this.container.getContext(), expanded3 ? DrawableRes.bg_e11956_c_18 : DrawableRes.bg_f7f7f7_c_18);
			textColor = ViewDataBinding.getColorFromResource(this.nameView, (expanded3 ? ColorRes.color_ffffff : ColorRes.color_999999));
		}
		if ((dirtyFlags & 12) != 0) 
		{
			// A null item leaves groupTitle null, which clears the name text and sets the
			// container tag to null.
			if (item2 != null) 
			{
				groupTitle = item2.getGroupTitle();
			}
		}
		if ((dirtyFlags & 10) != 0) 
		{
			this.container.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 12) != 0) 
		{
			this.container.setTag(item2);
			TextViewBindingAdapter.setText(this.nameView, groupTitle);
		}
		if ((dirtyFlags & 9) != 0) 
		{
			ViewBindingAdapter.setBackground(this.container, androidDatabindingCollectionsDynamicUtilgetDrawablecontainer);
			this.nameView.setTextColor(textColor);
		}
		if ((dirtyFlags & 8) != 0) 
		{
			// The text size is reset to 12 only on a full invalidation, not when a setter changes
			// a value.
			ViewUtils.reSizeTextSize(this.nameView, 12.0F);
		}
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Unlisted ids return false so the caller knows the variable was ignored; matching ids are
        // cast without a check, so a value of the wrong type throws ClassCastException.
        if (app.resources2.DataBindingIds.homeItemData == variableId) {
            setItem((HomeModuleItem) variable);
        }
        else if (app.resources2.DataBindingIds.isSelected == variableId) {
            setExpanded((Boolean) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
