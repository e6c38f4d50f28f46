/*
 * Shows an unpaid order's details and lets the user pay it from the account balance, by Alipay or
 * by WeChat Pay. init reads the PayInfo and the origin code from the intent and fills the screen,
 * and onResume fetches the balance; the first balance that arrives picks a default method. The
 * choice lives in selectPayType: -1 means none, -2 means balance, and any other value is a list
 * row's pay-type code (0 Alipay, 2 WeChat). The row checkmarks, the balance checkmark and pay()
 * all read it. pay() builds a request bean for the chosen method and hands it to the base class,
 * and each outcome leads to a success screen, a status poll or a dialog that routes the user
 * onward.
 */
package com.belvabex.happinesscommunity.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hangzhou.jin.customview.Title;
import com.belvabex.happinesscommunity.BasePayActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.activity.home.HomeActivity;
import com.belvabex.happinesscommunity.activity.serve.meet.MeetRoomListActivity;
import com.belvabex.happinesscommunity.activity.serve.park.ParkingApplyActivity;
import com.belvabex.happinesscommunity.activity.wallet.MineWalletActivity;
import com.belvabex.happinesscommunity.activity.wallet.PaySuccessActivity;
import com.belvabex.happinesscommunity.entity.PayInfo;
import com.belvabex.happinesscommunity.entity.StringBean;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.entity.pay.AiliPayBean;
import com.belvabex.happinesscommunity.entity.pay.BalancePayBean;
import com.belvabex.happinesscommunity.entity.pay.WeChatPayBean;
import com.belvabex.happinesscommunity.listen.PayListener;
import com.belvabex.happinesscommunity.listen.SuccessListener;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.MessageDialog;
import com.belvabex.happinesscommunity.utils.MoneyUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.TipAlertDialog;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.LRTextView;
import com.belvabex.happinesscommunity.widget.XProgressDialog;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;

import retrofit2.Call;

public class ChoosePayActivity extends BasePayActivity {

	@Bind(R.id.lr_choose_pay_order_id)
	LRTextView lrChoosePayOrderId;
	@Bind(R.id.lr_choose_pay_order_server)
	LRTextView lrChoosePayOrderServer;
	@Bind(R.id.lr_choose_pay_order_total_money)
	LRTextView lrChoosePayOrderTotalMoney;
	@Bind(R.id.lr_choose_pay_order_real_money)
	LRTextView lrChoosePayOrderRealMoney;
	@Bind(R.id.red_packet)
	TextView redPacket;
	@Bind(R.id.red_packet_layout)
	RelativeLayout redPacketLayout;
	@Bind(R.id.discount)
	TextView discount;
	@Bind(R.id.discount_layout)
	RelativeLayout discountLayout;
	@Bind(R.id.rcv_pay_way)
	RecyclerView rcvPayWay;
	@Bind(R.id.discount_red_layout)
	LinearLayout discountRedLayout;
	@Bind(R.id.pay_btn_balance_check)
	ImageView payBtnBalanceCheck;
	@Bind(R.id.balance)
	TextView tvBalance;

	/**
	 * The order being paid, read from the "payInfo" extra. Most methods read it without a null
	 * check, so they rely on it being present.
	 */
	private PayInfo payInfo;
	/**
	 * Origin code from the "come" extra. Any value other than ComeOther (0) makes back navigation
	 * ask for confirmation first.
	 */
	private int come;
	/**
	 * Enterprise admin id for orders with classification 2, and null for every other order. It is
	 * sent with both the balance query and the balance payment.
	 */
	private String userId;
	/**
	 * Lets initSelected apply the default choice only once, even though every onResume reloads the
	 * balance.
	 */
	private boolean isFirstInitSelect = true;
	private int selectPayType = -1;
	/**
	 * Parsed balance. It stays 0 until the first reply and is set to 0 when the reply is not a
	 * number, which checkBalanceIsValid treats as an empty account.
	 */
	private double balance;
	private RecycleCommonAdapter adapter;
	private final int ComeOther = 0;

