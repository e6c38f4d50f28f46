/*
 * Lists top-level regions fetched from the city service and opens the second selection page for
 * the tapped one. init builds the adapter over resultBeanList before starting the request, so the
 * response can fill that same list and notify the adapter. Tapping a row passes that region's id
 * and name to ChooseAddressSecondActivity as extras.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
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
 * 功能描述：选择区域第一页
 */
public class ChooseAddressFirstActivity extends BaseActivity {
    @Bind(R.id.list_address)
    ListView listAddress;
    private ListCommonAdapter listCommonAdapter;
    private List<CityResp.ResultBean> resultBeanList;
    /**
     * Sent as the key argument of city() here, and reused by the last page's shi() request.
     */
    public static final String Key = "YOUR_MAP_API_KEY";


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
        // Each row shows only the region's name.
        listCommonAdapter = new ListCommonAdapter<CityResp.ResultBean>(this, resultBeanList, R.layout.only_textview) {
            @Override
            public void convert(ListCommonViewHolder helper, CityResp.ResultBean item, int position) {
                helper.setText(R.id.tv_item, item.getName());
            }
        };
        listAddress.setAdapter(listCommonAdapter);
        listAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ChooseAddressFirstActivity.this, ChooseAddressSecondActivity.class);
                // The tapped position indexes resultBeanList directly, which lines up with the
                // rows because the adapter shares that list.
                intent.putExtra("id", resultBeanList.get(position).getId());
                intent.putExtra("name", resultBeanList.get(position).getName());
                startActivity(intent);
            }
        });
    }

    private void getData() {
        ProtocolManagers.getInstance(this, 30 * 1000).getService(HomeService.class).city(Key).enqueue(new Callback<CityResp>() {
            @Override
            public void onResponse(Call<CityResp> call, Response<CityResp> response) {
                // The result is a list of lists; an HTTP failure or a missing or empty result
                // leaves the list unchanged.
                if (!response.isSuccessful() || response.body().getResult() == null || response.body().getResult().size() <= 0) {
                    return;
                }
                resultBeanList.clear();
                // Only the first inner list is shown.
                resultBeanList.addAll(response.body().getResult().get(0));
                listCommonAdapter.notifyDataSetChanged();
            }

            // A failed request is ignored, so the page stays empty.
            @Override
            public void onFailure(Call<CityResp> call, Throwable t) {

            }
        });
    }
}
