/*
 * Adds a vertical letter index bar (SortView) to the activity's sort_view_parent and links it to a
 * ListView. Touching a letter shows it in show_first_pin and moves the list to the position
 * alphaIndexer records for that letter, or to the top when there is none. The letter is hidden
 * again one second after the last touch. setIndexes must run before any touch, because it sets
 * list and alphaIndexer.
 */
package com.belvabex.happinesscommunity.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;

import java.util.HashMap;

public class SortWidget {
    private static SortWidget toolbar;
    private Context context;
    /**
     * Counts letter touches; each delayed hide compares against it.
     */
    private int hideToken;
    private RelativeLayout sort_view_parent;
    private TextView show_first_pin;
    HashMap<String, Integer> alphaIndexer;// 存放存在的汉语拼音首字母和与之对应的列表位置
    private ListView list;

    private SortWidget(Context context) {
        this.context = context;
        sort_view_parent = (RelativeLayout) ((Activity) context).findViewById(R.id.sort_view_parent);
        show_first_pin = (TextView) ((Activity) context).findViewById(R.id.show_first_pin);
    }

    /**
     * Each call returns a new instance. context must be an Activity whose layout holds
     * sort_view_parent and show_first_pin.
     */
    public synchronized static SortWidget create(Context view) {
        return new SortWidget(view);
    }

    public void setIndexes(Object[] sectionsArr, ListView lv, HashMap<String, Integer> alphaIndexer) {
        this.list = lv;
        this.alphaIndexer = alphaIndexer;

        SortView sortView = new SortView(context, sectionsArr);
        sortView.setBackgroundColor(Color.TRANSPARENT);
        // The bar's height is dp2px(19 × sections) plus 15 px, and it is centered in the parent.
        // For example, 26 sections give 494dp plus 15 px.
        RelativeLayout.LayoutParams lp_slidebar = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 19 * sectionsArr.length) + 15);
        lp_slidebar.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Each call adds a new SortView; views added by earlier calls stay in the parent.
        sort_view_parent.addView(sortView, lp_slidebar);
        sortView.setOnTouchingLetterChangedListener(new LetterListViewListener());
    }

    private class LetterListViewListener
            implements SortView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(final String s) {
            show_first_pin.setText(s);
            show_first_pin.setVisibility(View.VISIBLE);
            // A null map or an unknown letter selects position 0.
            if (alphaIndexer != null && alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                list.setSelection(position);
            } else {
                list.setSelection(0);
            }
            // Hides the letter after one second. Only the hide scheduled by the latest touch acts.
            final int token = ++hideToken;
            DelayUtils.doAfterDelay(1000, new DelayUtils.DelayDoListener() {
                @Override
                public void doAction() {
                    if (token == hideToken) {
                        show_first_pin.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
}
