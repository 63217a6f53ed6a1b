/*
 * Binds a notice row to a NoticeItem and a click listener. setViewModel raises dirty bit 0x2,
 * setClickHandler raises 0x1, and invalidateAll sets 0x4. executeBindings snapshots the bits and
 * updates only the views each bit affects. Item changes refresh the code name, its visibility, the
 * subject and the container's tag; listener changes reattach the container's click listener; a
 * full refresh also applies text sizes. The flags are shared state guarded by this object's
 * monitor.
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
import app.res.ViewIds;
import app.notice.NoticeItem;
import app.ui.util.ViewUtils;

public class FooterNoticeItemBindingImpl extends FooterNoticeItemBinding {

    private static final IncludedLayouts observer = null;
    private static final SparseIntArray noticeIds;
    static {
        noticeIds = new SparseIntArray();
        // bindings[4] is filled through this view id rather than through a binding tag.
        noticeIds.put(ViewIds.footer_notice_item_notice, 4);
    }

    private long dirtyFlags = -1L;
    /**
     * Holds bindings[3] here because that view is not passed to the superclass constructor.
     */
    private final TextView noticeTitleText;

    public FooterNoticeItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, observer, noticeIds));
    }

    private FooterNoticeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[2], (ImageView) bindings[4], (ConstraintLayout) bindings[0],
                (TextView) bindings[1] );
        mLeftImage.setTag(null);
        mContainerLayout.setTag(null);
        mNoticeText.setTag(null);
        noticeTitleText = (TextView) bindings[3];
        noticeTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full refresh: 0x4 falls inside both the 0x6 and 0x5 masks, so every view update in
            // executeBindings runs. The text-size step, which only 0x4 triggers, runs as well.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable NoticeItem ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable View.OnClickListener ClickHandler) {
        mClickHandler = ClickHandler;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickHandler = mClickHandler;
        String viewModelWelriTiaName = null;
        String viewModelNoticeSubject = null;
        NoticeItem viewModel = mViewModel;
        int codeNameLength = 0;
        boolean codeNameEmpty = false;
        int viewModelWelriTiaNameIsEmptyViewGoneViewVisible = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null item both strings stay null. The code name then gets length 0, and both
            // text views are set to null.
            if (viewModel != null) {
                viewModelWelriTiaName = viewModel.getWelriTiaName();
                viewModelNoticeSubject = viewModel.getNoticeSubject();
            }


            // codeNameEmpty ends up true only when the length is above 0. For example, "AB" gives
            // length 2 and true, while null or "" gives 0 and false.
            codeNameLength = ((viewModelWelriTiaName) != null ? (viewModelWelriTiaName).length() : 0);
            codeNameEmpty = (codeNameLength) > (0);
            if ((dirtyFlags & 0x6L) != 0) {
                if (codeNameEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // The code name row is shown only when the code name has text
        if ((dirtyFlags & 0x6L) != 0) {
            viewModelWelriTiaNameIsEmptyViewGoneViewVisible = (codeNameEmpty) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.mLeftImage.setVisibility(viewModelWelriTiaNameIsEmptyViewGoneViewVisible);
            // The container's tag holds the current item, or null. Code handed this view, such as
            // its click listener, can read the item back with getTag.
            this.mContainerLayout.setTag((Object) viewModel);
            TextViewBindingAdapter.setText(this.mNoticeText, viewModelWelriTiaName);
            this.mNoticeText.setVisibility(viewModelWelriTiaNameIsEmptyViewGoneViewVisible);
            TextViewBindingAdapter.setText(this.noticeTitleText, viewModelNoticeSubject);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Runs when the listener changed (0x1) or on a full refresh (0x4). An item change
            // alone (0x2) leaves the listener as it is.
            this.mContainerLayout.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Text sizes are applied only on a full refresh, which the constructor triggers once.
            // Later item or listener changes do not reapply them.
            ViewUtils.reSizeTextSize(this.mNoticeText, (float) 13);
            ViewUtils.reSizeTextSize(this.noticeTitleText, (float) 13);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Maps the two layout variable ids onto the typed setters. The casts throw
        // ClassCastException if a value of another type is passed, and unknown ids return false.
        if (app.resources2.DataBindingIds.noticeData == variableId) {
            setViewModel((NoticeItem) variable);
        }
        else if (app.resources2.DataBindingIds.onclick == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
