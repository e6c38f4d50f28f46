/*
 * Binds Address entries to rows of an address list through the quick adapter. Each row shows the
 * name, the phone, and the area and detail address on two lines. It wires the edit button and the
 * row body to the item-child click handling, and toggles badges from the community flags. Text is
 * grayed when the address is outside the service area. The two constructor flags decide whether
 * the check mark and the graying can appear at all.
 */
package com.belvabex.happinesscommunity.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.Address;

import java.util.List;

public class MineAddressAdapter extends BaseQuickAdapter<Address> {
    private boolean isComeFromMineFragment;
    /**
     * When true, rows keep their normal colors even for addresses outside the service area.
     */
    private boolean notControl =false;//用于我的地址页面区分是否可控

    public MineAddressAdapter(List<Address> list, boolean isComeFromMineFragment,boolean notControl) {
        super(R.layout.mine_address_listview, list);
        this.isComeFromMineFragment = isComeFromMineFragment;
        this.notControl = notControl;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, Address resultListBean) {
        if (resultListBean != null) {
            // The edit button is hidden for community addresses. The default tag goes on whichever
            // row is at position 0, so the list order decides which address reads as the default.
            baseViewHolder.setText(R.id.name, resultListBean.getName())
                    .setText(R.id.phonenum, resultListBean.getPhone())
                    .setText(R.id.address, resultListBean.getAreaAddress() + "\n" + resultListBean.getAddressDetail())
                    .setOnClickListener(R.id.mine_address_edit_btn, new BaseQuickAdapter.OnItemChildClickListener())
                    .setOnClickListener(R.id.rl1, new BaseQuickAdapter.OnItemChildClickListener())
                    .setVisible(R.id.mine_address_edit_btn, !resultListBean.isCommunity())
                    .setVisible(R.id.tx_is_default, getViewHolderPosition(baseViewHolder) == 0);
            // The check mark shows only when the list was not opened from the mine fragment and
            // getIsCommunity() is exactly 1. From the mine fragment it is always hidden.
            baseViewHolder.getView(R.id.check).setVisibility(
                    isComeFromMineFragment || resultListBean.getIsCommunity() != 1 ? View.GONE : View.VISIBLE
            );
            // Graying applies only when both hold: the address is outside the service area and
            // notControl is false.
            if(!resultListBean.isInServiceArea() && !notControl) {
                baseViewHolder.setTextColor(R.id.name, ContextCompat.getColor(mContext, R.color.font_color_gray))
                        .setTextColor(R.id.phonenum, ContextCompat.getColor(mContext, R.color.font_color_gray))
                        .setTextColor(R.id.address, ContextCompat.getColor(mContext, R.color.font_color_gray));
            } else {
                // Both branches set every color because rows are recycled, so a gray color left by
                // an earlier binding would otherwise remain.
                baseViewHolder.setTextColor(R.id.name, ContextCompat.getColor(mContext, R.color.font_color_black))
                        .setTextColor(R.id.phonenum, ContextCompat.getColor(mContext, R.color.font_color_black))
                        .setTextColor(R.id.address, ContextCompat.getColor(mContext, R.color.font_color_deep_gray));
            }
            // The two community markers follow the same flag that hides the edit button.
            baseViewHolder.setVisible(R.id.kx, resultListBean.isCommunity());
            baseViewHolder.setVisible(R.id.kx_bottom, resultListBean.isCommunity());
        }
    }
}
