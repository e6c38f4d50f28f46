/*
 * Shows a list of payment-method rows, each keyed by an integer code, keeps one row checked, and
 * hands the checked code to an OnPayChoose listener when the submit button is tapped. init
 * inflates the layout and wires up the adapter, row clicks and the submit button, while
 * setPayTypeList fills the rows and resets the choice. The adapter binding, the row-click handler
 * and setPayTypeList all share selectPosition and selectType, which must change together so the
 * checked row and the reported code agree.
 */
package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.wallet.PayConstants;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class PayView extends FrameLayout implements PayConstants, View.OnClickListener {

    /**
     * This is the same list object handed to the adapter; it is refilled in place and never
     * replaced, so the adapter keeps seeing the current codes.
     */
    private List<Integer> payTypeList;
    private ListCommonAdapter listCommonAdapter;
    /**
     * Index of the checked row; until setPayTypeList runs or a row is tapped, it is 0 and
     * selectType is 0 too.
     */
    private int selectPosition;
    private int selectType;
    private Context mContext;

    private OnPayChoose onPayChoose;

    public PayView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PayView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context){
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.pay_view, this, true);
        payTypeList = new ArrayList<>();
        MyListView listViewType = (MyListView) findViewById(R.id.lv_pay_type);
        // Each bound row compares its position with selectPosition, so exactly the row at that
        // index shows the checked icon.
        listCommonAdapter = new ListCommonAdapter<Integer>(context, payTypeList, R.layout.pay_type) {
            @Override
            public void convert(ListCommonViewHolder helper,final Integer item,final int position) {
                ImageView ivChoose = (ImageView) helper.getView(R.id.iv_choose);
                if (selectPosition == position){
                    ivChoose.setBackgroundResource(R.mipmap.check_theme);
                }else {
                    ivChoose.setBackgroundResource(R.mipmap.uncheck_icon);
                }
                // Codes 2 and 99 render the same row; a code matching no case sets neither the
                // icon nor the texts.
                switch (item){
                    case 0:
                        helper.getView(R.id.iv_pay_icon).setBackgroundResource(R.mipmap.order_pay_zfb);
                        helper.setText(R.id.tv_pay_name, "支付宝支付");
                        helper.setText(R.id.tv_pay_tip, "推荐有支付宝账户的用户使用");
                        break;
                    case 2:
                        helper.getView(R.id.iv_pay_icon).setBackgroundResource(R.mipmap.order_pay_wx);
                        helper.setText(R.id.tv_pay_name, "微信支付");
                        helper.setText(R.id.tv_pay_tip, "微信安全支付");
                        break;
                    case 1:
                        helper.getView(R.id.iv_pay_icon).setBackgroundResource(R.mipmap.order_pay_yl);
                        helper.setText(R.id.tv_pay_name, "银联支付");
                        helper.setText(R.id.tv_pay_tip, "各大银行无卡支付、快捷支付");
                        break;
                    case 99:
                        helper.getView(R.id.iv_pay_icon).setBackgroundResource(R.mipmap.order_pay_wx);
                        helper.setText(R.id.tv_pay_name, "微信支付");
                        helper.setText(R.id.tv_pay_tip, "微信安全支付");
                        break;
                }
            }
        };
        listViewType.setAdapter(listCommonAdapter);
        listViewType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPosition = position;
                // For codes [0, 2], tapping position 1 gives selectType 2, and
                // notifyDataSetChanged then moves the check mark.
                selectType = payTypeList.get(position);
                listCommonAdapter.notifyDataSetChanged();
            }
        });

        findViewById(R.id.tx_submit).setOnClickListener(this);
    }

    /**
     * Shows one row per code. The first row starts checked, and its code is what goPay gets
     * until another row is tapped.
     */
    public void setPayTypeList(List<Integer> payTypes){
        // addAll copies the caller's elements, so later changes to payTypes do not alter the rows.
        payTypeList.clear();
        payTypeList.addAll(payTypes);
        selectPosition = 0;
        // An empty list leaves selectType 0, which goPay would still receive on submit.
        selectType = payTypes.isEmpty() ? 0 : payTypes.get(0);
        listCommonAdapter.notifyDataSetChanged();
    }

    public void setOnPayChoose(OnPayChoose onPayChoose){
        this.onPayChoose = onPayChoose;
    }



    @Override
    public void onClick(View v) {
        // With no listener set, tapping submit does nothing.
        if (onPayChoose != null){
            onPayChoose.goPay(selectType);
        }
    }

    public interface OnPayChoose{
        void goPay(int payType);
    }
}
