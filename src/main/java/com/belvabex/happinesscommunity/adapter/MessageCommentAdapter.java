package com.belvabex.happinesscommunity.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.active.ActiveCommentAddActivity;
import com.belvabex.happinesscommunity.entity.MessageCommentListBean;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.ViewUtils;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.List;

/**
 * Each row shows one message comment: the sender's avatar and nickname, the time, the message, the
 * quoted comment, an unread dot and a reply button.
 */
public class MessageCommentAdapter extends ListCommonAdapter<MessageCommentListBean.DataBean.ResultListBean> {


    public MessageCommentAdapter(Context context, List<MessageCommentListBean.DataBean.ResultListBean> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ListCommonViewHolder helper, final MessageCommentListBean.DataBean.ResultListBean item,
                        int position) {
        InstrumentedDraweeView imgIcon = helper.getView(R.id.img_icon);
        TextView tx_comment_title = helper.getView(R.id.tx_comment_title);
        TextView tx_comment_time = helper.getView(R.id.tx_comment_time);
        TextView tx_comment_recover = helper.getView(R.id.tx_comment_recover);
        TextView tx_reply_icon = helper.getView(R.id.tx_reply_icon);
        TextView tx_comment_comment = helper.getView(R.id.tx_comment_comment);
        View view_icon = helper.getView(R.id.view_icon);
        // Rows without a sender are not bound at all, so none of the views below are set for them.
        if (item.getFromUser() != null) {
            if (item.getFromUser() != null && !TextUtils.isEmpty(item.getFromUser().getHeadPicName())) {
                FrescoUtil.loadImg(imgIcon, item.getFromUser().getHeadPicName());
            } else {
                // Without a head picture name the view is still loaded, with a fixed string,
                // rather than left as it was on a reused row.
                FrescoUtil.loadImg(imgIcon, "www");
            }
            // Both branches set visibility because rows are reused. The dot shows only while the
            // item is unread.
            if(item.isIsRead()){
                view_icon.setVisibility(View.GONE);
            }else{
                view_icon.setVisibility(View.VISIBLE);
            }
            ViewUtils.setText(tx_comment_title, item.getFromUser().getNickName());
            ViewUtils.setText(tx_comment_time, item.getIntime());
            ViewUtils.setText(tx_comment_recover, item.getMsgContent());
            ViewUtils.setText(tx_comment_comment, item.getToContent());
            // The quoted comment is hidden when empty, so an empty line takes no space.
            tx_comment_comment.setVisibility(TextUtils.isEmpty(item.getToContent()) ? View.GONE : View.VISIBLE);
            // A new listener is set on every bind so the reply button always acts on this row's
            // item.
            tx_reply_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeated taps and taps with no logged-in user are ignored, and the
                    // item then stays unread.
                    if (ViewUtils.isFastDoubleClick() || DataCacheManager.getInstance().getUser() == null) {
                        return;
                    }
                    // The item is marked read only on the first tap. The full refresh rebinds the
                    // rows so its dot is hidden.
                    if(!item.isIsRead()) {
                        item.setIsRead(true);
                        notifyDataSetChanged();
                    }
                    if(item.getFromUser() != null){
                        // These extra keys must match the ones the reply screen reads. "id"
                        // carries the neighbor id and "toUserID" the sender's id.
                        Intent in = new Intent(mContext, ActiveCommentAddActivity.class);
                        in.putExtra("msgId",item.getId());
                        in.putExtra("id", item.getNeighborId());
                        in.putExtra("toUserID", item.getFromUser().getId());
                        in.putExtra("name", item.getFromUser().getNickName());
                        in.putExtra("isComfromMsg", true);
                        in.putExtra("type", item.getCommentType());
                        mContext.startActivity(in);
                    }
                }
            });
        }
    }
}
