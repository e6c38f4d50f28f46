/*
 * Builds the user's "mine" screen. It has a header filled from stored preferences, a grid of
 * products loaded through HomeService, and rows that open order lists, member, address or product
 * screens, place a phone call, or ask to log out. onCreateView inflates the layout once and keeps
 * it in rootView, binds the views, and fills the header. It then calls initCNXH, which creates the
 * shared list and adapter, before getProduct, because getProduct's callback refills that list.
 * onDestroyView unbinds the views, while rootView stays cached for the next onCreateView.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.activity.mine.HuiyuanActivity;
import com.belvabex.happinesscommunity.activity.mine.ProductInActivity;
import com.belvabex.happinesscommunity.activity.mine.address.MineAddressActivity;
import com.belvabex.happinesscommunity.entity.BaokuanEntity;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.listen.SuccessListener;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HomeService;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.TipAlertDialog;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.utils.ViewUtils;
import com.belvabex.happinesscommunity.utils.permission.PhoneUtils;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MineFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores its argument. This class only writes it.
     */
    private static final String ARG_PARAM1 = "param1";
    @Bind(R.id.sdv_enterprise_portrait)
    SimpleDraweeView sdvEnterprisePortrait;
    @Bind(R.id.tv_mine_name)
    TextView tvMineName;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.grid_cnxh)
    NoScrollGridView grid_cnxh;
    @Bind(R.id.tv_connect_company_status)
    TextView tv_connect_company_status;
    private User user;
    private String portraitUrl = "";
    View rootView;
    /**
     * Shared by several cases in onViewClicked, each of which overwrites it before starting its
     * activity.
     */
    private Intent in;
    private ListCommonAdapter cnxhAdapter;
    private List<BaokuanEntity> cnxhEntityList;
    /**
     * Computed once in initCNXH, then applied to the image of every grid cell as the adapter
     * converts it.
     */
    private int cnxhHeight;

    /**
     * Factory that stores param1 in the arguments bundle, so the value survives when the system
     * re-creates the fragment.
     */
    public static MineFragment newInstance(String param1) {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only on the first call and reused afterwards. ButterKnife.bind
        // still runs on every call, because onDestroyView cleared the bound fields.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.mine, container, false);
        }
        ButterKnife.bind(this, rootView);
        tvMineName.setText(SePref.getCommunityName());
        tv_connect_company_status.setText(SePref.getUserPhone());
        // Must come before getProduct, because the network callback writes into cnxhEntityList and
        // notifies cnxhAdapter, and both are created here.
        initCNXH();

        getProduct();
        return rootView;
    }

    private void getProduct() {
        // The grid is replaced only when the response carries both data and a product list.
        // Otherwise it keeps its current entries. Errors are ignored, so a failed request leaves
        // the grid as it was.
        enqueue(createCallService(HomeService.class).getProduct(SePref.getToken(), "0", ""), new RetrofitCallbackListener<ProductBean>() {
            @Override
            public void onSuccess(Call<ProductBean> call, ProductBean result) {
                if (result.getData() != null && result.getData().getProduct() != null) {
                    // The list is refilled in place because the adapter was built around this same
                    // list object. Clearing it first keeps a repeated load from adding duplicates.
                    cnxhEntityList.clear();
                    cnxhEntityList.addAll(result.getData().getProduct());
                    cnxhAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    private void initCNXH() {
        // Half of TownApplicationLike.width after subtracting a 5dp gap. For example, with a width
        // of 1080 and dp2px giving 15, the height is (1080 - 15) / 2 = 532, with integer division
        // dropping the half.
        cnxhHeight = (TownApplicationLike.width - DensityUtil.dp2px(getContext(), 5f)) / 2;
        cnxhEntityList = new ArrayList<>();
        // Stops the grid from taking focus, so the enclosing ScrollView is not pulled down to it
        // when its items load. The scrollTo(0, 0) below then puts the screen at the top.
        grid_cnxh.setFocusable(false);
        cnxhAdapter = new ListCommonAdapter<BaokuanEntity>(getContext(), cnxhEntityList, R.layout.mine_cnxh_item) {
            @Override
            public void convert(ListCommonViewHolder viewHolder, BaokuanEntity home1Entity, int position) {
                viewHolder.setText(R.id.tx_baokuan, home1Entity.getProductName());
                SimpleDraweeView simpleDraweeView = viewHolder.getView(R.id.sdv_baokuan);
                FrescoUtil.loadNetUrl(simpleDraweeView, home1Entity.getImgUrl());
                viewHolder.setText(R.id.tx_baokuan, home1Entity.getProductName());
                viewHolder.setText(R.id.tx_price, home1Entity.getPrice());
                // Sets the cell image's height to cnxhHeight, so every product picture in the grid
                // has the same height.
                ViewUtils.setRelativeLayoutWH(simpleDraweeView, -1, cnxhHeight);
            }
        };

        grid_cnxh.setAdapter(cnxhAdapter);
        scrollView.scrollTo(0, 0);
        grid_cnxh.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), GoodDetailActivity.class);
                intent.putExtra("id", cnxhEntityList.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, so callbacks arriving after this point must not touch
        // them. rootView itself is kept for reuse.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rl_order_need_pay, R.id.rl_order_fs, R.id.rl_order_need_sure, R.id.rl_order_need_comment, R.id
            .rl_order_complete, R.id.imageView3, R.id.rl_info, R.id.rl_huiyuan, R.id.rl_address, R.id.rl_product})
    public void onViewClicked(View view) {
        // The five order rows map to list positions 0 to 4 in screen order: need-pay, fs,
        // need-sure, need-comment, complete. goOrderActivity passes that number to
        // OrderListActivity.
        switch (view.getId()) {
            case R.id.rl_order_need_pay:
                goOrderActivity(0);
                break;
            case R.id.rl_order_fs:
                goOrderActivity(1);
                break;
            case R.id.rl_order_need_sure:
                goOrderActivity(2);
                break;
            case R.id.rl_order_need_comment:
                goOrderActivity(3);
                break;
            case R.id.rl_order_complete:
                goOrderActivity(4);
                break;
            case R.id.imageView3:
                new PhoneUtils(getContext()).makeCall("a","13000000000");
                break;
            case R.id.rl_info:
                // Logging out happens only inside the dialog's success callback, so dismissing the
                // prompt leaves the session intact.
                TipAlertDialog.showTip(mContext, null, null, "您确定退出登录吗？", new SuccessListener() {
                    @Override
                    public void success() {
                        Utils.logOut(mContext);
                    }
                });
                break;
            case R.id.rl_huiyuan:
                in = new Intent(getActivity(), HuiyuanActivity.class);
                startActivity(in);
                break;
            case R.id.rl_address:
                in = new Intent(getActivity(), MineAddressActivity.class);
                // Two extras tell MineAddressActivity that it was opened from this screen and that
                // no result is expected.
                in.putExtra("isComeFromMineFragment", true);
                in.putExtra(MineAddressActivity.NeedResult, false);
                startActivity(in);
                break;
            case R.id.rl_product:

                in = new Intent(getActivity(), ProductInActivity.class);
                startActivity(in);


                break;
            default:
                break;
        }
    }

    /**
     * Declares its own local Intent rather than the shared field. It starts OrderListActivity with
     * the chosen position as the "position" extra.
     */
    private void goOrderActivity(int position) {
        Intent in = new Intent(getContext(), OrderListActivity.class);
        in.putExtra("position", position);
        startActivity(in);
    }

}
