/*
 * Shows a list of ChooseItem entries passed in the intent, marking the selected ones. It returns
 * the tapped entry to the caller and closes.
 */
package com.belvabex.happinesscommunity.activity.common;

import android.content.Intent;
import android.widget.ListView;

import butterknife.Bind;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.ChooseItem;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 选择项
 */
public class ChooseListActivity extends BaseActivity {

    /**
     * Intent key for both the incoming list and the single item returned.
     */
    public static final String CHOOSE = "CHOOSE";
    public static final String TITLE = "TITLE";
    @Bind(R.id.lv_choose)
    ListView lvChoose;

    private List<ChooseItem> chooseItems;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_list;
    }

    @Override
    protected void init() {
        StyleUtil.titleBackKey(this, getIntent().getStringExtra(TITLE));
        // The CHOOSE extra must hold a serializable List of ChooseItem; a missing extra gives an
        // empty list.
        chooseItems = (List<ChooseItem>) getIntent().getSerializableExtra(CHOOSE);
        if (null == chooseItems) {
            chooseItems = new ArrayList<>();
        }
        lvChoose.setAdapter(new ListCommonAdapter<ChooseItem>(this, chooseItems, R.layout.choose_list_item) {

            @Override
            public void convert(ListCommonViewHolder helper, final ChooseItem item, int position) {
                // Each row shows the item's name and shows the check icon only when the item is
                // selected.
                helper.setText(R.id.tv_choose_name, item.getName())
                        .setViewVisible(R.id.iv_choose, item.isSelected())
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                Intent intent = new Intent();
                                intent.putExtra(CHOOSE, item);
                                // The tapped item goes back with result code 100 under the CHOOSE
                                // key, and the screen closes at once.
                                setResult(100, intent);
                                finish();
                            }
                        });

            }
        });
    }
}
