/*
 * Lets the user pick a red packet for an order. The activity reads subId, orderMoney, redPacketId
 * and userId from the launching intent, loads matching packets from LifeService page by page, and
 * returns the choice to the caller. Picking an item finishes with result code 1 and the RedPacket
 * under "redPacket". Choosing "not use" finishes with code 2 and no data. onRefresh resets curPage
 * to 1 and requests after a 100 ms delay. Each successful response replaces the list on page 1,
 * appends on later pages, and advances curPage.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.entity.RedPacket;
import com.belvabex.happinesscommunity.entity.resp.CanUseRedPacketResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.LifeService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshLinearLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CanUseRedPacketActivity extends BaseActivity implements
		SwipeRefreshLayout.OnRefreshListener {

	@Bind(R.id.lv_not_use)
	LinearLayout lvNotUse;
	@Bind(R.id.rv_red_list)
	RefreshRecyclerView rvRedList;
	@Bind(R.id.sdv_red_packet)
	SwipeRefreshLayout sdvRedPacket;
	@Bind(R.id.empty_view)
	LoadView emptyView;
	@Bind(R.id.iv_can_use_red_all)
	ImageView ivCanUseRedAll;
	/**
	 * Shared with the adapter and changed in place, so every change must be followed by
	 * rvRedList.notifyData.
	 */
	private List<RedPacket> dataList;

	private String subId;
	private String orderMoney;// 订单金额
	/**
	 * null means no packet is selected. This drives both the top check icon and each row's icon.
	 */
	private String selectRedPacketId;// 之前已选择过的红包Id
	/**
	 * Next page to request, starting at 1. After the first successful load it becomes 2.
	 */
	private int curPage;
	private String userId;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_can_use_red_packet;
	}

	@Override
	protected void init() {
		StyleUtil.titleBackKey(this, "使用红包");
		dataList = new ArrayList<>();
		subId = getIntent().getStringExtra("subId");
		orderMoney = getIntent().getStringExtra("orderMoney");
		selectRedPacketId = getIntent().getStringExtra("redPacketId");
		userId = getIntent().getStringExtra("userId");
		sdvRedPacket.setOnRefreshListener(this);
		rvRedList.setLayoutManager(new RefreshLinearLayoutManager(this));
		rvRedList.setHasFixedSize(true);
		// The "not use" row starts checked only when the caller passed no previously chosen id.
		if (selectRedPacketId == null) {
			ivCanUseRedAll.setImageResource(R.mipmap.check_price_icon);
		} else {
			ivCanUseRedAll.setImageResource(R.mipmap.uncheck_icon);
		}
		rvRedList.setAdapter(new RecycleCommonAdapter<RedPacket>(this,
				dataList, R.layout.my_red_packet_item) {
			@Override
			public void convert(RecycleCommonViewHolder helper, final RedPacket item, int position) {
				helper.setText(R.id.red_packet_num, "¥" + StringUtils.doubleToString(item.getMoney()));
				helper.setText(R.id.red_packet_community, item.getCommunity() + item.getServiceName());
				helper.setText(R.id.red_packet_type, item.getRedPacketTypeName());
				helper.setText(R.id.valid_date, "有效期：" + item.getValidDate());
				helper.setText(R.id.red_packet_exchange, item.getExchange());
				// The null check comes first, so item ids are only compared once a selection
				// exists.
				if (selectRedPacketId != null && item.getRedPacketId().equals(selectRedPacketId)) {
					((ImageView)helper.getView(R.id.choose)).setImageResource(R.mipmap.check_price_icon);
				} else {
					((ImageView)helper.getView(R.id.choose)).setImageResource(R.mipmap.uncheck_icon);
				}
				// Records the tapped packet, refreshes the icons, and returns the item. putExtra
				// requires RedPacket to be Parcelable or Serializable.
				helper.setOnItemClickListener(new OnRecycleItemClickListener() {
					@Override
					public void itemClick() {
						ivCanUseRedAll.setImageResource(R.mipmap.uncheck_icon);
						selectRedPacketId = item.getRedPacketId();
						rvRedList.notifyData();
						Intent intent = new Intent();
						intent.putExtra("redPacket", item);
						setResult(1, intent);
						finish();
					}
				});
			}
		});
		// Runs the first load; later loads come from swipe-to-refresh.
		onRefresh();
	}

	/**
	 * 获取红包列表
	 */
	private void getRedPackets() {
		// Requests page curPage with a page size of 20, the fixed "0" argument, and the community
		// id stored in SePref.
		enqueue(createCallService(LifeService.class)
						.getRedPackets(userId, "0", subId, orderMoney,
								SePref.getCommunityId(), curPage, 20),
				new RetrofitCallbackListener<CanUseRedPacketResp>() {
					@Override
					public void onSuccess(Call<CanUseRedPacketResp> call,
										  CanUseRedPacketResp result) {
						sdvRedPacket.setRefreshing(false);
						rvRedList.loadMoreComplete();
						// Page 1 clears the list so a refresh replaces old rows. For example, two
						// successful 20-item pages leave 40 rows and curPage at 3.
						if (curPage == 1) {
							dataList.clear();
						}
						dataList.addAll(result.getData().getResultList());
						// curPage only advances on success, so a failed request for page 2 is
						// retried as page 2.
						curPage++;
						// The placeholder depends on the whole accumulated list, not only this
						// response.
						if (!CollectionUtils.hasData(dataList)) {
							emptyView.loadCompleteNoData(
									R.mipmap.holder_no_redpacket, "暂无红包");
						} else {
							emptyView.loadComplete();
						}
						rvRedList.notifyData();
					}

					@Override
					public void onError(String msg) {
						// On failure the spinner stops and the no-data placeholder is shown, while
						// dataList keeps whatever it already held.
						sdvRedPacket.setRefreshing(false);
						rvRedList.loadMoreComplete();
						emptyView.loadCompleteNoData(
								R.mipmap.holder_no_redpacket, "暂无红包");
					}
				});
	}

	/**
	 * Clears any selection and returns result code 2 without an intent.
	 */
	@OnClick(R.id.lv_not_use)
	public void onClick() {
		selectRedPacketId = null;
		ivCanUseRedAll.setImageResource(R.mipmap.check_price_icon);
		rvRedList.notifyData();
		setResult(2);
		finish();
	}

	@Override
	public void onRefresh() {
		// After 100 ms, the action shows the spinner, resets the page to 1 and starts the request.
		DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
			@Override
			public void doAction() {
				sdvRedPacket.setRefreshing(true);
				curPage = 1;
				getRedPackets();
			}
		});
	}
}
