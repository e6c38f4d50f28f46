/*
 * Lets the user pick an express company and returns the choice to the calling screen. init reads
 * express_data.json from the assets and posts its text to a Handler. handleMessage parses the text
 * with Gson and joins getAlwaysList followed by getCompanyList into all. It shows that combined
 * list and passes the letter keys from getKey to the side index widget. A tap returns the chosen
 * name and number under ems_name and emsCode with result code 1992, then closes the screen.
 */
package com.belvabex.happinesscommunity.activity.customerServer;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.adapter.ExpressFirmListAdapter;
import com.belvabex.happinesscommunity.entity.ExpressEntity;
import com.belvabex.happinesscommunity.entity.resp.ExpressBean;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.widget.SortWidget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ExpressFirmActivity extends BaseActivity {
    SortWidget sortWidget;
    /**
     * Filled by getKey, which stores only the first position of each run of equal letters.
     */
    HashMap<String, Integer> alphaIndexer;//存放存在的汉语拼音首字母和与之对应的列表位置
    /**
     * Click positions index this list, so its order must match what the adapter shows.
     */
    List<ExpressBean> all = new ArrayList<>();
    private ListView list;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_express;
    }

    @Override
    protected void init() {
        mContext = this;
        StyleUtil.titleBackKey(this, "选择快递公司");
        list = (ListView) findViewById(R.id.express_list);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("ems_name", all.get(position).getName());
                intent.putExtra("emsCode", all.get(position).getNumber());
                setResult(1992, intent);
                finish();
            }
        });
        mContext = this;
        sortWidget = SortWidget.create(this);
        alphaIndexer = new HashMap<>();
        String expData = StringUtils.getFromAssets(mContext, "express_data.json");
        Message message = new Message();
        message.obj = expData;
        // sendMessage queues the message on this thread's looper, so handleMessage runs after init
        // returns and the list stays empty until then.
        handler.sendMessage(message);
    }

    /**
     * 获得所有首字母
     *
     * @param soure
     */
    private List<String> getKey(List<ExpressBean> soure) {
        List<String> rtResult = new ArrayList<>();
        Set<String> set = new HashSet<>();
        // A null or empty source returns an empty list and leaves alphaIndexer unchanged.
        if (soure != null && soure.size() > 0) {
            for (int i = 0; i < soure.size(); i++) {
                //当前汉语拼音首字母
                String currentStr = StringUtils.getAlpha(soure.get(i).getShortPin());
                //上一个汉语拼音首字母，如果不存在为空串
                String previewStr = (i - 1) >= 0 ? StringUtils.getAlpha(soure.get(i - 1).getShortPin()) : "";
                // A new entry is stored whenever the letter differs from the previous row's
                // letter. For letters A, A, B the map gets A→0 and B→2, and if a letter appears
                // again later, its entry is overwritten with the later start.
                if (!previewStr.equals(currentStr)) {
                    String name = currentStr;
                    alphaIndexer.put(name, i);
                }
                String jianPin = soure.get(i).getShortPin();
                // The index keys come from the whole short pinyin upper-cased, not from the
                // getAlpha letter, and the set drops duplicates.
                if (!TextUtils.isEmpty(jianPin)) {
                    set.add(jianPin.toUpperCase());
                }
            }

            rtResult.addAll(set);
            Collections.sort(rtResult);
            //增加总排行
            rtResult.remove("热");
            // Removing and then inserting at 0 keeps "热" exactly once and always first, whether or
            // not the set held it.
            rtResult.add(0, "热");
        }
        return rtResult;


    }

    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            String result = (String) msg.obj;
            Gson gson = new Gson();
            ExpressEntity expressEntity = gson.fromJson(result, ExpressEntity.class);//json转对象

            if (expressEntity != null) {
                List<ExpressBean> off = expressEntity.getAlwaysList();
                List<ExpressBean> normal = expressEntity.getCompanyList();
                all.addAll(off);
                all.addAll(normal);
                ExpressFirmListAdapter adapter =
                        new ExpressFirmListAdapter();
                adapter.setContext(mContext).setT(all);
                list.setAdapter(adapter);
                // getKey is evaluated as an argument, so alphaIndexer is filled before setIndexes
                // receives it.
                sortWidget.setIndexes(getKey(all).toArray(), list, alphaIndexer);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without calling setResult, so the caller receives no pick.
        // Returning false reports the key as unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

}
