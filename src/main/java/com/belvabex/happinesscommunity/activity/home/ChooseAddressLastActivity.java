/*
 * Shows the areas below a region chosen earlier, taking that region's id and name from the Intent
 * extras, and hands the combined name to an address form. getData reads the extras and requests
 * the sub-areas with shi(), filling the list the adapter already holds. A tap opens either the add
 * or the edit address screen, chosen by the shared UrlConstants.addressIn value. It passes the
 * region name joined to the tapped area's full name.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.mine.address.MineAddressAddActivity;
import com.belvabex.happinesscommunity.activity.mine.address.MineAddressEditActivity;
import com.belvabex.happinesscommunity.constant.UrlConstants;
import com.belvabex.happinesscommunity.net.ProtocolManagers;
import com.belvabex.happinesscommunity.net.services.HomeService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 功能描述：选择区域最后一页
 */
public class ChooseAddressLastActivity extends BaseActivity {
    @Bind(R.id.list_address)
    ListView listAddress;
    private ListCommonAdapter listCommonAdapter;
    private List<CityResp.ResultBean> resultBeanList;
    private String cityId;
    private String city;

    @Override
    protected int getLayoutId() {
        return R.layout.choose_address_activity;
    }

    @Override
    protected void init() {
        setAdapter();
        getData();
    }

    private void setAdapter() {
        StyleUtil.init(this, "选择区域");
        resultBeanList = new ArrayList<>();
        listCommonAdapter = new ListCommonAdapter<CityResp.ResultBean>(this, resultBeanList, R.layout.only_textview) {
            @Override
            public void convert(ListCommonViewHolder helper, CityResp.ResultBean item, int position) {
                // Rows show fullname, where the first page shows name.
                helper.setText(R.id.tv_item, item.getFullname());
            }
        };
        listAddress.setAdapter(listCommonAdapter);
        listAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent ;
                // Any value other than "MineAddressAddActivity", compared ignoring case, goes to
                // the edit screen, and so does null.
                if ("MineAddressAddActivity".equalsIgnoreCase(UrlConstants.addressIn)) {
                    intent= new Intent(ChooseAddressLastActivity.this, MineAddressAddActivity.class);
                } else {
                    intent = new Intent(ChooseAddressLastActivity.this, MineAddressEditActivity.class);
                }
                // The two names are joined with no separator, so city "North" and fullname "Bay"
                // give "NorthBay"; a missing name extra yields text that starts with "null".
                intent.putExtra("name", city + resultBeanList.get(position).getFullname());
                startActivity(intent);
            }
        });
    }

    private void getData() {
        // city is read before the request, so it is set before any row exists to be tapped.
        cityId = getIntent().getStringExtra("id");
        city = getIntent().getStringExtra("name");
        // The region id from the caller is sent with the shared key from
        // ChooseAddressFirstActivity.
        ProtocolManagers.getInstance(this, 30 * 1000).getService(HomeService.class).shi(ChooseAddressFirstActivity.Key, cityId).enqueue(new Callback<CityResp>() {
            @Override
            public void onResponse(Call<CityResp> call, Response<CityResp> response) {
                // An HTTP failure or a missing or empty result leaves the list unchanged;
                // otherwise only the first inner list is shown.
                if (!response.isSuccessful() || response.body().getResult() == null || response.body().getResult().size() <= 0) {
                    return;
                }
                resultBeanList.clear();
                resultBeanList.addAll(response.body().getResult().get(0));
                listCommonAdapter.notifyDataSetChanged();
            }

            // Failures are ignored, leaving the list empty.
            @Override
            public void onFailure(Call<CityResp> call, Throwable t) {

            }
        });
    }
}
