/*
 * Shows a visitor pass received as a DataBean under the "visitorEwmBean" extra. init draws the
 * pass code as a QR bitmap into imgCode and fills the visitor's details. It also builds the share
 * text msg from SEND_MSG. On the first tap of the send view, a screenshot is handed to the
 * ShareView with msg and the view is shown. Back hides the share view before leaving, and
 * onDestroy recycles both bitmaps.
 */
package com.belvabex.happinesscommunity.activity.serve.visitor;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.VisitorEwmBean;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.Utils;

import uama.share.ShareView;

public class VisitorEwmActivity extends BaseActivity{
    @Bind(R.id.tx_communityName)
    TextView txCommunityName;
    @Bind(R.id.tx_name)
    TextView txName;
    @Bind(R.id.tx_carNumber)
    TextView txCarNumber;
    @Bind(R.id.tx_code)
    TextView txCode;
    @Bind(R.id.img_code)
    ImageView imgCode;
    @Bind(R.id.tx_comeDate)
    TextView txComeDate;
    @Bind(R.id.my_share)
    ShareView myShare;

    /**
     * bitmap holds the QR image from init and jiepingMap the screenshot taken on the first send
     * tap. Both are recycled in onDestroy.
     */
    private Bitmap bitmap,jiepingMap;

    @Override
    protected int getLayoutId() {
        return R.layout.visitor_ewm_activity;
    }

    @Override
    protected void init() {
        VisitorEwmBean.DataBean visitorEwmBean= (VisitorEwmBean.DataBean) getIntent().getSerializableExtra("visitorEwmBean");
        if (visitorEwmBean!=null&&!TextUtils.isEmpty(visitorEwmBean.getPassCode())){
            // Reached only with a non-empty pass code. Without one, no QR bitmap is made, msg
            // keeps its initial value and send never takes a screenshot.
            bitmap= Utils.buildQRCode(imgCode,visitorEwmBean.getPassCode(),this);
            StyleUtil.titleBackKey(this,"通行证");
            // Details and the share message are filled only when the owner address is not empty.
            // Otherwise only the share message is built, from the record's own values.
            if (!TextUtils.isEmpty(visitorEwmBean.getOwnerAddress())){
                String addressName=visitorEwmBean.getCommunityName();
                txCommunityName.setText("-"+addressName+"-");
                String sex="先生";
                // Any gender other than 1 gets the second honorific.
                if (visitorEwmBean.getGender()!=1){
                    sex="女士";
                }
                txName.setText("尊敬的 "+visitorEwmBean.getSurname()+sex);
                if (!TextUtils.isEmpty(visitorEwmBean.getPlateNumber())){
                    txCarNumber.setText(""+visitorEwmBean.getPlateNumber());
                }
                // Codes of 9 or more characters are grouped with dashes. For example, "123456789"
                // becomes "123-456789" after the first insert, then "123-456-789", since index 7
                // already counts the first dash.
                if (!TextUtils.isEmpty(visitorEwmBean.getPassCode())&&visitorEwmBean.getPassCode().length()>=9){
                    StringBuilder sb=new StringBuilder(visitorEwmBean.getPassCode());
                    sb.insert(3,"-");
                    sb.insert(7,"-");
                    txCode.setText(sb.toString());
                }
                txComeDate.setText("到访时间："+visitorEwmBean.getScheduleAt());
                // The pass code is read back from txCode, so it carries dashes when grouping ran
                // and otherwise whatever txCode already showed.
                msg=String.format(SEND_MSG,getString(R.string.app_send_msg), Utils.getStringDate(visitorEwmBean.getScheduleAt()),addressName,""+txCode.getText().toString());
            }else{
                msg=String.format(SEND_MSG,getString(R.string.app_send_msg), Utils.getStringDate(visitorEwmBean.getScheduleAt()),visitorEwmBean.getCommunityName(),""+visitorEwmBean.getPassCode());
            }
        }

    }

    /**
     * The four placeholders are filled in this order: an app string prefix, the formatted arrival
     * date, the community name and the pass code.
     */
    private static final String SEND_MSG="%s尊敬的贵宾，欢迎您在%s光临%s，您的通行码为：%s，进入小区时请出示给门岗。通行码当天有效，我们将竭诚为您服务！";

    String msg="kkfksdk";
    @OnClick(R.id.tx_send)
    public void onClick() {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // The screenshot is taken only once and only when a QR bitmap exists, so later taps just
        // show the share view again with the same image and text.
        if(jiepingMap==null&&bitmap!=null){
            jiepingMap= Utils.takeScreenShot(this);
            myShare.setDefaultJPMap(jiepingMap, msg);
        }
        myShare.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (jiepingMap!=null){
            jiepingMap.recycle();
        }
        if (bitmap!=null){
            bitmap.recycle();
        }
    }

    @Override
    public void onBackPressed() {
        // A visible share view takes the back press and is hidden. Only when it is gone does the
        // activity close.
        if (myShare.getVisibility()==View.GONE){
            super.onBackPressed();
            finish();
        }else{
            myShare.setVisibility(View.GONE);
        }
    }
}
