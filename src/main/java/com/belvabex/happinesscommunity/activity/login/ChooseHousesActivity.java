/*
 * init reads the optional "communityId", wires the sticky list and the search link, and then loads
 * the communities. The loaded list is shared: the adapter draws it, taps index into it, and the
 * search screen gets a copy of it. Every pick, whether from a tap or from the search result, goes
 * through choose. choose checks whether the "communityId" extra is present to decide between
 * returning the pick and opening registration.
 */
package com.belvabex.happinesscommunity.activity.login;

import android.content.Intent;
import android.view.View;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.adapter.StickyTownListAdapter;
import com.belvabex.happinesscommunity.entity.CommunityBean;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.LoginService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 选择小区: lists the communities under their cities, or finds one through CommSearchActivity. From
 * the login screen the chosen one goes on to RegistActivity; when RegistActivity asks (with the
 * current "communityId"), it is returned as the result. Either way as "dataBean".
 */
public class ChooseHousesActivity extends BaseActivity {
    /**
     * onActivityResult matches this request code to tell the search result apart from any other
     * result.
     */
    private static final int Request_Code_search = 100;

    /**
     * This list is filled in place on each load, so the adapter and the click handler keep
     * indexing the same list.
     */
    private List<CommunityBean.DataBean> communities = new ArrayList<>();
    private StickyTownListAdapter adapter;
    /**
     * This is null when the caller passed no "communityId". It is used only to mark the current
     * community as checked.
     */
    private String communityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_houses;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "选择小区");
        communityId = getIntent().getStringExtra("communityId");
        adapter = new StickyTownListAdapter(this, communities, new StickyTownListAdapter.OnItemViewClickListener() {
            @Override
            public void click(int position) {
                // position indexes communities, the same list the adapter was built with.
                choose(communities.get(position));
            }
        });
        ((StickyListHeadersListView) findViewById(R.id.list_town)).setAdapter(adapter);
        findViewById(R.id.tx_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(ChooseHousesActivity.this, CommSearchActivity.class);
                // The search screen gets a copy in an ArrayList, which is Serializable, so it can
                // travel as an extra. Later reloads don't change what the search screen received.
                in.putExtra("infos", new ArrayList<>(communities));
                startActivityForResult(in, Request_Code_search);
            }
        });
        loadCommunities();
    }

    private void loadCommunities() {
        showLoading();
        enqueue(createCallService(LoginService.class).getCommunityList(), new RetrofitCallbackListener<CommunityBean>() {
            @Override
            public void onSuccess(Call<CommunityBean> call, CommunityBean result) {
                misLoading();
                // The list is cleared before adding, so a reload replaces the rows instead of
                // appending to them.
                communities.clear();
                if (result.getData() != null) {
                    communities.addAll(result.getData());
                }
                // The community the caller has chosen so far shows its check mark.
                for (CommunityBean.DataBean bean : communities) {
                    // With communityId null, no row is checked. equals is called on communityId,
                    // so a row whose own id is null simply stays unchecked.
                    bean.setChecked(communityId != null && communityId.equals(bean.getCommunityId()));
                }
                adapter.updateListView(communities);
            }

            @Override
            public void onError(String msg) {
                misLoading();
                ToastUtil.show(msg);
            }
        });
    }

    private void choose(CommunityBean.DataBean bean) {
        // This tests hasExtra, not the value. A caller that passed the extra as null still gets
        // the pick back as a result instead of going to registration.
        if (getIntent().hasExtra("communityId")) {
            Intent data = new Intent();
            data.putExtra("dataBean", bean);
            setResult(RESULT_OK, data);
            finish();
        } else {
            Intent in = new Intent(this, RegistActivity.class);
            in.putExtra("dataBean", bean);
            // There is no finish here, so pressing back in RegistActivity returns to this list.
            startActivity(in);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search, or one that returns no data, changes nothing.
        if (requestCode == Request_Code_search && resultCode == RESULT_OK && data != null) {
            // The cast expects the search screen to return a CommunityBean.DataBean under
            // "dataBean".
            CommunityBean.DataBean bean = (CommunityBean.DataBean) data.getSerializableExtra("dataBean");
            if (bean != null) {
                choose(bean);
            }
        }
    }
}
