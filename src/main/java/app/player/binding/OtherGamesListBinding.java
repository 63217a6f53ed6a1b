/*
 * Binds the other-games panel to an OtherGamesViewModel, turning its game list and multi-view flag
 * into card states, a count label and a title. Setting the view model, or a full refresh, makes
 * executeBindings read both LiveData values again and register them as local fields 0 and 1. A
 * later change to either one arrives in onFieldChange, marks its own dirty bit and triggers a
 * rebind. That rebind recomputes only the views fed by the changed LiveData. Every write to
 * dirtyFlags happens under the object's lock, and executeBindings takes and clears the mask at its
 * start.
 */
package app.player.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.sports.player.DataBindingIds;
import app.sports.player.StringRes;
import app.sports.player.ViewIdRes;
import playerdata.GameItem;
import java.util.ArrayList;
import viewmodel.OtherGamesViewModel;

public class OtherGamesListBinding extends ViewSpOtherGamesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the close button and list view ids to slots 6 and 7 of the bindings array. The
     * constructor passes those slots on as logoImage and gameList.
     */
    @Nullable
    private static final SparseIntArray idsMap = new SparseIntArray();

    static {
        idsMap.put(ViewIdRes.other_play_close_btn, 6);
        idsMap.put(ViewIdRes.other_play_list, 7);
    }

    private final ConstraintLayout rootLayout;

    private final TextView countText;

    /**
     * Bits: 0x1 game list changed, 0x2 multi-view flag changed, 0x4 view model set, 0x8 full
     * refresh. The constructor's invalidateAll replaces the initial all-ones value with 0x8.
     */
    private long dirtyFlags = -1L;

    public OtherGamesListBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, idsMap));
    }

    private OtherGamesListBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A local field count of 2 reserves the two LiveData slots that executeBindings fills
        // through updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (androidx.cardview.widget.CardView) bindings[4], (androidx.cardview.widget.CardView) bindings[3]
                , (android.widget.ImageView) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (android.widget.TextView) bindings[1], (com.airbnb.lottie.LottieAnimationView) bindings[2]);
        this.cardPrimary.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countText = (android.widget.TextView) bindings[5];
        this.countText.setTag(null);
        this.cardSecondary.setTag(null);
        this.titleText.setTag(null);
        this.loadingView.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (DataBindingIds.viewModel == variableId) {
            setViewModel((OtherGamesViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final OtherGamesViewModel ViewModel) {
        // Bit 0x4 lies in both the game-list mask 0xd and the multi-view mask 0xe, so a new view
        // model refreshes every bound view.
        super.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(DataBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGameList((androidx.lifecycle.LiveData<ArrayList<GameItem>>) object, fieldId);
            case 1 :
                return onChangeMultiViewFlag((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGameList(final androidx.lifecycle.LiveData<ArrayList<GameItem>> GameList, final int fieldId) {
        // Only a whole-value change, reported as DataBindingIds._all, marks the list dirty.
        // Returning true lets the binding framework schedule a rebind, while false ignores the
        // event.
        if (fieldId == DataBindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMultiViewFlag(final androidx.lifecycle.LiveData<Boolean> MultiViewFlag, final int fieldId) {
        if (fieldId == DataBindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final OtherGamesViewModel viewModel = this.viewModel;

        boolean sizeInt2;
        String titleTextValue;
        int cardPrimaryVisibility;
        int size;
        int cardSecondaryVisibility;
        if ((dirtyFlags & 0xfL) != 0) {
            final long gameListFlags = dirtyFlags & 0xdL;
            if (gameListFlags != 0L) {
                LiveData gameListData;
                if (viewModel != null) {
                    gameListData = viewModel.getGameList();
                } else {
                    gameListData = null;
                }
                // Registering this LiveData in slot 0 routes its later changes to onFieldChange
                // with local field id 0; a null LiveData leaves nothing to observe.
                updateLiveDataRegistration(0, gameListData);
                ArrayList value;
                if (gameListData != null) {
                    value = (ArrayList) gameListData.getValue();
                } else {
                    value = null;
                }
                if (value != null) {
                    size = value.size();
                } else {
                    size = 0;
                }
                // A missing view model, LiveData or list counts as size 0. Example: 3 games give
                // size 3, so the primary card is enabled and the numeric count label is used; 1
                // game leaves the card disabled.
                sizeInt2 = size >= 2;
                if (gameListFlags != 0L) {
                    // The 0x200 bit set here is what lets the count label below be built, and it
                    // is set only when there are at least two games.
                    dirtyFlags |= sizeInt2 ? 2560L : 1280L;
                }
            } else {
                size = 0;
                sizeInt2 = false;
            }
            final long multiViewFlags = dirtyFlags & 0xeL;
            if (multiViewFlags != 0L) {
                LiveData multiViewFlag;
                if (viewModel != null) {
                    multiViewFlag = viewModel.getMultiViewFlag();
                } else {
                    multiViewFlag = null;
                }
                updateLiveDataRegistration(1, multiViewFlag);
                // A null view model, LiveData or value unboxes to false.
                boolean multiView = ViewDataBinding.safeUnbox(multiViewFlag != null ? (Boolean) multiViewFlag.getValue() : null);
                if (multiViewFlags != 0L) {
                    dirtyFlags |= multiView ? 8352L : 4176L;
                }
                // Multi-view true shows the primary card, hides the secondary card and loading
                // view with GONE, and picks the multi-view title. False does the reverse with the
                // other-game title.
                cardSecondaryVisibility = multiView ? View.GONE : View.VISIBLE;
                titleTextValue = titleText.getResources()
                        .getString(multiView ? StringRes.player_multiview_title : StringRes.player_controller_other_game);
                cardPrimaryVisibility = multiView ? View.VISIBLE : View.GONE;
            } else {
                cardSecondaryVisibility = View.VISIBLE;
                titleTextValue = null;
                cardPrimaryVisibility = View.VISIBLE;
            }
        } else {
            cardSecondaryVisibility = View.VISIBLE;
            sizeInt2 = false;
            titleTextValue = null;
            size = 0;
            cardPrimaryVisibility = View.VISIBLE;
        }
        String countLabel;
        // Example: size 4 yields the text 4 followed by the count string resource.
        if ((dirtyFlags & 0x200L) != 0) {
            final String countTextIntegerToString = "" + size;
            countLabel = countTextIntegerToString + countText.getResources().getString(StringRes.player_multiview_count);
        } else {
            countLabel = null;
        }
        final long gameListFlags = dirtyFlags & 0xdL;
        // With fewer than two games, the count text falls back to the plain multi-view string
        // resource instead of a number.
        final String countText1 = gameListFlags != 0L
                ? sizeInt2 ? countLabel : countText.getResources().getString(StringRes.player_multiview)
                : null;
        // A change to the multi-view flag alone leaves size at its default 0 but skips this block,
        // so the count text and enabled state are not overwritten.
        if (gameListFlags != 0) {
            cardPrimary.setEnabled(sizeInt2);
            TextViewBindingAdapter.setText(countText, countText1);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            cardPrimary.setVisibility(cardPrimaryVisibility);
            cardSecondary.setVisibility(cardSecondaryVisibility);
            TextViewBindingAdapter.setText(titleText, titleTextValue);
            loadingView.setVisibility(cardSecondaryVisibility);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 falls in both masks, so a full refresh re-reads and re-registers both
            // LiveData values.
            dirtyFlags = 8L;
        }
        requestRebind();
    }
}
