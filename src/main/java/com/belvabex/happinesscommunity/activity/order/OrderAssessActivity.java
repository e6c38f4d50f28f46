/*
 * Lets the user rate an order's service quality and response speed, add a comment and submit the
 * assessment. init reads the order from the intent and prefills the form when the order carries an
 * assessment whose appraiseAgain is "0". In that case the submission is marked as a repeat. Rating
 * listeners keep the text labels in step with the bars. Submitting checks that both ratings are
 * set, sends the form as JSON and, on success, returns RESULT_OK and closes the screen.
 */
package com.belvabex.happinesscommunity.activity.order;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.AppraiseInfo;
import com.belvabex.happinesscommunity.entity.ServerOrderInfo;
import com.belvabex.happinesscommunity.entity.resp.SimpleResp;
import com.belvabex.happinesscommunity.listen.MyOnClickListener;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.OrderService;
import com.belvabex.happinesscommunity.utils.OrderUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;

import retrofit2.Call;

public class OrderAssessActivity extends BaseActivity implements View.OnClickListener {

	RatingBar ratingbar_quality;
	RatingBar ratingbar_speed;

	TextView quality_feel;
	TextView speed_feel;
	EditText content;
	Button btn_submit;

	int from;
	ServerOrderInfo orderInfo;

	private ProgressDialog progressDialog;
	
	/**
	 * Sent as-is with every submission: "0" for a first assessment, switched to "1" when an
	 * existing assessment is loaded for editing.
	 */
	String appraiseAgain = "0";
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_order_assess;
	}

	@Override
	protected void init() {
		ratingbar_quality = (RatingBar) findViewById(R.id.ratingbar_quality);
		ratingbar_speed = (RatingBar) findViewById(R.id.ratingbar_speed);

		quality_feel = (TextView) findViewById(R.id.quality_feel);
		speed_feel = (TextView) findViewById(R.id.speed_feel);
		content = (EditText) findViewById(R.id.content);
		Utils.controlEdtCount(content,500,mContext);
		btn_submit = (Button) findViewById(R.id.btn_submit);

		btn_submit.setOnClickListener(new MyOnClickListener(this));
		
		
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// MyOrderFragment passes only the "info" extra, so from reads as getInt's default of 0
		// when started from there.
		from = (int) bundle.getInt("from");
		orderInfo = (ServerOrderInfo) bundle.getSerializable("info");

		StyleUtil.titleBackKey(this, "服务评价");

		// The stored appraiseAgain is compared with "0" by calling equals on it, so an existing
		// assessment needs a non-null value there.
		if(orderInfo != null && orderInfo.getAssessInfo() != null && orderInfo.getAssessInfo().getAppraiseAgain().equals("0")){
			ratingbar_quality.setRating(orderInfo.getAssessInfo().getAppraiseQuality());
			ratingbar_speed.setRating(orderInfo.getAssessInfo().getAppraiseSpeed());
			
			quality_feel.setText(OrderUtils.getFeel(orderInfo.getAssessInfo().getAppraiseQuality()));
			speed_feel.setText(OrderUtils.getFeel(orderInfo.getAssessInfo().getAppraiseSpeed()));
			
			content.setText(orderInfo.getAssessInfo().getAppraiseContent());
			// Places the cursor after the prefilled text.
			content.setSelection(orderInfo.getAssessInfo().getAppraiseContent().length());
			
			appraiseAgain = "1";
			
			StyleUtil.titleBackKey(this, "修改服务评价");
			btn_submit.setText("保存");
		}

		ratingbar_quality
				.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

					@Override
					public void onRatingChanged(RatingBar ratingBar,
							float rating, boolean fromUser) {
						quality_feel.setText(OrderUtils.getFeel(rating));
					}
				});

		ratingbar_speed
				.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

					@Override
					public void onRatingChanged(RatingBar ratingBar,
							float rating, boolean fromUser) {
						speed_feel.setText(OrderUtils.getFeel(rating));
					}
				});

	}

	@Override
	public void onClick(View v) {
		if(!Utils.isFastDoubleClick()) {
			switch (v.getId()) {

				case R.id.btn_submit:
					// Quality is checked before speed, so when both are zero only the quality
					// message is shown.
					if (ratingbar_quality.getRating() == 0) {
						ToastUtil.show(this, R.string.server_quality_empty);

					} else if (ratingbar_speed.getRating() == 0) {
						ToastUtil.show(this, R.string.response_speed_empty);

					} else {
						commit();
					}
					break;
			}
		}
	}

	public void commit() {
		// The dialog is created once and reused on later submissions. It is not cancelable, so the
		// user waits for the request to finish.
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(this, "", getString(R.string.is_submitting), true, false);
		} else {
			progressDialog.show();
		}
		AppraiseInfo order = buildBean();
		GsonBuilder builder = new GsonBuilder();
		Gson gson = builder.create();
		// The whole assessment is sent to the server as one JSON string built by Gson from the
		// AppraiseInfo bean.
		String assesInfo = gson.toJson(order);
		enqueue(createCallService(OrderService.class).orderAssess(assesInfo),
				new RetrofitCallbackListener<SimpleResp>() {
					@Override
					public void onSuccess(Call<SimpleResp> call, SimpleResp result) {
						progressDialog.dismiss();
						ToastUtil.show(OrderAssessActivity.this, R.string.assess_success);
						setResult(RESULT_OK);
						finish();
					}

					@Override
					public void onError(String msg) {
						// On failure the dialog closes but the screen stays open with the entered
						// values, so the user can submit again.
						progressDialog.dismiss();
					}
				}
		);
	}

	/**
	 * Ratings are truncated to whole numbers and sent as strings; a rating of 3.5 becomes "3".
	 */
	public AppraiseInfo buildBean() {
		AppraiseInfo info = new AppraiseInfo();
		info.setAppraiseContent(content.getText().toString().trim());
		info.setAppraiseQuality(""
				+ (int) ratingbar_quality.getRating());
		info.setAppraiseSpeed("" + (int) ratingbar_speed.getRating());
		info.setObjId(orderInfo.getSubjectId());
		info.setOrderid(orderInfo.getId());
		info.setAppraiseAgain(appraiseAgain);
		return info;
	}

	
	@Override
	public void onBackPressed() {
		// Leaving with back also returns RESULT_OK, so the result code alone does not tell the
		// caller whether an assessment was submitted.
		setResult(RESULT_OK);
		finish();
	}
	
}
