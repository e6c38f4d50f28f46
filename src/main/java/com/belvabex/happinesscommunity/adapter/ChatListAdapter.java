/*
 * Shows a JPush IM conversation as a RecyclerView, with sent messages in the chat_right layout and
 * received ones in chat_left. getItemViewType maps each Message's direction to 100 for send or 101
 * for receive, and onCreateViewHolder inflates the matching holder. onBindViewHolder fills in the
 * text and decides whether to show a timestamp by comparing each message with the one before it.
 * addMessage appends to the shared list and notifies the insert so the new row appears at the end.
 */
package com.belvabex.happinesscommunity.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Message;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.social.chattime.ChatDetailActivity;
import com.belvabex.happinesscommunity.utils.ChatUtils;
import com.belvabex.happinesscommunity.utils.DayUtils;

import java.util.List;

public class ChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list reference is kept, so addMessage grows the caller's list too.
     */
    private List<Message> list;
    private ChatDetailActivity activity;
    private String sendPortraitUrl;

    public ChatListAdapter(ChatDetailActivity activity, List<Message> list, String getPortraitUrl) {
        this.activity = activity;
        this.list = list;
        this.sendPortraitUrl = getPortraitUrl;
    }

    public void addMessage(Message message) {
        // With 5 messages, the new one is stored at index 5 and position 5 is reported as
        // inserted.
        list.add(list.size(), message);
        notifyItemInserted(list.size() - 1);
    }
    
    @Override
    public int getItemViewType(int position) {
        Message message = list.get(position);
        // Directions other than send and receive return the base class's view type.
        if (message.getDirect() == MessageDirect.receive) {
            return 101;
        } else if (message.getDirect() == MessageDirect.send) {
            return 100;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == 100) {
            View viewright = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_right, parent, false);
            viewHolder = new SendTxtViewHolder(viewright);
        } else if (viewType == 101) {
            View viewleft = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_left, parent, false);
            viewHolder = new FromTxtViewHolder(viewleft);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The content is cast to TextContent, so every message bound here must carry text content.
        if (holder instanceof SendTxtViewHolder) {
            Message message = list.get(position);
            ((SendTxtViewHolder) holder).tv_item_send_txt.setText(((TextContent) message.getContent()).getText());
            // The first message always shows its time; later ones show it only when
            // ChatUtils.showTime returns true for the previous and the current message. The time
            // text is set in both cases.
            if (position == 0) {
                ((SendTxtViewHolder) holder).tv_send_msg_date.setVisibility(View.VISIBLE);
            } else {
                ((SendTxtViewHolder) holder).tv_send_msg_date.setVisibility((ChatUtils.showTime(list.get(position - 1), message) ? View.VISIBLE : View.GONE));

            }
            ((SendTxtViewHolder) holder).tv_send_msg_date.setText(DayUtils.longTimeToString(message.getCreateTime()));

        } else if (holder instanceof FromTxtViewHolder) {
            // Same steps as the sent branch, using the left-side views.
            Message message = list.get(position);
            ((FromTxtViewHolder) holder).tv_item_from_txt.setText(((TextContent) message.getContent()).getText());
            if (position == 0) {
                ((FromTxtViewHolder) holder).tv_from_msg_date.setVisibility(View.VISIBLE);
            } else {
                ((FromTxtViewHolder) holder).tv_from_msg_date.setVisibility((ChatUtils.showTime(list.get(position - 1), message) ? View.VISIBLE : View.GONE));

            }
            ((FromTxtViewHolder) holder).tv_from_msg_date.setText(DayUtils.longTimeToString(message.getCreateTime()));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the chat_right views, looked up once when the holder is created.
     */
    class SendTxtViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_send_txt, tv_send_msg_date;
        private SimpleDraweeView sdv_send_portrait;

        public SendTxtViewHolder(View view) {
            super(view);
            tv_item_send_txt = (TextView) view.findViewById(R.id.tv_content_right);
            tv_send_msg_date = (TextView) view.findViewById(R.id.tv_chat_time_right);
            sdv_send_portrait = (SimpleDraweeView) view.findViewById(R.id.sdv_portrait_right);
        }
    }

    /**
     * Holds the chat_left views, looked up once when the holder is created.
     */
    class FromTxtViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_from_txt, tv_from_msg_date;
        private SimpleDraweeView from_person_portrait;

        public FromTxtViewHolder(View view) {
            super(view);
            tv_item_from_txt = (TextView) view.findViewById(R.id.tv_content_left);
            from_person_portrait = (SimpleDraweeView) view.findViewById(R.id.sdv_portrait_left);
            tv_from_msg_date = (TextView) view.findViewById(R.id.tv_chat_time_left);

        }
    }
}
