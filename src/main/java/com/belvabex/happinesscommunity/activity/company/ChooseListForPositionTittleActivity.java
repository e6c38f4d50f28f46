/*
 * Lets the user pick a job title from a list fetched from the server and hands the choice back to
 * the caller. init builds an adapter over chooseItems that marks the row whose name equals the
 * title passed in SELECT_EXTERNAL_INDEX, then starts the request. The response refills that same
 * list and the adapter is notified. Tapping a row puts its name under SELECT_EXTERNAL, sets result
 * code 22 and finishes, the only path that reports a choice.
 */
package com.belvabex.happinesscommunity.activity.company;

import android.content.Intent;
import android.widget.ListView;

import butterknife.Bind;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.resp.ExternalListRep;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 职位选择
 */

public class ChooseListForPositionTittleActivity extends BaseActivity {

    /**
     * Result code the caller checks before it reads SELECT_EXTERNAL; any other code means nothing
     * was chosen.
     */
    public static final int RESULT_CODE_EXTERNAL = 22;
    /**
     * Extra that brings the current title into this screen, used only to mark the matching row.
     */
    public static final String SELECT_EXTERNAL_INDEX = "SELECT_EXTERNAL_INDEX";
    public static final String SELECT_EXTERNAL = "SELECT_EXTERNAL";

    @Bind(R.id.lv_choose)
    ListView lvChoose;
    @Bind(R.id.lv_empty)
    LoadView emptyView;

    List<ExternalListRep.ExternalContacts> chooseItems;
    ListCommonAdapter<ExternalListRep.ExternalContacts> mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_list_with_empty_view;
    }

    @Override
    protected void init() {
        final String jobTittleName = StringUtils.newString(getIntent().getStringExtra(SELECT_EXTERNAL_INDEX));
        StyleUtil.titleBackKey(this, getResources().getString(R.string.authority_external_contact));

        chooseItems = new ArrayList<>();
        if (mAdapter == null) {
            // The adapter is built on chooseItems, and requestData refills that same list before
            // notifying the adapter.
            mAdapter = new ListCommonAdapter<ExternalListRep.ExternalContacts>(this, chooseItems, R.layout.choose_list_item) {
                @Override
                public void convert(ListCommonViewHolder helper, final ExternalListRep.ExternalContacts item, int position) {
                    helper.setText(R.id.tv_choose_name, item.name)
                            .setViewVisible(R.id.iv_choose, jobTittleName.equals(item.name))
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    Intent intent = new Intent();
                                    // "" + item.name makes the extra a String; a null name becomes
                                    // the text "null".
                                    intent.putExtra(SELECT_EXTERNAL, "" + item.name);
                                    setResult(RESULT_CODE_EXTERNAL, intent);
                                    finish();
                                }
                            });
                }
            };
            lvChoose.setAdapter(mAdapter);
        }
        requestData();
    }

    private void requestData() {
        showLoading();
        enqueue(createCallService(EnterpriseService.class).externalList(),
                new RetrofitCallbackListener<ExternalListRep>() {
                    @Override
                    public void onSuccess(Call<ExternalListRep> call, ExternalListRep result) {
                        misLoading();
                        if (result != null) {
                            try {
                                // Only a non-null result with non-null data replaces the list and
                                // updates the placeholder; otherwise both stay as they were. An
                                // exception while refilling is printed and ignored.
                                if (result.data != null && chooseItems != null) {
                                    chooseItems.clear();
                                    chooseItems.addAll(result.data);
                                    mAdapter.notifyDataSetChanged();
                                    setEmptyView();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        misLoading();
                        // On failure the placeholder reflects what the list holds. On the first
                        // load the list is empty, so this shows the no-content state.
                        setEmptyView();
                    }
                });
    }

    private void setEmptyView() {
        // Shows the no-content image and text when CollectionUtils reports no data; otherwise it
        // ends the loading state of emptyView.
        if (!CollectionUtils.hasData(chooseItems)) {
            emptyView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_content);
        } else {
            emptyView.loadComplete();
        }
    }


}
