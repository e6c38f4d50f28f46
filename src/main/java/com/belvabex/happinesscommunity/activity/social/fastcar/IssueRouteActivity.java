/*
 * Screen where a passenger publishes a ride request: start and destination, a departure time
 * picked in IssueTimeDialog, a seat count from 1 to 4, optional photos, and either a fixed amount
 * or a free-text reward. onViewClicked dispatches every tapped control, and the two pay-type
 * buttons set choosePayType and call setPayType to swap the visible input panel. Submitting
 * validates the form, then either uploads the chosen photos first and passes the returned ids on,
 * or goes straight to submitIssueRouteOrder, which builds the request map from values captured in
 * submitOrder. The time dialog reports back through onHourMinuteClick, which fills goDate and
 * keeps the wheel positions so the dialog reopens on them.
 */
package com.belvabex.happinesscommunity.activity.social.fastcar;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hangzhou.jin.customview.TextMoreLayout;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.entity.UpLoadPicBean;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.FastCarService;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.widget.NumberEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

import uama.com.image.compress.ImageCompressFactory;
import uama.hangzhou.image.photochoose.PhotoChoose;
import uama.hangzhou.image.widget.MyGridView;

public class IssueRouteActivity extends BaseActivity implements
    IssueTimeDialog.OnHourMinuteListener {
  @Bind(R.id.edit_start) EditText editStart;
  @Bind(R.id.edit_end) EditText editEnd;
  @Bind(R.id.tx_time) TextMoreLayout txTime;
  @Bind(R.id.et_group_publish_content) EditText etGroupPublishContent;
  @Bind(R.id.gv_group_publish_photo) MyGridView gvGroupPublishPhoto;
  @Bind(R.id.edit_pay) NumberEditText editPay;
  @Bind(R.id.tx_pay_money) TextView txPayMoney;
  @Bind(R.id.tx_pay_other) TextView txPayOther;
  @Bind(R.id.tx_submit) TextView txSubmit;
  @Bind(R.id.relative_money) RelativeLayout relativeMoney;
  @Bind(R.id.linear_un_pay) LinearLayout linearUnPay;
  @Bind(R.id.tv_parking_count) TextView txCount;

  /**
   * Holds the images chosen for the grid, capped at nine; onActivityResult feeds picker results
   * into it.
   */
  private PhotoChoose photoChoose;
  /**
   * Snapshot of the form taken in submitOrder; submitIssueRouteOrder reads these rather than the
   * views.
   */
  private String startPlace, endPlace, payMsg;
  /**
   * Null until a time is confirmed in the dialog, and while null submitOrder refuses to send.
   */
  private String goDate;
  //支付类型 0自定义 1金额
  public static final String Pay_Type_Money = "1";
  public static final String Pay_Type_Un_Money = "0";
  /**
   * Holds one of the two pay-type constants; it decides both the visible panel and whether
   * remunera carries payMoney or payMsg.
   */
  private String choosePayType;
  private float payMoney;
  /**
   * Sent as tripsNum; plus and reduce keep it within 1..4, re-reading txCount before each change.
   */
  private int count = 1;
  /**
   * Hour and minute wheel indices handed to the dialog on open and replaced only when a time is
   * confirmed; {0, 0} selects the first entry of each wheel.
   */
  private int[] positions = new int[]{0, 0};

  @Override
  protected int getLayoutId() {
    return R.layout.issue_route_activity;
  }

  @Override
  protected void init() {
    StyleUtil.titleBackKey(this, "发布行程");
    photoChoose = new PhotoChoose(this, gvGroupPublishPhoto, 9);
    //默认不需要支付
    choosePayType = Pay_Type_Un_Money;
    // Applies the default so the free-text reward panel is shown and the amount panel hidden on
    // first display.
    setPayType();
    editPay.setMaxmumFilter(9999.0, 2);
  }

  @OnClick({ R.id.tx_submit, R.id.tx_time, R.id.tx_decrease, R.id.tx_plus, R.id.tx_pay_money,
      R.id.tx_pay_other })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tx_submit:
        submitOrder();
        break;
      case R.id.tx_time:
        // The dialog clones this array, so turning its wheels without confirming leaves the
        // activity's positions as they were.
        IssueTimeDialog dialog = IssueTimeDialog.getIssueTimeDialog(positions);
        dialog.show(getSupportFragmentManager(), "number");
        break;
      case R.id.tx_decrease:
        reduce();
        break;
      case R.id.tx_plus:
        plus();
        break;
      case R.id.tx_pay_money:
        choosePayType = Pay_Type_Money;
        setPayType();
        break;
      case R.id.tx_pay_other:
        choosePayType = Pay_Type_Un_Money;
        setPayType();
        break;
    }
  }

  /**
   * Checks run in a fixed order and only the first failure shows a toast: start, destination,
   * time, then the field the current pay type needs. With pay type 1 and an empty or zero amount,
   * payMoney is 0 and the amount prompt appears while payMsg is ignored; with type 0 only payMsg
   * is checked. On success the submit button is disabled so further taps do nothing until a
   * callback re-enables it.
   */
  private void submitOrder() {
    startPlace = editStart.getText().toString().trim();
    endPlace = editEnd.getText().toString().trim();
    payMoney = Utils.getFloatValueByEditText(editPay);
    payMsg = etGroupPublishContent.getText().toString().trim();
    if (TextUtils.isEmpty(startPlace)) {
      ToastUtil.show("请输入乘车地点");
    } else if (TextUtils.isEmpty(endPlace)) {
      ToastUtil.show("请输入目的地详细地址");
    } else if (TextUtils.isEmpty(goDate)) {
      ToastUtil.show("请选择出发时间");
    } else if (Pay_Type_Money.equalsIgnoreCase(choosePayType) && (payMoney == 0.00f)) {
      ToastUtil.show("请输入愿意支付的金额");
    } else if (Pay_Type_Un_Money.equalsIgnoreCase(choosePayType) && TextUtils.isEmpty(payMsg)) {
      ToastUtil.show("请输入愿意支付给车主的报酬");
    } else {
      txSubmit.setEnabled(false);
      // With photos, submitPhoto shows the loading state itself; without them it is shown here and
      // the route is sent with no picture ids.
      if (photoChoose.getChosenImageList() != null && photoChoose.getChosenImageList().size() > 0) {
        submitPhoto();
      } else {
        showLoading();
        submitIssueRouteOrder(null);
      }
    }
  }

  /**
   * Compresses each chosen image to a file and adds it as a multipart part named files; an image
   * whose compressed file is null is dropped without notice.
   */
  private void submitPhoto() {
    showLoading();
    List<MultipartBody.Part> partList = new ArrayList<>();
    //选取的图片文件，压缩上传
    if (photoChoose.getChosenImageList().size() > 0) {
      for (int i = 0; i < photoChoose.getChosenImageList().size(); i++) {
        File imgFile =
            ImageCompressFactory.getNewFile(this, photoChoose.getChosenImageList().get(i));
        if (imgFile != null) {
          partList.add(MultipartBody.Part.createFormData("files", imgFile.getName(),
              RequestBody.create(MediaType.parse("image/png"), imgFile)));
        }
      }
    }
    if (partList.size() == 0) {
      // no photo could be read: nothing is sent, and the form can be sent again
      misLoading();
      txSubmit.setEnabled(true);
      return;
    }
    // On upload success the returned id list goes on to submitIssueRouteOrder, and the loading
    // state stays up until that request's callback ends it; compressed cache files are cleared on
    // both outcomes.
    enqueue(createCallService(FastCarService.class).uploadFastCarImages(partList),
        new RetrofitCallbackListener<UpLoadPicBean>() {
          @Override public void onSuccess(Call<UpLoadPicBean> call, UpLoadPicBean result) {
            submitIssueRouteOrder(result.getData());
            ImageCompressFactory.clearCacheFiles(IssueRouteActivity.this);
          }

          @Override public void onError(String msg) {
            misLoading();
            txSubmit.setEnabled(true);
            ImageCompressFactory.clearCacheFiles(IssueRouteActivity.this);
          }
        });
  }

  /**
   * Sends the route using the values captured by submitOrder, not fresh reads of the views;
   * imageList is null when no photos were chosen.
   */
  private void submitIssueRouteOrder(List<String> imageList) {
    Map<String, Object> map = new HashMap<>();
    map.put("depLeave", startPlace);
    map.put("depArrive", endPlace);
    map.put("payType", choosePayType);
    map.put("passengerId", SePref.getUserId());
    if (imageList != null && imageList.size() > 0) {
      // Joins the ids with commas and no trailing comma, so [a, b, c] gives "a,b,c"; with a null
      // or empty list picIds is left out of the map.
      String pics = "";
      int len = imageList.size();
      for (int i = 0; i < len; i++) {
        if (i < len - 1) {
          pics += (imageList.get(i) + ",");
        } else {
          pics += imageList.get(i);
        }
      }
      map.put("picIds", pics);
    }
    // remunera holds a float for pay type 1 and the free text otherwise, so its value type depends
    // on choosePayType.
    if (Pay_Type_Money.equalsIgnoreCase(choosePayType)) {
      map.put("remunera", payMoney);
    } else {
      map.put("remunera", payMsg);
    }
    map.put("tripsNum", count);
    map.put("depTime", Utils.getFormatDateByString(goDate));
    enqueue(createCallService(FastCarService.class).issueRoute(map),
        new RetrofitCallbackListener<BaseEntity>() {
          // On success the result is set to OK and the screen closes; on error the button is
          // re-enabled so the user can retry.
          @Override public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
            misLoading();
            setResult(RESULT_OK);
            finish();
            txSubmit.setEnabled(true);
          }

          @Override public void onError(String msg) {
            misLoading();
            txSubmit.setEnabled(true);
          }
        });
  }

  /**
   * The label in txCount is read back first, so it is the source of truth: 3 becomes 4, while 4
   * stays 4.
   */
  private void plus() {
    count = StringUtils.toInt(txCount.getText());
    if (count < 4) {
      count++;
      txCount.setText(StringUtils.toString(count));
    }
  }

  /**
   * Lower bound is 1: at 2 the count becomes 1, at 1 nothing changes.
   */
  private void reduce() {
    count = StringUtils.toInt(txCount.getText());
    if (count > 1) {
      count--;
      txCount.setText(StringUtils.toString(count));
    }
  }

  /**
   * Gives the selected pay button the theme background and black text, greys the other, and shows
   * only the matching panel: the amount row for type 1, the free-text area otherwise.
   */
  public void setPayType() {
    if (Pay_Type_Money.equalsIgnoreCase(choosePayType)) {
      txPayMoney.setTextColor(ContextCompat.getColor(this, R.color.font_color_black));
      txPayMoney.setBackgroundResource(R.drawable.bg_cancel_theme);
      txPayOther.setTextColor(ContextCompat.getColor(this, R.color.font_color_gray));
      txPayOther.setBackgroundResource(R.drawable.bg_cancel_white_black);
      relativeMoney.setVisibility(View.VISIBLE);
      linearUnPay.setVisibility(View.GONE);
    } else {
      txPayMoney.setTextColor(ContextCompat.getColor(this, R.color.font_color_gray));
      txPayMoney.setBackgroundResource(R.drawable.bg_cancel_white_black);
      txPayOther.setTextColor(ContextCompat.getColor(this, R.color.font_color_black));
      txPayOther.setBackgroundResource(R.drawable.bg_cancel_theme);
      relativeMoney.setVisibility(View.GONE);
      linearUnPay.setVisibility(View.VISIBLE);
    }
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every activity result is passed on to photoChoose together with its request code.
    photoChoose.setImageList(requestCode, resultCode, data);
  }

  /**
   * Called by IssueTimeDialog only after a time that is not in the past is confirmed; the
   * positions are stored so the next dialog opens on the same hour and minute.
   */
  @Override public void onHourMinuteClick(String showDate, int hourPosition, int minutePosition) {
    goDate = showDate;
    txTime.setRightText(showDate);
    positions = new int[]{ hourPosition, minutePosition };
  }
}
