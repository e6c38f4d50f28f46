/*
 * Binds each FastCarOrder to one car_order_item row and sends row taps back to the owner through
 * an InItemViewClick callback. convert sets visibility, text and images from the order's flags. It
 * fills a MyGridView with attachment pictures through setImageList, and attaches a MyOnClick bound
 * to that order to the cancel, phone, SMS and status views. setInItemViewClick may be called
 * before or after binding, and taps made while no callback is set are dropped. Tapping an
 * attachment opens ImagePagerActivity with every attachment URL and the chosen index.
 */
package com.belvabex.happinesscommunity.adapter;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.AnnexBean;
import com.belvabex.happinesscommunity.entity.FastCarOrder;
import com.belvabex.happinesscommunity.listen.InItemViewClick;
import com.belvabex.library.fresco.FrescoUtil;
import com.belvabex.library.image.ImagePagerActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import uama.hangzhou.image.widget.MyGridView;

public class CarOrderAdapter extends BaseQuickAdapter<FastCarOrder> {

    /**
     * Receiver of row actions; MyOnClick reads it at click time, so a callback set after rows are
     * bound still takes effect.
     */
    private InItemViewClick inItemViewClick;

    public CarOrderAdapter(List<FastCarOrder> fastCarOrderList) {
        super(R.layout.car_order_item, fastCarOrderList);
    }

    public void setInItemViewClick(InItemViewClick inItemViewClick) {
        this.inItemViewClick = inItemViewClick;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FastCarOrder fastCarOrder) {

        // The waiting label and the relative_people block use opposite conditions, so each row
        // shows exactly one of them.
        baseViewHolder.setVisible(R.id.tx_whit_accept, fastCarOrder.isWhitAcceptFare());//是否是待接单
        baseViewHolder.setVisible(R.id.relative_people, !fastCarOrder.isWhitAcceptFare());

        InstrumentedDraweeView iconView = baseViewHolder.getView(R.id.img_icon);
        FrescoUtil.loadImg(iconView, fastCarOrder.getUserImg());//头像

        baseViewHolder.setImageResource(R.id.img_sex, fastCarOrder.isMan() ? R.mipmap.male_icon : R.mipmap.female_icon);//性别

        baseViewHolder.setText(R.id.tx_name, fastCarOrder.getUserName());//车主名称

        baseViewHolder.setVisible(R.id.tx_car_num, fastCarOrder.isCarNumShow());//是否显示车牌
        baseViewHolder.setText(R.id.tx_car_num, fastCarOrder.getCarNum());//车牌号

        // The cancel view can show for a non-fare order, but MyOnClick forwards a cancel tap only
        // for fare orders whose status is not "2".
        baseViewHolder.setVisible(R.id.tx_cancel, fastCarOrder.isCancelShow() || fastCarOrder.isWhitAcceptFare());//是否显示取消按钮
        baseViewHolder.setText(R.id.tx_data_time, fastCarOrder.getDateTime());

        baseViewHolder.setText(R.id.tx_people_num, fastCarOrder.getPeopleNumber());

        baseViewHolder.setText(R.id.tx_start_place, fastCarOrder.getStartPlace());
        baseViewHolder.setText(R.id.tx_end_place, fastCarOrder.getEndPlace());

        baseViewHolder.setText(R.id.tx_company, fastCarOrder.getEnterpriseName());
        // Fare orders hide both the company name and the payment item below.
        baseViewHolder.setVisible(R.id.tx_company, !fastCarOrder.isFareOrder());//是否显示企业名称

        baseViewHolder.setVisible(R.id.linear_pay_item, !fastCarOrder.isFareOrder());//是否显示支付项
        //设置drawableLeft
        TextView tx_car_pay = baseViewHolder.getView(R.id.tx_car_pay);
        // isPayMoney picks both the left icon and the label: car_red with the amount plus 元 (a pay
        // money of 20 shows "20元"), otherwise car_gift with the goods name.
        tx_car_pay.setCompoundDrawablesWithIntrinsicBounds(fastCarOrder.isPayMoney() ? R.mipmap.car_red : R.mipmap.car_gift, 0, 0, 0);
        tx_car_pay.setText(fastCarOrder.isPayMoney() ? fastCarOrder.getPayMoney() + "元" : fastCarOrder.getGoodName());

        MyGridView myGridView = baseViewHolder.getView(R.id.gv_innings_item);
        // Visibility is set again on every bind because row views are recycled; setImageList still
        // runs when the list is empty.
        myGridView.setVisibility(fastCarOrder.getAnnexBeanList().size() == 0 ? View.GONE : View.VISIBLE);
        setImageList(myGridView, fastCarOrder.getAnnexBeanList());

        TextView tx_order_status = baseViewHolder.getView(R.id.tx_order_status);
        // The status view is hidden while the order waits for acceptance, but the switch below
        // still sets its text and style.
        tx_order_status.setVisibility(fastCarOrder.isWhitAcceptFare() ? View.GONE : View.VISIBLE);
        // Status is compared as a string; a value other than "1", "2" or "3" matches no case and
        // leaves the view's text and style unchanged.
        switch (fastCarOrder.getOrderStatus()) {
            // Status "1": a fare order gets a themed confirm-boarding button in black text, and
            // any other order gets a red notice on white.
            case "1": {
                //运行中的订单
                if (fastCarOrder.isFareOrder()) {
                    tx_order_status.setText("确认上车");
                    tx_order_status.setBackgroundResource(R.drawable.bg_cancel_theme);
                    tx_order_status.setTextColor(ContextCompat.getColor(mContext, R.color.font_color_black));
                } else {
                    tx_order_status.setText("您有未完成的订单");
                    tx_order_status.setBackgroundResource(R.color.white);
                    tx_order_status.setTextColor(ContextCompat.getColor(mContext, R.color.font_color_red));
                }
                break;
            }
            case "2": {
                //订单完成
                tx_order_status.setText("您的订单已完成");
                tx_order_status.setBackgroundResource(R.color.white);
                tx_order_status.setTextColor(ContextCompat.getColor(mContext, R.color.font_color_gray));
                break;
            }
            case "3": {
                //订单取消
                tx_order_status.setText("您的订单已取消");
                tx_order_status.setBackgroundResource(R.color.white);
                tx_order_status.setTextColor(ContextCompat.getColor(mContext, R.color.font_color_gray));
                break;
            }
        }

        // A new listener per bind captures this row's order, so a recycled view acts on its new
        // order rather than the old one.
        MyOnClick myOnClick = new MyOnClick(fastCarOrder);
        baseViewHolder.setOnClickListener(R.id.tx_cancel, myOnClick);
        baseViewHolder.setOnClickListener(R.id.img_phone, myOnClick);
        baseViewHolder.setOnClickListener(R.id.img_sms, myOnClick);
        baseViewHolder.setOnClickListener(R.id.tx_order_status, myOnClick);
    }

