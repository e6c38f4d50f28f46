/*
 * Binds the nine views of MineAddressAddActivity to their fields and routes taps on
 * mine_address_submit, address_default and rl3 to the single target.onClick(View), which tells
 * them apart by id. unbind nulls every field but leaves the three click listeners attached.
 */
package com.belvabex.happinesscommunity.activity.mine.address;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.happinesscommunity.R;

public class MineAddressAddActivity$$ViewBinder<T extends MineAddressAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_box, "field 'inputBox'");
    target.inputBox = finder.castView(view, R.id.input_box, "field 'inputBox'");
    view = finder.findRequiredView(source, R.id.input_box2, "field 'inputBox2'");
    target.inputBox2 = finder.castView(view, R.id.input_box2, "field 'inputBox2'");
    view = finder.findRequiredView(source, R.id.input_box3, "field 'inputBox3'");
    target.inputBox3 = finder.castView(view, R.id.input_box3, "field 'inputBox3'");
    // One lookup serves both the field and the listener, so the error message names both uses.
    view = finder.findRequiredView(source, R.id.mine_address_submit, "field 'mineAddressSubmit' and method 'onClick'");
    target.mineAddressSubmit = finder.castView(view, R.id.mine_address_submit, "field 'mineAddressSubmit'");
    // Each listener passes the tapped view through, which gives onClick the id it switches on; the
    // debouncing base drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    // Field and id names differ here: field mask_small takes the view with id mask, and the next
    // pair puts id mask_big into field mask, so match by id when editing.
    view = finder.findRequiredView(source, R.id.mask, "field 'mask_small'");
    target.mask_small = finder.castView(view, R.id.mask, "field 'mask_small'");
    view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
    target.parentLayout = finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
    view = finder.findRequiredView(source, R.id.mask_big, "field 'mask'");
    target.mask = finder.castView(view, R.id.mask_big, "field 'mask'");
    view = finder.findRequiredView(source, R.id.address_default, "field 'address_default' and method 'onClick'");
    target.address_default = finder.castView(view, R.id.address_default, "field 'address_default'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl3 has no field; only its tap is bound.
    view = finder.findRequiredView(source, R.id.rl3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.inputBox = null;
    target.inputBox2 = null;
    target.inputBox3 = null;
    target.mineAddressSubmit = null;
    target.address = null;
    target.mask_small = null;
    target.parentLayout = null;
    target.mask = null;
    target.address_default = null;
  }
}
