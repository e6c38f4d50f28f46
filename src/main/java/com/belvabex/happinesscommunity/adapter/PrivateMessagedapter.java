/*
 * Shows a private conversation as chat rows, with the current user's messages on the right and
 * everyone else's on the left. The current user id is read from SePref once, in the constructor,
 * so a change of login needs a new adapter. Every row holds both sides. getView hides the unused
 * side, fills in the avatar, shortened time and text, and shows a spacer only on the first row.
 */
package com.belvabex.happinesscommunity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.entity.PrivateMessageDetail;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.List;

public class PrivateMessagedapter extends BaseAdapter {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Must be non-null, because getCount reads its size directly.
     */
    List<PrivateMessageDetail.DataBean> infos;
    private String userId;

    public PrivateMessagedapter(Context context, List<PrivateMessageDetail.DataBean> passList) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        infos = passList;
        userId = SePref.getUserId();
    }

    @Override
    public int getCount() {
        return infos.size();
    }

    @Override
    public Object getItem(int position) {
        // Always returns null, so callers must read infos to get a message.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int Position, View convertView, ViewGroup parent) {
        PrivateMessageDetail.DataBean info = infos.get(Position);
        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null parent, the layout params on the row root are not applied by the parent.
            convertView = inflater.inflate(R.layout.chat_list_item, null);

            viewHolder = new ViewHolder();
            viewHolder.leftLayout = convertView.findViewById(R.id.left_layout);
            viewHolder.rightLayout = convertView.findViewById(R.id.right_layout);

            // Right-side views are looked up inside rightLayout and left-side views inside
            // leftLayout, so views with the same role on each side stay distinct.
            viewHolder.tvSendTime = (TextView) viewHolder.rightLayout.findViewById(R.id.tv_sendtime);
            viewHolder.tvContent = (TextView) viewHolder.rightLayout.findViewById(R.id.tv_chatcontent);
            viewHolder.icon = (InstrumentedDraweeView) viewHolder.rightLayout.findViewById(R.id.iv_userhead);
            viewHolder.space_view = viewHolder.rightLayout.findViewById(R.id.space_view);

            viewHolder.left_tv_sendtime = (TextView) viewHolder.leftLayout.findViewById(R.id.left_tv_sendtime);
            viewHolder.left_tv_chatcontent = (TextView) viewHolder.leftLayout.findViewById(R.id.left_tv_chatcontent);
            viewHolder.left_iv_userhead = (InstrumentedDraweeView) viewHolder.leftLayout.findViewById(R.id.left_iv_userhead);
            viewHolder.left_view = viewHolder.leftLayout.findViewById(R.id.left_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Each message must carry a non-null user id. Any id other than the stored one puts the
        // message on the left.
        if (!info.getUserId().equals(userId)) {
            // The top spacer shows only at position 0 and is set back to gone everywhere else,
            // because rows are recycled.
            if(Position==0){
                viewHolder.left_view.setVisibility(View.VISIBLE);
            }else{
                viewHolder.left_view.setVisibility(View.GONE);
            }
            viewHolder.leftLayout.setVisibility(View.VISIBLE);
            viewHolder.rightLayout.setVisibility(View.GONE);
            FrescoUtil.loadImg(viewHolder.left_iv_userhead, info.getHeadPicName());
            if (!TextUtils.isEmpty(info.getUpdatetime())) {
                // Keeps characters 5 to 15, so a yyyy-MM-dd HH:mm:ss value shows as MM-dd HH:mm.
                // It needs at least 16 characters, and an empty time clears the recycled row's old
                // text.
                viewHolder.left_tv_sendtime.setText(info.getUpdatetime().substring(5, 16));
            } else {
                viewHolder.left_tv_sendtime.setText("");
            }
            viewHolder.left_tv_chatcontent.setText(info.getMsgContent());
        } else {
            // Same first-row rule as the left side, applied to the right-side spacer.
            if(Position==0){
                viewHolder.space_view.setVisibility(View.VISIBLE);
            }else{
                viewHolder.space_view.setVisibility(View.GONE);
            }
            viewHolder.leftLayout.setVisibility(View.GONE);
            viewHolder.rightLayout.setVisibility(View.VISIBLE);
            FrescoUtil.loadImg(viewHolder.icon, info.getHeadPicName());
            if (!TextUtils.isEmpty(info.getUpdatetime())) {
                // Same slice, and the same 16-character requirement, as on the left side.
                viewHolder.tvSendTime.setText(info.getUpdatetime().substring(5, 16));
            } else {
                viewHolder.tvSendTime.setText("");
            }
            viewHolder.tvContent.setText(info.getMsgContent());
        }
        return convertView;
    }

    /**
     * Keeps both sides' views, so a recycled row can switch sides without looking its views up
     * again.
     */
    class ViewHolder {
        private View leftLayout, rightLayout;
        public TextView tvSendTime, tvContent,
                left_tv_sendtime, left_tv_chatcontent;
        public InstrumentedDraweeView icon, left_iv_userhead;
        private View space_view,left_view;

    }
}
