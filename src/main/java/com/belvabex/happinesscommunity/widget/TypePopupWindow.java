/*
 * Shows a grid of order-type names in a PopupWindow below an anchor view, with the selected entry
 * highlighted. Tapping an entry stores it as pos and redraws the grid. It then calls
 * DataChangeListener.change and dismisses the popup. Tapping the mask image also dismisses it.
 * Every dismissal, whatever its cause, posts DataChangeListener.dismiss 100 ms later. All this
 * goes through one shared instance, so each showTabTypePopupWindow call replaces the popup, data
 * list and selection left by the previous one.
 */
package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.OrderTypeInfo;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.DeviceUtils;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.widget.MyGridView;

import java.util.List;

public class TypePopupWindow implements View.OnClickListener {

    /**
     * Created on the first getInstance call and reused afterwards, so popupWindow and pos always
     * belong to the most recent show.
     */
    private static TypePopupWindow instance = null;
    private PopupWindow popupWindow;    //菜单框
    private boolean isEdit = false;
    private com.belvabex.library.commonAdapter.ListCommonAdapter adapter;
    private WindowManager.LayoutParams lp;
    private Window mWindow;

    private int sHeight;
    private List<OrderTypeInfo> dataList;

    /**
     * 单例模式
     */
    public static TypePopupWindow getInstance() {
        if (instance == null) {
            instance = new TypePopupWindow();
        }
        return instance;
    }

    private DataChangeListener menuDialogClickListener;
    /**
     * Index of the highlighted entry; it starts at selectPosition, convert compares against it,
     * and item taps update it.
     */
    int pos;

    public PopupWindow showTabTypePopupWindow(View viewFather, final Context context, List<OrderTypeInfo> dataList,
                                              final DataChangeListener menuDialogClickListener, int selectPosition) {
        // The screen height is used below to size the popup down to the bottom of the screen.
        sHeight = DeviceUtils.getDisplayHeight(context);
        this.dataList = dataList;

        pos = selectPosition;
        popupWindow = new PopupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.tab_type_dialog, null);
        MyGridView gvTypeList = (MyGridView) view.findViewById(R.id.gv_type_list);
        ImageView ivMengban = (ImageView) view.findViewById(R.id.iv_mengban);
        ivMengban.setOnClickListener(this);
        // 为类型列表设置适配器
        gvTypeList.setAdapter(new ListCommonAdapter<OrderTypeInfo>(context, dataList, R.layout.tab_type_item) {
            @Override
            public void convert(ListCommonViewHolder helper, OrderTypeInfo item, int position) {
                // Only the entry equal to pos gets the highlighted background; all others get the
                // plain gray one.
                if (position == pos) {
                    helper.setBackground(R.id.tv_type_name, R.drawable.bg_cancel_gray_yellow);
                } else {
                    helper.setBackground(R.id.tv_type_name, R.drawable.gray_radius);
                }
                helper.setText(R.id.tv_type_name, dataList.get(position).getTypeName());
                helper.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int clickedPosition) {
                        pos = clickedPosition;
                        notifyDataSetChanged();
                        // Called before dismissPop, so the listener sees change first and then,
                        // about 100 ms later, dismiss.
                        menuDialogClickListener.change(position);
                        dismissPop();
                    }
                });
            }
        });

        // 获取锚点控件的位置信息
        int[] location = new int[2];
        // 获取在整个屏幕内的绝对坐标
        viewFather.getLocationOnScreen(location);
        // 弹出框显示在控件下方, 高度为控件以下的屏幕高度减去44dp
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, sHeight - location[1] - DensityUtil.dp2px(context, 44));
        // The height is the screen height minus the anchor's screen y minus 44dp: on a 1920 px
        // screen, an anchor at y 300 with 44dp = 132 px gives 1488 px. Touches outside the window
        // dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The Handler is bound to the calling thread's Looper, so the delayed dismiss
                // callback runs on that same thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        menuDialogClickListener.dismiss();
                    }
                }, 100);
            }
        });
        // Shown just below the anchor and shifted 100 px to the left of its left edge.
        popupWindow.showAsDropDown(viewFather, -100, 0);
        return popupWindow;
    }

    /**
     * change receives the tapped item's position; dismiss follows every dismissal.
     */
    public interface DataChangeListener {
        public void change(int position);

        public void dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the mask image is handled; clicks on other views are ignored.
        switch (v.getId()) {
            case R.id.iv_mengban:
                dismissPop();
                break;
        }
    }

    public void dismissPop() {
        // popupWindow is null before the first show; dismissing it triggers the OnDismissListener
        // and its delayed dismiss callback.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
