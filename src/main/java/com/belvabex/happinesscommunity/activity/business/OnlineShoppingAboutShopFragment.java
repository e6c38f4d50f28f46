/*
 * Loads one shop's details by subject id from the life service and fills a page with name, hours,
 * address, phone, minimum order, a fee line and a rich-text introduction. onCreateView binds the
 * views, shows the loading state and sends the request. On success the result is stored in
 * shopInfo and setupViews runs; on failure the error state appears, and its reload repeats the
 * request. shopInfo is null until the first success, and both setupViews and the phone-row click
 * read it. The fee section depends on the shop's service type: it is hidden for type 2 and
 * labelled as an onsite charge or freight otherwise.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.OnlineShopInfo;
import com.belvabex.happinesscommunity.entity.OnlineShopInfoResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.LifeService;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.permission.PhoneUtils;
import com.belvabex.happinesscommunity.widget.LoadView;
import com.zzhoujay.richtext.RichText;

import java.util.Locale;

import retrofit2.Call;

public class OnlineShoppingAboutShopFragment extends BaseFragment implements LoadView.ReloadListener {
    private static final String SUBJECT_ID = "subject_id";
    /**
     * Request code that onRequestPermissionsResult matches to know the CALL_PHONE prompt has
     * answered.
     */
    private static final int PERMISSION_REQUEST_CALL_PHONE = 1;
    @Bind(R.id.tv_shop_name)
    TextView shopNameView;
    @Bind(R.id.tv_service_time)
    TextView serviceTimeView;
    @Bind(R.id.tv_address)
    TextView addressView;
    @Bind(R.id.tv_phone)
    TextView phoneView;
    @Bind(R.id.tv_start_price)
    TextView startPriceView;
    @Bind(R.id.tv_free_limit)
    TextView freeLimitView;
    @Bind(R.id.tv_service_fee)
    TextView serviceFeeView;
    @Bind(R.id.price_layout)
    LinearLayout priceLayout;
    @Bind(R.id.tv_service_intro)
    TextView serviceIntroView;

    private Call<OnlineShopInfoResp> shopInfoCall;
    /**
     * Data from the last successful response; null until one arrives.
     */
    private OnlineShopInfo shopInfo;

    public static OnlineShoppingAboutShopFragment newInstance(String subjectId) {
        Bundle args = new Bundle();
        args.putString(SUBJECT_ID, subjectId);
        OnlineShoppingAboutShopFragment fragment = new OnlineShoppingAboutShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ols_about_shop, container, false);
        ButterKnife.bind(this, view);
        loadView = new LoadView(view);
        // Lets the error state's reload come back to this fragment's reload.
        setReloadListener(this);
        loading();
        getShopInfo();
        return view;
    }

    private void getShopInfo() {
        Bundle args = getArguments();
        // Without arguments or with an empty subject id no request is sent, so the page keeps the
        // state loading() left it in.
        if (args != null) {
            String subId = args.getString(SUBJECT_ID);
            if (!TextUtils.isEmpty(subId)) {
                enqueue(createCallService(LifeService.class).getOnlineShopInfo(subId, 2), new RetrofitCallbackListener<OnlineShopInfoResp>() {
                    @Override
                    public void onSuccess(Call<OnlineShopInfoResp> call, OnlineShopInfoResp result) {
                        loadComplate();
                        shopInfo = result.getData();
                        // Runs only after shopInfo is set, since setupViews reads every value from
                        // it.
                        setupViews();
                    }

                    @Override
                    public void onError(String msg) {
                        loadError();
                    }
                });
            }
        }
    }

    private void setupViews() {
        shopNameView.setText(shopInfo.getStoreName());
        serviceTimeView.setText(shopInfo.getServiceTime());
        addressView.setText(shopInfo.getStoreAddress());
        phoneView.setText(shopInfo.getServicePhone());
        // The minimum order price is cast to int, so 15.8 shows as ￥15.
        startPriceView.setText(String.format(Locale.CHINA, "￥%d", (int) shopInfo.getSubMinprice()));
        // serviceType: 1上门服务   2上门自提   3上门配送
        int serviceType = shopInfo.getServiceType();
        // Type 2 hides the whole fee block; type 1 uses the onsite-service label, and any other
        // value, including 3, uses the freight label.
        if (serviceType == 2) {
            priceLayout.setVisibility(View.GONE);
        } else {
            String feeType;
            if (serviceType == 1) {
                feeType = getString(R.string.onsite_service_charge);
            } else {
                feeType = getString(R.string.shipping_freight);
            }
            double freightMoney = StringUtils.toDouble(shopInfo.getFreightMoney());
            double minMoney = StringUtils.toDouble(shopInfo.getMinMoney());
            // A zero fee or a zero threshold drops the free-above note: freight 5 with minimum 30
            // shows the label plus （满30免） and ￥5, while freight 0 shows only the label and ￥0.
            if (freightMoney == 0 || minMoney == 0) {
                freeLimitView.setText(feeType);
            } else {
                freeLimitView.setText(String.format(Locale.CHINA, "%s（满%d免）", feeType, (int) minMoney));
            }
            serviceFeeView.setText(String.format(Locale.CHINA, "￥%d", (int) freightMoney));
        }
        // RichText renders the introduction markup into the text view rather than showing it as
        // plain text.
        RichText.from(shopInfo.getSubIntroduce()).into(serviceIntroView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        if (shopInfoCall != null && !shopInfoCall.isCanceled()) {
            shopInfoCall.cancel();
        }
    }

    @OnClick({R.id.rl_address, R.id.rl_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_address:
                break;
            case R.id.rl_phone:
                new PhoneUtils(getContext()).makeCall("",shopInfo.getServicePhone());
                break;
        }
    }

    private void checkDialPermission() {
        // CALL_PHONE is requested first when it is not granted; the answer returns through
        // onRequestPermissionsResult with PERMISSION_REQUEST_CALL_PHONE, and dial runs only once
        // it is granted.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CALL_PHONE);
        } else {
            dial();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // an interrupted request delivers an empty result array
        if (requestCode == PERMISSION_REQUEST_CALL_PHONE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // A denial falls through with no action, so no call is placed.
            dial();
        }
    }

    private void dial() {
        // ACTION_CALL places the call directly instead of opening the dialer, which is why the
        // CALL_PHONE permission must be held; the number comes from the store phone field.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + shopInfo.getStorePhone()));
        startActivity(intent);
    }

    @Override
    public void reload() {
        // Shows the loading state again before repeating the request, matching the first load in
        // onCreateView.
        loading();
        getShopInfo();
    }
}
