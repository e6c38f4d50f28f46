/*
 * Company home screen. Each time it comes to the foreground it fetches the enterprise summary from
 * CompanyService and fills the header, balance, red-packet count and menu badges. It stores the
 * company id and pay-password flag in SePref and asks for a password change when the response's
 * change flag is "0". Taps on the rows and menu items open the matching wallet, red-packet,
 * settings, registry, message, order, bill or invoice screens, or ask to confirm a log-out. The
 * back key goes through a two-press exit, guarded by a static flag that a Timer resets two seconds
 * after the first press.
 */
package com.belvabex.happinesscommunity.activity.company;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.activity.message.MessageActivity;
import com.belvabex.happinesscommunity.activity.mine.bill.MineBillActivity;
import com.belvabex.happinesscommunity.activity.mine.red.MineRedPacketsActivity;
import com.belvabex.happinesscommunity.activity.mine.settings.InvoiceActivity;
import com.belvabex.happinesscommunity.activity.order.MyOrderActivity;
import com.belvabex.happinesscommunity.activity.wallet.MineWalletActivity;
import com.belvabex.happinesscommunity.entity.EnterpriseBean;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.entity.resp.EnterpriseHomeResp;
import com.belvabex.happinesscommunity.listen.SuccessListener;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.CompanyService;
import com.belvabex.happinesscommunity.utils.DialogUtils;
import com.belvabex.happinesscommunity.utils.StatusBarCompat;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.TipAlertDialog;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.library.widget.CommonMenuItem;

import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;

public class EnterPriseHomeActivity extends BaseActivity {

