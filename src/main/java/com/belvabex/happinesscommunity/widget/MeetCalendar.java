/*
 * Shows a booking calendar: a seven-column grid of weekday titles above a vertical list of months,
 * with each month laying out its days in its own nested seven-column grid. setMeetMonthList pads
 * each month's day list with blank MeetDateBean entries so the first day lands under its weekday
 * column, then refreshes the month list. Tapping a reservable day that has places makes it
 * checkDate, rebinds every month so only that day is highlighted, and reports it through
 * InterOnDateCheck.
 */
package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.MeetDateBean;
import com.belvabex.happinesscommunity.entity.MeetMonthDate;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("all")
public class MeetCalendar extends LinearLayout {
    private RecyclerView weekRecycle, monthRecycle;
    private List<MeetMonthDate> monthDates;
    private RecycleCommonAdapter monthAdapter;

    private List<String> weekStrList;
    private Context context;
    /**
     * The selected day; each bind compares it by getFormatDate to highlight one cell across all
     * months.
     */
    private MeetDateBean checkDate;

    private InterOnDateCheck interOnDateCheck;

    private boolean isShowOverCrossDate = false;  //展示跨周日期

    public MeetCalendar(Context context) {
        super(context);
        initView(context);
    }

    public MeetCalendar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MeetCalendar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.meet_calender_recycle, this, true);
        weekRecycle = (RecyclerView) findViewById(R.id.meet_recycle_week);
        monthRecycle = (RecyclerView) findViewById(R.id.meet_recycle_month);

        // The month adapter keeps this list object, so setMeetMonthList refills it in place
        // instead of replacing it.
        monthDates = new ArrayList<>();

        //设置星期的
        setWeekAdapter();
        //设置月份的
        setMonthAdapter();
    }

    /**
     * Does not refresh the grid; the selection appears on the next bind, such as after
     * setMeetMonthList.
     */
    public void setCheckDate(MeetDateBean date) {
        checkDate = date;
    }

    private void setWeekAdapter() {
        weekStrList = getListByStr(context.getResources().getStringArray(R.array.meet_week_title));
        // Seven columns, one per weekday title, matching the seven-column day grids below.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        weekRecycle.setLayoutManager(gridLayoutManager);
        RecycleCommonAdapter<String> weekAdapter = new RecycleCommonAdapter<String>(context, weekStrList, R.layout.meet_calender_week_item) {
            @Override
            public void convert(RecycleCommonViewHolder helper, String item, int position) {
                TextView txWeek = (TextView) helper.getView(R.id.tx_week);
                txWeek.setText(item);
                // Weekend titles (Sunday and Saturday) get the orange accent, and all others get
                // dark grey.
                if ("日".equalsIgnoreCase(item) || "六".equalsIgnoreCase(item)) {
                    txWeek.setTextColor(Color.parseColor("#ff6e0b"));
                } else {
                    txWeek.setTextColor(Color.parseColor("#333333"));
                }
            }
        };
        weekRecycle.setAdapter(weekAdapter);
    }

    private void setMonthAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Auto-measure lets the month list and its nested grids size themselves to their content.
        linearLayoutManager.setAutoMeasureEnabled(true);
        monthRecycle.setLayoutManager(linearLayoutManager);
        monthRecycle.addItemDecoration(new SimpleDividerItemDecoration(context));
        monthAdapter = new RecycleCommonAdapter<MeetMonthDate>(context, monthDates, R.layout.meet_month_item) {
            @Override
            public void convert(RecycleCommonViewHolder helper, MeetMonthDate item, int position) {
                helper.setText(R.id.tx_month_of_year, item.getMonthOfYear());
                RecyclerView dataRecyclerView = (RecyclerView) helper.getView(R.id.recycle_data);
                if (item.getMeetDateBeenList() != null && item.getMeetDateBeenList().size() != 0) {
                    setDateAdapter(dataRecyclerView, item);
                } else {
                    // Clearing the adapter keeps a recycled row from showing another month's days.
                    dataRecyclerView.setAdapter(null);
                }
            }
        };
        monthRecycle.setAdapter(monthAdapter);
    }

    private void setDateAdapter(RecyclerView dataRecyclerView, final MeetMonthDate item) {
        // A new layout manager and adapter are built on every bind of a month row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        gridLayoutManager.setAutoMeasureEnabled(true);
        dataRecyclerView.setLayoutManager(gridLayoutManager);

        RecycleCommonAdapter<MeetDateBean> dateAdapter = new RecycleCommonAdapter<MeetDateBean>(context, item.getMeetDateBeenList(), R.layout.meet_calender_date_item) {
            @Override
            public void convert(final RecycleCommonViewHolder helper, final MeetDateBean item, int position) {
                helper.setText(R.id.tx_date, item.getDateStr());
                TextView txDate = (TextView) helper.getView(R.id.tx_date);
                // Non-reservable days are grey. Reservable days numbered 1 or 7, the first and
                // last columns given the padding in setMeetMonthList, are orange, and the rest are
                // dark grey.
                if (!item.isCanReserve()) {
                    txDate.setTextColor(Color.parseColor("#aaaaaa"));
                } else {
                    if (item.getDayOfWeek() == 1 || item.getDayOfWeek() == 7) {
                        txDate.setTextColor(Color.parseColor("#ff6e0b"));
                    } else {
                        txDate.setTextColor(Color.parseColor("#333333"));
                    }
                }
                final TextView txIsReserve = (TextView) helper.getView(R.id.tx_is_reserve);
                // INVISIBLE rather than GONE keeps the status's space in the cell whether or not
                // it is shown.
                txIsReserve.setVisibility(item.isCanReserve() ? View.VISIBLE : View.INVISIBLE);
                txIsReserve.setText(item.isHavePlace() ? "有" : "无");
                txIsReserve.setTextColor(item.isHavePlace() ? Color.parseColor("#0096ff") : Color.parseColor("#aaaaaa"));

                // The background is reset on every bind because holders are reused. Then only the
                // day whose formatted date equals checkDate's, is not "0" and still has places is
                // highlighted.
                helper.setBackground(R.id.linear_date, R.drawable.bg_cancel_white);
                if (checkDate != null && !"0".equalsIgnoreCase(checkDate.getFormatDate()) && checkDate.getFormatDate().equalsIgnoreCase(item.getFormatDate()) && item.isHavePlace()) {
                    helper.setBackground(R.id.linear_date, R.drawable.bg_cancel_theme);
                    txIsReserve.setTextColor(Color.parseColor("#333333"));
                }
                // Only reservable days with places react. The cell is highlighted at once, then
                // notifyDataSetChanged rebinds every month so the previous selection loses its
                // highlight before the listener is told.
                helper.setOnItemClickListener(new OnRecycleItemClickListener() {
                    @Override
                    public void itemClick() {
                        if (item.isCanReserve() && item.isHavePlace()) {
                            helper.setBackground(R.id.linear_date, R.drawable.bg_cancel_theme);
                            txIsReserve.setTextColor(Color.parseColor("#333333"));
                            checkDate = item;
                            monthAdapter.notifyDataSetChanged();
                            if (interOnDateCheck != null) {
                                interOnDateCheck.onCalenderClick(item);
                            }
                        }
                    }
                });
            }
        };
        dataRecyclerView.setAdapter(dateAdapter);
    }

    //设置self月份列表
    public void setMeetMonthList(List<MeetMonthDate> meetMonthList) {
        // Null or empty input is ignored, and the months already shown stay.
        if (meetMonthList == null || meetMonthList.size() == 0)
            return;
        // Padding adds blank MeetDateBean entries to the caller's own lists, so those lists are
        // changed in place.
        for (int i = 0; i < meetMonthList.size(); i++) {
            List<MeetDateBean> addMeetDateList = meetMonthList.get(i).getMeetDateBeenList();
            // A month with null or fewer than 28 days is left unpadded; later months are still
            // padded.
            if (addMeetDateList == null || addMeetDateList.size() < 28) {
                continue;
            }
            // When isShowOverCrossDate is true, this month and all later ones stay unpadded.
            if (isShowOverCrossDate)
                break;
            //这个月份的第一天和最后一天是星期几
            int startNum = addMeetDateList.get(0).getDayOfWeek();
            int endNum = addMeetDateList.get(addMeetDateList.size() - 1).getDayOfWeek();
            // A 28-day month whose first day reports 0 ends padding for it and every later month.
            if (addMeetDateList.size() == 28 && startNum == 0)
                break;
            //处理第一周
            for (int j = 1; j < startNum; j++) {
                addMeetDateList.add(0, new MeetDateBean());
            }
            //处理最后一周 如果是从周六跨越到了周日就不需要
            for (int k = 7; k > endNum; k--) {
                addMeetDateList.add(new MeetDateBean());
            }
        }
        monthDates.clear();
        monthDates.addAll(meetMonthList);
        monthAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the array into a mutable list; null or empty input gives an empty list.
     */
    private List<String> getListByStr(String[] weekStrs) {
        List<String> weekList = new ArrayList<>();
        if (weekStrs == null || weekStrs.length == 0)
            return weekList;
        for (String str : weekStrs) {
            weekList.add(str);
        }
        return weekList;
    }
    public void setInterOnDateCheck(InterOnDateCheck onDateCheck) {
        interOnDateCheck = onDateCheck;
    }

    public interface InterOnDateCheck {
        void onCalenderClick(MeetDateBean date);
    }
}
