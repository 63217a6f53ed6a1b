package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import app.model.content.HomeModuleItem;
import match.MatchSummary;
import app.res.LayoutRes;
import android.util.SparseIntArray;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.resources2.DataBindingIds;

/**
 * Binds a live match item: the first game of the HomeModuleItem (teams, scores, stadium), the live icon, and the click on the footer, which carries the game as its tag.
 */
public class LiveMatchItemBindingImpl extends LiveMatchItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /** Bits 0 to 2 are the variables in setter order; 0x8 is a full refresh. */
    private long mDirtyFlags = -1;

    public LiveMatchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private LiveMatchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (View) bindings[4]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (View) bindings[11]
                , (TextView) bindings[12]
                , (ConstraintLayout) bindings[13]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (ImageView) bindings[16]
                , (TextView) bindings[17]
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[19]
                , (ImageView) bindings[20]
                , (TextView) bindings[21]
                , (View) bindings[22]
                , (ImageView) bindings[23]
                , (TextView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (View) bindings[28]
                , (ImageView) bindings[29]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[32]
                , (TextView) bindings[33]
                , (ConstraintLayout) bindings[34]
                , (View) bindings[35]
                , (Guideline) bindings[36]
                , (ConstraintLayout) bindings[37]
                , (View) bindings[38]
        );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        ((View) bindings[3]).setTag(null);
        ((View) bindings[4]).setTag(null);
        ((View) bindings[5]).setTag(null);
        ((View) bindings[6]).setTag(null);
        ((View) bindings[7]).setTag(null);
        ((View) bindings[8]).setTag(null);
        ((View) bindings[9]).setTag(null);
        ((View) bindings[10]).setTag(null);
        ((View) bindings[11]).setTag(null);
        ((View) bindings[12]).setTag(null);
        ((View) bindings[13]).setTag(null);
        ((View) bindings[14]).setTag(null);
        ((View) bindings[15]).setTag(null);
        ((View) bindings[16]).setTag(null);
        ((View) bindings[17]).setTag(null);
        ((View) bindings[18]).setTag(null);
        ((View) bindings[19]).setTag(null);
        ((View) bindings[20]).setTag(null);
        ((View) bindings[21]).setTag(null);
        ((View) bindings[22]).setTag(null);
        ((View) bindings[23]).setTag(null);
        ((View) bindings[24]).setTag(null);
        ((View) bindings[25]).setTag(null);
        ((View) bindings[26]).setTag(null);
        ((View) bindings[27]).setTag(null);
        ((View) bindings[28]).setTag(null);
        ((View) bindings[29]).setTag(null);
        ((View) bindings[30]).setTag(null);
        ((View) bindings[31]).setTag(null);
        ((View) bindings[32]).setTag(null);
        ((View) bindings[33]).setTag(null);
        ((View) bindings[34]).setTag(null);
        ((View) bindings[35]).setTag(null);
        ((View) bindings[36]).setTag(null);
        ((View) bindings[37]).setTag(null);
        ((View) bindings[38]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
        if (DataBindingIds.matchData == variableId) {
            setMatch((HomeModuleItem) variable);
        }
        else if (DataBindingIds.onclick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMatch(@Nullable HomeModuleItem match) {
        this.match = match;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(DataBindingIds.matchData);
        super.requestRebind();
    }

    @Override
    public void setLive(@Nullable Boolean live) {
        this.live = live;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        HomeModuleItem match = this.match;
        Boolean live = this.live;
        View.OnClickListener clickListener = this.clickListener;
        if ((dirtyFlags & 0x9L) != 0) {
            // The first game of the item fills the row; an item without games leaves it empty.
            MatchSummary game = (match != null && !match.getGameList().isEmpty()) ? match.getGameList().get(0) : null;
            this.footerLayout.setTag(game);
            this.homeTeamName.setText(game != null ? game.getHomeTeamName() : null);
            this.awayTeamName.setText(game != null ? game.getAwayTeamName() : null);
            this.homeScore.setText(game != null && game.getHomeTeamScore() >= 0 ? String.valueOf(game.getHomeTeamScore()) : null);
            this.awayScore.setText(game != null && game.getAwayTeamScore() >= 0 ? String.valueOf(game.getAwayTeamScore()) : null);
            this.stadiumName.setText(game != null ? game.getStadium() : null);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.liveIcon.setVisibility(ViewDataBinding.safeUnbox(live) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.footerLayout.setOnClickListener(clickListener);
        }
    }
}
