/*
 * Drives a consent screen from six Boolean LiveData items on a ConsentViewModel. Each of five
 * items picks the on or off check drawable for its own icon, the sixth picks a checkbox drawable
 * for arrowIcon, the sixth, second and third together switch the title text between next and
 * agree-all, and the first five together set the all-agree checkbox. LiveData observers and the
 * two setters OR bits into dirtyFlags under the lock. executeBindings snapshots and clears them,
 * rereads only items whose masks are hit, registers each LiveData it reads, then pushes drawables,
 * text and the shared click handler to the views.
 */
package app.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.consent.ConsentViewModel;
import app.res.DrawableRes;
import app.res.StringResources;
import app.res.ViewIds;
import app.ui.util.ViewUtils;
import androidx.appcompat.content.res.AppCompatResources;

@SuppressWarnings("unchecked") public class LoginAgreeBinding extends LoginAgreeLayoutBinding {

	@Nullable private static final ViewDataBinding.IncludedLayouts includes;
	@Nullable private static final SparseIntArray viewsWithIds;

	/**
	 * Bits 0x1 to 0x20 are the six LiveData slots in onFieldChange order, 0x40 the click handler,
	 * 0x80 the model and 0x100 full invalidation. Higher bits are set only on the local copy
	 * inside executeBindings, to record which branch each Boolean took.
	 */
	private long dirtyFlags = -1L;
	private final TextView allAgreeDetailText;

	static {
		{
			includes = null;
			// Three views that have ids but no bound expressions go to slots 32 to 34, after the
			// tagged views at slots 0 to 31, giving the 35 slots passed to mapBindings.
			viewsWithIds = new SparseIntArray();
			viewsWithIds.put(ViewIds.login_agree_top_layout, 32);
			viewsWithIds.put(ViewIds.login_agree_top_rect, 33);
			viewsWithIds.put(ViewIds.login_agree_rect, 34);
		}
	}

