/*
 * Shows a drop-down grid of product categories below an anchor view and highlights the selected
 * index. Tapping a category moves the highlight, reports the position to the listener and closes
 * the popup. A dim overlay image fades in, and tapping it also closes the popup. When the popup
 * closes, the held reference is cleared and the listener's dismiss runs 100 ms later. The shared
 * instance is never reset, but dataList and pos are reassigned on each show.
 */
package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import com.belvabex.happinesscommunity.entity.ProductTypeInfo;
import com.belvabex.happinesscommunity.utils.AnimUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;
import com.belvabex.library.widget.MyGridView;

import java.util.List;

/**
 * 类型弹出窗体
 */
public class ShopTypePopupWindow {

    private PopupWindow popupWindow;
    private List<ProductTypeInfo> dataList;
    private ListCommonAdapter adapter;
    private static ShopTypePopupWindow instance = null;
    private DataChangeListener menuDialogClickListener;

    private WindowManager.LayoutParams lp;
    private int sHeight;
    private Window mWindow;
    /**
     * Index drawn with the main background; it starts at selectPosition and moves on item click.
     */
    int pos;
    private boolean isEdit = false;


    /**
     * Returns the one shared instance, creating it on first use.
     */
    public static ShopTypePopupWindow getInstance() {
        if (instance == null) {
            instance = new ShopTypePopupWindow();
        }
        return instance;
    }

    public PopupWindow showShopTypePopupWindow(View viewFather, final Context context, List<ProductTypeInfo> linst, final DataChangeListener menuDialogClickListener, final int selectPosition) {
        sHeight = DensityUtil.getDisplayHeight(context);
        // The caller's list is kept by reference and is not copied.
        dataList = linst;
        pos = selectPosition;
        popupWindow = new PopupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.product_type_dialog, null);
        MyGridView gvTypeList = (MyGridView) view.findViewById(R.id.gv_type_list);
        ImageView ivMengban = (ImageView) view.findViewById(R.id.iv_mengban);
        gvTypeList.setAdapter(new ListCommonAdapter<ProductTypeInfo>(context, dataList, R.layout.product_type_item) {
            @Override
            public void convert(ListCommonViewHolder helper, ProductTypeInfo item, final int position) {
                if (position == pos) {
                    helper.setBackground(R.id.tv_type_name, R.drawable.bottom_btn_2dp_main);
                } else {
                    helper.setBackground(R.id.tv_type_name, R.drawable.bottom_btn_2dp_shallow_gray);
                }
                helper.setText(R.id.tv_type_name, (dataList.get(position)).getCategoryName());
                // The click sets pos and redraws the grid, then reports the index to the listener
                // and closes the popup.
                helper.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int positions) {
                        pos = positions;
                        notifyDataSetChanged();
                        menuDialogClickListener.change(position);
                        dismissPop();
                    }
                });
            }
        });
        ivMengban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPop();
            }
        });
        int[] location = new int[2];
        viewFather.getLocationOnScreen(location);
        // The height fills from the anchor's top on screen down to 44dp above the screen bottom.
        // For example, a 1920 px screen, an anchor at y 300 and density 3 give 1920 − 300 − 132 =
        // 1488 px.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, sHeight - location[1] - DensityUtil.dp2px(context, 44));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Making the popup focusable and giving it a background drawable lets the back key and
        // outside touches dismiss it.
        popupWindow.setFocusable(true);

        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        ColorDrawable dw = new ColorDrawable(0x5600);

        popupWindow.setBackgroundDrawable(dw);
        // The popup is captured so the listener clears the field only while it still refers to
        // this popup. A popup shown later through the same instance keeps its own reference.
        final PopupWindow shownPopup = popupWindow;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popupWindow == shownPopup) {
                    popupWindow = null;
                }

                // The owner's dismiss is delayed by 100 ms, posted on a Handler bound to the
                // current thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        menuDialogClickListener.dismiss();
                    }
                }, 100);

            }
        });
        AnimUtils.startAlhpaAnim(ivMengban, 10);
        // The drop-down is shifted 100 px left of the anchor.
        popupWindow.showAsDropDown(viewFather, -100, 0);
        return popupWindow;
    }

    /**
     * Does nothing when no popup is held, for example after the dismiss listener has cleared the
     * field.
     */
    public void dismissPop() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * change receives the tapped position, and dismiss runs after the popup has closed.
     */
    public interface DataChangeListener {
        void change(int position);

        void dismiss();
    }
}
