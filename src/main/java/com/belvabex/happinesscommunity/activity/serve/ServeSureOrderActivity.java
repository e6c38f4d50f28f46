/*
 * Shows a confirmation screen for a service order described by a ServeSubmitBean that arrives
 * through the Intent, and then submits it. init copies the bean's day, time, subject and type into
 * fields, then fills the bill chooser, the user or enterprise contact block, the order count and
 * the description with photos. From there, user actions change the shared state: an address picker
 * result (request 122) replaces userAddress, and the time picker sets serviceDay and serviceTime
 * after a period fetch. On submit, photos are compressed into multipart parts and
 * createSuggestionJson reads all that state into the JSON body.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hangzhou.jin.customview.TextMoreLayout;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.home.HomeActivity;
import com.belvabex.happinesscommunity.activity.mine.address.MineAddressActivity;
import com.belvabex.happinesscommunity.entity.Address;
import com.belvabex.happinesscommunity.entity.ComplaintPriseBean;
import com.belvabex.happinesscommunity.entity.OrderCommitBean;
import com.belvabex.happinesscommunity.entity.ServeSubmitBean;
import com.belvabex.happinesscommunity.entity.ServicePeriod;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.ImageUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.UImageUtils;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.widget.ChooseBillView;
import com.belvabex.happinesscommunity.widget.DateTimePickerDialog;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.utils.UniversalDeviceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ServeSureOrderActivity extends BaseActivity {


    @Bind(R.id.tx_userName)
    TextView txUserName;
    @Bind(R.id.tx_userTel)
    TextView txUserTel;
    @Bind(R.id.tx_address)
    TextView txAddress;
    @Bind(R.id.tx_serveType)
    TextView txServeType;
    @Bind(R.id.tx_explainMsg)
    TextView txExplainMsg;
    @Bind(R.id.tx_serviceTime)
    TextMoreLayout txServiceTime;
    @Bind(R.id.grid_pic)
    NoScrollGridView gridView;
    @Bind(R.id.tx_company)
    TextView tx_company;
    @Bind(R.id.serve_include_address_user)
    LinearLayout     serve_include_address_user;
    @Bind(R.id.order_include_user_address)
    LinearLayout     order_include_user_address;
    @Bind(R.id.order_sure_name)
    TextView         orderSureName;
    @Bind(R.id.order_sure_phone)
    TextView         orderSurePhone;
    @Bind(R.id.address)
    TextView         address;
    /**
     * This field is cached between clicks, but getServiceDateTime sets it back to null after each
     * fetch so that a new dialog is built from fresh lists.
     */
    private DateTimePickerDialog dateTimePickerDialog;
    private List<String>         dateList;
    private List<String>         timeZeroList;
    private List<String>         timeNormalList;
    private boolean isPersonReport;//是否个人报事

    /**
     * Holds the bean's subject id once init runs. It is sent both to the service-period query and
     * in the order JSON.
     */
    private String subjectId = "";

    private User             user;
    private Address          userAddress;
    /**
     * Local image paths from the bean. They are decoded for the preview grid and compressed again
     * for upload.
     */
    private List<String>     photos;
    /**
     * Ids of the ComplaintPriseBean entries picked by setCommentData, sent as userIds.
     */
    private List<String>     userIds;
    private ServeSubmitBean  serveSubmitBean;
    private int              type;
    private String           serviceDay;
    private String           serviceTime;
    /**
     * Starts at 1 and becomes 0 in init when the bean carries a service day, even one without a
     * time. It is sent unchanged as isOpenTime.
     */
    private int              isOpenServiceTime = 1;
    /**
     * Set by setType from the order type. A value of 0 (unknown type) keeps orderNumber out of the
     * request.
     */
    private int              orderNumber;
    /**
     * The order remark in the form "#itemName#msg", built in setCommentData and sent as
     * orderRemark.
     */
    private String           explainMsg;
    @Bind(R.id.choose_bill_view)
    ChooseBillView chooseBillView;
    // 对于101 订单, 可选择发票
    private ChooseBillManager chooseBillManager;
