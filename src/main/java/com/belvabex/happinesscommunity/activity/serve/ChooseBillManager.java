/*
 * Runs the invoice section of an order form inside a ChooseBillView. It starts with the section
 * hidden, asks the server whether the merchant issues invoices, then fetches the user's invoice
 * titles and shows the plain choice, the special choice or both. Control flows from the
 * constructor to initView and getBillData, then asynchronously to getMyInvoice, setBillData and
 * setBillCompanyName. The shared state is invoiceType ("0" none, "1" plain, "2" special),
 * billCompanyName and orderBillSetBean. Callers read the outcome with getInvoiceType and
 * getInvoiceName, and the switch decides whether a type is reported at all.
 */
package com.belvabex.happinesscommunity.activity.serve;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.mine.settings.InvoiceActivity;
import com.belvabex.happinesscommunity.entity.OrderBillSetBean;
import com.belvabex.happinesscommunity.entity.SellerBillResp;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.entity.resp.InvoiceResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.ChooseBillView;
import com.belvabex.library.widget.switch_button.SwitchButton;

import retrofit2.Call;

public class ChooseBillManager implements View.OnClickListener {
    private LinearLayout checkboxCommentBill;
    private LinearLayout checkboxSpecialBill;
    private ImageView ivSimple;
    private ImageView ivSpecial;
    private RelativeLayout relativeType;
    private RelativeLayout relative_company;
    private TextView txBillCompany;
    private TextView txGoSet;
    private SwitchButton switchBtn;
    private TextView tx_company_bill_hint;
    private ImageView right_arrow_bill;
    /**
     * Stays "0" until setBillData or a tap on a type picks "1" or "2". setBillCompanyName can push
     * it back to "0".
     */
    private String invoiceType = "0";
    /**
     * Created only when busId is non-empty. It holds the merchant's open bill type and both
     * invoice titles used by setBillData and onClick.
     */
    private OrderBillSetBean orderBillSetBean;
    private String billCompanyName;
    private Context mContext;
    /**
     * When true, the title comes from the enterprise admin's invoice and the title row is locked.
     */
    private boolean isCompanyOrder;
    private ChooseBillView chooseBillView;
    private User user;

    public ChooseBillManager(Context mContext, boolean isCompanyOrder, String busId, ChooseBillView chooseBillView) {
        this.mContext = mContext;
        // Only a BaseActivity can send the requests. Any other context leaves every view unbound
        // and sends nothing.
        if (mContext instanceof BaseActivity) {
            this.isCompanyOrder = isCompanyOrder;
            this.chooseBillView = chooseBillView;
            user = DataCacheManager.getInstance().getUser();
            initView(chooseBillView);
            getBillData(busId);
        }
    }

