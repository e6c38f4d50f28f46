/*
 * Lets a user pick a cancel reason for an order from a string-array resource, optionally type
 * extra detail, and send a cancellation request. init loads the reasons and reads the order id
 * from the starting intent. onClick either shows the reason picker or validates the input and
 * calls cancelApplyFrom, which sends the request behind a progress dialog and, on success, returns
 * RESULT_OK and closes the screen. The binder fills in the view fields before any click can
 * arrive.
 */
package com.belvabex.happinesscommunity.activity.customerServer;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.resp.SimpleResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.OrderService;
import com.belvabex.happinesscommunity.utils.MessageDialog;
import com.belvabex.happinesscommunity.utils.RetrofitUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.XProgressDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class ApplyCancelOrderActivity extends BaseActivity {


    @Bind(R.id.tv_cancel_reason)
    TextView tvCancelReason;
    @Bind(R.id.et_reasion_detail)
    EditText etReasionDetail;
    @Bind(R.id.btn_put_back)
    Button btnPutBack;
    /**
     * Position of the chosen reason in reasonList; -1 means nothing is chosen yet, and it is
     * passed to the picker as the preselected item.
     */
    private int index = -1;
    List<String> reasonList;
    String orderId;
    private Call<SimpleResp> call;
    XProgressDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.apply_cancel_order_layout;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "申请取消订单");
        reasonList = new ArrayList<>();
        // orderId stays null if the intent lacks the extra, and it is then sent to the server as
        // null.
        orderId = getIntent().getStringExtra("orderId");
        Collections.addAll(reasonList,getResources().getStringArray(R.array.cancel_reason));
    }

    @OnClick({R.id.tv_cancel_reason, R.id.btn_put_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_cancel_reason:
                if (reasonList!=null&&!reasonList.isEmpty()) {
                    MessageDialog.showQuestionBottomText(mContext, reasonList, index, new MessageDialog.MenuDialogOnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            index = position;
                            tvCancelReason.setText(reasonList.get(index));
                        }
                    });
                }
                break;
            case R.id.btn_put_back:
                if(TextUtils.isEmpty(tvCancelReason.getText().toString().trim())){
                    ToastUtil.show(this,"请选择取消原因");
                }else if(tvCancelReason.getText().toString().trim().equals(reasonList.get(reasonList.size()-1))&&TextUtils.isEmpty(etReasionDetail.getText().toString().trim())){
                    ToastUtil.show(this,"请填写取消说明");
                }else{
                    cancelApplyFrom();
                }
                break;
        }
    }

    public void cancelApplyFrom(){
        // The dialog is created on the first submission and reused on later ones.
        if (dialog == null) {
            dialog = new XProgressDialog(mContext, "正在取消订单", 2);
        }
        dialog.show();
        enqueue(createCallService(OrderService.class).cancelApplyFrom(etReasionDetail.getText().toString(),orderId,tvCancelReason.getText().toString(),"1"),new RetrofitCallbackListener<SimpleResp>() {
            @Override
            public void onSuccess(Call<SimpleResp> call, SimpleResp result) {
                dialog.dismiss();
                ToastUtil.show(mContext,"申请取消订单成功");
                setResult(RESULT_OK);
                finish();
            }

            // On error the dialog is closed but the screen stays open, so the user can submit
            // again.
            @Override
            public void onError(String msg) {
                dialog.dismiss();
            }
        });


    }

    /**
     * Returns null for null or empty input; otherwise it wraps the string as a UTF-8 JSON request
     * body.
     */
    private RequestBody getPostString(String string) {
        if (string == null || string.equals("")) {
            return null;
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        return RequestBody.create(JSON, string);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RetrofitUtils.cancelCallExecuted(call);
    }
}
