/*
 * Binds each of the user's red packets into a mine_red_child1_listview row through
 * BaseQuickAdapter.
 */
package com.belvabex.happinesscommunity.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.MyRedPacket;

import java.util.List;

public class RedPacketChild1Adapter extends BaseQuickAdapter<MyRedPacket.DataBean.ResultListBean>{
    public RedPacketChild1Adapter(List<MyRedPacket.DataBean.ResultListBean> list){
        super(R.layout.mine_red_child1_listview,list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyRedPacket.DataBean.ResultListBean resultListBean) {
        // Fills all five text fields in one chain: the amount after "¥ ", the validity date after
        // its label, then exchange, service name and type name as returned, so a money of 10 reads
        // "¥ 10".
        baseViewHolder.setText(R.id.red_packet,"¥ "+resultListBean.getMoney())
                .setText(R.id.time,"有效期 :"+resultListBean.getValidDate())
                .setText(R.id.exchange,resultListBean.getExchange())
                .setText(R.id.serviceName,resultListBean.getServiceName())
                .setText(R.id.type_name,resultListBean.getRedPacketTypeName());
    }
}
