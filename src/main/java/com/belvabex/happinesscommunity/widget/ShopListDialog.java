/*
 * Shows a bottom-anchored cart dialog with copies of the given products, and a toggle between a
 * view mode and an edit mode. In edit mode each row offers delete, minus, plus and a count-entry
 * dialog (ShowShopConfirmDialog). Each change is applied to the local copy, passed to the
 * ShoppingTrolley held in st, and the list is redrawn. The singleton holds the state that row
 * callbacks and onClick share: dataList, isEdit, the window attributes, st and the owner's
 * listener. ShowShopListDialog must run before onClick because it sets all of these. Every
 * dismissal hides the cover, notifies the owner and clears the singleton.
 */
package com.belvabex.happinesscommunity.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.business.ShoppingTrolley;
import com.belvabex.happinesscommunity.entity.Product;
import com.belvabex.happinesscommunity.listen.DialogActionListener;
import com.belvabex.happinesscommunity.listen.SuccessListener;
import com.belvabex.happinesscommunity.utils.AnimUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.DeviceUtils;
import com.belvabex.happinesscommunity.utils.DialogUtils;
import com.belvabex.happinesscommunity.utils.ProductUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.library.commonAdapter.ListCommonAdapter;
import com.belvabex.library.commonAdapter.ListCommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表页面dialog
 */
public class ShopListDialog implements View.OnClickListener {

    /**
     * Shared slot. The dismiss listener sets it back to null, so getInstance after a dismissal
     * builds a fresh object.
     */
    private static ShopListDialog instance = null;
    private Dialog dialog;
    /**
     * Holds copies made in ShowShopListDialog, not the caller's Product objects. Row edits change
     * these copies and are reported to st separately.
     */
    private List<Product> dataList = new ArrayList<>();
    private ListCommonAdapter adapter;
    private DataChangeListener menuDialogClickListener;
    private TextView tvClear;
    private TextView tvComplete;
    /**
     * Chooses the row layout in convert. True shows the quantity controls and delete; false shows
     * the price and "x count". It is reset to false on each show.
     */
    private boolean isEdit = false;
    /**
     * Window attributes of the current list dialog, kept so the delete callback can recompute the
     * height after a row is removed.
     */
    private WindowManager.LayoutParams lp;
    /**
     * Display height in px, read at show time. The dialog height is capped at this value minus
     * gapDp.
     */
    private int sHeight;
    private Window mWindow;
    private Context context;
    private ShoppingTrolley st;

    /**
     * Returns the shared instance, creating it on the first call or after the previous list dialog
     * was dismissed.
     */
    public static ShopListDialog getInstance() {
        if (instance == null) {
            instance = new ShopListDialog();
        }
        return instance;
    }


