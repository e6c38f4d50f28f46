package com.belvabex.happinesscommunity.activity.serve;

import android.widget.TextView;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.serve.enterprise.LeaveMessageActivity;

/**
 * Comment on a neighbour post ("id"), or a reply ("msgId", "toUserId", "toUserName"): the same
 * screen as the cooperation board's message, posted as a neighbour comment. Success returns 1992.
 */
public class CommentActivity extends LeaveMessageActivity {

    @Override
    protected void init() {
        super.init();
        ((TextView) findViewById(R.id.tv_title)).setText("评论");
    }

    @Override
    protected String getModelType() {
        return "neighbor";
    }
}
