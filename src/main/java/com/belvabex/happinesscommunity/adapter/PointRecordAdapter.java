/*
 * Binds point history entries to rows showing the remark, the time, a signed amount coloured by
 * entry type, and an arrow on entries linked to a redemption.
 */
package com.belvabex.happinesscommunity.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.PointRecord;

import java.util.List;

public class PointRecordAdapter extends BaseQuickAdapter<PointRecord.DataBean.ResultListBean> {
    private Context context;

    public PointRecordAdapter(Context context, List<PointRecord.DataBean.ResultListBean> list) {
        super(R.layout.mine_points_record_listview, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PointRecord.DataBean.ResultListBean resultListBean) {
        // Type 0 shows a plus sign in orange, and any other type shows a minus sign in the hint
        // colour; for example, 20 points of type 0 reads "+20". The arrow needs type 1 and a
        // non-empty redeem id.
        baseViewHolder
                .setText(R.id.remark, resultListBean.getRemark())
                .setText(R.id.intime, resultListBean.getIntime())
                .setVisible(R.id.right_arrow, resultListBean.getType() == 1 && notNull(resultListBean.getRedeemId()))
                .setText(R.id.intNum, resultListBean.getType() == 0 ? "+" + resultListBean.getIntNum() : "-" + resultListBean.getIntNum())
                .setTextColor(R.id.intNum, resultListBean.getType() == 0 ? ContextCompat.getColor(context, R.color.orange) : ContextCompat.getColor(context, R.color.font_hint));
    }

    private boolean notNull(String id) {
        // True only for an id that is non-null and not empty.
        return null != id && !id.equalsIgnoreCase("");
    }
}
