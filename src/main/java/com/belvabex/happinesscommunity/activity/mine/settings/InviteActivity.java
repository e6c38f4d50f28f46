/*
 * Invite screen. init draws a QR code for the download link into imgCode and gives the share panel
 * the send text, msg_qq, the same link, an icon and the formatted msg. Tapping ll_invite shows the
 * panel. Back hides the panel if it is visible, and finishes the activity only when the panel is
 * already gone.
 */
package com.belvabex.happinesscommunity.activity.mine.settings;

import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.Utils;

import uama.share.ShareView;

public class InviteActivity extends BaseActivity {

    @Bind(R.id.img_code)
    ImageView imgCode;
    @Bind(R.id.my_share)
    ShareView shareHelp;
    String msg_qq = "我正在使用智慧小镇App-最领先的物业服务";
    /**
     * The first three placeholders get the app name and the fourth gets the download link. This
     * link is the same one the QR code and the share panel use.
     */
    String msg = String.format("【%s】我正在使用%sApp-最领先的物业服务软件，手机随身带，服务伴我行，%s业主独享，你也赶紧试试！下载地址：%s", "智慧小镇", "智慧小镇", "智慧小镇", "http://share.example/app/good/esmart.html");

    @Override
    protected int getLayoutId() {
        return R.layout.invite;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "邀请家人邻居");
        Utils.buildQRCode(imgCode, "http://share.example/app/good/esmart.html", mContext);
        initShareContent();
    }

    private void initShareContent(){
        shareHelp.setDefaultLinkWithMsg(mContext.getString(R.string.app_send_msg), msg_qq, "http://share.example/app/good/esmart.html", R.mipmap.icon_share_btn, msg);
    }

    @OnClick(R.id.ll_invite)
    public void onClick(View view) {
        // Only ll_invite is wired to this method, so every other id falls through to default and
        // does nothing.
        switch (view.getId()) {
            case R.id.ll_invite:
                shareHelp.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // close the share panel first if it is showing
        if(shareHelp.getVisibility() == View.GONE)
            finish();
        else
            shareHelp.setVisibility(View.GONE);
    }
}
