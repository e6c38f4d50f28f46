/*
 * Posts a review of a shop order. init adds a "提交" button to the title bar that calls submit, and
 * shows the order number from the "orderBean" extra. submit refuses empty text and sends the text
 * and whole stars to orderActive with the stored token. Success closes the screen with RESULT_OK;
 * an error shows the server's message and keeps the screen open.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HomeService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * Review of a shop order from the "待评价" tab ("orderBean" extra). The stars and the text go to
 * orderActive with type "comment"; on success the screen closes.
 */
public class CommentActivity extends BaseActivity {
    private RatingBar ratingBar;
    private EditText editComment;
    private OrderResp.DataBean orderBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_comment;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKeyWithRightTextViewListener(this, "发表评价", "提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // The extra is required: init and submit both read the order number from it, and without
        // it they throw a NullPointerException.
        orderBean = (OrderResp.DataBean) getIntent().getSerializableExtra("orderBean");
        ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        editComment = (EditText) findViewById(R.id.edit_comment);
        ((TextView) findViewById(R.id.tx_order_number)).setText(String.format("订单号：%s", orderBean.getOrdersn()));
    }

    private void submit() {
        // Trimmed, so a review of only spaces is rejected before any request.
        String content = editComment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请输入评价内容");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        // The cast drops the fraction, so 3.5 stars is sent as "3"; an untouched bar sends its
        // current value.
        params.put("star", String.valueOf((int) ratingBar.getRating()));
        showLoading();
        // The order is named by its order number, and the request carries the token from SePref.
        enqueue(createCallService(HomeService.class).orderActive(SePref.getToken(), "comment", orderBean.getOrdersn(), params),
                new RetrofitCallbackListener<BaseEntity>() {
                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                        misLoading();
                        ToastUtil.show("评价成功");
                        // A caller that started this screen for a result can refresh its list.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(String msg) {
                        misLoading();
                        // The server's message is shown; the text stays so the user can submit
                        // again.
                        ToastUtil.show(msg);
                    }
                });
    }
}
