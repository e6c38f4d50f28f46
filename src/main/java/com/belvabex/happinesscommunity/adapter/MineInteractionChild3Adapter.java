/*
 * Binds a user's activity sign-up records to list rows. Each row shows the time, a cover picture
 * at a fixed aspect ratio, and a shade image chosen by the activity state. It also shows an
 * approval label with a colored badge chosen by the approval status.
 */
package com.belvabex.happinesscommunity.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.MyActivityList;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.List;

public class MineInteractionChild3Adapter extends BaseQuickAdapter<MyActivityList.DataBean.ResultListBean> {

    public MineInteractionChild3Adapter(List<MyActivityList.DataBean.ResultListBean> list) {
        super(R.layout.mine_acvite_list_item, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyActivityList.DataBean.ResultListBean bean) {
        baseViewHolder.setText(R.id.tx_content, bean.getEntime());
        baseViewHolder.setText(R.id.tx_status, bean.getApplyStatus());
        SimpleDraweeView imageView = baseViewHolder.getView(R.id.img_icon);
        // Width is 2.17 times the height, so the cover height follows the row width.
        imageView.setAspectRatio(2.17F);
        ImageView img = baseViewHolder.getView(R.id.img);
        // State 3 gets the gray shade, and every other state gets the theme shade.
        img.setImageResource(bean.getState() == 3 ? R.mipmap.active_shade_gray : R.mipmap.active_shade_theme);
        // An empty or null picture sends a fixed non-URL string to the loader instead, so the
        // cover is always requested.
        FrescoUtil.loadNetUrl(imageView, TextUtils.isEmpty(bean.getActivityPic())?"www":bean.getActivityPic());

        // Approval codes 1 to 4 map to a label and a blue, green or red badge. Any other code
        // keeps the empty label and the gray badge.
        int checkStatus = bean.getApproveStatus();
        String status = "";
        int drawable = R.drawable.circle_btn_gray;
        switch (checkStatus) {
            case 1:
                status = "审核中";
                drawable = R.drawable.circle_btn_blue;
                break;
            case 2:
                status = "通过";
                drawable = R.drawable.circle_btn_green;
                break;
            case 3:
                status = "未通过";
                drawable = R.drawable.circle_btn_red;
                break;
            case 4:
                status = "已取消";
                drawable = R.drawable.circle_btn_red;
                break;
            default:
                break;
        }
        baseViewHolder.setText(R.id.tx_status, status).setBackgroundRes(R.id.img_status, drawable);

    }
}
