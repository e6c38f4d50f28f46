/*
 * Lets a user file an after-sale return for one order item. init fills the item header from the
 * "goodsInfo" extra and prepares the reason list and four image slots. onClick either opens the
 * reason picker or submits. submit validates through checkReason, shows a blocking progress dialog
 * and sends every form value plus the chosen images to OrderService.returnGoods; a reply with data
 * closes the screen with RESULT_OK. Picker results come back through onActivityResult into
 * fourPicturesChoose, which init has already created.
 */
package com.belvabex.happinesscommunity.activity.customerServer;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.MyOrderInfo;
import com.belvabex.happinesscommunity.entity.resp.SimpleResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.OrderService;
import com.belvabex.happinesscommunity.utils.EditTextUtils;
import com.belvabex.happinesscommunity.utils.MessageDialog;
import com.belvabex.happinesscommunity.utils.RetrofitUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

import uama.hangzhou.image.photochoose.FourPicturesChoose;

public class ReturnGoodsActivity extends BaseActivity{

	@Bind(R.id.order_item_name)
	TextView orderItemName;
	@Bind(R.id.order_item_price)
	TextView orderItemPrice;
	@Bind(R.id.order_item_count)
	TextView orderItemCount;
	@Bind(R.id.tv_wait_deal)
	TextView tvWaitDeal;
	@Bind(R.id.btn_apply_after_sale)
	Button btnApplyAfterSale;
	@Bind(R.id.rl_choose_return_goods)
	RelativeLayout rlChooseReturnGoods;
	@Bind(R.id.et_return_reason)
	EditText etReturnReason;
	@Bind(R.id.order_homerepair_img1)
	ImageView orderHomerepairImg1;
	@Bind(R.id.order_homerepair_img2)
	ImageView orderHomerepairImg2;
	@Bind(R.id.order_homerepair_img3)
	ImageView orderHomerepairImg3;
	@Bind(R.id.order_homerepair_img4)
	ImageView orderHomerepairImg4;
	@Bind(R.id.btn_commit)
	Button btnCommit;
	@Bind(R.id.sdView_product_img)
	SimpleDraweeView sdViewProductImg;

	private MyOrderInfo orderInfo;
	private String customerId;
	private String serverOrderId;
	/**
	 * Index of the chosen reason in reasonList. It is -1 until the user picks one, and it is
	 * handed to the picker as the current selection.
	 */
	private int position = -1;

