/*
 * Shows the external contacts of one enterprise in a list and lets the user open a chat with any
 * contact other than themselves. init reads the enterprise id and name from the launching Intent,
 * titles the screen with the name, wires mAdapter to staffBeanList and then calls getData. getData
 * asks EnterpriseService for the contact list of enterpriseId. On success the rows are copied into
 * staffBeanList and the adapter redraws; an empty result, or a failed request with no rows yet,
 * switches the LoadView to its no-content state. Each row's mail icon starts ChatActivity for that
 * contact.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.message.ChatActivity;
import com.belvabex.happinesscommunity.entity.resp.EnterpriseContactsResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.DataCacheManager;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class EnterpriseExternalContactsActivity extends BaseActivity {
    /**
     * Filled in init from the ENTERPRISE_ID extra and sent as the only argument of the
     * contact-list request.
     */
    private String enterpriseId;
    private String enterpriseName;

    /**
     * Intent extra keys a caller uses to pass the enterprise id and display name to this screen.
     */
    public static final String ENTERPRISE_ID = "ENTERPRISE_ID";
    public static final String ENTERPRISE_NAME = "ENTERPRISE_NAME";

    @Bind(R.id.empty_view)
    LoadView emptyView;
    @Bind(R.id.lv_enterprise_external_contacts)
    ListView lvEnterpriseDirectory;

    /**
     * Built in init over staffBeanList; getData refills that same list and then notifies this
     * adapter.
     */
    ListCommonAdapter<EnterpriseContactsResp.EnterpriseContactsData.EnterpriseContactsResultListBean> mAdapter;
    List<EnterpriseContactsResp.EnterpriseContactsData.EnterpriseContactsResultListBean> staffBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_enterprise_external_contacts;
    }

    @Override
    protected void init() {
        Intent i = getIntent();
        enterpriseId = StringUtils.newString(i.getStringExtra(ENTERPRISE_ID));
        enterpriseName = StringUtils.newString(i.getStringExtra(ENTERPRISE_NAME));

        StyleUtil.titleBackKey(this, enterpriseName);

        mAdapter = new ListCommonAdapter<EnterpriseContactsResp
                .EnterpriseContactsData
                .EnterpriseContactsResultListBean>(mContext, staffBeanList, R.layout.item_enterprise_external_contacts) {
            @Override
            public void convert(ListCommonViewHolder helper, final EnterpriseContactsResp
                    .EnterpriseContactsData
                    .EnterpriseContactsResultListBean item, int position) {
                // The identity label is hidden when item.externalIdentity is empty, so rows
                // without one show no blank label.
                helper.setText(R.id.tv_tittle, item.externalIdentity)
                        .setViewVisible(R.id.tv_tittle, !TextUtils.isEmpty(item.externalIdentity));
                // 1 男, 2 女
                helper.setViewVisible(R.id.sex, 1 == item.sex || 2 == item.sex);
                // Values other than 1 or 2 set no icon, because the line above has already hidden
                // the view for them.
                if (1 == item.sex) {
                    helper.setImageBackground(R.id.sex, R.mipmap.male_icon);
                } else if (2 == item.sex) {
                    helper.setImageBackground(R.id.sex, R.mipmap.female_icon);
                }
                // The mail icon is hidden on the row whose userId matches the logged-in user from
                // DataCacheManager, so the user is not offered a chat with themselves.
                if (StringUtils.newString(item.userId).equals(StringUtils.newString(DataCacheManager.getInstance().getUser().getUserId()))) {
                    helper.setViewVisible(R.id.iv_message_mail, false);
                } else {
                    helper.setViewVisible(R.id.iv_message_mail, true);
                }
                helper.setSimpleDraweeView(R.id.head, StringUtils.newString(item.headPicName));
                helper.setText(R.id.tv_customer_name, item.userName);
                // The listener is set again on every convert call because list rows are reused;
                // capturing the final item makes each click open the chat for the row currently
                // shown.
                helper.getView(R.id.iv_message_mail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(mContext, ChatActivity.class);
                        // ChatActivity receives the contact's id and name plus a msgReason of 1
                        // under these string keys.
                        i.putExtra("userId", StringUtils.newString(item.userId));
                        i.putExtra("userName", StringUtils.newString(item.userName));
                        i.putExtra("msgReason", 1);
                        qStartActivity(i);
                    }
                });
            }
        };
        // The adapter is attached before getData starts, so the callback's notifyDataSetChanged
        // redraws a list that is already in place.
        lvEnterpriseDirectory.setAdapter(mAdapter);

        getData();
    }

    private void getData() {
        // Both callbacks call misLoading, so the loading indicator shown here is dismissed whether
        // the request succeeds or fails.
        showLoading();
        enqueue(createCallService(EnterpriseService.class).getEnterpriseExternalList(enterpriseId),
                new RetrofitCallbackListener<EnterpriseContactsResp>() {
                    @Override
                    public void onSuccess(Call<EnterpriseContactsResp> call, EnterpriseContactsResp result) {
                        misLoading();
                        try {
                            // A null result or result.data throws a NullPointerException here; the
                            // catch below prints it and leaves the list and the LoadView as they
                            // were.
                            if (!CollectionUtils.hasData(result.data.resultList)) {
                                emptyView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_content);
                            } else {
                                // The list handed to mAdapter's constructor is refilled in place
                                // rather than replaced, then the adapter is notified and the
                                // LoadView is told loading finished.
                                staffBeanList.clear();
                                staffBeanList.addAll(result.data.resultList);
                                mAdapter.notifyDataSetChanged();
                                emptyView.loadComplete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        misLoading();
                        try {
                            // On failure, rows already on screen stay visible and the LoadView is
                            // cleared; only an empty list falls back to the no-content
                            // placeholder.
                            if (!CollectionUtils.hasData(staffBeanList)) {
                                emptyView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_content);
                            } else {
                                emptyView.loadComplete();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


}
