/*
 * Lets the user pick one ProjectFinancialItem from a list handed in through the intent and returns
 * it to the caller. init reads the title, the list and the currently chosen name from extras. An
 * absent or empty list shows the empty view; otherwise each row shows the item name, plus a check
 * mark when that name equals the current choice. Tapping a row sends the item back under
 * CHOOSE_FINANCIAL with RESULT_CODE_PROJECT_FINANCIAL and closes the screen.
 */
package com.belvabex.happinesscommunity.activity.serve.enterprise;

import android.content.Intent;
import android.widget.ListView;

import butterknife.Bind;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.ProjectFinancialItem;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseListForProjectFinancialActivity extends BaseActivity {

    public static int RESULT_CODE_PROJECT_FINANCIAL = 100;
    /**
     * The same key carries the whole list in and the single chosen item back out.
     */
    public static final String CHOOSE_FINANCIAL = "CHOOSE_FINANCIAL";
    public static final String TITLE_FINANCIAL = "TITLE_FINANCIAL";
    public static final String CONTENT_FINANCIAL = "CONTENT_FINANCIAL";
    @Bind(R.id.lv_choose)
    ListView lvChoose;
    @Bind(R.id.lv_empty)
    LoadView emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_list_with_empty_view;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, getIntent().getStringExtra(TITLE_FINANCIAL));
        List<ProjectFinancialItem> chooseItems = ( List<ProjectFinancialItem>) getIntent().getSerializableExtra(CHOOSE_FINANCIAL);
        final String content = StringUtils.newString(getIntent().getStringExtra(CONTENT_FINANCIAL));

        // A missing extra becomes an empty list, so hasData takes the empty-view branch instead of
        // failing on null.
        if (chooseItems == null) {
            chooseItems = new ArrayList<>();
        }

        if (!CollectionUtils.hasData(chooseItems)) {
            emptyView.loadCompleteNoData(R.mipmap.holder_no_common, R.string.no_content);
        } else {
            emptyView.loadComplete();
            lvChoose.setAdapter(new ListCommonAdapter<ProjectFinancialItem>(this, chooseItems, R.layout.choose_list_item) {
                @Override
                public void convert(ListCommonViewHolder helper, final ProjectFinancialItem item, int position) {
                    // With content "Term loan", only rows whose name is exactly "Term loan" show
                    // iv_choose. A null name is passed through StringUtils.newString before the
                    // comparison.
                    helper.setText(R.id.tv_choose_name, item.name)
                            .setViewVisible(R.id.iv_choose, StringUtils.newString(item.name).equals(content))
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    Intent intent = new Intent();
                                    intent.putExtra(CHOOSE_FINANCIAL, item);
                                    // setResult precedes finish so the caller receives the item
                                    // together with result code 100.
                                    setResult(RESULT_CODE_PROJECT_FINANCIAL, intent);
                                    finish();
                                }
                            });
                }
            });
        }
    }
}