	@Bind(R.id.tv_reason)
	TextView tvReason;
	private List<String> reasonList;
	private SparseArray<ImageView> viewSparseArray;
	private FourPicturesChoose fourPicturesChoose;
	private ProgressDialog progressDialog;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_return_goods;
	}

	@Override
	protected void init() {
		StyleUtil.titleBackKey(this, getString(R.string.apply_after_sale));
		reasonList = new ArrayList<>();
		viewSparseArray = new SparseArray<>();
		// Keys 0 to 3 give the four image slots their order, and the map must be filled before
		// FourPicturesChoose receives it.
		viewSparseArray.put(0, orderHomerepairImg1);
		viewSparseArray.put(1, orderHomerepairImg2);
		viewSparseArray.put(2, orderHomerepairImg3);
		viewSparseArray.put(3, orderHomerepairImg4);
		fourPicturesChoose = new FourPicturesChoose(this, viewSparseArray);
		Collections.addAll(reasonList, getResources().getStringArray(R.array.return_reason));
		// The "goodsInfo" extra may be absent, which leaves the item header unfilled. submit()
		// then sends no order id part.
		orderInfo = (MyOrderInfo) getIntent().getSerializableExtra("goodsInfo");
		serverOrderId = getIntent().getStringExtra("serverOrderId");
		btnApplyAfterSale.setVisibility(View.GONE);
		if(orderInfo != null){
			sdViewProductImg.setImageURI(Uri.parse(StringUtils.newString(orderInfo.getPic())));
			orderItemName.setText(orderInfo.getProducName());
			// Price and unit are joined with no separator, and the count is prefixed with x, so a
			// count of 3 shows as x3.
			orderItemPrice.setText(orderInfo.getItemPrice() + orderInfo.getProductUnit());
			orderItemCount.setText("x" + orderInfo.getItemNum());
		}
	}

	

	@OnClick({R.id.rl_choose_return_goods,R.id.btn_commit})
	public void onClick(View view){
		switch (view.getId()){
			case R.id.rl_choose_return_goods:
				if(reasonList != null && !reasonList.isEmpty()){
					MessageDialog.showQuestionBottomText(mContext, reasonList, position, new MessageDialog.MenuDialogOnItemClickListener() {
						@Override
						public void onItemClick(int position) {
							// Storing the index makes the next opening of the picker start on this
							// reason. The text of tvReason is what checkReason and submit read.
							ReturnGoodsActivity.this.position = position;
							tvReason.setText(reasonList.get(ReturnGoodsActivity.this.position));
						}
					});
				}
				break;
			case R.id.btn_commit:
				submit();
				break;
			default:
				break;
		}
	}
	/**
	 * 提交售后申请
	 */
	private void submit() {
		if(checkReason()){
			// The dialog is indeterminate and not cancelable, so the user cannot leave it until a
			// callback dismisses it.
			progressDialog = ProgressDialog.show(this, "",
					getString(R.string.is_submitting), true, false);
			new Thread(new Runnable() {
				@Override
				public void run() {
					// Each text value goes through getPostString, so an empty reason detail or a
					// missing serverOrderId is sent as null. The fixed "2" is passed unchanged,
					// and the images travel as a file map under the name files.
					enqueue(createCallService(OrderService.class).returnGoods(
							getPostString(orderInfo == null ? null : orderInfo.getId()),
							getPostString(etReturnReason.getText().toString()),
							getPostString(serverOrderId),
							getPostString(tvReason.getText().toString()),
							getPostString("2"),
							RetrofitUtils.getFileMap(fourPicturesChoose.getChosenImageList(), "files")), new RetrofitCallbackListener<SimpleResp>() {

						@Override
						public void onSuccess(Call<SimpleResp> call, SimpleResp result) {
							btnCommit.setFocusable(true);
							progressDialog.dismiss();
							// A success reply whose data is null is still treated as a failure by
							// returnGoodsSuccess.
							customerId = result.getData();
							returnGoodsSuccess();
						}

						@Override
						public void onError(String msg) {
							// On error only the dialog is closed; the form stays filled, so the
							// user can press commit again.
							btnCommit.setFocusable(true);
							progressDialog.dismiss();
						}
					});

				}
			}).start();
		}
	}

	/**
	 * 提交前检查退货原因
	 */
	private boolean checkReason(){
		boolean valid = false;
		if (tvReason.getText().toString().trim().equals("")) {
			ToastUtil.showLong(this, getString(R.string.return_reason_tip));
		} else {
			// Only the literal reason 其他 also needs text in etReturnReason; any other non-blank
			// reason passes on its own.
			if (tvReason.getText().toString().trim().equals("其他")) {
				if (EditTextUtils.editTextIsEmpty(etReturnReason)) {
					ToastUtil.showLong(this, getString(R.string.return_reason_detail_tip));
				} else {
					valid = true;
				}
			} else {
				valid = true;
			}
		}
		return valid;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		fourPicturesChoose.setImageList(requestCode, resultCode, data);
	}

	/**
	 * 处理退货提交结果
	 */
	private  void returnGoodsSuccess(){
		if (customerId == null) {
			ToastUtil.showLong(this, "请求失败请重试！");
		} else {
			ToastUtil.showLong(this, getString(R.string.submitting_success));
			// RESULT_OK tells the starting screen that a request was filed before this one
			// finishes.
			setResult(RESULT_OK);
			finish();
		}
	}

	private RequestBody getPostString(String string) {
		// Null and empty strings both map to null, so an untouched detail field gives null rather
		// than an empty body. Any other text is wrapped with a JSON UTF-8 media type.
		return (string == null || string.equals("")) ? null: RequestBody.create(MediaType.parse("application/json; charset=utf-8"), string);
	}



}
