/*
 * Binds the views of the bill-detail screen into the matching fields of BillDetailActivity, and
 * later clears those fields. bind runs one lookup-and-cast pair per field against the given
 * source. unbind sets the same fields back to null, so both methods must list the same fields for
 * each binding to be paired with its release.
 */
package com.belvabex.happinesscommunity.activity.mine.bill;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.LRTextView;

/**
 * The bound T lets this binder serve BillDetailActivity and any subclass. Because it assigns the
 * fields directly, those fields must stay non-private and this class must stay in the activity's
 * package.
 */
public class BillDetailActivity$$ViewBinder<T extends BillDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every field. Each found view is held only until
        // castView converts it to the field's declared type: TextView for tvChangeMoney, and
        // LRTextView or LinearLayout for the rest.
        View view;
        // findRequiredView throws an error naming the quoted field when the id is missing from the
        // inflated layout, so every id listed here must exist in the activity's layout. The quoted
        // text only feeds that error message.
        view = finder.findRequiredView(source, R.id.tv_change_money, "field 'tvChangeMoney'");
        target.tvChangeMoney = finder.castView(view, R.id.tv_change_money, "field 'tvChangeMoney'");
        view = finder.findRequiredView(source, R.id.lr_bill_type, "field 'lrBillType'");
        target.lrBillType = finder.castView(view, R.id.lr_bill_type, "field 'lrBillType'");
        view = finder.findRequiredView(source, R.id.lr_bill_time, "field 'lrBillTime'");
        target.lrBillTime = finder.castView(view, R.id.lr_bill_time, "field 'lrBillTime'");
        view = finder.findRequiredView(source, R.id.lr_bill_pay_type, "field 'lrBillPayType'");
        target.lrBillPayType = finder.castView(view, R.id.lr_bill_pay_type, "field 'lrBillPayType'");
        view = finder.findRequiredView(source, R.id.lr_bill_balance, "field 'lrBillBalance'");
        target.lrBillBalance = finder.castView(view, R.id.lr_bill_balance, "field 'lrBillBalance'");
        view = finder.findRequiredView(source, R.id.lr_bill_refund_action, "field 'lrBillRefundAction'");
        target.lrBillRefundAction = finder.castView(view, R.id.lr_bill_refund_action, "field 'lrBillRefundAction'");
        view = finder.findRequiredView(source, R.id.lr_bill_refund_action_person, "field 'lrBillRefundActionPerson'");
        target.lrBillRefundActionPerson = finder.castView(view, R.id.lr_bill_refund_action_person, "field 'lrBillRefundActionPerson'");
        view = finder.findRequiredView(source, R.id.lr_bill_order_id, "field 'lrBillOrderId'");
        target.lrBillOrderId = finder.castView(view, R.id.lr_bill_order_id, "field 'lrBillOrderId'");
        view = finder.findRequiredView(source, R.id.lr_bill_server_name, "field 'lrBillServerName'");
        target.lrBillServerName = finder.castView(view, R.id.lr_bill_server_name, "field 'lrBillServerName'");
        view = finder.findRequiredView(source, R.id.lr_bill_product_detail, "field 'lrBillProductDetail'");
        target.lrBillProductDetail = finder.castView(view, R.id.lr_bill_product_detail, "field 'lrBillProductDetail'");
        view = finder.findRequiredView(source, R.id.lr_bill_content_type, "field 'lrBillContentType'");
        target.lrBillContentType = finder.castView(view, R.id.lr_bill_content_type, "field 'lrBillContentType'");
        view = finder.findRequiredView(source, R.id.lr_bill_pay_detail, "field 'lrBillPayDetail'");
        target.lrBillPayDetail = finder.castView(view, R.id.lr_bill_pay_detail, "field 'lrBillPayDetail'");
        view = finder.findRequiredView(source, R.id.lv_content_group, "field 'lvContentGroup'");
        target.lvContentGroup = finder.castView(view, R.id.lv_content_group, "field 'lvContentGroup'");
        view = finder.findRequiredView(source, R.id.lr_bill_address, "field 'lrBillAddress'");
        target.lrBillAddress = finder.castView(view, R.id.lr_bill_address, "field 'lrBillAddress'");
        view = finder.findRequiredView(source, R.id.lv_bill_all, "field 'lvBillAll'");
        target.lvBillAll = finder.castView(view, R.id.lv_bill_all, "field 'lvBillAll'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the activity's references to its views after unbinding, so any
        // later read of these fields sees null.
        target.tvChangeMoney = null;
        target.lrBillType = null;
        target.lrBillTime = null;
        target.lrBillPayType = null;
        target.lrBillBalance = null;
        target.lrBillRefundAction = null;
        target.lrBillRefundActionPerson = null;
        target.lrBillOrderId = null;
        target.lrBillServerName = null;
        target.lrBillProductDetail = null;
        target.lrBillContentType = null;
        target.lrBillPayDetail = null;
        target.lvContentGroup = null;
        target.lrBillAddress = null;
        target.lvBillAll = null;
    }
}
