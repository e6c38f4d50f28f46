/*
 * Shows the user's saved addresses and can hand one back to the caller or open screens to edit or
 * add addresses. init reads the intent flags, builds the adapter over curList and routes taps on
 * row children. onResume reloads the list from the server each time the screen comes back, so
 * changes made on the add and edit screens appear. A row tap (when a result is wanted), the back
 * key and the toolbar back button can all finish with RESULT_OK carrying an Address under "bean".
 */
package com.belvabex.happinesscommunity.activity.mine.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.adapter.MineAddressAdapter;
import com.belvabex.happinesscommunity.entity.Address;
import com.belvabex.happinesscommunity.entity.MyServiceAddress;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HomeService;
import com.belvabex.happinesscommunity.utils.StyleUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MineAddressActivity extends BaseActivity {
    /**
     * Intent extra key; when the caller omits it, needResult defaults to true.
     */
    public static final String NeedResult = "NeedResult";
    private boolean needResult;
    /**
     * Latest list from the server, also read by the click handlers and onBackPressed;
     * onBackPressed treats null like an empty list.
     */
    private List<Address> curList;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private MineAddressAdapter mAdapter;
    @Bind(R.id.loadView)
    LoadView loadView;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_address;
    }

    @Override
    protected void init() {
        // Chooses the title and is passed to the adapter; a missing extra means false.
        boolean isComeFromMineFragment = getIntent().getBooleanExtra("isComeFromMineFragment", false);
        StyleUtil.titleBackKeyWithListener(this, isComeFromMineFragment?"我的地址":"收货地址", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the toolbar back button through onBackPressed so it returns the same
                // result as the back key.
                onBackPressed();
            }
        });
        needResult = getIntent().getBooleanExtra(NeedResult, true);
        curList = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MineAddressAdapter(curList, isComeFromMineFragment, true);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.rl1:
                        // A row tap returns the address only when a result is wanted; otherwise
                        // the tap does nothing.
                        if (needResult) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            // Index i comes from the adapter, which holds curList after each load,
                            // so it selects the tapped address.
                            bundle.putSerializable("bean", curList.get(i));
                            intent.putExtras(bundle);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                        break;
                    case R.id.mine_address_edit_btn:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", curList.get(i));
                        qStartActivity(MineAddressEditActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here instead of in init picks up addresses added or edited on screens opened
        // from this one.
        loadData();
    }

    private void loadData() {
        enqueue(createCallService(HomeService.class).addressList(SePref.getToken()),new RetrofitCallbackListener<MyServiceAddress>() {

            @Override
            public void onSuccess(Call<MyServiceAddress> call, MyServiceAddress result) {
                // curList is replaced and passed to setNewData so the click handlers and the
                // adapter index the same list.
                curList = result.getData();
                mAdapter.setNewData(curList);
                // Only a non-null empty list shows the no-address placeholder; a null list takes
                // the loadComplete branch.
                if (curList != null && curList.size() == 0) {
                    loadView.loadCompleteNoData(R.mipmap.holder_no_address, R.string.no_data_text_address);
                } else {
                    loadView.loadComplete();
                }
            }

            @Override
            public void onError(String msg) {
                loadView.loadComplete();
            }
        });
    }

    @OnClick(R.id.mine_address_add)
    public void onClick() {
        qStartActivity(MineAddressAddActivity.class);
    }

    @Override
    public void onBackPressed() {
        // With no addresses the screen closes without setting a result; otherwise the first
        // address is handed back, so a list of three returns element 0.
        if (curList == null || curList.size() == 0) {
            finish();
        } else {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", curList.get(0));
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
