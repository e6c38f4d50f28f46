/*
 * Shows the second-level areas under a place chosen on an earlier screen and forwards the picked
 * area to ChooseAddressLastActivity. init builds the empty list and adapter first. getData then
 * reads the parent id and name from the starting Intent and requests the child areas
 * asynchronously. The response refills the list the adapter already holds. The name passed onward
 * builds up the full address: the parent name followed by the chosen area's name.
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
 * 选择2级地址界面
 */

public class ChooseAddressSecondActivity extends BaseActivity {
    @Bind(R.id.list_address)
    ListView listAddress;
    private ListCommonAdapter listCommonAdapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the current items.
     */
    private List<CityResp.ResultBean> resultBeanList;
    private String cityId, city;

    @Override
    protected int getLayoutId() {
        return R.layout.choose_address_activity;
    }

    @Override
    protected void init() {
        // The adapter and list must exist before getData's callback writes into them.
        setAdapter();
        getData();
    }

    private void setAdapter() {
        StyleUtil.init(this, "选择区域");
        resultBeanList = new ArrayList<>();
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
                Intent intent = new Intent(ChooseAddressSecondActivity.this, ChooseAddressLastActivity.class);
                intent.putExtra("id", resultBeanList.get(position).getId());
                // Joins the parent and child names with no separator, e.g. parent "A" and item "B"
                // give "AB"; if the "name" extra was absent, city is null and the text starts with
                // "null".
                intent.putExtra("name", city + resultBeanList.get(position).getName());
                startActivity(intent);
            }
        });
    }


    private void getData() {
        cityId = getIntent().getStringExtra("id");
        city = getIntent().getStringExtra("name");
        Call<CityResp> call = ProtocolManagers.getInstance(this, 30000L).getService(HomeService.class).shi(
                "YOUR_MAP_API_KEY", cityId);
        call.enqueue(new Callback<CityResp>() {
            @Override
            public void onResponse(Call<CityResp> call, Response<CityResp> response) {
                // Only the first inner list of the result is shown; an unsuccessful or empty
                // response leaves the list as it was, and onFailure ignores errors.
                if (response.isSuccessful() && response.body().getResult() != null && response.body().getResult().size() > 0) {
                    resultBeanList.clear();
                    resultBeanList.addAll(response.body().getResult().get(0));
                    listCommonAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<CityResp> call, Throwable t) {

            }
        });
    }
}
