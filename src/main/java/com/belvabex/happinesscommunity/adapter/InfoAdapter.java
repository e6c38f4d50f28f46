/*
 * Binds InfoBean items to item_info_activity rows showing time, title and content. The hasMore
 * flag is fixed at construction and applies to every row. When it is true, tx_more shows and
 * content is capped at 3 lines; when it is false, tx_more is hidden and content may run to 100
 * lines.
 */
package com.belvabex.happinesscommunity.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.InfoBean;

import java.util.List;

public class InfoAdapter extends BaseQuickAdapter<InfoBean> {

    private boolean hasMore;

    public InfoAdapter(List<InfoBean> infoBeanList, boolean hasMore) {
        super(R.layout.item_info_activity, infoBeanList);
        this.hasMore = hasMore;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, InfoBean infoBean) {

        baseViewHolder.setText(R.id.tx_time, infoBean.getInfoTime());

        baseViewHolder.setText(R.id.tx_title, infoBean.getInfoTitle());

        baseViewHolder.setText(R.id.tx_content, infoBean.getInfoContent());

        baseViewHolder.setVisible(R.id.tx_more, hasMore);

        TextView tx_content = baseViewHolder.getView(R.id.tx_content);
        if (!hasMore) {
            tx_content.setMaxLines(100);
        } else {
            tx_content.setMaxLines(3);
        }
    }
}
