/*
 * Lists top-up options, each showing the top-up amount and its bonus amount. Tapping a row
 * switches its background to the clicked drawable and calls the hosting MineWalletActivity's
 * dialog with that amount. The adapter's context must therefore be a MineWalletActivity.
 */
package com.belvabex.happinesscommunity.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hangzhou.jin.customview.TailsTextView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.wallet.MineWalletActivity;
import com.belvabex.happinesscommunity.entity.RechargeRedPacket;

import java.util.List;

public class MineWalletAdapter extends BaseQuickAdapter<RechargeRedPacket> {

    public MineWalletAdapter(List<RechargeRedPacket> list){
        super(R.layout.mine_wallet_item, list);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final RechargeRedPacket bean) {

        TailsTextView money = baseViewHolder.getView(R.id.money);
        TailsTextView give = baseViewHolder.getView(R.id.give);
        money.setText(bean.getRechargeMoney());
        give.setText(bean.getRedPacketMoney());
        // The normal background is set on every bind, so a clicked highlight lasts only until the
        // row is rebound.
        baseViewHolder.getView(R.id.layout).setBackground(mContext.getResources().getDrawable(R.drawable.bg_mine_wallet_item));
        baseViewHolder.getView(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast throws ClassCastException if the adapter was built with any other
                // context.
                baseViewHolder.getView(R.id.layout).setBackground(mContext.getResources().getDrawable(R.drawable.bg_mine_wallet_item_click));
                ((MineWalletActivity)mContext).dialog(bean.getRechargeMoney());
            }
        });
    }
}
