/*
 * Shows a month calendar of bookable days for one venue and returns the day the user taps to the
 * calling screen. init reads the venue id and the current MeetDateBean from the intent, then
 * fetches the calendar data. Only after a successful response does it fill the MeetCalendar
 * widget, register this activity as the widget's date-click listener and mark the current date. A
 * tap then hands the chosen MeetDateBean back with RESULT_OK and closes the screen.
 */
package com.belvabex.happinesscommunity.activity.serve.meet;

import android.content.Intent;

import butterknife.Bind;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.MeetDateBean;
import com.belvabex.happinesscommunity.entity.resp.MeetCalendarResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.widget.MeetCalendar;

import retrofit2.Call;

public class MeetCalendarActivity extends BaseActivity implements MeetCalendar.InterOnDateCheck {
    @Bind(R.id.meet_calender)
    MeetCalendar meetCalender;
    private MeetDateBean meetDateBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meet_calender;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "日历");
        String id = getIntent().getStringExtra("id");
        meetDateBean = (MeetDateBean) getIntent().getSerializableExtra("meetDateBean");
        getData(id);
    }

    private void getData(String id) {
        showLoading();
        enqueue(createCallService(ServiceService.class).getMeetCalendar(id), new RetrofitCallbackListener<MeetCalendarResp>() {
            @Override
            public void onSuccess(Call<MeetCalendarResp> call, MeetCalendarResp result) {
                misLoading();
                if (result.getData() != null) {
                    meetCalender.setMeetMonthList(Utils.getMeetAllLists(result.getData()));
                    // The listener is registered only when data arrived; on error or a null
                    // payload no listener is set, and this activity never calls setResult.
                    meetCalender.setInterOnDateCheck(MeetCalendarActivity.this);
                    meetCalender.setCheckDate(meetDateBean);
                }
            }

            @Override
            public void onError(String msg) {
                misLoading();
                ToastUtil.show(msg);
            }
        });
    }

    @Override
    public void onCalenderClick(MeetDateBean checkDate) {
        Intent in = new Intent();
        // The result key matches the one MeetChooseSessionActivity reads in onActivityResult for
        // request code 101.
        in.putExtra("meetDateBean", checkDate);
        setResult(RESULT_OK, in);
        finish();
    }
}
