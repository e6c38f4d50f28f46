/*
 * Binds each suggestion result to a mine_suggest_list_listview row showing the submission time and
 * text, the replier's name followed by " 回复 :", and the reply with its time. The reply fields are
 * always filled. The reply block is hidden when getReplyStatus is 0 and shown for any other value.
 */
package com.belvabex.happinesscommunity.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.Suggestion;

import java.util.List;

public class IndexSuggestListAdapter extends BaseQuickAdapter<Suggestion.DataBean.ResultListBean> {

    public IndexSuggestListAdapter(List<Suggestion.DataBean.ResultListBean> list) {
        super(R.layout.mine_suggest_list_listview, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Suggestion.DataBean.ResultListBean resultListBean) {
        baseViewHolder.setText(R.id.time, resultListBean.getIntime())
                .setText(R.id.suggestion, resultListBean.getSuggestion())
                .setText(R.id.reply_name, resultListBean.getReplyUserName() + " 回复 :")
                .setText(R.id.reply_content, resultListBean.getReply())
                .setText(R.id.reply_time, resultListBean.getReplyTime());

        baseViewHolder.getView(R.id.reply_layout).setVisibility(resultListBean.getReplyStatus() == 0 ? View.GONE : View.VISIBLE);
    }
}
