/*
 * Binds product comments to recycler rows. Each row shows the nickname, the time and the text, an
 * optional merchant reply, a star count from the quality rating, and a non-scrolling four-column
 * grid of comment pictures. The text view and the reply block are hidden when they have no
 * content. Rows without pictures clear the grid adapter so a recycled row shows no images from an
 * earlier comment.
 */
package com.belvabex.happinesscommunity.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.entity.OnlineShoppingCommentBean;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.ViewUtils;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;
import com.belvabex.happinesscommunity.widget.StarsLayout;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;

import java.util.List;

public class OnlineShoppingCommentAdapter extends RecycleCommonAdapter<OnlineShoppingCommentBean>{

	public OnlineShoppingCommentAdapter(Context context, List<OnlineShoppingCommentBean> data) {
		super(context, data, R.layout.ols_about_comment_item);
	}

	@Override
	public void convert(RecycleCommonViewHolder helper, final OnlineShoppingCommentBean bean, int position) {

		// The nickname is shown with a trailing colon.
		helper.setText(R.id.tv_nickname,String.format("%s:",bean.getAppraiseUser()))
		.setText(R.id.tv_time,bean.getAppraiseTime())
		.setText(R.id.tv_comment, bean.getAppraiseContent());


		TextView commentView = (TextView) helper.getView(R.id.tv_comment);
		// TextUtils.isEmpty also treats null as empty, so a null comment hides the text view too.
		if(!TextUtils.isEmpty(bean.getAppraiseContent())) {
			commentView.setVisibility(View.VISIBLE);
		} else {
			commentView.setVisibility(View.GONE);
		}

		ViewGroup replyLayout = (ViewGroup) helper.getView(R.id.reply_layout);
		// The reply shows only when the flag is exactly "1". Calling equals on the literal keeps a
		// null flag on the hidden branch.
		if("1".equals(bean.getIsReply())) {
			replyLayout.setVisibility(View.VISIBLE);
			helper.setText(R.id.tv_reply, String.format("回复: %s", bean.getReplyContent()));
		} else {
			replyLayout.setVisibility(View.GONE);
		}
		StarsLayout starsLayout = (StarsLayout) helper.getView(R.id.stars_layout);
		float qualityRating = StringUtils.toFloat(bean.getAppraiseQuality());
		// The cast truncates toward zero, so a rating of 4.5 lights 4 stars.
		starsLayout.setBlingStar((int) qualityRating);

		// Without images the grid's adapter is cleared and the method returns here.
		if(null==bean.getUrlList()||bean.getUrlList().size()==0){
			((NoScrollGridView) helper.getView(R.id.gv_innings_item)).setAdapter(null);
			return;
		}

		NoScrollGridView blankClickGridView = (NoScrollGridView) helper.getView(R.id.gv_innings_item);
		// Keeps the grid from taking focus away from the recycler row.
		blankClickGridView.setFocusable(false);
		blankClickGridView.setAdapter(new ListCommonAdapter<String>(mContext,bean.getUrlList(), R.layout.pic_img_list) {
			@Override
			public void convert(ListCommonViewHolder helper, String item, int position) {
				// Cell side is the screen width minus 75dp, split four ways. For example, 1080px
				// wide at 3x density gives (1080 − 225) / 4 = 213px.
				int newWidth = (TownApplicationLike.width - DensityUtil.dp2px(mContext, 75)) / 4;
				SimpleDraweeView simpleDraweeView = helper.getView(R.id.sdv_only_image_item);
				View rl_only_image=helper.getView(R.id.rl_only_image);

				// Cells are made square with that side.
				ViewUtils.setAbsListViewLayoutWH(rl_only_image, newWidth, newWidth);
				// Each picture string is parsed as a Uri and handed to the Drawee view to load.
				simpleDraweeView.setImageURI(Uri.parse(item));
			}
		});
	}
}
