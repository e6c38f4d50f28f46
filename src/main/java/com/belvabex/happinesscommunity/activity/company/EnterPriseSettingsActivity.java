/*
 * Shows a company's base profile and opens editors for its avatar, contact phone, intro, mobile
 * number and passwords. init fetches the profile through getData, which stores it in
 * companyBaseInfo and fills the views through setData; pull-to-refresh repeats the fetch. onClick
 * starts the editor screens with request codes. onActivityResult writes their returned values back
 * into the views and, for intro and contact phone, into companyBaseInfo. A new avatar comes back
 * on request code 10 and is uploaded by CameraPhoto and submit, which then show the image the
 * server returns.
 */
package com.belvabex.happinesscommunity.activity.company;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hangzhou.jin.customview.TextMoreLayout;
import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.mine.image.ImageUtil;
import com.belvabex.happinesscommunity.activity.mine.image.SelectUpPopupWindow;
import com.belvabex.happinesscommunity.activity.mine.personal.MinePersonalSettingsEditPhoneNumActivity;
import com.belvabex.happinesscommunity.activity.wallet.SetPayPasswordActivity;
import com.belvabex.happinesscommunity.entity.CompanyBaseInfo;
import com.belvabex.happinesscommunity.entity.CompanyBaseInfoBean;
import com.belvabex.happinesscommunity.entity.HeadImgBean;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.CompanyService;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.library.fresco.FrescoUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class EnterPriseSettingsActivity extends BaseActivity {
    private Activity activity;
    @Bind(R.id.head_pho)
    InstrumentedDraweeView head_pho;// 图片
    @Bind(R.id.nickname)
    TextView nickname;// 昵称
    @Bind(R.id.address)
    TextView address;// 地址
    @Bind(R.id.phone_link)
    TextMoreLayout phoneLink;// 联系电话
    @Bind(R.id.introduce)
    TextMoreLayout introduce;// 简介
    @Bind(R.id.phone_num)
    TextMoreLayout phoneNum;// 手机号
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Request codes for the editors started from onClick and matched in onActivityResult; the
     * avatar picker uses the literal 10 instead.
     */
    private static final int Input_Introduce = 97; // 企业简介
    private static final int Tel = 98; // 手机号码
    private static final int Link_phone = 99; // 企业联系电话
    /**
     * Shared by the contact-phone and intro branches of onClick, each of which overwrites it
     * before use.
     */
    private Intent in;

    /**
     * Stays null until the first fetch returns data, and onClick ignores every tap while it is
     * null.
     */
    private CompanyBaseInfo companyBaseInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.enter_prise_base_info;
    }

    @Override
    protected void init() {
        activity = this;
        StyleUtil.titleBackKey(this, "企业基本信息");
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        // showLoading covers the first load only; refreshes rely on the swipe spinner. getData's
        // callbacks dismiss both on success and on error.
        showLoading();
        getData();
    }

    private void getData() {
        enqueue(createCallService(CompanyService.class).getCompanyBaseInfo(), new RetrofitCallbackListener<CompanyBaseInfoBean>() {
            @Override
            public void onSuccess(Call<CompanyBaseInfoBean> call, CompanyBaseInfoBean result) {
                misLoading();
                swipeRefreshLayout.setRefreshing(false);
                // When the response carries no data, the views and any earlier companyBaseInfo are
                // kept as they were.
                if (result.getData() != null) {
                    companyBaseInfo = result.getData().transform();
                    setData();
                }
            }

            @Override
            public void onError(String msg) {
                misLoading();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void setData() {
        FrescoUtil.loadImg(head_pho, companyBaseInfo.getCompanyHead());
        nickname.setText(companyBaseInfo.getCompanyName());
        address.setText(companyBaseInfo.getCompanyAddress());
        phoneLink.setRightText(companyBaseInfo.getCompanyLinkPhone());
        phoneNum.setRightText(companyBaseInfo.getCompanyPhone());
        // The intro text itself is not shown here; the row only says whether one exists. Empty or
        // null gives 请填写, any other text gives 已填写.
        if (TextUtils.isEmpty(companyBaseInfo.getCompanyIntro())) {
            introduce.setRightText("请填写");
        } else {
            introduce.setRightText("已填写");
        }
    }

    @OnClick({R.id.rl1, R.id.password, R.id.password_pay, R.id.phone_link,
            R.id.introduce, R.id.phone_num})
    public void onClick(View v) {
        // The editors need the id and current values from companyBaseInfo, so taps before the
        // first successful load do nothing.
        if (companyBaseInfo != null) {
            switch (v.getId()) {
                case R.id.rl1:// 头像
                    startActivityForResult(new Intent(activity,
                            SelectUpPopupWindow.class), 10);
                    break;
                // The login password, pay password and mobile-number screens all receive FromType
                // 302; of these, only the mobile-number screen is started for a result.
                case R.id.password:// 登录密码
                    startActivity(new Intent(this, EnterPriseChangeLoginPassActivity.class).
                            putExtra("FromType", 302));
                    break;
                case R.id.password_pay: {// 支付密码
                    Bundle payBundle = new Bundle();
                    payBundle.putInt("FromType", 302);
                    qStartActivity(SetPayPasswordActivity.class, payBundle);
                    break;
                }
                case R.id.phone_link:// 联系电话
                    in = new Intent(this, EnterPriseLinkPhoneActivity.class);
                    // The editor receives the company id and the current contact phone; its reply
                    // is read back as link_phone in onActivityResult.
                    in.putExtra("id", companyBaseInfo.getId());
                    in.putExtra("linkPhone", companyBaseInfo.getCompanyLinkPhone());
                    startActivityForResult(in, Link_phone);
                    break;
                case R.id.introduce:// 简介
                    in = new Intent(this, EnterpriseIntroduceActivity.class);
                    in.putExtra("id", companyBaseInfo.getId());
                    // The current intro lets EnterpriseIntroduceActivity prefill its box. Because
                    // an id is present, that screen saves to the server itself before returning
                    // introStr.
                    in.putExtra("introStr", companyBaseInfo.getCompanyIntro());
                    startActivityForResult(in, Input_Introduce);
                    break;
                case R.id.phone_num:// 手机号码
                    startActivityForResult(new Intent(this,
                            MinePersonalSettingsEditPhoneNumActivity.class).
                            putExtra("FromType", 302), Tel);
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Editor replies count only with RESULT_OK; a cancelled editor leaves the views and
        // companyBaseInfo untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == Input_Introduce) {// 介绍
                String inputIntroduce = data.getStringExtra("introStr");
                // Kept in companyBaseInfo so the next intro edit opens with this text. For
                // example, returned empty text switches the row back to 请填写.
                companyBaseInfo.setCompanyIntro(inputIntroduce);
                introduce.setRightText(!TextUtils.isEmpty(inputIntroduce) ? "已填写" : "请填写");
            } else if (requestCode == Link_phone) {// 联系电话
                String result = data.getStringExtra("link_phone");
                companyBaseInfo.setCompanyLinkPhone(result);
                phoneLink.setRightText(result);
            } else if (requestCode == Tel) {// 手机号码
                String result = data.getStringExtra("phone");
                // The mobile number updates only the row, not companyBaseInfo.
                phoneNum.setRightText(result);
            }
        }
        // The picker signals a finished photo with result code 4 rather than RESULT_OK, so this
        // check sits outside the block above.
        if (requestCode == 10
                && resultCode == 4) {
            CameraPhoto(data);
        }
    }

    private void CameraPhoto(Intent data) {// 相机
        String lag = data.getStringExtra("cameraLag");
        // The upload always reads vhead.png in ImageUtil.ALBUM_PATH. Only a cameraLag of "1"
        // triggers it; any other value, or none, does nothing.
        String filePath = ImageUtil.ALBUM_PATH + File.separator + "vhead.png";
        if ("1".equals(lag)) {
            submit("vhead.png", filePath);
        }
    }

    private void submit(String fileName, String filePath) {
        Map<String, RequestBody> params = new HashMap<>();
        try {
            // With an empty name or path the map stays empty, and a failure while building the
            // parts is only printed. In both cases the request below is still sent.
            if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(filePath)) {
                params.put("contentFileName", RequestBody.create(null, fileName));
                File imgFile = new File(filePath);
                RequestBody requestFile = RequestBody.create(
                        MediaType.parse("image/png"), imgFile);
                // The key closes the part name and appends a filename, so a header written as
                // name="key" reads name="file"; filename="vhead.png" for the fixed avatar file.
                params.put("file\"; filename=\"" + imgFile.getName(), requestFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        enqueue(createCallService(MineService.class).modifyPic(params), new RetrofitCallbackListener<HeadImgBean>() {
            @Override
            public void onSuccess(Call<HeadImgBean> call, HeadImgBean result) {
                // The response data is the image address to show, so head_pho displays the
                // server's copy, not the local file.
                String bean = result.getData();
                FrescoUtil.loadImg(head_pho, bean);
                ToastUtil.showShort(activity, "修改成功");
            }

            @Override
            public void onError(String msg) {
                misLoading();
                ToastUtil.show(msg);
            }
        });
    }
}
