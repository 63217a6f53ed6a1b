/*
 * Shows one notice row: a single NoticeItem variable is read for its subject, writer and update
 * date, and these are written into three text views. setNotice stores the item and sets bit 0x1.
 * executeBindings takes the bits under the lock and rewrites all three texts together when either
 * bit is set. The constructor ends with invalidateAll, so the first pass runs with the full-pass
 * bit.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.notice.NoticeItem;
import app.res.ViewIds;
import app.resources2.DataBindingIds;
import app.withdraw.binding.MypageBindings;

/**
 * Binds notice_item_layout: the notice's subject, its writer and its date (shown as yyyy.MM.dd
 * through MypageBindings). Bit 0x1 marks the notice changed and 0x2 a full rebind.
 */
public class NoticeItemBinding extends NoticeItemLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; 1 to 3 are the bound texts and 4 and 5 the views found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.notice_item_bot_rect, 4);
        sViewsWithIds.put(ViewIds.notice_item_more, 5);
    }

    /**
     * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
     * narrows it to 0x2 and a pass clears it.
     */
    private long mDirtyFlags = -1;

    public NoticeItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NoticeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered (the 0), so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Only the root and the three bound texts lose their tags; slots 4 and 5 were found by id.
        this.noticeLayout.setTag(null);
        this.noticeTitle.setTag(null);
        this.noticeDate.setTag(null);
        this.noticeWriter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens inside the lock so it sees a value written by a setter on another
            // thread.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only noticeData is accepted; any other id returns false, telling the caller the variable
        // does not belong to this layout.
        if (DataBindingIds.noticeData == variableId) {
            setNotice((NoticeItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setNotice(@Nullable NoticeItem Notice) {
        this.mNotice = Notice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.noticeData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoticeItem notice = mNotice;
        String noticeSubject = null;
        String noticeWriter = null;
        String noticeUpdateDate = null;
        // Either a new notice or a full pass rewrites all three views at once.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null notice leaves all three values null, so the title and writer are cleared and
            // the date adapter receives null.
            if (notice != null) {
                noticeSubject = notice.getNoticeSubject();
                noticeWriter = notice.getWelriTiaName();
                noticeUpdateDate = notice.getUpdateDate();
            }
            TextViewBindingAdapter.setText(this.noticeTitle, noticeSubject);
            TextViewBindingAdapter.setText(this.noticeWriter, noticeWriter);
            // The raw date string goes to MypageBindings, which sets the date view itself instead
            // of a direct setText.
            MypageBindings.mypageNoticeListDate(this.noticeDate, noticeUpdateDate);
        }
    }
}
