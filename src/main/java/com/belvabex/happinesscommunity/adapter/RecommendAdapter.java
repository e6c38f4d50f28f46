/*
 * Shows recommendation result rows with item_recommend through BaseQuickAdapter, which supplies
 * mContext and holds the data list; a private helper maps a status code to a text color and label
 * pair.
 */
package com.belvabex.happinesscommunity.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.resp.MyRecommendResp;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter<MyRecommendResp.DataBean.ResultListBean> {

    private static final int  TYPE_ARRIVEED = 1;
    private static final int  TYPE_RAISE = 2;
    private static final int  TYPE_RESERVED = 3;
    private static final int  TYPE_SIGNED = 4;


    public RecommendAdapter(List<MyRecommendResp.DataBean.ResultListBean> data) {
        super(R.layout.item_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyRecommendResp.DataBean.ResultListBean resultListBean) {
    }


    /**
     * Returns a two-element array with the resolved color int at index 0 and the label at index 1;
     * any code outside 1 to 4 hits the empty default and keeps the black color and 已到访 label set
     * before the switch. For example, type 2 yields the main_theme color with 已认筹, type 4 yields
     * blue with 已签约, and type 9 yields black with 已到访.
     */
    private Object[] getTextStrColor(int type){
        int txColor = ContextCompat.getColor(mContext, R.color.font_color_black);
        String txStr = "已到访";
        switch (type){
            case TYPE_ARRIVEED:
                txColor = ContextCompat.getColor(mContext, R.color.font_color_black);
                txStr = "已到访";
                break;
            case TYPE_RAISE:
                txColor = ContextCompat.getColor(mContext, R.color.main_theme);
                txStr = "已认筹";
                break;
            case TYPE_RESERVED:
                txColor = ContextCompat.getColor(mContext, R.color.main_theme);
                txStr = "已预定";
                break;
            case TYPE_SIGNED:
                txColor = ContextCompat.getColor(mContext, R.color.blue);
                txStr = "已签约";
                break;
            default:
                break;
        }
        return new Object[] {txColor, txStr};
    }
}
