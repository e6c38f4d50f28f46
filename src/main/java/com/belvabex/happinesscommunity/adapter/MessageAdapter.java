/*
 * Binds each MessageBean to a message_info_item row with a red count badge, title, hint, end time
 * and icon. The hint and time views hide when their strings are null or empty. The icon comes from
 * a URL when getInfoIcon is non-empty, otherwise from a local resource when getInfoRes is
 * non-zero, otherwise loadImg is called with an empty string.
 */
package com.belvabex.happinesscommunity.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.activity.message.MessageManager;
import com.belvabex.happinesscommunity.entity.MessageBean;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean> {

    public MessageAdapter(List<MessageBean> data) {
        super(R.layout.message_info_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MessageBean messageBean) {

        // The unread count and its view are handed to MessageManager.setRedNumber, which decides
        // how the badge looks.
        MessageManager.setRedNumber(((TextView) baseViewHolder.getView(R.id.tx_info_num)), messageBean.getInfoNum());

        baseViewHolder.setText(R.id.tx_title, messageBean.getInfoTitle());

        baseViewHolder.setText(R.id.tx_content, messageBean.getInfoHint());
        baseViewHolder.setVisible(R.id.tx_content, !TextUtils.isEmpty(messageBean.getInfoHint()));

        baseViewHolder.setText(R.id.tx_time, messageBean.getInfoEntime());
        baseViewHolder.setVisible(R.id.tx_time, !TextUtils.isEmpty(messageBean.getInfoEntime()));

        InstrumentedDraweeView iconView = baseViewHolder.getView(R.id.img_icon);

        // A URL takes precedence over a resource id even when both are set. Every branch reloads
        // the icon view, so a recycled row is always given a new image request.
        if (!TextUtils.isEmpty(messageBean.getInfoIcon()))
            FrescoUtil.loadImg(iconView, messageBean.getInfoIcon());
        else if (messageBean.getInfoRes()!=0)
            FrescoUtil.loadRes(TownApplicationLike.getInstance(), iconView, messageBean.getInfoRes());
        else FrescoUtil.loadImg(iconView, "");
    }
}