//通过个人入口进入  是个人发起的    否则   是通过企业发起

    public static void go(Context context, ServeSubmitBean serveSubmitBean, boolean isPersonReport) {
        Intent in = new Intent(context, ServeSureOrderActivity.class);
        in.putExtra("serveSubmitBean", serveSubmitBean);
        in.putExtra("isPersonReport", isPersonReport);
        context.startActivity(in);
    }

    /**
     * Without the flag, init reads isPersonReport as false, so the screen takes the enterprise
     * path.
     */
    public static void go(Context context, ServeSubmitBean serveSubmitBean) {
        Intent in = new Intent(context, ServeSureOrderActivity.class);
        in.putExtra("serveSubmitBean", serveSubmitBean);
        context.startActivity(in);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.serve_sure_order_activity;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "确认订单");
        // The bean extra is required: init reads from it straight away.
        serveSubmitBean = (ServeSubmitBean) getIntent().getSerializableExtra("serveSubmitBean");
        type = serveSubmitBean.getType();
        serviceDay = serveSubmitBean.getServiceDay();
        serviceTime = serveSubmitBean.getServiceTime();
        subjectId = serveSubmitBean.getSubId();
        isPersonReport = getIntent().getBooleanExtra("isPersonReport", false);

        // The cached user feeds setUserInfo and createSuggestionJson directly.
        user = DataCacheManager.getInstance().getUser();
        if (!TextUtils.isEmpty(serviceDay)) {
            isOpenServiceTime = 0;
        }
        userIds = new ArrayList<>();
        // The time row is shown only when the day and the time are both present; otherwise it is
        // hidden and cannot be tapped.
        if (!TextUtils.isEmpty(serviceDay) && !TextUtils.isEmpty(serviceTime)) {
            txServiceTime.setVisibility(View.VISIBLE);
            txServiceTime.setRightText(serviceDay + " " + serviceTime);
        } else {
            txServiceTime.setVisibility(View.GONE);
        }

        // initBill runs first so chooseBillManager exists for type 101. setUserInfo sets
        // userAddress, and setCommentData fills explainMsg and userIds; submit reads all three
        // later.
        initBill();
        setUserInfo();
        setType();
        setCommentData();

    }

    private void initBill() {
        // Only type 101 gets a bill manager; for every other type it stays null, which
        // createSuggestionJson and the invoice branch of onActivityResult depend on.
        if (serveSubmitBean.getType() == 101) {
            chooseBillManager = new ChooseBillManager(this, true,serveSubmitBean.getBusId(), chooseBillView);
        }
    }

    /**
     * Builds the description from the item name and the chosen people, for example item "Fix" with
     * entries X (chosen) and Y (chosen) gives "Fix-X、Y" and userIds [X's id, Y's id]. When the
     * list is non-empty but nothing is chosen, the first entry is used. A null or empty list
     * leaves the item name unchanged and userIds empty.
     */
    private void setCommentData() {
        // Replaces the list created in init, so userIds holds only what this method adds.
        userIds = new ArrayList<>();
        ArrayList<ComplaintPriseBean> complaintPriseBeanArrayList = serveSubmitBean.getComplaintPriseBeanArrayList();
        String       itemName        = serveSubmitBean.getItemName();
        if (complaintPriseBeanArrayList != null && complaintPriseBeanArrayList.size() > 0) {
            String userPJ = "";
            for (int i = 0, len = complaintPriseBeanArrayList.size(); i < len; i++) {
                if (complaintPriseBeanArrayList.get(i).isChoose()) {
                    ComplaintPriseBean complaintPriseBean=complaintPriseBeanArrayList.get(i);
                    userIds.add(complaintPriseBean.getUserId());
                    if (TextUtils.isEmpty(userPJ)) {
                        userPJ = userPJ + complaintPriseBean.getUserName();
                    } else {
                        userPJ = userPJ + "、" + complaintPriseBean.getUserName();
                    }
                }
            }
            if (userIds.size() == 0) {
                userIds.add(complaintPriseBeanArrayList.get(0).getUserId());
                userPJ = complaintPriseBeanArrayList.get(0).getUserName();
            }
            itemName = itemName + "-" + userPJ;
        }
        explainMsg = String.format("#%s#%s", itemName, serveSubmitBean.getMsg());
        // The "#item#" part is coloured with the theme colour string and the message with #333333,
        // while explainMsg keeps the same text without markup.
        Spanned spanned = Html.fromHtml(String.format("<font color=%s>", getString(R.string.main_theme_string))
                + (String.format("#%s#", itemName)) + "</font><font color=#333333>" + serveSubmitBean.getMsg() + "</font>");
        txExplainMsg.setText(spanned);
        txServeType.setText(serveSubmitBean.getTitle());

        photos = serveSubmitBean.getPhotos();
        setAdapter();
    }

    @OnClick({R.id.relative_address, R.id.tx_serviceTime, R.id.tx_submitOrder})
    public void onClick(View view) {
        switch (view.getId()) {
            // The address row only reacts for personal reports. The current address id is passed
            // along, and request code 122 matches the branch in onActivityResult.
            case R.id.relative_address:
                if (isPersonReport) {
                    Intent in = new Intent(this, MineAddressActivity.class);
                    if (!TextUtils.isEmpty(user.getAddress().getId())) {
                        in.putExtra("id", user.getAddress().getId());
                    }
                    startActivityForResult(in, 122);
                }
                break;
            case R.id.tx_serviceTime:
                getServiceDateTime();
                break;
            case R.id.tx_submitOrder:
                submitOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Types 101 and 105 map to 2 and types 102 and 104 to 1. Any other type leaves orderNumber at
     * 0, so it is not sent.
     */
    private void setType() {
        switch (type) {
            case 101:
                orderNumber = 2;
                break;
            case 102:
                orderNumber = 1;
                break;
            case 104:
                orderNumber = 1;
                break;
            case 105:
                orderNumber = 2;
                break;
        }
    }

    /**
     * With no photos the grid is hidden; otherwise every path gets one cell.
     */
    private void setAdapter() {
        if (photos == null || photos.size() == 0) {
            gridView.setVisibility(View.GONE);
        } else {
            ListCommonAdapter<String> commonAdapter = new ListCommonAdapter<String>(this, photos, R.layout.item_serve_image) {
                @Override
                public void convert(ListCommonViewHolder helper, String item, int position) {
                    ImageView img_serve = (ImageView) helper.getView(R.id.img_serve);
                    // The height is a quarter of the screen width after subtracting 54dp. For
                    // example, on a 1080px screen at density 3, (1080 − 162) / 4 = 229px using
                    // integer division. The width fills the cell.
                    int       imageSize = (UniversalDeviceUtils.getDisplayWidth(ServeSureOrderActivity.this) - Utils.dp2px(ServeSureOrderActivity.this, 54.0F)) / 4;
                    LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,imageSize);
                    img_serve.setLayoutParams(layoutParams);

                    img_serve.setImageBitmap(ImageUtils.getImage(item));
                }
            };
            gridView.setAdapter(commonAdapter);
        }
    }
    /**
     * 获取服务时间
     */
    private void getServiceDateTime() {
        // Fetches the selectable periods for subjectId each time the time row is tapped.
        Call<ServicePeriod> getServicePeriod = createCallService(ServiceService.class).getServicePeriod(subjectId);
        enqueue(getServicePeriod, new RetrofitCallbackListener<ServicePeriod>() {
            @Override
            public void onSuccess(Call<ServicePeriod> call, ServicePeriod servicePeriod) {
                // With null data nothing happens. Otherwise the three lists are replaced and the
                // old dialog is dropped, and the picker opens only when getIsOpenTime() is 0.
                if (servicePeriod.getData() != null) {
                    dateList = servicePeriod.getData().getDays();
                    timeZeroList = servicePeriod.getData().getTimeZero();
                    timeNormalList = servicePeriod.getData().getTimeNormal();
                    dateTimePickerDialog = null;
                    if (servicePeriod.getData().getIsOpenTime() == 0) {
                        showNumPicker();
                    }
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }
    /**
     * 时间选取对话框
     */
    private void showNumPicker() {
        // The dialog is built with the lists from the latest fetch and opens on the last chosen
        // day and time.
        if (dateTimePickerDialog == null) {
            dateTimePickerDialog = new DateTimePickerDialog(this, dateList, timeZeroList, timeNormalList);
            dateTimePickerDialog.setOnDateTimeSetListener(new DateTimePickerDialog.OnDateTimeSetListener() {
                @Override
                public void OnDateTimeSet(AlertDialog dialog, String date, String hours) {
                    serviceDay = date;
                    serviceTime = hours;
                    txServiceTime.setRightText(serviceDay + " " + serviceTime);
                    dialog.cancel();
                }
            });
            dateTimePickerDialog.setDateTime(serviceDay, serviceTime);

        }
        dateTimePickerDialog.show();
    }
    /**
     * Only one of the two contact layouts is visible at a time. The personal path copies the
     * user's saved address into userAddress and shows an empty address when User.isAddressExit
     * rejects it. The enterprise path leaves userAddress null, so no address fields are sent.
     */
    private void setUserInfo() {
        //个人报事则显示地址
        if (isPersonReport) {
            order_include_user_address.setVisibility(View.VISIBLE);
            serve_include_address_user.setVisibility(View.GONE);
            orderSureName.setText(user.getUserName());
            orderSurePhone.setText(user.getMobileNum());
            userAddress = user.getAddress();
            address.setText(!User.isAddressExit(userAddress) ? "" : userAddress.getAddressDetail());
        } else {
            order_include_user_address.setVisibility(View.GONE);
            serve_include_address_user.setVisibility(View.VISIBLE);
            txUserName.setText(user.getUserName());
            txUserTel.setText(user.getMobileNum());
            txAddress.setText(user.getEnterpriseAddress());
            tx_company.setText(user.getEnterpriseName());
        }
    }

    private void submitOrder() {
        // A personal report cannot be submitted without an accepted address; enterprise reports
        // skip this check.
        if (isPersonReport && !User.isAddressExit(userAddress)) {
            ToastUtil.show("请选择收货地址");
        } else {
            showLoading();
            List<MultipartBody.Part> partList = new ArrayList<>();
            if (photos != null && photos.size() > 0) {
                // Each photo is compressed and added as a "files" part of type image/png. If a
                // photo fails, the error is printed and that photo is left out, but the order is
                // still sent with the rest.
                for (String photo : photos) {
                    try {
                        File              imgFile     = UImageUtils.compressForUpload(photo);
                        RequestBody       requestBody = RequestBody.create(MediaType.parse("image/png"), imgFile);
                        MultipartBody.Part part        = MultipartBody.Part.createFormData("files", imgFile.getName(), requestBody);
                        partList.add(part);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            Call<BaseEntity> serviceOrder = createCallService(ServiceService.class).submitOrder(createSuggestionJson(), partList);
            enqueue(serviceOrder, new RetrofitCallbackListener<BaseEntity>() {
                @Override
                public void onSuccess(Call<BaseEntity> call, BaseEntity baseEntity) {
                    ToastUtil.showShort(ServeSureOrderActivity.this, "提交成功");
                    startActivity(new Intent(ServeSureOrderActivity.this, HomeActivity.class));
                    finish();
                    UImageUtils.deleteAllFiles(new File(UImageUtils.Path));
                }

                @Override
                public void onError(String msg) {
                    // Only the error path hides the loading indicator, so the user stays on this
                    // screen and can try again.
                    misLoading();
                    ToastUtil.show(msg);
                }
            });
        }
    }

    /**
     * Copies the screen's state into an OrderCommitBean and serializes it with Gson. Optional
     * fields are set only when present: the address fields when isAddressExit accepts it, the
     * invoice type when a manager exists and its type is not "0", orderNumber when it is non-zero,
     * and the express firm and number when they are non-empty. orderCreateClassfiy is 1 for
     * personal reports and 2 for enterprise ones.
     */
    private RequestBody createSuggestionJson() {
        final OrderCommitBean orderCommitBean = new OrderCommitBean();
        if (User.isAddressExit(userAddress)) {
            orderCommitBean.setAddressId(userAddress.getId());
            orderCommitBean.setUserAddress(userAddress.getAddressDetail());
        }
        orderCommitBean.setCommunityId(SePref.getCommunityId());
        orderCommitBean.setEnterpriseHouseId(user.getEnterpriseHouseId());
        orderCommitBean.setEnterpriseId(user.getEnterpriseId());
        orderCommitBean.setEnterpriseName(user.getEnterpriseName());
        orderCommitBean.setEnterpriseAddress(user.getEnterpriseAddress());
        orderCommitBean.setIsOpenTime(isOpenServiceTime);
        orderCommitBean.setMoneyType(0);
        orderCommitBean.setOrderRemark(explainMsg);
        orderCommitBean.setOrderDate(serviceDay);
        orderCommitBean.setOrderTime(serviceTime);
        orderCommitBean.setRepairId(serveSubmitBean.getRepairId());
        orderCommitBean.setSubjectId(subjectId);
        orderCommitBean.setUserIds(userIds);
        orderCommitBean.setOrderCreateClassfiy(isPersonReport ? 1 : 2);
        // 对101 订单, 如果选择发票, 添加字段
        if (null != chooseBillManager && !"0".equalsIgnoreCase(chooseBillManager.getInvoiceType())) {
            orderCommitBean.setInvoiceType(chooseBillManager.getInvoiceType());
        }
        if (orderNumber != 0) {
            orderCommitBean.setOrderNumber(orderNumber);
        }
        if (!TextUtils.isEmpty(serveSubmitBean.getExpFirm())) {
            orderCommitBean.setExpFirm(serveSubmitBean.getExpFirm());
        }
        if (!TextUtils.isEmpty(serveSubmitBean.getExpNo())) {
            orderCommitBean.setExpNo(serveSubmitBean.getExpNo());
        }
        String strJson = new Gson().toJson(orderCommitBean);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strJson);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The address picker (MineAddressActivity) returns RESULT_OK.
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 122:
                        // userAddress is assigned before the null check, so a result without a
                        // "bean" extra clears the previously chosen address and leaves the shown
                        // text unchanged.
                        userAddress = (Address) data.getSerializableExtra("bean");
                        if (userAddress == null) {
                            return;
                        }
                        address.setText(userAddress.getAddressDetail());
                        break;
                }
            }
            // 选择 或 添加发票
            if (requestCode == 1991) {
                chooseBillManager.getMyInvoice();
            }
        }
    }
}
