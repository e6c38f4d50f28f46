/*
 * Lists payment options as integer codes and tracks the one chosen row, which gets the checked
 * icon. Each known code fills in its own icon, name and tip, while code -99 shows the account
 * balance instead of a tip. Callers should set the balance and the amount due before the user
 * taps, because a tap on the balance row only selects it when the balance covers the amount.
 * getPayType then returns the chosen code.
 */
package com.belvabex.happinesscommunity.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

import java.util.List;

public class PayTypeAdapter extends ListCommonAdapter<Integer> {

    /**
     * -1 means nothing is chosen yet.
     */
    private int selectPayTypePosition = -1;
    private double balance;//账户余额
    private double needPayMoney;//需要支付的金额

    public PayTypeAdapter(Context context, List<Integer> mDatas) {
        super(context, mDatas, R.layout.pay_type);
    }

    public void setSelectionPosition(int selectPayTypePosition) {
        // Selects directly, without the balance check that taps go through.
        this.selectPayTypePosition = selectPayTypePosition;
        notifyDataSetChanged();
    }

    public int getPayType() {
        // Returns the chosen code, or -1 when nothing is chosen or the stored position no longer
        // fits the list, for example position 3 after the list shrinks to two entries.
        return selectPayTypePosition < 0 || selectPayTypePosition >= mDatas.size() ? -1 : mDatas.get(selectPayTypePosition);
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        // Does not refresh the rows, so the new amount appears on the -99 row only at its next
        // bind.
        this.balance = balance;
    }

    public void setNeedPayMoney(double needPayMoney) {
        this.needPayMoney = needPayMoney;
    }

    @Override
    public void convert(ListCommonViewHolder helper, final Integer item, final int position) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_choose);
        if (selectPayTypePosition == position) {
            imageView.setBackgroundResource(R.mipmap.check_theme);
        }else {
            imageView.setBackgroundResource(R.mipmap.uncheck_icon);
        }
        // -99 is the account balance payment
        helper.setViewVisible(R.id.balance, item == -99);
        helper.setViewVisible(R.id.tv_pay_tip, item != -99);
        // Codes other than 2, 0, -99 and 1 keep whatever icon and text the reused row held.
        switch (item) {
            case 2:
                helper.getView(R.id.iv_pay_icon).setBackgroundResource(R.mipmap.order_pay_wx);
                helper.setText(R.id.tv_pay_name, "微信支付");
                helper.setText(R.id.tv_pay_tip, "微信安全支付");
                break;
            case 0:
                helper.getView(R.id.iv_pay_icon).setBackgroundResource(R.mipmap.order_pay_zfb);
                helper.setText(R.id.tv_pay_name, "支付宝支付");
                helper.setText(R.id.tv_pay_tip, "推荐有支付宝账户的用户使用");
                break;
            case -99:
                helper.getView(R.id.iv_pay_icon).setBackgroundResource(R.mipmap.order_pay_balance);
                helper.setText(R.id.tv_pay_name, "账户余额支付");
                helper.setText(R.id.balance, User.getPriceString(balance));
                break;
            case 1:
                helper.getView(R.id.iv_pay_icon).setBackgroundResource(R.mipmap.order_pay_yl);
                helper.setText(R.id.tv_pay_name, "银联支付");
                helper.setText(R.id.tv_pay_tip, "各大银行无卡支付、快捷支付");
                break;
            default:
                break;
        }
        helper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int positions) {
                // A tap on any row other than the balance row always selects it. On the balance
                // row, a failed check leaves the selection unchanged and shows a dialog.
                if (item != -99 || checkBalanceIsValid()) {
                    selectPayTypePosition = positions;
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 检查余额是否充足
     */
    private boolean checkBalanceIsValid() {
        boolean valid = true;
        // A zero balance fails even when nothing is due. For example, a balance of 50 against 80
        // due fails, while 80 against 50 passes.
        if (balance < needPayMoney || balance == 0) {
            valid = false;
            new MaterialDialog.Builder(mContext).content("您的账户余额不足，请选择其他支付方式或去企业账号先充值再进行支付").positiveText("知道了").show();
        }
        return valid;
    }
}
