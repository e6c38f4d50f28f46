/*
 * Activity for applying for a parking space or renewing an existing order. It loads place types
 * and price plans from the server and lets the user pick underground or ground, one of up to two
 * plans, a count and a start date, deriving the end date from these. It then posts the order and
 * opens the confirmation screen. getData fills dataMapBean and curDateLong, then initData,
 * setCarType, initCombo and setCombo run in a chain, each resetting the selection state the next
 * depends on. carType, chooseParkingList, combo, firstMenuType, chooseId and endTime are shared by
 * this chain, the click handler, the date callback and submitParkOrder. onNewIntent switches
 * between new-application mode and renewal mode, where orderId is added to both requests.
 */
package com.belvabex.happinesscommunity.activity.serve.park;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.hangzhou.jin.customview.TextMoreLayout;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.serve.meet.MeetPartOrderSureActivity;
import com.belvabex.happinesscommunity.entity.CarPlaceInfo;
import com.belvabex.happinesscommunity.entity.ParkingBean;
import com.belvabex.happinesscommunity.entity.resp.ParkPlaceOrderResp;
import com.belvabex.happinesscommunity.entity.resp.ParkingResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.UserUtils;
import com.belvabex.happinesscommunity.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * Implements ParkTimeDialog.OnChooseDate so the start-time dialog reports the chosen date back
 * through onChooseDate.
 */
public class ParkingApplyActivity extends BaseActivity implements ParkTimeDialog.OnChooseDate {
    @Bind(R.id.et_parking)
    EditText etParking;
    @Bind(R.id.tv_parking_underground)
    TextView tvParkingUnderground;
    @Bind(R.id.tv_parking_ground)
    TextView tvParkingGround;
    @Bind(R.id.tv_parking_first_money)
    TextView tvParkingFirstMoney;
    @Bind(R.id.tv_parking_second_money)
    TextView tvParkingSecondMoney;
    @Bind(R.id.tv_parking_count)
    TextView tvParkingCount;
    @Bind(R.id.tml_parking_end)
    TextMoreLayout tmlParkingEnd;
    @Bind(R.id.tv_month_hint)
    TextView tvMonthHint;
    @Bind(R.id.relative_no_data)
    RelativeLayout noDataRelative;
    @Bind(R.id.tx_start_time)
    TextView txStartTime;
    @Bind(R.id.relative_start_time)
    RelativeLayout relative_start_time;
    @Bind(R.id.linear_car_apply)
    LinearLayout linear_car_apply;

    /**
     * Place type codes are strings compared with ParkingBean.getPlaceType. Menu type codes are
     * ints compared with getMenuType.
     */
    public static final String Type_Car_Station_Down = "0";
    public static final String Type_Car_Station_Up = "1";
    public static final int Type_Menu_Month = 2;
    public static final int Type_Menu_Year = 3;

    /**
     * Selected plan button: 1 for the first, 2 for the second, -1 until a plan list has been
     * applied.
     */
    private int combo = -1;

    private ParkingResp.DataBean.DataMapBean dataMapBean;

