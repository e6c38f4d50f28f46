/*
 * Connects BuyCarDialogActivity's fourteen view fields to the views of its inflated layout and
 * routes taps on four of those views to activity methods. bind looks up each view by resource id
 * and casts it into the matching field. For clickable views it attaches a listener to that same
 * view before the local variable is reused. unbind later nulls the same fields. bind must run
 * before any field is read, since every one starts null.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.MaxListView;

public class BuyCarDialogActivity$$ViewBinder<T extends BuyCarDialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, putting the quoted description in the
    // message, and castView reports a type mismatch the same way, so a layout edit that drops or
    // retypes a view fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.tx_number_icon, "field 'txNumberIcon'");
    target.txNumberIcon = finder.castView(view, R.id.tx_number_icon, "field 'txNumberIcon'");
    view = finder.findRequiredView(source, R.id.tx_good_number, "field 'txGoodNumber'");
    target.txGoodNumber = finder.castView(view, R.id.tx_good_number, "field 'txGoodNumber'");
    // The description names both the field and the click method because this one view serves both;
    // its listener calls plus(), which lowers the count.
    view = finder.findRequiredView(source, R.id.btn_parking_decrease, "field 'btnParkingDecrease' and method 'plus'");
    target.btnParkingDecrease = finder.castView(view, R.id.btn_parking_decrease, "field 'btnParkingDecrease'");
    // DebouncingOnClickListener collapses rapid repeated taps into one, so a double tap does not
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plus();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_parking_count, "field 'tvParkingCount'");
    target.tvParkingCount = finder.castView(view, R.id.tv_parking_count, "field 'tvParkingCount'");
    // Taps on this view call decrease(), which raises the count up to the current stock limit.
    view = finder.findRequiredView(source, R.id.btn_parking_plus, "field 'btnParkingPlus' and method 'decrease'");
    target.btnParkingPlus = finder.castView(view, R.id.btn_parking_plus, "field 'btnParkingPlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.decrease();
      }
    });
    view = finder.findRequiredView(source, R.id.lv_edit_count_group, "field 'lvEditCountGroup'");
    target.lvEditCountGroup = finder.castView(view, R.id.lv_edit_count_group, "field 'lvEditCountGroup'");
    view = finder.findRequiredView(source, R.id.relative_bottom, "field 'relativeBottom'");
    target.relativeBottom = finder.castView(view, R.id.relative_bottom, "field 'relativeBottom'");
    view = finder.findRequiredView(source, R.id.linear_setting, "field 'linearSetting'");
    target.linearSetting = finder.castView(view, R.id.linear_setting, "field 'linearSetting'");
    view = finder.findRequiredView(source, R.id.tx_price, "field 'txPrice'");
    target.txPrice = finder.castView(view, R.id.tx_price, "field 'txPrice'");
    view = finder.findRequiredView(source, R.id.tx_choose_setting, "field 'txChooseSetting'");
    target.txChooseSetting = finder.castView(view, R.id.tx_choose_setting, "field 'txChooseSetting'");
    // Taps on imgClean call onClick(), which closes the activity.
    view = finder.findRequiredView(source, R.id.img_clean, "field 'imgClean' and method 'onClick'");
    target.imgClean = finder.castView(view, R.id.img_clean, "field 'imgClean'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.sdv_img_show, "field 'sdvImgShow'");
    target.sdvImgShow = finder.castView(view, R.id.sdv_img_show, "field 'sdvImgShow'");
    view = finder.findRequiredView(source, R.id.list_set, "field 'list_set'");
    target.list_set = finder.castView(view, R.id.list_set, "field 'list_set'");
    // Taps here call inBuyCar(), which checks the count and submits the cart request.
    view = finder.findRequiredView(source, R.id.tx_in_buy_car, "field 'tx_in_buy_car' and method 'inBuyCar'");
    target.tx_in_buy_car = finder.castView(view, R.id.tx_in_buy_car, "field 'tx_in_buy_car'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inBuyCar();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay attached to the views.
    target.txNumberIcon = null;
    target.txGoodNumber = null;
    target.btnParkingDecrease = null;
    target.tvParkingCount = null;
    target.btnParkingPlus = null;
    target.lvEditCountGroup = null;
    target.relativeBottom = null;
    target.linearSetting = null;
    target.txPrice = null;
    target.txChooseSetting = null;
    target.imgClean = null;
    target.sdvImgShow = null;
    target.list_set = null;
    target.tx_in_buy_car = null;
  }
}