    /**
     * gapDp is the minimum space in dp kept above the dialog, and offset is the window's y offset
     * in dp. coverView is faded in now and hidden again on dismiss. The shown dialog is returned.
     */
    public Dialog ShowShopListDialog(ShoppingTrolley shoppingTrolley, final Context context, View coverView, List<Product> linst,
                                     final int gapDp, final int offset, DataChangeListener menuDialogClickListener) {
        st = shoppingTrolley;
        isEdit = false;
        this.dataList.clear();
        this.context = context;
        // Copies only the name, count, price, id, stock and purchase limit; any other Product
        // fields stay at their defaults in the copies.
        for (int i = 0; i < linst.size(); i++) {
            Product bean = new Product();
            bean.setProductName(linst.get(i).getProductName());
            bean.setCount(linst.get(i).getCount());
            bean.setProductPrice(linst.get(i).getProductPrice());
            bean.setProductId(linst.get(i).getProductId());
            bean.setProductStock(linst.get(i).getProductStock());
            bean.setProductLimitBuy(linst.get(i).getProductLimitBuy());
            dataList.add(bean);
        }

        coverView.setVisibility(View.VISIBLE);
        AnimUtils.startAnimation(context, coverView, R.anim.shalldow_in, 300);
        sHeight = DeviceUtils.getDisplayHeight(context);
        this.menuDialogClickListener = menuDialogClickListener;

        dialog = new Dialog(context, R.style.DialogNoBGStyle);

        View view = LayoutInflater.from(context).inflate(R.layout.shop_list_dialog, null);
        tvClear = (TextView) view.findViewById(R.id.tv_shop_dialog_clear_all);
        tvComplete = (TextView) view.findViewById(R.id.tv_shop_dialog_complete);
        ListView listView = (ListView) view.findViewById(R.id.lv_shop_list);
        // Build.VERSION.SDK is a string, so it is parsed here; over-scroll is turned off only when
        // the level is above 9.
        if (Integer.valueOf(Build.VERSION.SDK) > 9) {
            listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        // Each row bind reads dataList and isEdit, so calling notifyDataSetChanged after changing
        // either is enough to redraw every row.
        listView.setAdapter(adapter = new ListCommonAdapter<Product>(context, dataList, R.layout.shop_cart_list_item) {
            @Override
            public void convert(ListCommonViewHolder helper, final Product item, final int position) {
                if (isEdit) {
                    helper.getView(R.id.tv_good_price).setVisibility(View.GONE);
                    helper.getView(R.id.tv_good_counts).setVisibility(View.GONE);
                    helper.getView(R.id.ly_counts_group).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_good_item_delete).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_good_price).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_good_counts).setVisibility(View.VISIBLE);
                    helper.getView(R.id.ly_counts_group).setVisibility(View.GONE);
                    helper.getView(R.id.tv_good_item_delete).setVisibility(View.GONE);
                }
                ((TextView) helper.getView(R.id.tv_good_name)).setText(item.getProductName());
                ((TextView) helper.getView(R.id.tv_good_price)).setText("¥" + StringUtils.doubleToString(item.getProductPrice()));
                ((TextView) helper.getView(R.id.tv_good_counts)).setText("x" + item.getCount());
                ((TextView) helper.getView(R.id.tv_counts)).setText(item.getCount() + "");
                helper.getView(R.id.tv_good_item_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.deleteConfirm((Activity) context, "您确定不需要了？", new SuccessListener() {
                            @Override
                            public void success() {
                                // st is told first, while the item is still in the list, and only
                                // then is the row at the bound position removed. Reversing the
                                // order would pass the wrong object or read past the end.
                                st.minusMax(dataList.get(position));
                                dataList.remove(position);
                                // Removing the last row closes the dialog, which runs the dismiss
                                // listener: the cover is hidden, the owner is notified and the
                                // instance is cleared.
                                if (dataList.size() == 0) {
                                    dialog.dismiss();
                                    notifyDataSetChanged();
                                } else {
                                    // Same height rule as at show time: 44dp plus 60.5dp per row.
                                    // With 2 rows left this is 165dp. If that exceeds the display
                                    // height minus gapDp, the height is pinned to that limit;
                                    // otherwise it becomes WRAP_CONTENT so the dialog shrinks.
                                    int newHeight = DensityUtil.dp2px(context, (float) (44 + 60.5 * dataList.size()));
                                    if (newHeight > sHeight - DensityUtil.dp2px(context, gapDp)) {
                                        lp.height = sHeight - DensityUtil.dp2px(context, gapDp);
                                    } else {
                                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                    }
                                    lp.y = DensityUtil.dp2px(context, offset);
                                    mWindow.setAttributes(lp);
                                    notifyDataSetChanged();
                                }

                            }
                        });
                    }
                });
                helper.getView(R.id.btn_decrease).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This button never takes a count below 1; at 1 it only shows the minimum
                        // message, and removal goes through the delete control.
                        if (item.getCount() <= 1) {
                            ToastUtil.show(context, context.getResources().getString(R.string.tip_shop_count_min));
                        } else {
                            item.setCount(item.getCount() - 1);
                            st.minus(item,true);
                            notifyDataSetChanged();
                        }
                    }
                });
                helper.getView(R.id.tv_counts).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Upper bound for the count dialog: the smallest of 99, the stock, and the
                        // purchase limit when that is above 0. For example, stock 50 and limit 10
                        // give 10; stock 5 and limit 10 give 5; stock 200 and limit 0 give 99.
                        int minMax = maxLimit;
                        if (item.getProductStock() < maxLimit) {
                            minMax = item.getProductStock();
                        }
                        if (item.getProductLimitBuy()>0&&minMax > item.getProductLimitBuy()) {
                            minMax = item.getProductLimitBuy();
                        }
                        // Picks the message type: 0 when the bound equals the stock, 1 when it
                        // equals the limit, 2 otherwise. Stock is tested first, so equal stock and
                        // limit give 0. Stock 200 with limit 0 gives a bound of 99, which matches
                        // neither, so the type is 2.
                        int countType ;
                        if (minMax == item.getProductStock()){
                            countType = 0;
                        }else if (minMax ==item.getProductLimitBuy()){
                            countType = 1;
                        }else{
                            countType = 2;
                        }
                        ShowShopConfirmDialog(context, item.getCount(),minMax,countType, new ConfirmClickListener() {
                            @Override
                            public void cancel() {

                            }

                            @Override
                            public void confirm(int counts) {
                                // counts is at least 1 here. It is stored as given.
                                item.setCount(counts);
                                // The local count is set before resetCount, so st receives the
                                // item with the new count.
                                st.resetCount(item);
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
                helper.getView(R.id.btn_plus).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The increment is gated only by ProductUtils.isCanBuy with the current
                        // count; the 99 cap in maxLimit is not checked on this path.
                        if(ProductUtils.isCanBuy(context,item,item.getCount())){
                            item.setCount(item.getCount() + 1);
                            st.add(item,true);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        tvClear.setOnClickListener(this);
        tvComplete.setOnClickListener(this);

        // Window attributes are read only after the content is set, and they are applied together
        // below.
        dialog.setContentView(view);
        mWindow = dialog.getWindow();
        lp = mWindow.getAttributes();
        // In landscape the width is taken from the display height instead of the display width.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = DeviceUtils.getDisplayHeight(context);
        } else {
            lp.width = DeviceUtils.getDisplayWidth(context);
        }
        lp.y = DensityUtil.dp2px(context, offset);
        mWindow.setWindowAnimations(R.style.Dialog_Bottom_style);
        // At show time the height is only capped when the list is too tall; otherwise lp.height
        // keeps the window's existing value.
        int newHeight = DensityUtil.dp2px(context, (float) (44 + 60.5 * dataList.size()));
        if (newHeight > sHeight - DensityUtil.dp2px(context, gapDp)) {
            lp.height = sHeight - DensityUtil.dp2px(context, gapDp);
        }
        mWindow.setAttributes(lp);
        mWindow.setGravity(Gravity.BOTTOM);
        // Runs for every way the dialog closes: outside touch, back, deleting the last row, or
        // clear-all.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

                menuDialogClickListener.dismiss();
                coverView.setVisibility(View.GONE);
                instance = null;
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * Hard cap on any count chosen through the count dialog.
     */
    private final int maxLimit = 99;

    /**
     * 弹出加减确认框
     *
     * @param context                     渲染上下文
     * @param dialogConfirmClickListener  点击回调监听
     */
    private Dialog ShowShopConfirmDialog(Context context, final int counts, final int maxCount, final int type, final ConfirmClickListener dialogConfirmClickListener) {
        // The message for hitting the bound depends on type: the stock text, a per-person limit
        // built from maxCount, or the general cap text.
        String tips;
        if (type == 0) {
            tips = context.getString(R.string.can_stock_top);
        } else if (type == 1) {
            tips = "该商品每人限购" + maxCount +"件";
        } else {
            tips = context.getString(R.string.can_buy_top);
        }
        final String tip = tips;
        final Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // Back does not close this dialog; only the cancel and sure buttons dismiss it.
        dialog.setCancelable(false);
        View view = LayoutInflater.from(context)
                .inflate(R.layout.shop_edit_count_dialog, null);
        dialog.setContentView(view);
        final EditText edCounts = (EditText) view.findViewById(R.id.tv_counts_dialog);
        // The field is prefilled with the current count, the cursor is placed at the end, and the
        // keyboard is forced open.
        edCounts.setText(counts + "");
        edCounts.setSelection(edCounts.getText().toString().length());
        DeviceUtils.openKeyboardForce(edCounts, context);
        edCounts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A value above maxCount (at least 1) is replaced by it. The setText re-enters this
                // watcher, but the bound is not above itself, so it stops there.
                if (!s.toString().isEmpty()) {
                    int top = Math.max(maxCount, 1);
                    if (Integer.valueOf(s.toString()) > top) {
                        edCounts.setText(top + "");
                        edCounts.setSelection(edCounts.getText().length());
                        ToastUtil.show(context, tip);

                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A lone "0" is rewritten to "1" with the minimum message. Longer text starting
                // with 0 is not touched here.
                String text = s.toString();
                if (s.toString().length() == 1) {
                    if (text.startsWith("0")) {
                        s.clear();
                        s.append("1");
                        ToastUtil.show(context, context.getResources().getString(R.string.tip_shop_count_min));
                    }
                }

            }
        });

        // If the field is empty it becomes "0". A value above 0 steps down by one, so 1 also
        // becomes "0". In both cases afterTextChanged then rewrites the "0" to "1" and shows the
        // minimum message.
        view.findViewById(R.id.btn_decrease_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceUtils.closeKeyBoard(edCounts, context);
                if (edCounts.getText().toString().trim().equals("")) {
                    edCounts.setText("0");
                    edCounts.setSelection(edCounts.length());
                } else if (Integer.valueOf(edCounts.getText().toString().trim()) > 0) {
                    edCounts.setText((Integer.valueOf(edCounts.getText().toString().trim()) - 1) + "");
                    edCounts.setSelection(edCounts.length());
                } else {
                    ToastUtil.show(context, context.getResources().getString(R.string.tip_shop_count_min));
                }
            }
        });
        // If the field is empty it becomes 1. A value below maxCount steps up by one; at or above
        // it the bound message is shown. With maxCount 10, a field showing 10 only shows the tip.
        view.findViewById(R.id.btn_plus_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceUtils.closeKeyBoard(edCounts, context);
                if (edCounts.getText().toString().trim().equals("")) {
                    edCounts.setText("1");
                    edCounts.setSelection(edCounts.length());
                } else if (Integer.valueOf(edCounts.getText().toString().trim()) < maxCount) {
                    edCounts.setText((Integer.valueOf(edCounts.getText().toString().trim()) + 1) + "");
                    edCounts.setSelection(edCounts.length());
                }else{
                    ToastUtil.show(context, tip);
                }
            }
        });
        // The dialog is dismissed before the caller is told; the list dialog's cancel handler does
        // nothing.
        view.findViewById(R.id.tv_true_false_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceUtils.closeKeyBoard(edCounts, context);
                dialog.dismiss();
                dialogConfirmClickListener.cancel();
            }
        });

        view.findViewById(R.id.tv_true_false_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeviceUtils.closeKeyBoard(edCounts, context);
                // An empty field is not confirmed; the minimum message is shown instead.
                if (edCounts.getText().toString().trim().equals("")) {
                    ToastUtil.show(context, context.getResources().getString(R.string.tip_shop_count_min));
                    return;
                } else {
                    // The parsed value is passed to confirm before the dialog closes. The early
                    // return above keeps the dialog open when the field is empty.
                    dialogConfirmClickListener.confirm(Integer.valueOf(edCounts.getText().toString().trim()));
                }

                dialog.dismiss();
            }
        });
        final Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Width is 7/9 of the screen's width, or of its height in landscape; for example, 1080 px
        // gives 840 px.
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = DeviceUtils.getDisplayHeight(context) * 7 / 9;
        } else {
            lp.width = DeviceUtils.getDisplayWidth(context) * 7 / 9;
        }
        mWindow.setAttributes(lp);

        dialog.show();
        return dialog;
    }

    /**
     * Handles the two header buttons only; rows have their own listeners.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_shop_dialog_clear_all:
                // Clear-all asks first. On confirm it closes the list dialog, which runs the
                // dismiss listener, then empties st and the local list, redraws, and calls the
                // owner's change.
                new PromptBuilderDialog(context).setTitle(R.string.tips)
                        .setContent("您确定都不需要了？")
                        .setNegative(R.string.cancel)
                        .setPositive(R.string.confirm)
                        .setActionClickListener(new DialogActionListener() {
                            @Override
                            public void cancel(DialogInterface dialog, int which) {

                            }

                            @Override
                            public void confirm(DialogInterface dialogs, int which) {
                                // This is the outer list dialog field, not the prompt passed in as
                                // dialogs.
                                dialog.dismiss();
                                st.clearUp();
                                dataList.clear();
                                adapter.notifyDataSetChanged();
                                menuDialogClickListener.change();
                            }
                        }).show();
                break;
            case R.id.tv_shop_dialog_complete:
                // Switches the mode: edit shows clear-all and sets the header to "complete", and
                // view mode reverses both. Rows are rebound either way so their controls change.
                if (!isEdit) {
                    tvClear.setVisibility(View.VISIBLE);
                    tvComplete.setText(R.string.complete);
                    isEdit = true;
                    adapter.notifyDataSetChanged();
                } else {
                    tvClear.setVisibility(View.GONE);
                    tvComplete.setText(R.string.edit);
                    isEdit = false;
                    adapter.notifyDataSetChanged();
                }

                break;
        }
    }

    /**
     * Result of the count dialog: confirm receives the parsed count, and cancel is called after
     * the cancel button closes the dialog.
     */
    public interface ConfirmClickListener {
        /**
         * @param counts 返回更改时的产品数量
         */
        void confirm(int counts);

        void cancel();
    }

    /**
     * Owner callbacks: change after clear-all, and dismiss each time the list dialog closes.
     */
    public interface DataChangeListener {
        void change();

        void dismiss();
    }
}