	/**
	 * Set when a status poll shows its progress dialog, and reset to null whenever that dialog is
	 * dismissed here.
	 */
	private XProgressDialog dialog;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_choose_pay;
	}

	/**
	 * The title's left action goes through doBackThing, the same path as the system back key. When
	 * payInfo is missing, setData is skipped, so the views keep their layout defaults and no list
	 * adapter exists.
	 */
	@Override
	protected void init() {
		super.init();
		setTitleVisibility(false);
		Title.init("稍后付款", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doBackThing();
			}
		}, this, "选择支付方式");

		come = getIntent().getIntExtra("come", ComeOther);
		payInfo = (PayInfo) getIntent().getSerializableExtra("payInfo");
		if (payInfo != null) {
			userId = payInfo.getOrderCreateClassfiy() == 2 ? DataCacheManager.getInstance().getUser().getEnterpriseAdminId() : null;
			setData();
		}
	}

	/**
	 * Fills the labels and decides which optional rows show. A discount of 10 counts as no
	 * discount. For example, discount 10 with red packet 0 hides the whole discount/red-packet
	 * block, while discount 8 with red packet 0 shows the block with only the discount row.
	 */
	private void setData() {
		lrChoosePayOrderId.setTvRight(payInfo.getOrderCode());
		lrChoosePayOrderServer.setTvRight(payInfo.getServerName());
		lrChoosePayOrderTotalMoney.setTvRight(MoneyUtils.withSpaceMoney(payInfo.getOrderAllMoney()));
		lrChoosePayOrderRealMoney.setTvRight(MoneyUtils.withSpaceMoney(payInfo.getOrderMoney()));
		if (payInfo.getRedPacketMoney() > 0) { // 红包大于0时显示
			redPacketLayout.setVisibility(View.VISIBLE);
			redPacket.setText(MoneyUtils.withSpaceMoney(payInfo.getRedPacketMoney()));
		} else {
			redPacketLayout.setVisibility(View.GONE);
		}
		if (payInfo.getOnlinePayDiscount() == 10) { // 原价隐藏
			discountLayout.setVisibility(View.GONE);
		} else {
			discountLayout.setVisibility(View.VISIBLE);
			discount.setText(String.valueOf(payInfo.getOnlinePayDiscount() + "折"));
		}
		discountRedLayout.setVisibility(payInfo.getOnlinePayDiscount() == 10 && payInfo.getRedPacketMoney() <= 0 ? View.GONE : View.VISIBLE);
		rcvPayWay.setLayoutManager(new LinearLayoutManager(this));
		if (CollectionUtils.hasData(payInfo.getPayType())) {
			// Each row's item is a pay-type code. Codes other than 0 and 2 get no icon or text,
			// but they still get the checkmark and the click handling.
			adapter = new RecycleCommonAdapter<Integer>(this, payInfo.getPayType(), R.layout.pay_way_item) {
				@Override
				public void convert(RecycleCommonViewHolder helper, final Integer item, int position) {
					switch (item) {
						case 0:
							helper.getView(R.id.iv_pay_icon).setBackgroundResource(R.mipmap.order_pay_zfb);
							helper.setText(R.id.tv_pay_name, "支付宝支付");
							helper.setText(R.id.tv_pay_desc, "推荐有支付宝账户的用户使用");
							break;
						case 2:
							helper.getView(R.id.iv_pay_icon).setBackgroundResource(R.mipmap.order_pay_wx);
							helper.setText(R.id.tv_pay_name, "微信支付");
							helper.setText(R.id.tv_pay_desc, "推荐安装微信5.0及以上版本的用户");
							break;
					}
					// The checkmark is recomputed from selectPayType on every bind. That is why
					// selection changes call notifyDataSetChanged instead of changing row views
					// directly.
					helper.getView(R.id.pay_check).setBackgroundResource(selectPayType == item ? R.mipmap.check_price_icon : R.mipmap.pay_choose);
					helper.setOnItemClickListener(new OnRecycleItemClickListener() {
						@Override
						public void itemClick() {
							// Tapping the selected row clears the choice to -1, and tapping
							// another row selects it. In both cases balance is no longer chosen,
							// so its checkmark is cleared. That call also refreshes the list after
							// selectPayType has already changed.
							if (selectPayType == item) {
								selectPayType = -1;
							} else {
								selectPayType = item;
							}
							setBalanceCheckStatus(false);
						}
					});
				}
			};
			rcvPayWay.setAdapter(adapter);
		}
	}

	/**
	 * Runs on every onResume and after some failure dialogs. On success it shows the balance and
	 * calls initSelected. onError does nothing, so the previous balance and selection stay.
	 */
	public void requestBalance() {
		enqueue(createCallService(MineService.class).balance(userId), new RetrofitCallbackListener<StringBean>() {
			@Override
			public void onSuccess(Call<StringBean> call, StringBean result) {
				try {
					balance = Double.parseDouble(result.getData());
				} catch (NumberFormatException e) {
					balance = 0;
				}
				tvBalance.setText(User.getPriceStyle(balance, ""));
				initSelected();
			}

			@Override
			public void onError(String msg) {

			}
		});
	}

	/**
	 * Example of the default choice: with balance 50 and order money 30, balance (-2) is selected;
	 * with balance 20, the first listed pay type is selected, or nothing if the order lists none.
	 * Later balance reloads never override the user's choice.
	 */
	private void initSelected() {
		if (isFirstInitSelect && payInfo != null) {
			isFirstInitSelect = false;
			if (balance >= payInfo.getOrderMoney()) { // 可以用余额支付，默认选中余额支付
				selectPayType = -2;
				setBalanceCheckStatus(true);
			} else if (CollectionUtils.hasData(payInfo.getPayType())) { // 不足以支付,默认选中第一个支付方式
				selectPayType = payInfo.getPayType().get(0);
				adapter.notifyDataSetChanged();
			}
		}
	}

	@OnClick({R.id.confirm_pay, R.id.pay_btn_balance})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.confirm_pay: // 立即支付
				pay();
				break;
			case R.id.pay_btn_balance: // 选择余额支付
				// Toggling balance needs a usable balance. When the balance is zero or below the
				// order amount, checkBalanceIsValid shows a dialog and the selection stays as it
				// was.
				if (checkBalanceIsValid()) {
					if (selectPayType == -2) { // 用户点击要取消选中，当前是选中状态就可以取消
						setBalanceCheckStatus(false);
						selectPayType = -1;
					} else { // 用户点击要选中，点击处理
						selectPayType = -2;
						setBalanceCheckStatus(true);
					}
				}
				break;
		}
	}

	/**
	 * With nothing selected (-1), only the toast appears, because no case matches. Balance payment
	 * checks the balance again first, since it may have changed after the selection. For Alipay
	 * and WeChat, only result 1004 is acted on, and it starts queryPayStatusRequest(false).
	 */
	private void pay() {
		if (selectPayType == -1) {
			ToastUtil.show(TownApplicationLike.getInstance(), "请选择支付方式");
		}
		switch (selectPayType) {
			case -2://余额支付
				if (checkBalanceIsValid()) {
					BalancePayBean balancePayBean = new BalancePayBean();
					balancePayBean.setUserId(userId);
					balancePayBean.setType(payInfo.getOrderCreateClassfiy());
					balancePayBean.setBalance(StringUtils.doubleToString(balance));
					balancePayBean.setOrderId(payInfo.getOrderId());
					// A sub-code of 0 is sent as null rather than as "0".
					balancePayBean.setPaySubCode(payInfo.getPaySubCode() == 0 ? null : String.valueOf(payInfo.getPaySubCode()));
					payByBalance(balancePayBean, new PayListener() {
						@Override
						public void payResult(int result, String msg) {
							// Result 1004 opens the success screen, 1002 shows the exception
							// dialog, and 1008 shows a tip whose confirmation reloads the balance.
							// Any other code is ignored.
							switch (result) {
								case 1002:
									showPayExceptionDialog("提示", msg);
									break;
								case 1004:
									paySuccess();
									break;
								case 1008:
									TipAlertDialog.showTip(ChoosePayActivity.this, null, msg, new SuccessListener() {
										@Override
										public void success() {
											requestBalance();
										}
									});
									break;
							}
						}
					});
				}
				break;
			case 0://阿里支付，成功后查询订单状态
				AiliPayBean ailiPayBean = new AiliPayBean();
				ailiPayBean.setId(payInfo.getOrderId());
				ailiPayBean.setCode(payInfo.getOrderCode());
				ailiPayBean.setType(payInfo.getThirdPayConfigType());
				ailiPayBean.setMoneyCharge(StringUtils.doubleToString(payInfo.getOrderMoney()));
				ailiPayBean.setTitle("支付");
				payByAili(ailiPayBean, new PayListener() {
					@Override
					public void payResult(int result, String msg) {
						switch (result) {
							case 1004:
								queryPayStatusRequest(false);
								break;
						}
					}
				});
				break;
			case 2://微信支付，成功后查询订单状态
				WeChatPayBean weChatPayBean = new WeChatPayBean();
				weChatPayBean.setOrderId(payInfo.getOrderId());
				weChatPayBean.setPayType(payInfo.getThirdPayConfigType());
				payByWeChat(weChatPayBean, new PayListener() {
					@Override
					public void payResult(int result, String msg) {
						switch (result) {
							case 1004:
								queryPayStatusRequest(false);
								break;
						}
					}
				});
				break;
		}
	}

	/**
	 * Draws only the balance checkmark and then refreshes the list; callers set selectPayType
	 * themselves. The rows compare against codes 0 and 2, so moving between -1 and -2 does not
	 * change how they look.
	 */
	private void setBalanceCheckStatus(boolean checked) {
		if (checked) {
			payBtnBalanceCheck.setBackgroundResource(R.mipmap.check_price_icon);
		} else {
			payBtnBalanceCheck.setBackgroundResource(R.mipmap.pay_choose);
		}
		// 没有第三方支付方式时不会创建列表适配器
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}


	/**
	 * Passes the order classification, the paid amount and the sub-code to the success screen, and
	 * finishes this screen so it leaves the back stack.
	 */
	public void paySuccess() {
		Intent intent = new Intent(mContext, PaySuccessActivity.class);
		intent.putExtra("type", payInfo.getOrderCreateClassfiy());
		intent.putExtra("payMoney", payInfo.getOrderMoney());
		intent.putExtra("paySubCode", payInfo.getPaySubCode());
		startActivity(intent);
		finish();
	}

	/**
	 * The wording depends on whether the order is a personal one (classification 1).
	 */
	private void noEnoughBalanceDialog() {
		String noEnoughBalance;
		if (!isUserOrder()) {
			noEnoughBalance = getString(R.string.company_money_unenough);
		} else {
			noEnoughBalance = "您的账户余额不足，请选择其它支付方式";
		}
		new MaterialDialog.Builder(this)
				.content(noEnoughBalance)
				.positiveText("知道了")
				.onPositive(new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
						dialog.dismiss();
					}
				})
				.show();
	}

	/**
	 * A zero balance and a too-small balance get separate dialogs. A zero balance offers personal
	 * users a jump to the wallet, while a balance of 20 against an order of 30 shows
	 * noEnoughBalanceDialog. Returns true only when the balance covers the order money, and
	 * callers show nothing more on false.
	 */
	private boolean checkBalanceIsValid() {
		if (balance == 0) {
			if (!isUserOrder()) {
				new MaterialDialog.Builder(mContext)
						.content("您的账户余额不足，请选择其他支付方式或去企业账号先充值再进行支付")
						.positiveText("知道了")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
								dialog.dismiss();
							}
						})
						.show();
			} else {
				new MaterialDialog.Builder(mContext)
						.content("您的钱包余额为0，请充值后再支付")
						.positiveText("去充值")
						.onPositive(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
								qStartActivity(MineWalletActivity.class);
							}
						})
						.negativeText("暂不充值")
						.onNegative(new MaterialDialog.SingleButtonCallback() {
							@Override
							public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
								dialog.dismiss();
							}
						})
						.show();
			}
			return false;
		} else if (balance < payInfo.getOrderMoney()) {
			noEnoughBalanceDialog();
			return false;
		}
		return true;
	}

	/**
	 * Classification 1 is the personal case. Elsewhere, classification 2 selects enterprise
	 * handling.
	 */
	private boolean isUserOrder() {
		return payInfo.getOrderCreateClassfiy() == 1;
	}

	/**
	 * Reloading the balance here means a top-up made in the wallet screen, which is reachable from
	 * the zero-balance dialog, counts once the user comes back.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		requestBalance();
	}

	/**
	 * 支付异常弹窗
	 *
	 * @param title   标题
	 * @param message 提示
	 */
	public void showPayExceptionDialog(String title, String message) {
		// Nothing is shown without payInfo. The negative button's label follows the order kind,
		// and sub-codes 115 and 116 override it. The dialog cannot be dismissed without picking
		// one of its two buttons.
		if (payInfo != null) {
			String negativeStr = "我的服务订单";
			if (payInfo.getOrderCreateClassfiy() == 2) {
				negativeStr = "企业服务订单";
			}
			//停车、会议室订单
			switch (payInfo.getPaySubCode()) {
				case 115:
					negativeStr = "继续申请";
					break;
				case 116:
					negativeStr = "继续申请";
					break;
			}
			new MaterialDialog.Builder(mContext)
					.title(title)
					.content(message)
					.cancelable(false)
					.positiveText("回首页")
					.onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
							Intent intent = new Intent(ChoosePayActivity.this, HomeActivity.class);
							intent.putExtra("first",true);
							startActivity(intent);
							finish();
						}
					})
					.negativeText(negativeStr)
					.onNegative(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
							doFailureReturnOther();
						}
					}).show();
		}
	}

	/**
	 * Follows the same rules as the negative label. Sub-code 115 returns to the parking
	 * application and 116 to the meeting room list, both with paySuccess=true. Any other order
	 * goes home with mode 30 for enterprise orders or 27 for the rest. Every branch finishes this
	 * screen.
	 */
	private void doFailureReturnOther() {
		Intent intent = new Intent();
		if (payInfo.getPaySubCode() == 115) {//订单是停车订单
			intent.setClass(mContext, ParkingApplyActivity.class);
			intent.putExtra("paySuccess", true);
			startActivity(intent);
			finish();
		} else if (payInfo.getPaySubCode() == 116) {//订单是会议室订单
			intent.setClass(mContext, MeetRoomListActivity.class);
			intent.putExtra("paySuccess", true);
			startActivity(intent);
			finish();
		}  else {
			if (payInfo.getOrderCreateClassfiy() == 2) {//企业订单首页
				intent.setClass(mContext, HomeActivity.class);
				intent.putExtra("mode", 30);
				startActivity(intent);
			} else {//我的服务订单
				intent.setClass(mContext, HomeActivity.class);
				intent.putExtra("mode", 27);
				startActivity(intent);
			}
			finish();
		}
	}

	/**
	 * @param isEnd 是否是最后一次调用
	 */
	private void queryPayStatusRequest(final boolean isEnd) {
		// Posts to the UI thread, where the dialogs and the Handler below are created. When the
		// third-party config type is not "1", payment is treated as successful without asking the
		// server.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!needQueryPayStatus()) {
					ToastUtil.show(mContext, "支付成功");
					paySuccess();
				} else {
					if (dialog == null) {//避免循环调用时显示多个dialog
						dialog = new XProgressDialog(ChoosePayActivity.this, "支付确认中，请稍后…", 2);
						dialog.show();
					}
					// The status query starts 1200 ms after this point, and a retry waits another
					// 1200 ms.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							enqueue(createCallService(MineService.class).payStatus(payInfo.getOrderId(), "1"), new RetrofitCallbackListener<StringBean>() {
								@Override
								public void onSuccess(Call<StringBean> call, StringBean result) {
									if (dialog != null) {
										dialog.dismiss();
										dialog = null;
									}
									// A reply of "1" means paid, "2" means still being confirmed,
									// and anything else means failed. A null reply or null data
									// leaves the screen as it is, with the progress dialog already
									// closed.
									if (result != null && result.getData() != null) {
										if (TextUtils.equals(result.getData(), "1")) {//支付成功
											ToastUtil.show(mContext, "支付成功");
											paySuccess();
										} else if (TextUtils.equals(result.getData(), "2")) {//支付回调中
											showPayExceptionDialog("订单支付确认中", "订单支付确认中，您可到我的服务订单中查看订单状态");
										} else {//支付失败
											MessageDialog.showSingleConfirmDialog(mContext, "", "订单支付失败，您的账户可能存在多人操作，导致余额变动，请重新支付。", "确定", new MessageDialog.DialogConfirmClickListener() {
												@Override
												public void confirm() {
													requestBalance();
												}
											});
										}
									}
								}

								@Override
								public void onError(String msg) {
									// The first network error retries once with isEnd=true and
									// reuses the open progress dialog. A second error only closes
									// the dialog and shows no message.
									if (isEnd) {
										dialog.dismiss();
										dialog = null;
									} else {
										queryPayStatusRequest(true);
									}
								}
							});
						}
					}, 1200);
				}
			}
		});
	}

	/**
	 * 是否需要查询支付状态
	 */
	private boolean needQueryPayStatus() {
		// Compared ignoring case against "1". A null type gives false, so no polling happens.
		return "1".equalsIgnoreCase(payInfo.getThirdPayConfigType());
	}

	/**
	 * Screens opened with a non-zero "come" first warn that an unpaid order will be closed, and on
	 * confirm they open the home screen. Otherwise this screen simply finishes.
	 */
	@Override
	public void doBackThing() {
		if (come != ComeOther) {
			new MaterialDialog.Builder(mContext)
					.content("确认稍后付款？下单后15分钟内未支付成功，订单将被关闭，请尽快完成支付！")
					.positiveText("稍后付款")
					.onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
							qStartActivity(HomeActivity.class);
						}
					})
					.negativeText("继续付款")
					.onNegative(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
							dialog.dismiss();
						}
					})
					.show();
		} else {
			finish();
		}
	}

	/**
	 * Sends the back key through doBackThing so it gets the same confirmation as the title's left
	 * action.
	 */
	@Override
	public void onBackPressed() {
		doBackThing();
	}
}