    @Bind(R.id.tv_enterprise_home)
    TextView tvEnterpriseHome;
    @Bind(R.id.sdv_enterprise_portrait)
    SimpleDraweeView sdvEnterprisePortrait;
    @Bind(R.id.tv_enterprise_name)
    TextView tvEnterpriseName;
    @Bind(R.id.tv_enterprise_room)
    TextView tvEnterpriseRoom;
    @Bind(R.id.line_vertical)
    View lineVertical;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.rlv_balance)
    RelativeLayout rlvBalance;
    @Bind(R.id.tv_red_packet)
    TextView tvRedPacket;
    @Bind(R.id.rlv_red_packet)
    RelativeLayout rlvRedPacket;
    @Bind(R.id.menu_enterprise_info)
    CommonMenuItem menuEnterpriseInfo;
    @Bind(R.id.menu_enterprise_audit)
    CommonMenuItem menuEnterpriseAudit;
    @Bind(R.id.menu_enterprise_message)
    CommonMenuItem menuEnterpriseMessage;
    @Bind(R.id.menu_enterprise_bill)
    CommonMenuItem menuEnterpriseBill;
    @Bind(R.id.menu_enterprise_kaipiao_setting)
    CommonMenuItem menuEnterpriseKaipiaoSetting;
    @Bind(R.id.tv_enterprise_out)
    TextView tvEnterpriseOut;
    /**
     * Holds the data from the latest response that carried non-null data. It is null until then
     * and is replaced on each later such response.
     */
    EnterpriseBean enterpriseBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enter_prise_home;
    }

    @Override
    protected void init() {
        setTitleVisibility(false);
        StatusBarCompat.transStatusBar(this);
        // Push is resumed only when a token is stored and JPush reports itself stopped. With an
        // empty token, push is left as it is.
        if (!TextUtils.isEmpty(SePref.getToken())) {
            if (JPushInterface.isPushStopped(this)) {
                JPushInterface.resumePush(this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in init means that coming back from any child screen, such as
        // the password change, reloads the shown values and badge counts.
        getData();
    }

    private void getData() {
        enqueue(createCallService(CompanyService.class).getEnterpriseHome(), new RetrofitCallbackListener<EnterpriseHomeResp>() {
            @Override
            public void onSuccess(Call<EnterpriseHomeResp> call, EnterpriseHomeResp result) {
                // Null data ends the callback with no view changed, so the screen keeps whatever
                // the previous fetch filled in.
                if (result.getData() == null) {
                    return;
                }
                enterpriseBean = result.getData();
                sdvEnterprisePortrait.setImageURI(Uri.parse(StringUtils.newString(enterpriseBean.getHeadPicName())));
                tvEnterpriseHome.setText(enterpriseBean.getCommunityName());
                tvEnterpriseName.setText(enterpriseBean.getEnterpriseName());
                tvEnterpriseRoom.setText(enterpriseBean.getHouseName());
                // The balance arrives as a string. "12.5" is parsed to 12.5 and formatted by
                // getPriceStyle, while a string that does not parse, or null, throws and is shown
                // as 0 instead.
                try {
                    double money = Double.parseDouble(enterpriseBean.getMoney());
                    tvBalance.setText(User.getPriceStyle(money, ""));
                } catch (Exception e) {
                    tvBalance.setText(User.getPriceStyle(0d, ""));
                }
                tvRedPacket.setText(enterpriseBean.getRedPacketNum());
                // The badge counts also come as strings; each is passed to StringUtils.toInt with
                // 0 as the default argument.
                menuEnterpriseAudit.setPointNum(StringUtils.toInt(enterpriseBean.getCount(), 0));
                menuEnterpriseMessage.setPointNum(StringUtils.toInt(enterpriseBean.getNoticeCnt(), 0));
                // These two values go into SePref so that other code can read them later without
                // this response.
                SePref.putCompanyId(enterpriseBean.getEnterpriseId());
                SePref.setHasPayPwd(enterpriseBean.getIsSetPayPwd());
                // The dialog appears only when the value is exactly "0"; null or any other value
                // skips it. The constant comes first, so equals is not called on null. The prompt
                // comes back on every resume while the server keeps returning "0".
                if ("0".equals(enterpriseBean.getChangePwd())) {
                    TipAlertDialog.showTip(EnterPriseHomeActivity.this,
                            "\u7acb\u5373\u4fee\u6539",
                            "\u7a0d\u540e\u4fee\u6539",
                            "\u4e3a\u4e86\u60a8\u8d26\u53f7\u5b89\u5168\uff0c\u8bf7\u4fee\u6539\u767b\u5f55\u5bc6\u7801",
                            new SuccessListener() {
                                @Override
                                public void success() {
                                    // The success callback opens the change-password screen.
                                    // Finishing that screen resumes this one, which then fetches
                                    // again.
                                    qStartActivity(EnterPriseChangeLoginPassActivity.class);
                                }
                            });
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    @OnClick({R.id.rlv_balance, R.id.rlv_red_packet, R.id.menu_enterprise_info,
            R.id.menu_enterprise_audit, R.id.menu_enterprise_message,
            R.id.menu_enterprise_order, R.id.menu_enterprise_bill,
            R.id.menu_enterprise_kaipiao_setting, R.id.tv_enterprise_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlv_balance:
                // The "from" extra with value 1 is sent both to MineWalletActivity and to
                // MyOrderActivity. Any change to the key or the value must match what those
                // screens read.
                Intent intents = new Intent(mContext, MineWalletActivity.class);
                intents.putExtra("from", 1);
                qStartActivity(intents);
                break;
            case R.id.rlv_red_packet:
                Intent redPacketIntent = new Intent(mContext, MineRedPacketsActivity.class);
                redPacketIntent.putExtra("isMinePicket", false);
                qStartActivity(redPacketIntent);
                break;
            case R.id.menu_enterprise_info:
                qStartActivity(EnterPriseSettingsActivity.class);
                break;
            case R.id.menu_enterprise_audit:
                qStartActivity(RegistryAuthorityActivity.class);
                break;
            case R.id.menu_enterprise_message:
                qStartActivity(MessageActivity.class);
                break;
            case R.id.menu_enterprise_order:
                Intent intent = new Intent(this, MyOrderActivity.class);
                intent.putExtra("from", 1);
                qStartActivity(intent);
                break;
            case R.id.menu_enterprise_bill:
                Intent billIntent = new Intent(this, MineBillActivity.class);
                billIntent.putExtra("BILL_TITLE", getString(R.string.enterprise_bill));
                qStartActivity(billIntent);
                break;
            case R.id.menu_enterprise_kaipiao_setting:
                qStartActivity(InvoiceActivity.class);
                break;
            case R.id.tv_enterprise_out:
                // Utils.logOut runs only from the confirm dialog's success callback, never
                // directly on the tap.
                DialogUtils.confirm(this,
                        getString(R.string.confirm_login_out), new SuccessListener() {
                            @Override
                            public void success() {
                                Utils.logOut(EnterPriseHomeActivity.this);
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handed to exitBy2Click instead of super.onKeyDown. Every key, back included,
        // returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    /**
     * Static, so it is shared by every instance of this activity in the process rather than kept
     * per screen.
     */
    private static Boolean isExit = false;

    private void exitBy2Click() {
        final Timer tExit ;
        // The first press sets the flag, shows a toast and schedules a reset after 2000 ms. A
        // second press while the flag is still set finishes the screen. For example, presses at 0
        // ms and 1500 ms exit, while presses at 0 ms and 2500 ms only start a new two-second
        // window.
        if (!isExit) {
            isExit = true;
            ToastUtil.show(this,"\u518d\u6309\u4e00\u6b21\u9000\u51fa");
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    // The task cancels its own Timer after the reset, so the timer thread ends
                    // once this one task has run.
                    tExit.cancel();
                }
            }, 2000);
        } else {
            finish();
            // System.exit(0) ends the whole process after finish, not just this activity.
            System.exit(0);
        }
    }
}
