/*
 * Connects OrderConfirmActivity's view fields to the inflated layout and sends its clickable rows
 * to the activity's single onClick handler. bind walks the layout ids in a fixed order: it finds
 * each view in source, casts it to the field's declared type and stores it on target. Nine of
 * these views also get a debouncing click listener that forwards to target.onClick, which then
 * switches on the view id. unbind nulls the fields again. bind has to finish before the activity
 * touches any of these fields, because the activity's intent parsing writes to some of them right
 * away.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.hangzhou.jin.customview.TailsTextView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.library.widget.CommonMenuItem;
import com.belvabex.library.widget.MyListView;
import com.belvabex.library.widget.switch_button.SwitchButton;

/**
 * ButterKnife ViewBinder for OrderConfirmActivity or a subclass of it. The generic bound T lets
 * bind write the activity's package-private fields directly and call target.onClick without a
 * cast.
 */
public class OrderConfirmActivity$$ViewBinder<T extends OrderConfirmActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails here with
     * an exception that carries the quoted description, instead of leaving a null field to fail
     * later. castView likewise reports a view whose class doesn't match the field type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for every lookup. Each listener below is attached to the view just found,
        // before the next lookup overwrites the local.
        View view;
        view = finder.findRequiredView(source, R.id.order_sure_name, "field 'orderName'");
        target.orderName = finder.castView(view, R.id.order_sure_name, "field 'orderName'");
        view = finder.findRequiredView(source, R.id.order_sure_phone, "field 'orderPhone'");
        target.orderPhone = finder.castView(view, R.id.order_sure_phone, "field 'orderPhone'");
        view = finder.findRequiredView(source, R.id.address, "field 'orderAddress'");
        target.orderAddress = finder.castView(view, R.id.address, "field 'orderAddress'");
        view = finder.findRequiredView(source, R.id.lv_address_group, "field 'lvAddressGroup'");
        target.lvAddressGroup = finder.castView(view, R.id.lv_address_group, "field 'lvAddressGroup'");
        view = finder.findRequiredView(source, R.id.tv_order_product_name, "field 'tvOrderProductName'");
        target.tvOrderProductName = finder.castView(view, R.id.tv_order_product_name, "field 'tvOrderProductName'");
        view = finder.findRequiredView(source, R.id.lv_order, "field 'pList'");
        target.pList = finder.castView(view, R.id.lv_order, "field 'pList'");
        view = finder.findRequiredView(source, R.id.tv_allPrice, "field 'tvAllPrice'");
        target.tvAllPrice = finder.castView(view, R.id.tv_allPrice, "field 'tvAllPrice'");
        view = finder.findRequiredView(source, R.id.tv_order_service_time, "field 'tvOrderServiceTime'");
        target.tvOrderServiceTime = finder.castView(view, R.id.tv_order_service_time, "field 'tvOrderServiceTime'");
        // The description names both the field and the method because this row is stored and also
        // made clickable. The same pattern repeats for every id in the activity's @OnClick list.
        view = finder.findRequiredView(source, R.id.rl_order_service_time, "field 'rlOrderServiceTime' and method 'onClick'");
        target.rlOrderServiceTime = finder.castView(view, R.id.rl_order_service_time, "field 'rlOrderServiceTime'");
        // DebouncingOnClickListener ignores further clicks until a runnable it posts after the
        // first click has run, so a fast double tap on any wired row reaches target.onClick once.
        // p0 is the clicked view, whose id onClick switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_order_leave_msg, "field 'tvOrderLeaveMsg' and method 'onClick'");
        target.tvOrderLeaveMsg = finder.castView(view, R.id.tv_order_leave_msg, "field 'tvOrderLeaveMsg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_serviceMsg, "field 'rlServiceMsg'");
        target.rlServiceMsg = finder.castView(view, R.id.rl_serviceMsg, "field 'rlServiceMsg'");
        view = finder.findRequiredView(source, R.id.iv_onLine, "field 'ivOnLine'");
        target.ivOnLine = finder.castView(view, R.id.iv_onLine, "field 'ivOnLine'");
        // Both payment rows forward to the same onClick. It picks pay type 9 for this row and 0
        // for the offline row, so these rows must stay bound to the same ids the activity's switch
        // compares against.
        view = finder.findRequiredView(source, R.id.rl_order_pay_online, "field 'rlOrderPayOnline' and method 'onClick'");
        target.rlOrderPayOnline = finder.castView(view, R.id.rl_order_pay_online, "field 'rlOrderPayOnline'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_outline, "field 'ivOutline'");
        target.ivOutline = finder.castView(view, R.id.iv_outline, "field 'ivOutline'");
        view = finder.findRequiredView(source, R.id.rl_order_pay_outline, "field 'rlOrderPayOutline' and method 'onClick'");
        target.rlOrderPayOutline = finder.castView(view, R.id.rl_order_pay_outline, "field 'rlOrderPayOutline'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_red_packet_money, "field 'tvRedPacketMoney'");
        target.tvRedPacketMoney = finder.castView(view, R.id.tv_red_packet_money, "field 'tvRedPacketMoney'");
        view = finder.findRequiredView(source, R.id.tv_red_packet_type, "field 'tvRedPacketType'");
        target.tvRedPacketType = finder.castView(view, R.id.tv_red_packet_type, "field 'tvRedPacketType'");
        // tv_submit is both a stored field and the submit trigger. Its click passes through
        // onClick's bean and address checks before the order is sent.
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_need_money, "field 'tvNeedMoney'");
        target.tvNeedMoney = finder.castView(view, R.id.tv_need_money, "field 'tvNeedMoney'");
        // The red packet group is a LinearLayout made clickable. The activity hides or shows it
        // depending on pay type, and a view set to GONE receives no clicks, so this only fires
        // while the group is shown.
        view = finder.findRequiredView(source, R.id.ly_red_packet_group, "field 'lyRedPacketGroup' and method 'onClick'");
        target.lyRedPacketGroup = finder.castView(view, R.id.ly_red_packet_group, "field 'lyRedPacketGroup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_name_arrow, "field 'ivNameArrow'");
        target.ivNameArrow = finder.castView(view, R.id.iv_name_arrow, "field 'ivNameArrow'");
        view = finder.findRequiredView(source, R.id.rl_name_group, "field 'rlNameGroup' and method 'onClick'");
        target.rlNameGroup = finder.castView(view, R.id.rl_name_group, "field 'rlNameGroup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Here the field name differs from the id, order_sure_address_layout versus
        // rlAddressDetailGroup. The description string carries the field name, so an error message
        // points at the Java field rather than the resource id.
        view = finder.findRequiredView(source, R.id.order_sure_address_layout, "field 'rlAddressDetailGroup' and method 'onClick'");
        target.rlAddressDetailGroup = finder.castView(view, R.id.order_sure_address_layout, "field 'rlAddressDetailGroup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.sell_off_layout, "field 'sellOffLayout'");
        target.sellOffLayout = finder.castView(view, R.id.sell_off_layout, "field 'sellOffLayout'");
        // sellOffTails is cast to the custom TailsTextView, so the view under sell_off_tails in
        // the layout must be of that class, or castView fails.
        view = finder.findRequiredView(source, R.id.sell_off_tails, "field 'sellOffTails'");
        target.sellOffTails = finder.castView(view, R.id.sell_off_tails, "field 'sellOffTails'");
        view = finder.findRequiredView(source, R.id.tv_frightMoney, "field 'tvFrightMoney'");
        target.tvFrightMoney = finder.castView(view, R.id.tv_frightMoney, "field 'tvFrightMoney'");
        view = finder.findRequiredView(source, R.id.rl_fright_group, "field 'rlFrightGroup'");
        target.rlFrightGroup = finder.castView(view, R.id.rl_fright_group, "field 'rlFrightGroup'");
        view = finder.findRequiredView(source, R.id.linear_bill_view, "field 'billView'");
        target.billView = finder.castView(view, R.id.linear_bill_view, "field 'billView'");
        // switchBtn is only stored here. Its checked-change listener is installed by the activity
        // itself, not by this binder.
        view = finder.findRequiredView(source, R.id.switchBtn_bill, "field 'switchBtn'");
        target.switchBtn = finder.castView(view, R.id.switchBtn_bill, "field 'switchBtn'");
        view = finder.findRequiredView(source, R.id.relative_type_bill, "field 'relativeType'");
        target.relativeType = finder.castView(view, R.id.relative_type_bill, "field 'relativeType'");
        // relative_company keeps its underscore name as declared in the activity. Its click is
        // forwarded like the others, and onClick does nothing with it for company orders.
        view = finder.findRequiredView(source, R.id.relative_company_bill, "field 'relative_company' and method 'onClick'");
        target.relative_company = finder.castView(view, R.id.relative_company_bill, "field 'relative_company'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_simple_group, "field 'simpleGroup'");
        target.simpleGroup = finder.castView(view, R.id.lv_simple_group, "field 'simpleGroup'");
        view = finder.findRequiredView(source, R.id.lv_special_group, "field 'specialGroup'");
        target.specialGroup = finder.castView(view, R.id.lv_special_group, "field 'specialGroup'");
        view = finder.findRequiredView(source, R.id.iv_simple_bill, "field 'ivSimple'");
        target.ivSimple = finder.castView(view, R.id.iv_simple_bill, "field 'ivSimple'");
        view = finder.findRequiredView(source, R.id.iv_special_bill, "field 'ivSpecial'");
        target.ivSpecial = finder.castView(view, R.id.iv_special_bill, "field 'ivSpecial'");
        view = finder.findRequiredView(source, R.id.cmi_company_name, "field 'cmiCompanyName'");
        target.cmiCompanyName = finder.castView(view, R.id.cmi_company_name, "field 'cmiCompanyName'");
        view = finder.findRequiredView(source, R.id.cmi_company_name_address, "field 'cmiCompanyNameAddress'");
        target.cmiCompanyNameAddress = finder.castView(view, R.id.cmi_company_name_address, "field 'cmiCompanyNameAddress'");
        view = finder.findRequiredView(source, R.id.right_arrow_bill, "field 'ivBillArrow'");
        target.ivBillArrow = finder.castView(view, R.id.right_arrow_bill, "field 'ivBillArrow'");
        view = finder.findRequiredView(source, R.id.tx_bill_company, "field 'tvInvoiceName'");
        target.tvInvoiceName = finder.castView(view, R.id.tx_bill_company, "field 'tvInvoiceName'");
        view = finder.findRequiredView(source, R.id.tx_goSet_bill, "field 'tvInvoiceSet'");
        target.tvInvoiceSet = finder.castView(view, R.id.tx_goSet_bill, "field 'tvInvoiceSet'");
        // orderScroll is the last lookup. The activity's invoice switch scrolls it to the bottom
        // when invoicing is turned on.
        view = finder.findRequiredView(source, R.id.order_scroll, "field 'orderScroll'");
        target.orderScroll = finder.castView(view, R.id.order_scroll, "field 'orderScroll'");
    }

    /**
     * Clears every field bound above, so the activity no longer holds references into the view
     * tree once it is unbound.
     */
    @Override
    public void unbind(T target) {
        // Fields are nulled in the same order bind assigned them, which makes it easy to check
        // that each bound field has a matching line here.
        target.orderName = null;
        target.orderPhone = null;
        target.orderAddress = null;
        target.lvAddressGroup = null;
        target.tvOrderProductName = null;
        target.pList = null;
        target.tvAllPrice = null;
        target.tvOrderServiceTime = null;
        target.rlOrderServiceTime = null;
        target.tvOrderLeaveMsg = null;
        target.rlServiceMsg = null;
        target.ivOnLine = null;
        target.rlOrderPayOnline = null;
        target.ivOutline = null;
        target.rlOrderPayOutline = null;
        target.tvRedPacketMoney = null;
        target.tvRedPacketType = null;
        target.tvSubmit = null;
        target.tvNeedMoney = null;
        target.lyRedPacketGroup = null;
        target.ivNameArrow = null;
        target.rlNameGroup = null;
        target.rlAddressDetailGroup = null;
        target.sellOffLayout = null;
        target.sellOffTails = null;
        target.tvFrightMoney = null;
        target.rlFrightGroup = null;
        target.billView = null;
        target.switchBtn = null;
        target.relativeType = null;
        target.relative_company = null;
        target.simpleGroup = null;
        target.specialGroup = null;
        target.ivSimple = null;
        target.ivSpecial = null;
        target.cmiCompanyName = null;
        target.cmiCompanyNameAddress = null;
        target.ivBillArrow = null;
        target.tvInvoiceName = null;
        target.tvInvoiceSet = null;
        target.orderScroll = null;
    }
}