    private List<ParkingBean> chooseParkingList;
    private String carType; //车位类型
    /**
     * Server start time in the form Utils.getStrByLong accepts. It stays 0 until getData succeeds,
     * and while it is 0 the start-time picker will not open.
     */
    private long curDateLong;
    private int firstMenuType; //第一个按钮的类型，月（2）或年（3）
    private String chooseId;
    private String endTime;
    private String subId;
    private String busId;
    private String orderId;//续约需要
    private int position;//续约需要
    private boolean isPersonPark;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parking_apply;
    }

    /**
     * subId, busId and isPersonPark are read from the launching intent before getData, since the
     * list request uses isPersonPark and the order later sends subId and busId.
     */
    @Override
    protected void init() {
        setBarTitle(false);
        Utils.editInputToLarge(etParking);
        subId = getIntent().getStringExtra("subId");
        busId = getIntent().getStringExtra("busId");
        isPersonPark = getIntent().getBooleanExtra("isPersonPark", false);
        getData();
    }

    private void getData() {
        showLoading();

        Map<String, Object> params = new HashMap<>();
        params.put("enterpriseId", DataCacheManager.getInstance().getUser().getEnterpriseId());
        // identity is 0 for a personal park and 1 otherwise, and pubobj is 1 when
        // UserUtils.isUnLinkCompany is false. submitParkOrder repeats both values in CarPlaceInfo.
        params.put("identity", isPersonPark ? 0 : 1);
        params.put("pubobj", !UserUtils.isUnLinkCompany() ? 1 : 0);
        // orderId is only non-empty in renewal mode, set by onNewIntent before it calls getData.
        if (!TextUtils.isEmpty(orderId)) {
            params.put("orderId", orderId);
        }

        enqueue(createCallService(ServiceService.class).getcarPlaceList(params), new RetrofitCallbackListener<ParkingResp>() {
            @Override
            public void onSuccess(Call<ParkingResp> call, ParkingResp result) {
                misLoading();
                // Any successful response shows the form. The no-data panel is shown again if
                // data, dataMap or publist is null or empty.
                linear_car_apply.setVisibility(View.VISIBLE);
                noDataRelative.setVisibility(View.GONE);
                if (result.getData() != null && result.getData().getDataMap() != null) {
                    curDateLong = result.getData().getStartTime();
                    dataMapBean = result.getData().getDataMap();
                    // The plate is only overwritten when the server returns one, so otherwise the
                    // field keeps whatever it held.
                    if (!TextUtils.isEmpty(result.getData().getCurNumber()))
                        etParking.setText(result.getData().getCurNumber());
                    if (dataMapBean.getPublist() == null || dataMapBean.getPublist().size() == 0)
                        noDataRelative.setVisibility(View.VISIBLE);
                    else
                        initData();
                } else {
                    noDataRelative.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String msg) {
                misLoading();
                // On failure the no-data panel is shown, and the form keeps its current
                // visibility.
                noDataRelative.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Shows a button for each place type found in publist and picks the default: underground ("0")
     * wins if present, otherwise ground. For example, types [1, 0] give carType "0" with both
     * buttons visible, and [1] gives "1" with only ground visible.
     */
    private void initData() {
        // carType is cleared first so a reload after onNewIntent does not keep the previous type.
        carType = null;
        tvParkingUnderground.setVisibility(View.GONE);
        tvParkingGround.setVisibility(View.GONE);
        for (ParkingBean parkingBean : dataMapBean.getPublist()) {
            if (parkingBean.getPlaceType().equalsIgnoreCase("0")) {
                carType = parkingBean.getPlaceType();
                tvParkingUnderground.setVisibility(View.VISIBLE);
            }
            if (parkingBean.getPlaceType().equalsIgnoreCase(Type_Car_Station_Up)) {
                tvParkingGround.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(carType))
                    carType = parkingBean.getPlaceType();
            }
        }
        // If publist has neither type, nothing further is set up and the plan buttons stay as they
        // were.
        if (!TextUtils.isEmpty(carType))
            setCarType(carType);
    }

    /**
     * Highlights the chosen type button, greys the other, and rebuilds the plan buttons through
     * initCombo. The parameter shadows the field, so the guard below checks the old value.
     */
    private void setCarType(String carType) {
        // Returns while initData has not yet found a type, so type taps before a load do nothing.
        if (this.carType == null) return;
        this.carType = carType;
        switch (this.carType) {
            case Type_Car_Station_Down:
                tvParkingUnderground.setTextColor(ContextCompat.getColor(this, R.color.font_main));
                tvParkingUnderground.setBackgroundResource(R.drawable.red_submit_btn_bg);
                tvParkingGround.setTextColor(ContextCompat.getColor(this, R.color.font_hint));
                tvParkingGround.setBackgroundResource(R.drawable.gray_stroke_bg);
                break;
            case Type_Car_Station_Up:
                tvParkingGround.setTextColor(ContextCompat.getColor(this, R.color.font_main));
                tvParkingGround.setBackgroundResource(R.drawable.red_submit_btn_bg);
                tvParkingUnderground.setTextColor(ContextCompat.getColor(this, R.color.font_hint));
                tvParkingUnderground.setBackgroundResource(R.drawable.gray_stroke_bg);
                break;
        }
        initCombo();
    }

    /**
     * Takes downlist or uplist for the type and labels the plan buttons. The second label always
     * uses the opposite unit to the first. Any menuType other than 2 counts as a year plan.
     * Example: a first entry of menuType 2 and cost 300 reads "300元/月", and a second entry of cost
     * 3000 then reads "3000元/年".
     */
    private void initCombo() {
        if (TextUtils.isEmpty(carType)) return;
        switch (carType) {
            case Type_Car_Station_Down:
                chooseParkingList = dataMapBean.getDownlist();
                break;
            case Type_Car_Station_Up:
                chooseParkingList = dataMapBean.getUplist();
                break;
        }
        // An empty or missing list stops here, leaving the plan labels and the current selection
        // unchanged.
        if (chooseParkingList == null || chooseParkingList.size() == 0) return;
        tvParkingFirstMoney.setVisibility(View.VISIBLE);
        if (chooseParkingList.get(0).getMenuType() == Type_Menu_Month) {//月
            firstMenuType = Type_Menu_Month;
            tvParkingFirstMoney.setText(String.format("%s元/月", chooseParkingList.get(0).getMenuCost()));
        } else {
            firstMenuType = Type_Menu_Year;
            tvParkingFirstMoney.setText(String.format("%s元/年", chooseParkingList.get(0).getMenuCost()));
        }
        if (chooseParkingList.size() < 2)
            tvParkingSecondMoney.setVisibility(View.GONE);
        else {
            tvParkingSecondMoney.setVisibility(View.VISIBLE);
            tvParkingSecondMoney.setText(String.format("%s元/%s", chooseParkingList.get(1).getMenuCost(), firstMenuType == Type_Menu_Year ? "月" : "年"));
        }
        setCombo(1);
    }

    /**
     * Selecting a plan resets the count to 1, the start text to the server date and the dialog
     * position to 0. It then sets endTime from the plan's unit: setEndTime receives a month count,
     * 1 for a month plan and 12 for a year plan. chooseId becomes the selected plan's id, which
     * submitParkOrder sends as carPlaceRuleId.
     */
    private void setCombo(int combo) {
        this.combo = combo;
        tvParkingCount.setText("1");
        txStartTime.setText(Utils.getStrByLong(curDateLong));
        position = 0;
        if (chooseParkingList.size() == 0)
            return;
        switch (combo) {
            case 1:
                tvParkingFirstMoney.setTextColor(ContextCompat.getColor(this, R.color.font_main));
                tvParkingFirstMoney.setBackgroundResource(R.drawable.red_submit_btn_bg);
                tvParkingSecondMoney.setTextColor(ContextCompat.getColor(this, R.color.font_hint));
                tvParkingSecondMoney.setBackgroundResource(R.drawable.gray_stroke_bg);

                int addNumber = 12;
                if (firstMenuType == Type_Menu_Month) {
                    addNumber = 1;
                    tvMonthHint.setText("X 自然月");
                } else {//如果选择的年卡，则设置tvMonthHint显示为自然年
                    //年卡按12个月计算结束时间
                    tvMonthHint.setText("X 自然年");
                }
                endTime = Utils.setEndTime(addNumber, txStartTime.getText().toString());
                tmlParkingEnd.setRightText(this.endTime);
                chooseId = chooseParkingList.get(0).getId();
                break;
            case 2:
                // The second plan is only styled and chosen when two entries exist. The second
                // button is hidden otherwise, so it cannot normally be tapped.
                if (chooseParkingList.size() < 2) return;
                tvParkingSecondMoney.setTextColor(ContextCompat.getColor(this, R.color.font_main));
                tvParkingSecondMoney.setBackgroundResource(R.drawable.red_submit_btn_bg);
                tvParkingFirstMoney.setTextColor(ContextCompat.getColor(this, R.color.font_hint));
                tvParkingFirstMoney.setBackgroundResource(R.drawable.gray_stroke_bg);

                int num = 12;
                if (firstMenuType == Type_Menu_Year) {//第一个是年卡时第二个是月卡，显示为自然月
                    num = 1;
                    tvMonthHint.setText("X 自然月");
                } else {//年卡按12个月计算结束时间
                    tvMonthHint.setText("X 自然年");
                }
                endTime = Utils.setEndTime(num, txStartTime.getText().toString());
                tmlParkingEnd.setRightText(this.endTime);
                chooseId = chooseParkingList.get(1).getId();
                break;
        }
    }

    @OnClick({R.id.relative_no_data, R.id.tv_parking_underground, R.id.tv_parking_ground, R.id.tv_parking_first_money, R.id.tv_parking_second_money,
            R.id.btn_parking_decrease, R.id.btn_parking_plus,
            R.id.iv_info, R.id.relative_start_time, R.id.tv_next})
    public void onViewClicked(View view) {
        // All clickable views route here. Type and first-plan taps are ignored when the
        // alternative button is hidden, since there is then nothing to switch.
        switch (view.getId()) {
            case R.id.tv_parking_underground:
                if (tvParkingGround.getVisibility() == View.GONE) return;
                setCarType(Type_Car_Station_Down);
                break;
            case R.id.tv_parking_ground:
                if (tvParkingUnderground.getVisibility() == View.GONE) return;
                setCarType(Type_Car_Station_Up);
                break;
            case R.id.tv_parking_first_money:
                if (tvParkingSecondMoney.getVisibility() == View.GONE) return;
                setCombo(1);
                break;
            case R.id.tv_parking_second_money:
                setCombo(2);
                break;
            case R.id.btn_parking_decrease:
                reduce();
                break;
            case R.id.btn_parking_plus:
                plus();
                break;
            case R.id.iv_info:
                new MaterialDialog.Builder(this)
                        .content(R.string.info_parking)
                        .positiveText(R.string.i_know)
                        .show();
                break;
            case R.id.relative_start_time:
                // The dialog needs the server start time. position is the index last reported by
                // onChooseDate, or 0 after setCombo.
                if (curDateLong == 0)
                    return;
                ParkTimeDialog parkTimeDialog = ParkTimeDialog.getParkTimeDialog(position, curDateLong);
                parkTimeDialog.show(getSupportFragmentManager(), "number");
                break;
            case R.id.tv_next:
                String carNumber = etParking.getText().toString().trim();
                if (TextUtils.isEmpty(carNumber)) {
                    ToastUtil.show("请输入车牌号");
                    return;
                }
                // After trimming, an empty plate or one shorter than 7 characters is rejected with
                // a toast; no other format check is made here.
                if (carNumber.length() < 7) {
                    ToastUtil.show("请输入正确的车牌号");
                    return;
                }

                submitParkOrder(carNumber);

                break;
        }
    }

    /**
     * Serialises the current form into a CarPlaceInfo JSON string, sent as placeInfo with subId,
     * plus orderId in renewal mode. buyNum is the counter text, so a year plan sends "1" while its
     * endTime spans 12 months.
     */
    private void submitParkOrder(String carNumber) {
        CarPlaceInfo carPlaceInfo = new CarPlaceInfo();
        carPlaceInfo.setBuyNum(tvParkingCount.getText().toString());
        carPlaceInfo.setCarNum(carNumber);
        carPlaceInfo.setCarPlaceRuleId(chooseId);
        carPlaceInfo.setStartTime(txStartTime.getText().toString());
        carPlaceInfo.setEndTime(endTime);
        carPlaceInfo.setIdentity(isPersonPark ? 0 : 1);
        carPlaceInfo.setPubobj(!UserUtils.isUnLinkCompany() ? 1 : 0);
        String placeInfo = new Gson().toJson(carPlaceInfo);

        Map<String, String> params = new HashMap<>();
        params.put("placeInfo", placeInfo);
        params.put("subId", subId);
        if (!TextUtils.isEmpty(orderId)) {
            params.put("orderId", orderId);
        }

        showLoading();
        enqueue(createCallService(ServiceService.class).carPlaceOrder(params), new RetrofitCallbackListener<ParkPlaceOrderResp>() {
            @Override
            public void onSuccess(Call<ParkPlaceOrderResp> call, ParkPlaceOrderResp result) {
                misLoading();
                // A response without placeInfoOrder just hides the loader and stays on this
                // screen.
                if (result.getData() == null || result.getData().getPlaceInfoOrder() == null)
                    return;

                MeetPartOrderSureActivity.startFromPark(ParkingApplyActivity.this, result.getData(), 115, subId, busId, !isPersonPark);
            }

            @Override
            public void onError(String msg) {
                misLoading();
                ToastUtil.show(msg);
            }
        });

    }

    /**
     * Only the monthly plan's count can change: the two guards return for whichever combo is the
     * year plan. The count stays within 1 to 12, and each step sets endTime to count months after
     * the start text; for example, count 3 becomes 4 and the end moves to 4 months after the
     * start.
     */
    private void plus() {
        if (combo == 2 && firstMenuType == Type_Menu_Month) return;
        if (combo == 1 && firstMenuType == Type_Menu_Year) return;
        int num = StringUtils.toInt(tvParkingCount.getText());
        if (num >= 12) return;
        num++;
        tvParkingCount.setText(StringUtils.toString(num));
        endTime = Utils.setEndTime(num, txStartTime.getText().toString());
        tmlParkingEnd.setRightText(this.endTime);
    }

    /**
     * Works like plus, with a lower bound of 1, so a count of 1 stays 1.
     */
    private void reduce() {
        if (combo == 2 && firstMenuType == Type_Menu_Month) return;
        if (combo == 1 && firstMenuType == Type_Menu_Year) return;
        int num = StringUtils.toInt(tvParkingCount.getText());
        if (num <= 1) return;
        num--;
        tvParkingCount.setText(StringUtils.toString(num));
        endTime = Utils.setEndTime(num, txStartTime.getText().toString());
        tmlParkingEnd.setRightText(this.endTime);
    }

    @Override
    public void onChooseDate(String dateStr, int position) {
        txStartTime.setText(dateStr);
        this.position = position;//用于续约显示时间选中
        int num = StringUtils.toInt(tvParkingCount.getText());
        //选中的是年卡时按12个月计算
        if ((combo == 2 && firstMenuType == Type_Menu_Month) || (combo == 1 && firstMenuType == Type_Menu_Year)) {
            num = 12;
        }
        endTime = Utils.setEndTime(num, txStartTime.getText().toString());
        tmlParkingEnd.setRightText(this.endTime);
    }

    /**
     * The activity is reused by intents carrying either paySuccess or an orderId. After payment it
     * returns to new-application mode: it clears the plate, re-enables plate and start-time
     * editing, empties orderId and reloads. With an orderId it enters renewal mode and locks both
     * inputs.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean paySucess = intent.getBooleanExtra("paySuccess", false);
        if (paySucess) {
            etParking.setText("");
            etParking.setTextColor(ContextCompat.getColor(this, R.color.font_main));
            etParking.setEnabled(true);
            position = 0;
            orderId = "";
            relative_start_time.setEnabled(true);
            txStartTime.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, R.mipmap.right_arrow), null);
            setBarTitle(false);
            getData();
        } else {
            String orderId = intent.getStringExtra("orderId");
            if (TextUtils.isEmpty(orderId)) {
                return;
            }
            etParking.setTextColor(ContextCompat.getColor(this, R.color.font_color_gray));
            etParking.setEnabled(false);
            relative_start_time.setEnabled(false);
            // The right arrow is removed here; the payment branch restores it.
            txStartTime.setCompoundDrawables(null, null, null, null);
            // The field has to be set before getData so that the list request carries the orderId.
            this.orderId = orderId;
            getData();
            setBarTitle(true);
        }
    }

    /**
     * Renewal mode shows a plain title. New-application mode adds a right-hand action that opens
     * ParkHistoryActivity with the same isPersonPark flag.
     */
    private void setBarTitle(boolean isContinuePark) {
        if (isContinuePark) {
            StyleUtil.title(this, "停车申请续约");
        } else {
            StyleUtil.titleBackKeyWithRightTextViewListener(this, "停车申请", "申请记录", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isPersonPark", isPersonPark);
                    qStartActivity(ParkHistoryActivity.class, bundle);
                }
            });
        }
    }
}
