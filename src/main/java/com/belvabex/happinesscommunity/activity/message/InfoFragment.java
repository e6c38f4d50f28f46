package com.belvabex.happinesscommunity.activity.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hangzhou.jin.customview.SpaceItemDecoration;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.adapter.MessageAdapter;
import com.belvabex.happinesscommunity.entity.MessageBean;
import com.belvabex.happinesscommunity.entity.resp.InfoMessageResp;
import com.belvabex.happinesscommunity.listen.OnTabRefreshParent;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MessageService;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class InfoFragment extends BaseFragment implements BaseQuickAdapter.OnRecyclerViewItemClickListener, SwipeRefreshLayout.OnRefreshListener{
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private View rootView;
    private SpaceItemDecoration spaceDecoration;

    private List<MessageBean> infoBeanList;
    private MessageAdapter messageAdapter;

    private OnTabRefreshParent onTabRefreshParent;

    /**
     * Sent as classify to the unread query and passed on to InfoActivity.
     */
    public static final String TYPE_INFO_PERSON = "1";
    public static final String TYPE_INFO_COMPANY = "2";

    private String classify = TYPE_INFO_PERSON;

    /**
     * The host must implement OnTabRefreshParent; otherwise attaching fails with a
     * RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof OnTabRefreshParent)) {
            throw new RuntimeException(context.toString() + " must implement OnTabRefreshParent");
        }
        onTabRefreshParent = (OnTabRefreshParent) context;
        super.onAttach(context);
    }
    /***
     * @param type 信息类型
     *             TYPE_INFO_PERSON个人，TYPE_INFO_COMPANY企业
     *
     */
    public static InfoFragment newInstance(String type) {
        InfoFragment infoFragment = new InfoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type_info", type);
        infoFragment.setArguments(bundle);
        return infoFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The root view is inflated once and reused when the view is recreated. Binding and the
        // adapter are still redone each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.message_fragment, null);
        }
        ButterKnife.bind(this, rootView);
        initAdapter();
        // Without arguments, classify stays TYPE_INFO_PERSON.
        if (getArguments() != null) {
            classify = getArguments().getString("type_info");
        }
        swipeLayout.setOnRefreshListener(this);
        // The spinner is shown at once; the request itself starts after the delay in onRefresh.
        swipeLayout.setRefreshing(true);
        onRefresh();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Builds four placeholder rows, one per notice type, in the order getInfoType uses. Their
     * hints are replaced when unread data arrives.
     */
    private void initAdapter() {
        infoBeanList = new ArrayList<>();
        // Both arrays must hold four entries in the same order as getInfoType.
        int[] iconList = {R.mipmap.info_town_icon, R.mipmap.info_service_icon, R.mipmap.info_active_icon, R.mipmap.info_system_icon};
        String[] infoTitle = {"小镇通知", "服务通知", "活动通知", "系统通知"};
        for (int i = 0; i < 4; i++) {
            MessageBean infoBean = new MessageBean();
            infoBean.setInfoRes(iconList[i]);
            infoBean.setInfoTitle(infoTitle[i]);
            infoBean.setInfoType(getInfoType(i));
            infoBean.setInfoHint("暂无通知");
            infoBeanList.add(infoBean);
        }
        messageAdapter = new MessageAdapter(infoBeanList);
        messageAdapter.setOnRecyclerViewItemClickListener(this);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (spaceDecoration == null) {
            spaceDecoration = new SpaceItemDecoration(DensityUtil.dp2px(getContext(), 1));
            recycleView.addItemDecoration(spaceDecoration);
        }
        recycleView.setAdapter(messageAdapter);
    }

    /***
     * i
     * 0  9 小镇通知
     * 1  2 服务通知
     * 2  5 活动通知
     * 3  1 系统通知
     */
    private String getInfoType(int i) {
        String infoType;
        switch (i) {
            case 0:
                infoType = InfoActivity.Type_Town_Info;
                break;
            case 1:
                infoType = InfoActivity.Type_Service_Info;
                break;
            case 2:
                infoType = InfoActivity.Type_Active_Info;
                break;
            case 3:
                infoType = InfoActivity.Type_System_Info;
                break;
            default:
                infoType = InfoActivity.Type_Town_Info;
                break;
        }
        return infoType;
    }

    private void getDate() {
        enqueue(createCallService(MessageService.class).noticeUnRed(classify, 7 + ""), new RetrofitCallbackListener<InfoMessageResp>() {
            @Override
            public void onSuccess(Call<InfoMessageResp> call, InfoMessageResp result) {
                swipeLayout.setRefreshing(false);
                // Rows are updated only when exactly four entries come back. Otherwise they keep
                // their current values.
                if (result.getData() != null && result.getData().size() == 4) {
                    addAdapterData(result.getData());
                }
            }

            @Override
            public void onError(String msg) {
                swipeLayout.setRefreshing(false);
                ToastUtil.show(msg);
            }
        });
    }

    private void addAdapterData(List<InfoMessageResp.DataBean> dataBeanList) {
        // Rows are matched by notice type, ignoring case, not by position, so the server's order
        // does not matter.
        for (int i = 0; i < 4; i++) {
            MessageBean messageBean = infoBeanList.get(i);
            for (InfoMessageResp.DataBean dataBean : dataBeanList) {
                if (messageBean.getInfoType().equalsIgnoreCase(dataBean.getNoticeType())) {
                    messageBean.setInfoEntime(dataBean.getIntime());
                    messageBean.setInfoHint(dataBean.getNoticeTitle());
                    messageBean.setInfoNum(dataBean.getNoticeCnt());
                }
            }
        }
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
            // Any exception in the delayed work is printed and dropped. The parent tab is
            // refreshed along with the unread counts.
            DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
                @Override
                public void doAction() {
                    try {
                        swipeLayout.setRefreshing(true);
                        getDate();
                        onTabRefreshParent.onTabMessageRefresh();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Row position maps to a type through getInfoType, matching the row order built in
        // initAdapter.
        Intent in = new Intent(getContext(), InfoActivity.class);//点击后去通知列表
        in.putExtra("type", getInfoType(position));
        in.putExtra("classify", classify);
        qStartActivity(in);
    }
}