    private void setImageList(MyGridView myGridView, final List<AnnexBean> annexBeanList) {
        PictureGroupAdapter pictureGroupAdapter = new PictureGroupAdapter(mContext, annexBeanList, 54, 9);
        myGridView.setAdapter(pictureGroupAdapter);
        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // URLs are gathered at tap time from the list captured at bind time, so the pager
                // gets all attachments in list order.
                List<String> imageListNew = new ArrayList();
                for (int i = 0; i < annexBeanList.size(); i++) {
                    imageListNew.add(annexBeanList.get(i).getUrlPath());
                }
                // 四张图时,第三格是空格,之后的点击位置减一
                if (imageListNew.size() == 4 && position == 2) {
                    return;
                }
                if (imageListNew.size() == 4 && position > 1) {
                    // With four images, position 3 opens index 2 and position 4 opens index 3.
                    // Positions 0 and 1 are unchanged.
                    position--;
                }
                Intent intent = new Intent(mContext, ImagePagerActivity.class);
                // 图片索引
                intent.putExtra("image_index", position);
                // ArrayList implements Serializable, which this putExtra overload needs in order
                // to carry the list.
                intent.putExtra("image_urls", (Serializable) imageListNew);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Maps each tapped view id to the action code passed to onViewClick: 1 cancel, 2 phone, 3 SMS,
     * 4 status.
     */
    private class MyOnClick implements View.OnClickListener {

        private FastCarOrder fastCarOrder;

        public MyOnClick(FastCarOrder fastCarOrder) {
            this.fastCarOrder = fastCarOrder;
        }

        @Override
        public void onClick(View v) {
            // With no callback set, every tap is ignored.
            if (inItemViewClick != null)
                switch (v.getId()) {
                    case R.id.tx_cancel: {//取消订单
                        // A fare order with status "1" sends code 1. A fare order with status "2"
                        // sends nothing, and so does any non-fare order.
                        if (fastCarOrder.isFareOrder() && !"2".equalsIgnoreCase(fastCarOrder.getOrderStatus())) {
                            inItemViewClick.onViewClick(fastCarOrder, 1);
                        }
                        break;
                    }
                    case R.id.img_phone: {//电话
                        inItemViewClick.onViewClick(fastCarOrder, 2);
                        break;
                    }
                    case R.id.img_sms: {//短信
                        inItemViewClick.onViewClick(fastCarOrder, 3);
                        break;
                    }
                    case R.id.tx_order_status: {//订单状态
                        // A status tap sends code 4 only when isCancelShow is true, whatever
                        // status text is shown.
                        if (fastCarOrder.isCancelShow()) {
                            inItemViewClick.onViewClick(fastCarOrder, 4);
                        }
                        break;
                    }
                }
        }
    }
}