    private void initView(View view) {
        // The whole section starts hidden. It only becomes visible when setBillData handles type
        // "1", "2" or "3".
        chooseBillView.setVisibility(View.GONE);
        switchBtn = (SwitchButton) ButterKnife.findById(view, R.id.switchBtn_bill);
        checkboxCommentBill = (LinearLayout) ButterKnife.findById(view, R.id.lv_simple_group);
        checkboxSpecialBill = (LinearLayout) ButterKnife.findById(view, R.id.lv_special_group);
        ivSimple = (ImageView) ButterKnife.findById(view, R.id.iv_simple_bill);
        ivSpecial = (ImageView) ButterKnife.findById(view, R.id.iv_special_bill);
        relativeType = (RelativeLayout) ButterKnife.findById(view, R.id.relative_type_bill);
        txBillCompany = (TextView) ButterKnife.findById(view, R.id.tx_bill_company);
        txGoSet = (TextView) ButterKnife.findById(view, R.id.tx_goSet_bill);
        relative_company = (RelativeLayout) ButterKnife.findById(view, R.id.relative_company_bill);
        right_arrow_bill = (ImageView) ButterKnife.findById(view, R.id.right_arrow_bill);
        tx_company_bill_hint = (TextView) ButterKnife.findById(view, R.id.tx_company_bill_hint);
        //设置监听事件
        checkboxCommentBill.setOnClickListener(this);
        checkboxSpecialBill.setOnClickListener(this);
        relative_company.setOnClickListener(this);

        switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (switchBtn.isChecked()) {
                    // A company order cannot pick a title here, because setBillCompanyName
                    // disables the title row. So when the title is empty, the hint replaces both
                    // the type row and the title row.
                    if (isCompanyOrder && TextUtils.isEmpty(billCompanyName)) {
                        tx_company_bill_hint.setVisibility(View.VISIBLE);
                        relativeType.setVisibility(View.GONE);
                        relative_company.setVisibility(View.GONE);
                    } else {
                        relativeType.setVisibility(View.VISIBLE);
                        relative_company.setVisibility(View.VISIBLE);
                    }
                } else {
                    tx_company_bill_hint.setVisibility(View.GONE);
                    relativeType.setVisibility(View.GONE);
                    relative_company.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 判断商户是否开通发票
     */
    private void getBillData(String busId) {
        // Starting from "0" means that on the first load, case "3" of setBillData finds no earlier
        // choice and defaults to plain.
        invoiceType = "0";
        // An empty busId sends no request. The section stays hidden and orderBillSetBean stays
        // null.
        if (!TextUtils.isEmpty(busId)) {
            orderBillSetBean = new OrderBillSetBean();
            Call<SellerBillResp> call = ((BaseActivity) mContext).createCallService(ServiceService.class).getSellerBillMsg(busId);
            ((BaseActivity) mContext).enqueue(call, new RetrofitCallbackListener<SellerBillResp>() {
                @Override
                public void onSuccess(Call<SellerBillResp> call, SellerBillResp result) {
                    // Null data does nothing, so the section stays hidden. A merchant without
                    // invoices hides it explicitly, and one with invoices moves on to fetch the
                    // titles.
                    if (result.getData() != null) {
                        orderBillSetBean.setOpenBillType(result.getData().getOpenBillType());
                        if (!result.getData().hasBill()) {
                            chooseBillView.setVisibility(View.GONE);
                        } else {
                            getMyInvoice();
                        }
                    }
                }

                @Override
                public void onError(String msg) {
                    ToastUtil.show(msg);
                }
            });
        }
    }

    public void getMyInvoice() {
        ((BaseActivity) mContext).enqueue(((BaseActivity) mContext).createCallService(EnterpriseService.class).myInvoice(isCompanyOrder ? user.getEnterpriseAdminId() : ""), new RetrofitCallbackListener<InvoiceResp>() {
            @Override
            public void onSuccess(Call<InvoiceResp> call, InvoiceResp result) {
                // setBillData still runs when data is null. The titles then stay unset, so
                // billCompanyName ends up empty.
                if (result.data != null) {
                    orderBillSetBean.setCommentBillCompanyName(result.data.enterpriseNameNormal);
                    orderBillSetBean.setSpecialBillCompanyName(result.data.enterpriseNameSpecial);
                }
                setBillData();
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        });
    }

    private void setBillData() {
        // "1" shows only plain, "2" shows only special and "3" shows both. "0" and unknown values
        // keep the section hidden or unchanged.
        switch (orderBillSetBean.getOpenBillType()) {
            case "0":
                chooseBillView.setVisibility(View.GONE);
                break;
            case "1":
                chooseBillView.setVisibility(View.VISIBLE);
                checkboxSpecialBill.setVisibility(View.GONE);
                checkboxCommentBill.setVisibility(View.VISIBLE);
                ivSimple.setImageResource(R.mipmap.ols_comment_checkbox_checked);
                billCompanyName = orderBillSetBean.getCommentBillCompanyName();
                invoiceType = "1";
                break;
            case "2":
                chooseBillView.setVisibility(View.VISIBLE);
                checkboxCommentBill.setVisibility(View.GONE);
                checkboxSpecialBill.setVisibility(View.VISIBLE);
                ivSpecial.setImageResource(R.mipmap.ols_comment_checkbox_checked);
                billCompanyName = orderBillSetBean.getSpecialBillCompanyName();
                invoiceType = "2";
                break;
            case "3":
                // Case "3" with a type already chosen keeps that type and refreshes its title. For
                // example, if invoiceType is "2", billCompanyName becomes the special title and
                // the visibility is left as it was.
                if (isSetInVoiceType()) {
                    billCompanyName = "1".equalsIgnoreCase(invoiceType) ? orderBillSetBean.getCommentBillCompanyName() : orderBillSetBean.getSpecialBillCompanyName();
                } else {
                    chooseBillView.setVisibility(View.VISIBLE);
                    checkboxCommentBill.setVisibility(View.VISIBLE);
                    checkboxSpecialBill.setVisibility(View.VISIBLE);
                    //默认展示普通发票
                    ivSimple.setImageResource(R.mipmap.ols_comment_checkbox_checked);
                    ivSpecial.setImageResource(R.mipmap.ols_comment_checkbox_normal);
                    billCompanyName = orderBillSetBean.getCommentBillCompanyName();
                    invoiceType = "1";
                }
                break;
            default:
                break;
        }
        // This runs for every case, including "0" and unknown types, so the title row always
        // matches billCompanyName.
        setBillCompanyName();
    }

    private boolean isSetInVoiceType() {
        // True for "1", "2" or any other non-empty value except "0".
        return !TextUtils.isEmpty(invoiceType) && !invoiceType.equalsIgnoreCase("0");
    }

    /**
     * 发票主体
     */
    private void setBillCompanyName() {
        // invoiceType is assigned in setBillData before this call, so the reset to "0" can take
        // effect. For example, a company order with type "1" and an empty plain title ends with
        // invoiceType "0". Company orders get a fixed, disabled title row; other orders get a
        // tappable row with a "go set" prompt while the title is empty.
        if (isCompanyOrder) {
            if (TextUtils.isEmpty(billCompanyName)) {
                invoiceType = "0";
            } else {
                txBillCompany.setText(billCompanyName);
            }
            txGoSet.setVisibility(View.GONE);
            relative_company.setEnabled(false);
            right_arrow_bill.setVisibility(View.GONE);
        } else {
            relative_company.setEnabled(true);
            right_arrow_bill.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(billCompanyName)) {
                txBillCompany.setText("");
                txGoSet.setVisibility(View.VISIBLE);
            } else {
                txBillCompany.setText(billCompanyName);
                txGoSet.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 获取发票类型
     *
     * @return 0:不需要，1:普通，2:专用 (默认为0)
     */
    public String getInvoiceType() {
        // If the switch is off or no title is set, this returns "0" and keeps the stored
        // type.
        if (TextUtils.isEmpty(billCompanyName) || !switchBtn.isChecked()) {
            return "0";
        }
        return invoiceType == null ? "0" : invoiceType;
    }

    /**
     * 获取发票主体名称
     */
    public String getInvoiceName() {
        // A null title is reported as "".
        return billCompanyName == null ? "" : billCompanyName;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lv_simple_group://普通
                //发票
                ivSimple.setImageResource(R.mipmap.ols_comment_checkbox_checked);
                ivSpecial.setImageResource(R.mipmap.ols_comment_checkbox_normal);
                billCompanyName = orderBillSetBean.getCommentBillCompanyName();
                // Here invoiceType is set after setBillCompanyName, so a "0" from an empty company
                // title is replaced by "1" or "2". getInvoiceType still reports "0", because the
                // title is empty.
                setBillCompanyName();
                invoiceType = "1";
                break;
            case R.id.lv_special_group://专用
                //发票
                ivSimple.setImageResource(R.mipmap.ols_comment_checkbox_normal);
                ivSpecial.setImageResource(R.mipmap.ols_comment_checkbox_checked);
                billCompanyName = orderBillSetBean.getSpecialBillCompanyName();
                setBillCompanyName();
                invoiceType = "2";
                break;
            case R.id.relative_company_bill://跳转发票主体列表
                // Opens the invoice title list with request code 1991. This class has no result
                // handler, so the reply arrives in the host activity's onActivityResult.
                Intent intent = new Intent(mContext, InvoiceActivity.class);
                ((Activity) mContext).startActivityForResult(intent, 1991);
                break;
        }
    }
}