	public LoginAgreeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, includes, viewsWithIds));
	}

	private boolean onSixthItemChanged(@NonNull MutableLiveData<Boolean> inputLiveDataItem, int agreeItemFourOnFifthItemChanged2) {
		// Every item handler here follows the same rule: only a third argument of 0 sets its bit
		// and returns true.
		if (agreeItemFourOnFifthItemChanged2 == 0) synchronized (this) {
			dirtyFlags |= 0x20L;
			return true;
		}
		return false;
	}

	private boolean onFifthItemChanged(@NonNull MutableLiveData<Boolean> inputLiveDataItem, int agreeItemFourOnFifthItemChanged2) {
		if (agreeItemFourOnFifthItemChanged2 == 0) synchronized (this) {
			dirtyFlags |= 0x10L;
			return true;
		}
		return false;
	}

	private boolean onFourthItemChanged(@NonNull MutableLiveData<Boolean> inputLiveDataItem, int agreeItemFourOnFifthItemChanged2) {
		if (agreeItemFourOnFifthItemChanged2 == 0) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onThirdItemChanged(@NonNull MutableLiveData<Boolean> inputLiveDataItem, int agreeItemFourOnFifthItemChanged2) {
		if (agreeItemFourOnFifthItemChanged2 == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onFirstItemChanged(@NonNull MutableLiveData<Boolean> inputLiveDataItem, int agreeItemFourOnFifthItemChanged2) {
		if (agreeItemFourOnFifthItemChanged2 == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onSecondItemChanged(@NonNull MutableLiveData<Boolean> inputLiveDataItem, int agreeItemFourOnFifthItemChanged2) {
		if (agreeItemFourOnFifthItemChanged2 == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0)
				return true;
		}
		return false;
	}

	@Override public void invalidateAll() {
		synchronized (this) {
			// Overwrites rather than ORs: 0x100 is in every mask tested in executeBindings, so it
			// forces every item to be read and every view to be set.
			dirtyFlags = 0x100L;
		}
		requestRebind();
	}

	/**
	 * localFieldId is the slot given to updateLiveDataRegistration: 0 ads, 1 terms, 2 privacy, 3
	 * marketing, 4 linked marketing, 5 privacy abroad.
	 */
	@Override protected boolean onFieldChange(int localFieldId, @Nullable Object item, int agreeItemFourOnFifthItemChanged2) {
		switch (localFieldId) {
			default:
				return false;
			case 0:
				return onFirstItemChanged((MutableLiveData<Boolean>) item, agreeItemFourOnFifthItemChanged2);
			case 1:
				return onSecondItemChanged((MutableLiveData<Boolean>) item, agreeItemFourOnFifthItemChanged2);
			case 2:
				return onThirdItemChanged((MutableLiveData<Boolean>) item, agreeItemFourOnFifthItemChanged2);
			case 3:
				return onFourthItemChanged((MutableLiveData<Boolean>) item, agreeItemFourOnFifthItemChanged2);
			case 4:
				return onFifthItemChanged((MutableLiveData<Boolean>) item, agreeItemFourOnFifthItemChanged2);
			case 5:
				return onSixthItemChanged((MutableLiveData<Boolean>) item, agreeItemFourOnFifthItemChanged2);
		}
	}

	@Override public void setModel(@Nullable ConsentViewModel model) {
		this.model = model;
		synchronized (this) {
			// 0x80 is in every item mask, so a new model makes the next pass reread all six
			// LiveData and register observers on the new model's items.
			dirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(82);
		super.requestRebind();
	}

	@Override public void setClickHandler(@Nullable OnClickListener clickHandler) {
		this.clickHandler = clickHandler;
		synchronized (this) {
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(110);
		super.requestRebind();
	}

	@Override protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Snapshot and clear under the lock, so an item change arriving during binding sets a
			// bit for the next pass instead of being lost.
			this.dirtyFlags = 0L;
		}
		OnClickListener clickHandler = this.clickHandler;
		ConsentViewModel model = this.model;
		Drawable allAgreeCheckDrawable = null;
		LiveData fourthItem;
		LiveData fifthItem;
		boolean sixthChecked;
		boolean fifthChecked;
		Drawable sixthCheckDrawable;
		Boolean fifthItemValue;
		boolean secondChecked;
		boolean firstChecked;
		Boolean thirdItemValue;
		Boolean fourthItemValue;
		Boolean firstItemValue;
		Drawable secondCheckDrawable;
		Drawable firstCheckDrawable;
		Drawable fifthCheckDrawable;
		Drawable thirdCheckDrawable;
		Drawable fourthCheckDrawable;
		boolean fourthChecked;
		Boolean secondItemValue;
		boolean thirdChecked;
		LiveData thirdItem;
		LiveData secondItem;
		LiveData firstItem;
		// 0x1bf covers every item, model and invalidation bit but not 0x40, so a
		// click-handler-only change skips every read and leaves all locals null or false.
		if ((dirtyFlags & 0x1bfL) != 0) {
			// Each item mask is its own bit plus 0x80 and 0x100: 0x181 ads, 0x182 terms, 0x184
			// privacy, 0x188 marketing, 0x190 linked marketing, 0x1a0 privacy abroad.
			long firstFlags = dirtyFlags & 0x181L;
			if (firstFlags != 0) {
				if (model != null)
					firstItem = model.getAds();
				else
					firstItem = null;
				// Registering slot 0 makes later value changes of this LiveData arrive at
				// onFieldChange with id 0.
				updateLiveDataRegistration(0, firstItem);
				if (firstItem != null)
					firstItemValue = (Boolean) firstItem.getValue();
				else
					firstItemValue = null;
				// safeUnbox turns a null value, from a missing model, a missing LiveData or an
				// unset value, into false.
				firstChecked = androidx.databinding.ViewDataBinding.safeUnbox(firstItemValue);
				if (firstFlags != 0) {
					if (firstChecked)
						dirtyFlags |= 0x100000L;
					else
						dirtyFlags |= 0x80000L;
				}
				firstCheckDrawable = AppCompatResources.getDrawable(detailIconTwo.getContext(),
						firstChecked ? DrawableRes.btn_check_on_18_px : DrawableRes.btn_check_off_18_px);
			} else {
				firstCheckDrawable = null;
				firstItem = null;
				firstItemValue = null;
				firstChecked = false;
			}
			// Terms is read under 0x19f rather than its own 0x182 because it also feeds the
			// all-agree chain; its drawable is built only when 0x182 is hit, otherwise it stays
			// null.
			long secondFlags = dirtyFlags & 0x19fL;
			if (secondFlags != 0) {
				if (model != null)
					secondItem = model.getTerms();
				else
					secondItem = null;
				updateLiveDataRegistration(1, secondItem);
				if (secondItem != null)
					secondItemValue = (Boolean) secondItem.getValue();
				else
					secondItemValue = null;
				secondChecked = androidx.databinding.ViewDataBinding.safeUnbox(secondItemValue);
				if (secondFlags != 0) {
					if (secondChecked)
						dirtyFlags |= 0x40000L;
					else
						dirtyFlags |= 0x20000L;
				}
				if ((dirtyFlags & 0x182L) != 0) {
					if (secondChecked)
						dirtyFlags |= 0x400000000L;
					else
						dirtyFlags |= 0x200000000L;
				}
				secondCheckDrawable = (dirtyFlags & 0x182L) != 0
						? AppCompatResources.getDrawable(detailIconThree.getContext(),
						secondChecked ? DrawableRes.btn_check_on_18_px : DrawableRes.btn_check_off_18_px) : null;
			} else {
				secondCheckDrawable = null;
				secondItem = null;
				secondItemValue = null;
				secondChecked = false;
			}
			long thirdFlags = dirtyFlags & 0x184L;
			if (thirdFlags != 0) {
				if (model != null)
					thirdItem = model.getPrivacy();
				else
					thirdItem = null;
				updateLiveDataRegistration(2, thirdItem);
				if (thirdItem != null)
					thirdItemValue = (Boolean) thirdItem.getValue();
				else
					thirdItemValue = null;
				thirdChecked = androidx.databinding.ViewDataBinding.safeUnbox(thirdItemValue);
				if (thirdFlags != 0) {
					if (thirdChecked)
						dirtyFlags |= 0x40000000L;
					else
						dirtyFlags |= 0x20000000L;
				}
				thirdCheckDrawable = thirdChecked ? AppCompatResources.getDrawable(detailIconOne.getContext(), DrawableRes.btn_check_on_18_px)
						: AppCompatResources.getDrawable(detailIconOne.getContext(), DrawableRes.btn_check_off_18_px);
			} else {
				thirdCheckDrawable = null;
				thirdItem = null;
				thirdItemValue = null;
				thirdChecked = false;
			}
			long fourthFlags = dirtyFlags & 0x188L;
			if (fourthFlags != 0) {
				if (model != null)
					fourthItem = model.getMarketing();
				else
					fourthItem = null;
				updateLiveDataRegistration(3, fourthItem);
				if (fourthItem != null)
					fourthItemValue = (Boolean) fourthItem.getValue();
				else
					fourthItemValue = null;
				fourthChecked = androidx.databinding.ViewDataBinding.safeUnbox(fourthItemValue);
				if (fourthFlags != 0)
					dirtyFlags |= fourthChecked ? 0x1000000000L : 0x800000000L;
				if (fourthChecked)
					fourthCheckDrawable = AppCompatResources.getDrawable(detailIconFive.getContext(), DrawableRes.btn_check_on_18_px);
				else
					fourthCheckDrawable = AppCompatResources.getDrawable(detailIconFive.getContext(), DrawableRes.btn_check_off_18_px);
			} else {
				fourthCheckDrawable = null;
				fourthItem = null;
				fourthItemValue = null;
				fourthChecked = false;
			}
			long fifthFlags = dirtyFlags & 0x190L;
			if (fifthFlags != 0) {
				if (model != null)
					fifthItem = model.getLinkedMarketing();
				else
					fifthItem = null;
				updateLiveDataRegistration(4, fifthItem);
				if (fifthItem != null)
					fifthItemValue = (Boolean) fifthItem.getValue();
				else
					fifthItemValue = null;
				fifthChecked = androidx.databinding.ViewDataBinding.safeUnbox(fifthItemValue);
				if (fifthFlags != 0)
					dirtyFlags |= fifthChecked ? 0x1000000L : 0x800000L;
				fifthCheckDrawable = AppCompatResources.getDrawable(titleIcon.getContext(),
						fifthChecked ? DrawableRes.btn_check_on_18_px : DrawableRes.btn_check_off_18_px);
			} else {
				fifthCheckDrawable = null;
				fifthItem = null;
				fifthItemValue = null;
				fifthChecked = false;
			}
			// Privacy abroad is read under 0x1a6, the title-text mask, even when its icon mask
			// 0x1a0 is not hit; for example a change to terms alone (0x2) rereads it but leaves
			// sixthCheckDrawable null and arrowIcon untouched.
			long sixthFlags = dirtyFlags & 0x1a6L;
			if (sixthFlags != 0) {
				LiveData sixthItem;
				if (model != null)
					sixthItem = model.getPrivacyAbroad();
				else
					sixthItem = null;
				updateLiveDataRegistration(5, sixthItem);
				sixthChecked = androidx.databinding.ViewDataBinding.safeUnbox(sixthItem != null ? (Boolean) sixthItem.getValue() : null);
				if (sixthFlags != 0)
					dirtyFlags |= sixthChecked ? 0x400L : 0x200L;
				if ((dirtyFlags & 0x1a0L) != 0)
					dirtyFlags |= sixthChecked ? 0x1000L : 0x800L;
				if ((dirtyFlags & 0x1a0L) != 0) {
					if (sixthChecked)
						sixthCheckDrawable = AppCompatResources.getDrawable(arrowIcon.getContext(), DrawableRes.btn_checkbox_on_18_px);
					else
						sixthCheckDrawable = AppCompatResources.getDrawable(arrowIcon.getContext(), DrawableRes.btn_checkbox_off_18_px);
				} else
					sixthCheckDrawable = null;
			} else {
				sixthCheckDrawable = null;
				sixthChecked = false;
			}
		} else {
			sixthCheckDrawable = null;
			fifthCheckDrawable = null;
			fourthCheckDrawable = null;
			firstCheckDrawable = null;
			thirdCheckDrawable = null;
			secondCheckDrawable = null;
			firstItem = null;
			firstItemValue = null;
			secondItem = null;
			fourthItemValue = null;
			thirdItem = null;
			thirdItemValue = null;
			secondItemValue = null;
			fourthItem = null;
			fifthItemValue = null;
			fifthItem = null;
			sixthChecked = false;
			thirdChecked = false;
			firstChecked = false;
			secondChecked = false;
			fourthChecked = false;
			fifthChecked = false;
		}
		// Lazy read for the title text: if only privacy abroad changed (0x20) and is now true, the
		// terms block above was skipped, so terms is fetched and registered here.
		if ((dirtyFlags & 0x400L) != 0) {
			if (model != null)
				secondItem = model.getTerms();
			updateLiveDataRegistration(1, secondItem);
			secondChecked = androidx.databinding.ViewDataBinding.safeUnbox(secondItem != null ? (Boolean) secondItem.getValue() : secondItemValue);
			if ((dirtyFlags & 0x19fL) != 0) {
				if (secondChecked)
					dirtyFlags |= 0x40000L;
				else
					dirtyFlags |= 0x20000L;
			}
			if ((dirtyFlags & 0x182L) != 0)
				dirtyFlags |= secondChecked ? 0x400000000L : 0x200000000L;
		}
		// the "next" text needs the sixth, second and third items checked
		long sixthSecondFlags = dirtyFlags & 0x1a6L;
		boolean sixthAndSecondChecked;
		// Acts like a short-circuit and: terms only matters when privacy abroad is checked.
		if (sixthSecondFlags != 0) {
			if (sixthChecked)
				sixthAndSecondChecked = secondChecked;
			else
				sixthAndSecondChecked = false;
			if (sixthSecondFlags != 0)
				dirtyFlags |= sixthAndSecondChecked ? 0x4000L : 0x2000L;
		} else
			sixthAndSecondChecked = false;
		// 0x40000 (terms true) or 0x4000 (privacy abroad and terms true) means privacy is needed
		// by a later condition, so it is reread from the model, falling back to the item and value
		// read earlier.
		if ((dirtyFlags & 0x44000L) != 0) {
			LiveData item = model != null ? model.getPrivacy() : thirdItem;
			updateLiveDataRegistration(2, item);
			thirdChecked = androidx.databinding.ViewDataBinding.safeUnbox(item != null ? (Boolean) item.getValue() : thirdItemValue);
			if ((dirtyFlags & 0x184L) != 0)
				dirtyFlags |= thirdChecked ? 0x40000000L : 0x20000000L;
		}
		// Must run before the all-agree chain, which reuses thirdChecked for combined results. For
		// example privacy abroad, terms and privacy all true give readyForNext true and the next
		// string; any one false gives agree_all.
		long buttonTextFlags = dirtyFlags & 0x1a6L;
		String agreeButtonText;
		if (buttonTextFlags != 0) {
			boolean readyForNext;
			if (sixthAndSecondChecked)
				readyForNext = thirdChecked;
			else
				readyForNext = false;
			if (buttonTextFlags != 0)
				dirtyFlags |= readyForNext ? 0x100000000L : 0x80000000L;
			Resources resources;
			int textId;
			if (readyForNext) {
				resources = titleText.getResources();
				textId = StringResources.next;
			} else {
				resources = titleText.getResources();
				textId = StringResources.agree_all;
			}
			agreeButtonText = resources.getString(textId);
		} else
			agreeButtonText = null;
		// the all-agree checkbox needs the first five items checked
		long secondThirdFlags = dirtyFlags & 0x19fL;
		// From here thirdChecked means terms and privacy together, not privacy alone; each later
		// step narrows one more variable the same way.
		if (secondThirdFlags != 0) {
			if (!secondChecked)
				thirdChecked = false;
			if (secondThirdFlags != 0)
				dirtyFlags |= thirdChecked ? 0x400000L : 0x200000L;
		} else
			thirdChecked = false;
		// 0x400000 means terms and privacy both hold, so linked marketing is needed and is reread
		// here.
		if ((dirtyFlags & 0x400000L) != 0) {
			LiveData item = model != null ? model.getLinkedMarketing() : fifthItem;
			updateLiveDataRegistration(4, item);
			fifthChecked = androidx.databinding.ViewDataBinding.safeUnbox(item != null ? (Boolean) item.getValue() : fifthItemValue);
			if ((dirtyFlags & 0x190L) != 0)
				dirtyFlags |= fifthChecked ? 0x1000000L : 0x800000L;
		}
		long fifthChainFlags = dirtyFlags & 0x19fL;
		if (fifthChainFlags != 0) {
			if (!thirdChecked)
				fifthChecked = false;
			if (fifthChainFlags != 0)
				dirtyFlags |= fifthChecked ? 0x10000000L : 0x8000000L;
		} else
			fifthChecked = false;
		// 0x10000000 means terms, privacy and linked marketing hold, so ads is reread.
		if ((dirtyFlags & 0x10000000L) != 0) {
			if (model != null)
				firstItem = model.getAds();
			updateLiveDataRegistration(0, firstItem);
			firstChecked = androidx.databinding.ViewDataBinding.safeUnbox(firstItem != null ? (Boolean) firstItem.getValue() : firstItemValue);
			if ((dirtyFlags & 0x181L) != 0) {
				if (firstChecked)
					dirtyFlags |= 0x100000L;
				else
					dirtyFlags |= 0x80000L;
			}
		}
		long firstChainFlags = dirtyFlags & 0x19fL;
		if (firstChainFlags != 0) {
			if (!fifthChecked)
				firstChecked = false;
			if (firstChainFlags != 0)
				dirtyFlags |= firstChecked ? 0x4000000L : 0x2000000L;
		} else
			firstChecked = false;
		// 0x4000000 means the first four links of the chain hold, so marketing is the last value
		// read.
		if ((dirtyFlags & 0x4000000L) != 0) {
			LiveData item = model != null ? model.getMarketing() : fourthItem;
			updateLiveDataRegistration(3, item);
			fourthChecked = androidx.databinding.ViewDataBinding.safeUnbox(item != null ? (Boolean) item.getValue() : fourthItemValue);
			if ((dirtyFlags & 0x188L) != 0)
				dirtyFlags |= fourthChecked ? 0x1000000000L : 0x800000000L;
		}
		long allAgreeFlags = dirtyFlags & 0x19fL;
		// fourthChecked now holds terms, privacy, linked marketing, ads and marketing all true;
		// for example all true except marketing gives the off checkbox drawable.
		if (allAgreeFlags != 0) {
			if (!firstChecked)
				fourthChecked = false;
			if (allAgreeFlags != 0)
				dirtyFlags |= fourthChecked ? 0x10000L : 0x8000L;
			allAgreeCheckDrawable = AppCompatResources.getDrawable(checkIcon.getContext(),
					fourthChecked ? DrawableRes.btn_checkbox_on_18_px : DrawableRes.btn_checkbox_off_18_px);
		}
		// 0x140 is the click-handler bit plus full invalidation, so one handler is attached to
		// every listed view whenever either occurs.
		if ((dirtyFlags & 0x140L) != 0) {
			this.loginRoot.setOnClickListener(clickHandler);
			this.agreeItemOne.setOnClickListener(clickHandler);
			this.agreeItemTwo.setOnClickListener(clickHandler);
			this.agreeItemThree.setOnClickListener(clickHandler);
			this.agreeItemFour.setOnClickListener(clickHandler);
			this.checkLayout.setOnClickListener(clickHandler);
			this.detailLayout.setOnClickListener(clickHandler);
			this.titleText.setOnClickListener(clickHandler);
			this.detailIconFour.setOnClickListener(clickHandler);
			this.douyinIcon.setOnClickListener(clickHandler);
			this.qqIcon.setOnClickListener(clickHandler);
			this.wechatIcon.setOnClickListener(clickHandler);
			this.weiboIcon.setOnClickListener(clickHandler);
			this.toggleIcon.setOnClickListener(clickHandler);
		}

		// The text sizes are fixed values applied only on full invalidation.
		if ((dirtyFlags & 0x100L) != 0) {
			ViewUtils.reSizeTextSize(this.noticeText, 12F);
			ViewUtils.reSizeTextSize(this.linkText, 24F);
			ViewUtils.reSizeTextSize(this.titleText, 14F);
			ViewUtils.reSizeTextSize(this.footerTextOne, 14F);
			ViewUtils.reSizeTextSize(this.footerTextTwo, 16F);
			ViewUtils.reSizeTextSize(this.footerTextThree, 14F);
			ViewUtils.reSizeTextSize(this.footerTextFour, 14F);
			ViewUtils.reSizeTextSize(this.footerTextFive, 14F);
			ViewUtils.reSizeTextSize(this.footerTextSix, 14F);
			ViewUtils.reSizeTextSize(this.footerTextSeven, 14F);
			ViewUtils.reSizeTextSize(this.allAgreeDetailText, 16F);
		}

		// Each view update uses the same mask that computed its value, so a drawable left null by
		// a skipped branch is never pushed to its view.
		if ((dirtyFlags & 0x1a0L) != 0)
			ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, sixthCheckDrawable);

		if ((dirtyFlags & 0x19fL) != 0)
			ImageViewBindingAdapter.setImageDrawable(this.checkIcon, allAgreeCheckDrawable);

		if ((dirtyFlags & 0x190L) != 0)
			ImageViewBindingAdapter.setImageDrawable(this.titleIcon, fifthCheckDrawable);

		// Uses the same 0x1a6 mask as agreeButtonText, which stays null only when this update is
		// skipped.
		if ((dirtyFlags & 0x1a6L) != 0)
			TextViewBindingAdapter.setText(this.titleText, agreeButtonText);

		if ((dirtyFlags & 0x184L) != 0)
			ImageViewBindingAdapter.setImageDrawable(this.detailIconOne, thirdCheckDrawable);

		if ((dirtyFlags & 0x181L) != 0)
			ImageViewBindingAdapter.setImageDrawable(this.detailIconTwo, firstCheckDrawable);

		if ((dirtyFlags & 0x182L) != 0)
			ImageViewBindingAdapter.setImageDrawable(this.detailIconThree, secondCheckDrawable);

		if ((dirtyFlags & 0x188L) != 0)
			ImageViewBindingAdapter.setImageDrawable(this.detailIconFive, fourthCheckDrawable);

	}

	private LoginAgreeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
		// Binding slots map to the superclass view fields in this fixed order; 6 is the number of
		// LiveData slots handled in onFieldChange.
		super(bindingComponent, root, 6, (ConstraintLayout) bindings[28], (TextView) bindings[3], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[24], (TextView) bindings[2], (ConstraintLayout) bindings[8], (ImageView) bindings[29], (ImageView) bindings[5], (ConstraintLayout) bindings[4], (ImageView) bindings[20], (TextView) bindings[31], (ImageView) bindings[13], (ImageView) bindings[25], (ImageView) bindings[9], (ImageView) bindings[1], (ImageView) bindings[17], (ConstraintLayout) bindings[0], (ImageView) bindings[34], (ImageView) bindings[23], (ImageView) bindings[22], (ImageView) bindings[15], (ImageView) bindings[27], (ImageView) bindings[11], (ConstraintLayout) bindings[32], (ImageView) bindings[33], (TextView) bindings[30], (TextView) bindings[6], (TextView) bindings[21], (TextView) bindings[18], (TextView) bindings[14], (TextView) bindings[26], (TextView) bindings[10]);
		loginRoot.setTag(null);
		noticeText.setTag(null);
		agreeItemOne.setTag(null);
		agreeItemTwo.setTag(null);
		agreeItemThree.setTag(null);
		agreeItemFour.setTag(null);
		linkText.setTag(null);
		checkLayout.setTag(null);
		arrowIcon.setTag(null);
		checkIcon.setTag(null);
		detailLayout.setTag(null);
		titleIcon.setTag(null);
		titleText.setTag(null);
		detailIconOne.setTag(null);
		detailIconTwo.setTag(null);
		detailIconThree.setTag(null);
		detailIconFour.setTag(null);
		detailIconFive.setTag(null);
		toggleLayout.setTag(null);
		douyinIcon.setTag(null);
		qqIcon.setTag(null);
		wechatIcon.setTag(null);
		weiboIcon.setTag(null);
		toggleIcon.setTag(null);
		footerTextOne.setTag(null);
		footerTextTwo.setTag(null);
		footerTextThree.setTag(null);
		footerTextFour.setTag(null);
		footerTextFive.setTag(null);
		footerTextSix.setTag(null);
		footerTextSeven.setTag(null);
		// Slot 7 is kept in this class's own field rather than passed to the superclass; it is
		// only resized on full invalidation.
		this.allAgreeDetailText = (TextView) bindings[7];
		allAgreeDetailText.setTag(null);
		setRootTag(root);
		// Ends with a full invalidation so the first bind reads all six items and registers their
		// observers.
		invalidateAll();
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns false for any id other than the two checked here; a value of the wrong type
        // makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (app.resources2.DataBindingIds.loginagreeviewmodel == variableId) {
            setModel((ConsentViewModel) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickHandler((OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
