/*
 * Binds a schedule module to a day-picker header, a match list area, an empty state and a "more"
 * link. Three sources feed it. The HomeModule item supplies the empty-state title, and the
 * HomeScheduleViewModel header supplies the day keys, the selected day, a title and the match
 * list. One click listener serves the three day labels and the more layout. The header's selected
 * day, title and match list are observed ObservableFields, so a change to one sets its own dirty
 * bit and only the dependent views are refreshed in the next executeBindings. The day labels are
 * coloured by comparing the selected day with each day key, and the panel visibilities follow the
 * size of the match list.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.home4.HomeModule;
import app.res.ColorRes;
import app.res.StringResources;
import app.res.ViewIds;
import viewmodel.HomeScheduleViewModel;
import app.model.SortItem;
import app.ui.util.ViewUtils;
import kotlin.Pair;

public class ScheduleAllBinding extends HomeModuleScheduleAllBinding {

    /**
     * Null because this layout includes no child layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found only by id, in slots 11 to 16 of 17: the top layout, the day selector, its two
     * dividers, the match list and the view-all image.
     */
    private static final SparseIntArray sViewsWithIds;
    // dirty flag
    private long mDirtyFlags = -1;
    // views
    private final TextView mboundView6;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.home_module_schedule_all_top_layout, 11);
        sViewsWithIds.put(ViewIds.home_module_schedule_all_day_select_layout, 12);
        sViewsWithIds.put(ViewIds.home_module_schedule_all_day_select_yesterday_divider, 13);
        sViewsWithIds.put(ViewIds.home_module_schedule_all_day_select_today_divider, 14);
        sViewsWithIds.put(ViewIds.home_module_schedule_all_schedule_contents_match_list, 15);
        sViewsWithIds.put(ViewIds.home_module_schedule_all_view_all_image, 16);
    }

    public ScheduleAllBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ScheduleAllBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, ids 0 to 2, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[12]
                , (TextView) bindings[3]
                , (View) bindings[14]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (View) bindings[13]
                , (ConstraintLayout) bindings[7]
                , (RecyclerView) bindings[15]
                , (RecyclerView) bindings[8]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[11]
                , (ImageView) bindings[16]
                , (ConstraintLayout) bindings[9]
                , (TextView) bindings[10]
        );
        this.containerTop.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.scheduleItem.setTag(null);
        this.listB.setTag(null);
        this.emptyLayout.setTag(null);
        this.emptyText.setTag(null);
        this.moreLayout.setTag(null);
        this.moreText.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x40, so every mask used below (0x49, 0x4a, 0x4c, 0x48, 0x50, 0x60, 0x40)
            // matches on the next pass.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Each id is the one passed to updateRegistration in executeBindings. In the
                // handlers, fieldId 0 means the whole field changed.
                return onChangeModelSelectedDay((ObservableField<Integer>) object, fieldId);
            case 1:
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeModelMatchList((ObservableField<ArrayList<SortItem>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelSelectedDay(ObservableField<Integer> ModelSelectedDay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelMatchList(ObservableField<ArrayList<SortItem>> ModelMatchList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(HomeModule item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setHeader(HomeScheduleViewModel header) {
        this.mHeader = header;
        synchronized (this) {
            // The header bit 0x8 lies in the masks 0x49, 0x4a, 0x4c and 0x48, so a new header
            // refreshes the colours, the title, the list panels and the day tags at once.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeScheduleViewModel header = mHeader;
        View.OnClickListener clickListener = mClickListener;
        HomeModule item = mItem;
        Integer headerYesterdayFirst = null;
        Integer headerTodayFirst = null;
        Integer headerTomorrowFirst = null;
        int titleTextColor = 0;
        int dateTextColor = 0;
        int timeTextColor = 0;
        String headerTitleGet = null;
        int scheduleItemVisibility = 0;
        int listBVisibility = 0;
        int emptyLayoutVisibility = 0;
        String itemTitle = null;
        boolean itemTitleNotEmpty = false;
        String emptyTextValue = null;

        // 0x49 means selectedDay changed, a header was set or the binding was invalidated.
        if ((dirtyFlags & 0x49L) != 0) {
            Pair<Integer, String> headerYesterday = null;
            Pair<Integer, String> headerToday = null;
            Pair<Integer, String> headerTomorrow = null;
            ObservableField<Integer> headerSelectedDay = null;
            if (header != null) {
                headerYesterday = header.getYesterday();
                headerToday = header.getToday();
                headerSelectedDay = header.getSelectedDay();
                headerTomorrow = header.getTomorrow();
            }
            // Observes the selected-day field under id 0, so a later set on that field only raises
            // 0x1 rather than a full rebind.
            updateRegistration(0, headerSelectedDay);

            if (headerYesterday != null) {
                headerYesterdayFirst = headerYesterday.getFirst();
            }
            if (headerToday != null) {
                headerTodayFirst = headerToday.getFirst();
            }
            Integer headerSelectedDayGet = (headerSelectedDay != null) ? headerSelectedDay.get() : null;
            if (headerTomorrow != null) {
                headerTomorrowFirst = headerTomorrow.getFirst();
            }

            // Objects.equals treats two nulls as equal. With no header, every day key and the
            // selected day are null, so all three labels take the highlight colour.
            boolean todaySelected = Objects.equals(headerSelectedDayGet, headerTodayFirst);
            boolean yesterdaySelected = Objects.equals(headerSelectedDayGet, headerYesterdayFirst);
            boolean tomorrowSelected = Objects.equals(headerSelectedDayGet, headerTomorrowFirst);
            if ((dirtyFlags & 0x49L) != 0) {
                if (todaySelected) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (yesterdaySelected) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (tomorrowSelected) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }

            // the selected day is highlighted, the others are greyed out
            titleTextColor = getColorFromResource(titleText, todaySelected ? ColorRes.color_e11956 : ColorRes.color_bbbbbb);
            timeTextColor = getColorFromResource(timeText, yesterdaySelected ? ColorRes.color_e11956 : ColorRes.color_bbbbbb);
            dateTextColor = getColorFromResource(dateText, tomorrowSelected ? ColorRes.color_e11956 : ColorRes.color_bbbbbb);
        }
        // 0x4a means the title changed, a header was set or the binding was invalidated; the title
        // is observed under id 1.
        if ((dirtyFlags & 0x4aL) != 0) {
            // read header.title
            ObservableField<String> headerTitle = (header != null) ? header.getTitle() : null;
            updateRegistration(1, headerTitle);

            if (headerTitle != null) {
                headerTitleGet = headerTitle.get();
            }
        }
        // 0x4c means the match list changed, a header was set or the binding was invalidated; the
        // list is observed under id 2.
        if ((dirtyFlags & 0x4cL) != 0) {
            // read header.matchList
            ObservableField<ArrayList<SortItem>> headerMatchList = (header != null) ? header.getMatchList() : null;
            updateRegistration(2, headerMatchList);

            ArrayList<SortItem> headerMatchListGet = (headerMatchList != null) ? headerMatchList.get() : null;
            // A missing header, field or list counts as size 0.
            int headerMatchListGetSize = (headerMatchListGet != null) ? headerMatchListGet.size() : 0;

            boolean matchListEmpty = headerMatchListGetSize == 0;
            boolean matchListSingle = headerMatchListGetSize == 1;
            boolean matchListNotEmpty = headerMatchListGetSize != 0;
            if ((dirtyFlags & 0x4cL) != 0) {
                if (matchListEmpty) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                if (matchListSingle) {
                    dirtyFlags |= 0x100000L;
                }
                else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                if (matchListNotEmpty) {
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }

            // Example sizes: with 0, emptyLayout shows, scheduleItem hides and listB stays
            // visible. With 1, emptyLayout and listB hide and scheduleItem shows. With 3,
            // scheduleItem and listB show and emptyLayout hides.
            emptyLayoutVisibility = matchListEmpty ? View.VISIBLE : View.GONE;
            listBVisibility = matchListSingle ? View.GONE : View.VISIBLE;
            scheduleItemVisibility = matchListNotEmpty ? View.VISIBLE : View.GONE;
        }
        // 0x60 means the item was set or the binding was invalidated.
        if ((dirtyFlags & 0x60L) != 0) {
            // read item.title
            if (item != null) {
                itemTitle = item.getTitle();
            }
            // A null title counts as length 0, so it takes the same fallback as an empty one.
            itemTitleNotEmpty = ((itemTitle != null) ? itemTitle.length() : 0) > 0;
            if ((dirtyFlags & 0x60L) != 0) {
                if (itemTitleNotEmpty) {
                    dirtyFlags |= 0x4000L;
                }
                else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        long itemDirtyFlags = dirtyFlags & 0x60L;
        if (itemDirtyFlags != 0) {
            // falls back to the default title when the item has none
            emptyTextValue = itemTitleNotEmpty ? itemTitle
                    : this.emptyText.getResources().getString(StringResources.home_module_schedule_all_title);
        }
        // 0x50 means the listener was set or the binding was invalidated. The same listener is
        // shared by all four views.
        if ((dirtyFlags & 0x50L) != 0) {
            this.titleText.setOnClickListener(clickListener);
            this.dateText.setOnClickListener(clickListener);
            this.timeText.setOnClickListener(clickListener);
            this.moreLayout.setOnClickListener(clickListener);
        }
        // The styling runs only on full invalidation, which includes the one done in the
        // constructor.
        if ((dirtyFlags & 0x40L) != 0) {
            ViewUtils.reSizeTextSize(this.titleText, 14.0f);
            ViewUtils.reSizeTextSize(this.dateText, 14.0f);
            ViewUtils.reSizeTextSize(this.timeText, 14.0f);
            ViewUtils.reSizeTextSize(this.emptyText, 18.0f);
            this.emptyText.setMaxLines(2);
            ViewUtils.reSizeTextSize(this.moreText, 12.0f);
            ViewUtils.reSizeTextSize(this.mboundView6, 14.0f);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.titleText.setTextColor(titleTextColor);
            this.dateText.setTextColor(dateTextColor);
            this.timeText.setTextColor(timeTextColor);
        }
        // 0x48 covers a new header but not changes to selectedDay, because the day keys come from
        // the header's pairs. Each label's tag holds its own day key: today on titleText, tomorrow
        // on dateText and yesterday on timeText.
        if ((dirtyFlags & 0x48L) != 0) {
            this.titleText.setTag(headerTodayFirst);
            this.dateText.setTag(headerTomorrowFirst);
            this.timeText.setTag(headerYesterdayFirst);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            this.scheduleItem.setVisibility(scheduleItemVisibility);
            this.listB.setVisibility(listBVisibility);
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
        }
        if (itemDirtyFlags != 0) {
            // Fallback example: a null item or a title of "" gives the
            // home_module_schedule_all_title string resource.
            TextViewBindingAdapter.setText(this.emptyText, emptyTextValue);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, headerTitleGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Three variable ids are accepted; any other returns false.
        if (app.resources2.DataBindingIds.homeData == variableId) {
            setItem((HomeModule) variable);
        }
        else if (app.resources2.DataBindingIds.onClick == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (app.resources2.DataBindingIds.scheduleAllViewModel == variableId) {
            setHeader((HomeScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
