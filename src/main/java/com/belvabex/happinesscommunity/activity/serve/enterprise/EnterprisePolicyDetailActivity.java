/*
 * Shows one enterprise policy's detail: a header with title, time and read count, a two-tab pager
 * for the policy file and the admission text, and a row that dials the policy's phone number.
 * Callers pass the policy id in the launching intent under POLICY_ID. init builds the pager
 * adapter on empty lists, then the detail request fills those lists and the header on success, and
 * stores the phone number for the hotline click.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.adapter.CustomFragmentPagerAdapter;
import com.belvabex.happinesscommunity.entity.resp.PolicyDetailResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.permission.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class EnterprisePolicyDetailActivity extends BaseActivity {
    /**
     * Intent extra key under which callers pass the policy id.
     */
    public static final String POLICY_ID = "POLICY_ID";
    @Bind(R.id.tabs_policy)
    TabLayout tabsPolicy;
    @Bind(R.id.mPager)
    ViewPager mPager;
    @Bind(R.id.hotline)
    TextView hotLine;
    @Bind(R.id.rl_hotline)
    RelativeLayout rlHotline;
    @Bind(R.id.tv_tittle)
    TextView tvTittle;
    @Bind(R.id.tv_read_number)
    TextView tvReadNumber;
    @Bind(R.id.read)
    TextView read;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.lv_load)
    LoadView emptyView;
    private List<String> tittleList = new ArrayList<>();
    private List<Fragment> contentList = new ArrayList<>();
    private FragmentPagerAdapter adapter;
    /**
     * id is set once from the intent in init; phone is set only by a successful detail response.
     */
    private String id,phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_policy_detail;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, "详情");
        // Read once here; getPolicyDetailsInfo sends this value as the policy id.
        id = StringUtils.newString(getIntent().getStringExtra(POLICY_ID));
        // initView must precede the request so refreshData finds an adapter already attached to
        // the pager; otherwise the fetched pages would not appear.
        initView();
        getPolicyDetailsInfo();
    }

    private void getPolicyDetailsInfo() {
        showLoading();
        enqueue(createCallService(EnterpriseService.class).getPolicyDetailsInfo(id), new RetrofitCallbackListener<PolicyDetailResp>() {
            @Override
            public void onSuccess(Call<PolicyDetailResp> call, PolicyDetailResp result) {
                misLoading();
                refreshData(result);
            }

            @Override
            public void onError(String msg) {
                misLoading();
                // On error only the empty view is shown; the header, content and hotline panels
                // keep their layout visibility.
                emptyView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Appends two pages and two titles on each call; with one call per init the pager holds
     * exactly two. A null result or data field shows the empty view and leaves the panels as they
     * are.
     */
    private void refreshData(PolicyDetailResp result) {
        try {
            if (null == result || null == result.data) {
                emptyView.setVisibility(View.VISIBLE);
                return;
            }
            // The header, content and hotline panels become visible only once a response with data
            // has arrived.
            llTop.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.VISIBLE);
            rlHotline.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            tvTittle.setText(result.data.title);
            tvTime.setText(result.data.createTime);
            // readNum is joined with an empty string so that setText gets a String; passing an int
            // would be read as a string resource id.
            tvReadNumber.setText(result.data.readNum + "");
            phone = StringUtils.newString(result.data.telephone);
            // Fragment order must match title order below: index 0 pairs policyFile with the first
            // title, and index 1 pairs admission with the second.
            contentList.add(EnterprisePolicyDetailFragment.newInstance(StringUtils.newString(result.data.policyFile)));
            contentList.add(EnterprisePolicyDetailFragment.newInstance(StringUtils.newString(result.data.admission)));
            tittleList.add("政策文件");
            tittleList.add("申请条件");
            // Notified after both lists have grown by two, so titles and fragments stay the same
            // size.
            if (null != adapter) {
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, leaving the fields set before it in place.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.rl_hotline)
    public void onViewClicked() {
        PhoneUtils phoneUtils = new PhoneUtils(mContext);
        // Dials the number stored by refreshData; until a detail response has succeeded, phone has
        // not been set.
        phoneUtils.makeCall(StringUtils.newString(""),phone);
    }

    private void initView() {
        if (null != tittleList && null != contentList) {
            // Built on the empty lists that refreshData later appends to, so this adapter is the
            // one it notifies.
            adapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(), tittleList, contentList);
            mPager.setAdapter(adapter);
            tabsPolicy.setupWithViewPager(mPager);
            emptyView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_content);
        }
    }
}
