/*
 * Binds one row of a paged content list to a ContentsDetail item, a view model holding the group's
 * paging data and a total-count LiveData, a click listener and the row position. Setters and
 * change callbacks OR bits into mDirtyFlags (1 included binding, 2 total-count LiveData, 4 card, 8
 * listener, 16 position, 32 item, 64 full refresh), and executeBindings recomputes only the values
 * whose masks those bits hit. The row header shows only at position 0. The included more_item view
 * shows only on the last loaded row while the paging offset is below the total, and type-2 items
 * swap the press text for the summary. The included binding is invalidated, given the lifecycle
 * owner and executed together with this one.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.contents2.SyroTecColorHelper;
import app.contents.ContentsDetail;
import app.syrotec.SyroTecViewModel;
import response.GroupBody;
import app.paging.PageParams;
import app.res.LayoutRes;
import app.res.ViewIds;
import app.typedata.TypeData;
import app.ui.util.ViewUtils;

public class SyroTecItemBinding extends SyroTecListItemBinding 
{
	private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags = -1;
	/**
	 * The root, the count text and the divider layout are held here; the superclass call receives
	 * the remaining slots.
	 */
	private final ConstraintLayout rootLayout;
	private final TextView countText;
	private final ConstraintLayout dividerLayout;
	
	static
	{
		// Slot 11 of 15 is filled by an included more_item layout, bound as a MoreItemBinding
		// rather than as a plain view.
		sIncludes = new IncludedLayouts(15);
		sIncludes.setIncludes(0, new String[] {"more_item"}, new int[]
		{
			11
		}, new int[]
		{
            LayoutRes.more_item
		});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(ViewIds.syrotec_list_item_rect, 12);
		sViewsWithIds.put(ViewIds.syrotec_list_item_image, 13);
		sViewsWithIds.put(ViewIds.syrotec_list_item_regdate_divider, 14);
	}
	
	public SyroTecItemBinding(DataBindingComponent bindingComponent, View root) 
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}
	
	private SyroTecItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) 
	{
		// Local field count 2: id 0 watches the included ratingView and id 1 the total-count
		// LiveData, matching the two cases in onFieldChange.
		super(bindingComponent, root, 2, (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[1], (ImageView) bindings[13], (ConstraintLayout) bindings[5], (MoreItemBinding) bindings[11], (View) bindings[12], (View) bindings[14], (TextView) bindings[2], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[8]);
		this.container.setTag(null);
		this.contentLayout.setTag(null);
		this.tagLayout.setTag(null);
		// Links the included binding to this one so its rebind requests go through this binding.
		this.setContainedBinding(this.ratingView);
		this.titleView.setTag(null);
		this.subtitleView.setTag(null);
		this.countView.setTag(null);
		this.dateView.setTag(null);
		this.statusView.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.countText = (TextView) bindings[3];
		this.countText.setTag(null);
		this.dividerLayout = (ConstraintLayout) bindings[6];
		this.dividerLayout.setTag(null);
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
		// Pending work in the included binding also counts, since executeBindings runs it at the
		// end of every pass.
		if (this.ratingView.hasPendingBindings()) 
		{
			return true;
		}
		return false;
	}
	
	@Override
	public void invalidateAll() 
	{
		synchronized (this) 
		{
			// Bit 64 is inside every mask that executeBindings tests against the setter bits, so
			// all values are recomputed; the included binding is invalidated too.
			this.mDirtyFlags = 64;
		}
		this.ratingView.invalidateAll();
		this.requestRebind();
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) 
	{
		switch (localFieldId) 
		{
			case 0:
				return this.onMoreItemChanged((MoreItemBinding) object, fieldId);
			case 1:
				return this.onCountChanged((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
		}
		return false;
	}
	
	private boolean onMoreItemChanged(MoreItemBinding ratingView, int fieldId) 
	{
		// Only field id 0 counts as a change; returning true tells the framework that a rebind is
		// needed.
		if (fieldId == 0) 
		{
			synchronized (this) 
			{
				this.mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}
	
	private boolean onCountChanged(androidx.lifecycle.MutableLiveData<Integer> countValue, int fieldId) 
	{
		if (fieldId == 0) 
		{
			synchronized (this) 
			{
				// Bit 2 feeds masks 86 and 70, so a new total value re-runs the count text update.
				this.mDirtyFlags |= 2;
			}
			return true;
		}
		return false;
	}
	
	@Override
	public void setLifecycleOwner(LifecycleOwner owner) 
	{
		super.setLifecycleOwner(owner);
		// Forwards the owner so the included binding observes LiveData under the same lifecycle as
		// this row.
		this.ratingView.setLifecycleOwner(owner);
	}
	
	@Override
	public void setItem(ContentsDetail item) 
	{
		this.item = item;
		synchronized (this) 
		{
			this.mDirtyFlags |= 32;
		}
		this.notifyPropertyChanged(20);
		super.requestRebind();
	}
	
	@Override
	public void setCard(SyroTecViewModel card) 
	{
		this.card = card;
		synchronized (this) 
		{
			// Card bit 4 reaches mask 84 (more-item visibility) and mask 70 (total count).
			this.mDirtyFlags |= 4;
		}
		this.notifyPropertyChanged(24);
		super.requestRebind();
	}
	
	@Override
	public void setClickListener(View.OnClickListener clickListener) 
	{
		this.clickListener = clickListener;
		synchronized (this) 
		{
			this.mDirtyFlags |= 8;
		}
		this.notifyPropertyChanged(109);
		super.requestRebind();
	}
	
	@Override
	public void setPosition(Integer position) 
	{
		this.position = position;
		synchronized (this) 
		{
			// Position bit 16 reaches mask 80 (header visibility) and mask 84, because the
			// last-row check compares the loaded count with the position.
			this.mDirtyFlags |= 16;
		}
		this.notifyPropertyChanged(122);
		super.requestRebind();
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
		SyroTecViewModel card = this.card;
		View.OnClickListener clickListener = this.clickListener;
		Integer position = this.position;
		ContentsDetail item = this.item;
		int moreItemVisibility = 0;
		int loadedCount = 0;
		boolean hasMoreItems = false;
		int totalCount = 0;
		// Mask 86 covers the card, count, position and full-refresh bits, which are the inputs of
		// both the paging check and the total count.
		if ((dirtyFlags & 86) != 0) 
		{
			if ((dirtyFlags & 84) != 0) 
			{
				GroupBody group = null;
				if (card != null) 
				{
					group = card.getGroup().getValue();
				}
				PageParams paging = null;
				if (group != null) 
				{
					paging = group.getPage();
				}
				// A missing card, group or page leaves both counts at 0, so hasMoreItems is false.
				// Example: offset 20 with total 50 gives true and sets bit 256.
				int pagingTotalCount = 0;
				if (paging != null) 
				{
					pagingTotalCount = paging.getTotalCount();
					loadedCount = paging.getOffset();
				}
				hasMoreItems = (loadedCount < pagingTotalCount);
				if ((dirtyFlags & 84) != 0) 
				{
					if (hasMoreItems) 
					{
						dirtyFlags |= 256;
					} 
					else 
					{
						dirtyFlags |= 128;
					}
				}
			}
			if ((dirtyFlags & 70) != 0) 
			{
				androidx.lifecycle.LiveData cardTotalValue = null;
				if (card != null) 
				{
					cardTotalValue = card.getTotalCount();
				}
				// Re-registers local field 1 on the current card's LiveData so later value changes
				// reach onCountChanged; with a null card there is nothing to observe and
				// totalCount falls to 0 through safeUnbox.
				this.updateLiveDataRegistration(1, cardTotalValue);
				totalCount = ViewDataBinding.safeUnbox((cardTotalValue != null) ? ((Integer) cardTotalValue.getValue()) : null);
			}
		}
		int firstItemVisibility = 0;
		if ((dirtyFlags & 80) != 0) 
		{
			// A null position unboxes to 0 and is treated as the first row; visibility 0 is
			// VISIBLE and 8 is GONE.
			boolean isFirstItem = (ViewDataBinding.safeUnbox(position) == 0);
			if ((dirtyFlags & 80) != 0) 
			{
				if (isFirstItem) 
				{
					dirtyFlags |= 65536;
				} 
				else 
				{
					dirtyFlags |= 32768;
				}
			}
			firstItemVisibility = (isFirstItem ? 0 : 8);
		}
		boolean isType2 = false;
		int dividerVisibility = 0;
		int playTimeSec = 0;
		Spanned itemText = null;
		String registerDate = null;
		if ((dirtyFlags & 96) != 0) 
		{
			String itemTitle = null;
			TypeData text = null;
			if (item != null) 
			{
				itemTitle = item.getTitle();
				registerDate = item.getRegisterDate();
				playTimeSec = item.getPlayTimeSec();
				text = item.getContentsType();
			}
			itemText = (itemTitle != null) ? Html.fromHtml(itemTitle) : null;
			// A missing item or contents type gives code 0. Code 2 sets bit 16384 so the summary
			// is read below; any other code sets bit 8192 so the press text is read instead.
			isType2 = ((text != null ? text.getCode() : 0) == 2);
			if ((dirtyFlags & 96) != 0) 
			{
				if (isType2) 
				{
					dirtyFlags |= 17408;
				} 
				else 
				{
					dirtyFlags |= 8704;
				}
			}
			dividerVisibility = (isType2 ? 0 : 8);
		}
		String subTitle = null;
		if ((dirtyFlags & 16384) != 0 && item != null) 
		{
			subTitle = item.getSummary();
		}
		// The more item belongs to the last loaded row while the group still has items to load.
		boolean isLastItem = false;
		if ((dirtyFlags & 256) != 0) 
		{
			// Example: with offset 20 the last loaded row is position 19, so only that row gets
			// isLastItem true.
			isLastItem = (loadedCount - 1 == ViewDataBinding.safeUnbox(position));
		}
		String countLabel = null;
		if ((dirtyFlags & 8192) != 0 && item != null) 
		{
			countLabel = item.getPress();
		}
		if ((dirtyFlags & 84) != 0) 
		{
			// Without more items to load, the check is forced false, so the more item stays GONE
			// on every row.
			if (!hasMoreItems) 
			{
				isLastItem = false;
			}
			if ((dirtyFlags & 84) != 0) 
			{
				if (isLastItem) 
				{
					dirtyFlags |= 4096;
				} 
				else 
				{
					dirtyFlags |= 2048;
				}
			}
			if (!isLastItem) 
			{
				moreItemVisibility = 8;
			}
		}
		// For type 2 the count label becomes the summary; otherwise it keeps the press text read
		// above.
		if ((dirtyFlags & 96) != 0) 
		{
			if (isType2) 
			{
				countLabel = subTitle;
			}
		} 
		else 
		{
			countLabel = null;
		}
		if ((dirtyFlags & 96) != 0) 
		{
			this.container.setTag(item);
			ViewUtils.secToHourMinSec(this.subtitleView, playTimeSec);
			TextViewBindingAdapter.setText(this.countView, countLabel);
			ViewUtils.topastcontents(this.dateView, registerDate);
			TextViewBindingAdapter.setText(this.statusView, itemText);
			// The colour helper runs after the status text is set and receives the item, which may
			// be null.
			SyroTecColorHelper.syroTecCheckNewsTextColor(this.statusView, item);
			this.dividerLayout.setVisibility(dividerVisibility);
		}
		if ((dirtyFlags & 72) != 0) 
		{
			this.container.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 80) != 0) 
		{
			this.contentLayout.setVisibility(firstItemVisibility);
		}
		// Corner rounding and text sizes are applied only on a full refresh, not on later value
		// changes.
		if ((dirtyFlags & 64) != 0) 
		{
			ViewUtils.setroundrect(this.tagLayout, "all", 8.0F);
			ViewUtils.reSizeTextSize(this.titleView, 12.0F);
			ViewUtils.reSizeTextSize(this.subtitleView, 12.0F);
			ViewUtils.reSizeTextSize(this.countView, 12.0F);
			ViewUtils.reSizeTextSize(this.dateView, 12.0F);
			ViewUtils.reSizeTextSize(this.statusView, 14.0F);
			ViewUtils.reSizeTextSize(this.countText, 12.0F);
		}
		if ((dirtyFlags & 84) != 0) 
		{
			this.ratingView.getRoot().setVisibility(moreItemVisibility);
		}
		if ((dirtyFlags & 70) != 0) 
		{
			ViewUtils.sporkitextnumber(this.countText, totalCount);
		}
		// Runs the included binding's pending updates on every pass, even when none of this row's
		// own bits were dirty.
		ViewDataBinding.executeBindingsOn(this.ratingView);
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; known ids are cast without a check.
        if (app.resources2.DataBindingIds.syroTecData == variableId) {
            setItem((ContentsDetail) variable);
        }
        else if (app.resources2.DataBindingIds.contentsgroupviewmodel == variableId) {
            setCard((SyroTecViewModel) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.position == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
