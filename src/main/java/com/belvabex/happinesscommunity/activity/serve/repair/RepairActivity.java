/*
 * Shows the repair service menu for the service id passed in, with house repair items and public
 * repair items in two grids, both loaded by one request. Tapping a house item opens
 * AddRepairActivity with type 101, and tapping a public item opens it with type 102. Each tap
 * passes the item's name as the bar title and its id, along with this screen's subId, title and
 * busId. Each grid's section is shown only when the response has items for it.
 */
package com.belvabex.happinesscommunity.activity.serve.repair;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.serve.ServeStopTime;
import com.belvabex.happinesscommunity.adapter.RepairAdapter;
import com.belvabex.happinesscommunity.entity.RepairBean;
import com.belvabex.happinesscommunity.entity.RepairListBean;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;
import com.belvabex.library.commonAdapter.ListCommonAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Describe:维修服务界面
 */

public class RepairActivity extends BaseActivity {

    /**
     * Holds the house service items; taps here open type 101.
     */
    @Bind(R.id.grid_company_service)
    NoScrollGridView gridCompanyService;
    /**
     * Holds the public service items; taps here open type 102.
     */
    @Bind(R.id.grid_public_service)
    NoScrollGridView girdPublicService;
    @Bind(R.id.linear_company)
    LinearLayout linearCompany;
    @Bind(R.id.linear_public)
    LinearLayout linearPublic;

    /**
     * Outer container, shown only once a response with data arrives.
     */
    @Bind(R.id.linear_repair)
    LinearLayout linearRepair;

    /**
     * Backing lists handed to the adapters; they are cleared and refilled in place so the adapters
     * see the new items after notifyDataSetChanged.
     */
    private List<RepairBean> companyRepairLists;
    private List<RepairBean> pubRepairLists;
    private ListCommonAdapter<RepairBean> companyRepairAdapter;
    private ListCommonAdapter<RepairBean> pubRepairAdapter;
    private String busId;
    private String subId;
    private String barTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.repair_activity;
    }

    @Override
    protected void init() {

        // subId must be read before the click listeners, the stop time helper and the list request
        // use it.
        subId = getIntent().getStringExtra("subId");
        barTitle = getIntent().getStringExtra("title");
        busId = getIntent().getStringExtra("busId");

        StyleUtil.titleBackKey(this, barTitle);

        companyRepairLists = new ArrayList<>();
        gridCompanyService.setAdapter(companyRepairAdapter = new RepairAdapter(this, companyRepairLists));
        gridCompanyService.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AddRepairActivity.go(RepairActivity.this, 101, companyRepairLists.get(position).getServiceName(),
                        companyRepairLists.get(position).getId(), subId, barTitle, busId);
            }
        });
        pubRepairLists = new ArrayList<>();
        girdPublicService.setAdapter(pubRepairAdapter = new RepairAdapter(this, pubRepairLists));
        girdPublicService.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AddRepairActivity.go(RepairActivity.this, 102, pubRepairLists.get(position).getServiceName(),
                        pubRepairLists.get(position).getId(), subId, barTitle, busId);
            }
        });

        // Starts the stop time helper for this service id, separately from the list request below.
        ServeStopTime serveStopTime = new ServeStopTime(RepairActivity.this);
        serveStopTime.init(subId);

        getDate();

    }

    private void getDate() {

        showLoading();
        enqueue(createCallService(ServiceService.class).getRepairList(subId), new RetrofitCallbackListener<RepairListBean>() {
            @Override
            public void onSuccess(Call<RepairListBean> call, RepairListBean repairListBean) {
                misLoading();
                // With no data, every section keeps its layout visibility.
                if (repairListBean.getData() != null) {
                    linearRepair.setVisibility(View.VISIBLE);

                    // A missing or empty list hides its section, so taps can only reach a list
                    // that has items.
                    if (repairListBean.getData().getPublicService() != null && repairListBean.getData().getPublicService().size() > 0) {
                        linearPublic.setVisibility(View.VISIBLE);
                        pubRepairLists.clear();
                        pubRepairLists.addAll(repairListBean.getData().getPublicService());
                        pubRepairAdapter.notifyDataSetChanged();
                    } else {
                        linearPublic.setVisibility(View.GONE);
                    }

                    if (repairListBean.getData().getHouseService() != null && repairListBean.getData().getHouseService().size() > 0) {
                        linearCompany.setVisibility(View.VISIBLE);
                        companyRepairLists.clear();
                        companyRepairLists.addAll(repairListBean.getData().getHouseService());
                        companyRepairAdapter.notifyDataSetChanged();
                    } else {
                        linearCompany.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
                misLoading();
            }
        });

    }

}
