/*
 * Shows the courier companies available for the subId extra and lets the user pick one, which is
 * sent back to the caller. init builds an adapter over dataBeanList and wires item clicks and
 * pull-to-refresh, then starts the first load. Each load replaces the whole list and re-marks any
 * company passed in as expressDateBean. A tap moves the chosen mark, returns that company with
 * RESULT_OK and finishes. oldPosi and the isChoose flags on the beans are the selection state that
 * onSuccess, setSelection and onItemClick share.
 */
package com.belvabex.happinesscommunity.activity.serve.express;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.braberel.configs.instrumentation.InstrumentedDraweeView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.ExpressBean;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ExpressCompanyList extends BaseActivity implements AdapterView.OnItemClickListener {


    @Bind(R.id.lst)
    ListView lst;

    @Bind(R.id.no_data_layout)
    LinearLayout no_data_layout;

    @Bind(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * This is the company chosen earlier, passed in by the caller. It is null when nothing has
     * been chosen yet, and then no row is pre-marked.
     */
    private ExpressBean.DataBean expressDateBean;
    private String subId;
    /**
     * This is the index in dataBeanList of the row marked chosen, or -1 when no row is. It lets
     * onItemClick clear the old mark without scanning the list.
     */
    private int oldPosi = -1;

    private List<ExpressBean.DataBean> dataBeanList;
    private ListCommonAdapter listCommonAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.express_company_list;
    }

    @Override
    protected void init() {


        StyleUtil.titleBackKey(this, "选择快递公司");

        expressDateBean = (ExpressBean.DataBean) getIntent().getSerializableExtra("expressDateBean");
        subId = getIntent().getStringExtra("subId");
        dataBeanList = new ArrayList<ExpressBean.DataBean>();
        // The adapter holds the same dataBeanList instance, so the list is changed in place and
        // notifyDataSetChanged is called; it is never replaced.
        listCommonAdapter = new ListCommonAdapter<ExpressBean.DataBean>(this, dataBeanList, R.layout.item_express) {
            @Override
            public void convert(ListCommonViewHolder helper, ExpressBean.DataBean item, int position) {

                InstrumentedDraweeView img_icon = (InstrumentedDraweeView) helper.getView(R.id.img_icon);
                TextView tx_name = (TextView) helper.getView(R.id.tx_name);
                ImageView img_choose = (ImageView) helper.getView(R.id.img_choose);

                FrescoUtil.loadImg(img_icon, item.getExpIcon());

                tx_name.setText(item.getExpFirm() + "");

                // The check mark follows the bean's own isChoose flag, so the selection lives in
                // the data rather than in the row views.
                if (item.isChoose()) {
                    img_choose.setVisibility(View.VISIBLE);
                } else {
                    img_choose.setVisibility(View.GONE);
                }

            }
        };


        lst.setAdapter(listCommonAdapter);
        lst.setOnItemClickListener(this);


        // A pull-to-refresh reloads the whole list through getDate. setRefreshing(false) in both
        // callbacks stops the spinner.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                getDate();
            }
        });


        getDate();
    }

    private boolean isRefresh = false;

    private void getDate() {
        if (!isRefresh) {
        }

        // The string concatenation turns a missing subId extra into the text "null" rather than
        // passing null.
        enqueue(createCallService(ServiceService.class).queryExpressCompany("" + subId),
                new RetrofitCallbackListener<ExpressBean>() {
                    @Override
                    public void onSuccess(Call<ExpressBean> call, ExpressBean result) {

                        swipeLayout.setRefreshing(false);
                        // The list is cleared and oldPosi reset before the result is checked. That
                        // way an index from the previous load is never used on the new rows.
                        dataBeanList.clear();
                        oldPosi = -1;
                        // A null data list and an empty one both show the no-data layout. The
                        // adapter is still notified so the cleared rows disappear.
                        if (result.getData() == null) {
                            no_data_layout.setVisibility(View.VISIBLE);
                            listCommonAdapter.notifyDataSetChanged();
                        } else {
                            if (result.getData().size() > 0) {
                                no_data_layout.setVisibility(View.GONE);
                                dataBeanList.addAll(result.getData());
                                // The preselection is applied before notifyDataSetChanged, so the
                                // first draw already shows the check mark.
                                if (expressDateBean != null) {
                                    setSelection();
                                }
                                listCommonAdapter.notifyDataSetChanged();
                            } else {
                                no_data_layout.setVisibility(View.VISIBLE);
                                listCommonAdapter.notifyDataSetChanged();
                            }
                        }

                    }

                    @Override
                    public void onError(String msg) {
                        swipeLayout.setRefreshing(false);
                        ToastUtil.show(msg);
                    }
                }
        );
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Guarding with oldPosi >= 0 skips the clear when nothing was marked, which is the -1
        // case.
        if (oldPosi >= 0) {
            dataBeanList.get(oldPosi).setChoose(false);
        }
        dataBeanList.get(position).setChoose(true);
        oldPosi = position;
        listCommonAdapter.notifyDataSetChanged();

        // The tapped bean goes back under "expressDateBean". InputExpressActivity reads it in
        // onActivityResult for request code 123.
        Intent in = new Intent(this, InputExpressActivity.class);
        in.putExtra("expressDateBean", dataBeanList.get(position));
        setResult(RESULT_OK, in);
        finish();
    }

    /**
     * 如果已经选择了快递公司，设置选择
     */
    private void setSelection() {

        // setSelection compares getExpCode values and stops at the first match. For example, with
        // codes [A, B, C] and a preselected B, oldPosi becomes 1 and only row 1 is marked. If no
        // code matches, oldPosi stays -1.
        int len = dataBeanList.size();
        for (int i = 0; i < len; i++) {
            if (dataBeanList.get(i).getExpCode().equals(expressDateBean.getExpCode())) {
                oldPosi = i;
                dataBeanList.get(i).setChoose(true);
                return;
            }
        }
    }

}
