/*
 * Connects one nullable click listener to two views of an e-mail screen layout, and has no
 * observable data. The public constructor maps the root's views into an array whose slots feed the
 * superclass fields, and invalidateAll then marks a full rebind. setVariable or setClickListener
 * stores the listener and sets bit 0x1. The framework later calls executeBindings, which takes and
 * clears the flags and applies the listener when bit 0x1 or 0x2 is set.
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

import app.res.ViewIds;
import app.resources2.DataBindingIds;

/**
 * Binds mypage_email_layout, the customer e-mail screen: the click listener goes on the back
 * button and on the send-mail button, which the screen tells apart by id. Dirty bits: 0x1 click
 * listener, 0x2 full rebind.
 */
public class MypageEmailBindingImpl extends MypageEmailLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 and 2 are the two buttons, 3 and 4 the help texts; the rest are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.mypage_email_title, 5);
        sViewsWithIds.put(ViewIds.mypage_email_image, 6);
        sViewsWithIds.put(ViewIds.mypage_email_allways_come, 7);
        sViewsWithIds.put(ViewIds.mypage_email_rect, 8);
        sViewsWithIds.put(ViewIds.mypage_email_top_layout, 9);
        sViewsWithIds.put(ViewIds.mypage_email_txt_help_address, 10);
        sViewsWithIds.put(ViewIds.mypage_email_top_rect, 11);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public MypageEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the bindings array size, indexes 0 to 11. The private constructor casts each index
        // to the view type the superclass expects, so the two must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MypageEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (TextView) bindings[5], (ImageView) bindings[6],
                (TextView) bindings[7], (ImageView) bindings[8], (ConstraintLayout) bindings[9],
                (ImageView) bindings[1], (TextView) bindings[10], (ConstraintLayout) bindings[2],
                (ImageView) bindings[11], (TextView) bindings[3], (TextView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.arrowIcon.setTag(null);
        this.actionLayout.setTag(null);
        this.secondaryText.setTag(null);
        this.tertiaryText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first executeBindings applies the listener even if none has been
        // set, leaving both views with a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone already covers every binding and an
            // earlier 0x1 bit adds nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.onclick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and reset under the same lock the setters use. A bit set during this
        // pass is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 0x3 is 0x1 | 0x2. For example, setClickListener leaves 0x1, and 0x1 & 0x3 = 0x1, so
        // both views get the new listener; with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.arrowIcon.setOnClickListener(clickListener);
            this.actionLayout.setOnClickListener(clickListener);
        }
    }
}
