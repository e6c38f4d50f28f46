/*
 * Shows a product list that can switch between a one-column list and a two-column picture grid,
 * with sort tabs across the top and a right-hand drawer that holds either sort and type filter
 * chips or a browsing-history list. The fields sort and type hold the current query; tabs and
 * chips change them, and getProductList sends them with the token, then refills the shared product
 * list in place and rebuilds the chips from the response. Both layouts use new adapters over the
 * same cnxhEntityList, so switching layout needs no new request. The drawer stays locked closed
 * and is only opened from code, after the panel it should show has been made visible.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.flexbox.FlexboxLayout;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.activity.home.ColtResp;
import com.belvabex.happinesscommunity.activity.home.GoodDetailActivity;
import com.belvabex.happinesscommunity.activity.home.ProductBean;
import com.belvabex.happinesscommunity.entity.BaokuanEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HomeService;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.DensityUtil;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ViewUtils;
import com.belvabex.happinesscommunity.widget.decoration.SpaceItemGridLayoutDecoration;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class YouBangShopActivity extends BaseActivity {

    @Bind(R.id.tx_tj)
    TextView txTj;
    @Bind(R.id.rela_inform)
    RelativeLayout relaInform;
    @Bind(R.id.tx_price)
    TextView txPrice;
    @Bind(R.id.rela_comment)
    RelativeLayout relaComment;
    @Bind(R.id.tx_number)
    TextView txNumber;
    @Bind(R.id.rela_number)
    RelativeLayout relaNumber;
    @Bind(R.id.tx_pri_msg)
    TextView txPriMsg;
    @Bind(R.id.rela_shaixuan)
    RelativeLayout relaShaixuan;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewMsgLine)
    View viewMsgLine;
    @Bind(R.id.view_number)
    View view_number;
    @Bind(R.id.view_price)
    View view_price;
    @Bind(R.id.view_shaixuan)
    View viewShaixuan;
    @Bind(R.id.tab_line)
    LinearLayout tabLine;
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.recycle_foot)
    RecyclerView recycleFoot;
    @Bind(R.id.linear_foot)
    LinearLayout linearFoot;
    @Bind(R.id.flexbox_layout_type)
    FlexboxLayout flexboxLayoutType;
    @Bind(R.id.flexbox_layout_sort)
    FlexboxLayout flexboxLayoutSort;
    @Bind(R.id.relative_type)
    RelativeLayout relativeType;
    @Bind(R.id.head_info)
    ImageView head_info;
    @Bind(R.id.draw_layout)
    DrawerLayout drawerLayout;

    /**
     * Replaced by a new adapter each time the layout switches; getProductList notifies whichever
     * adapter is current.
     */
    private BaseQuickAdapter baseQuickAdapter;
    /**
     * Created in init before any adapter, because both layout adapters keep a reference to this
     * same list object and read items from it.
     */
    private List<BaokuanEntity> cnxhEntityList;
    /**
     * Image height for the grid layout, set in setPicAdapter before the adapter that reads it is
     * created.
     */
    private int cnxhHeight;
    /**
     * Spacing used by the list layout; created once and reused on each switch.
     */
    private SpaceItemGridLayoutDecoration listDecoration;
    /**
     * false means the list layout is showing; init starts in list mode to match.
     */
    private boolean isShowPic = false;

    private BaseQuickAdapter footBaseQuickAdapter;
    private List<BaokuanEntity> footEntityList;

    /**
     * Both start null and are sent as they stand; the tabs set sort to "0", "1" or "2", the chips
     * copy a server tag or id, and reset sets both to the empty string.
     */
    private String type;
    private String sort;
    /**
     * The sort chip that is drawn selected, or null; knownTextViewType does the same for type
     * chips, so at most one chip of each group is red at a time.
     */
    private TextView knownTextView;
    private TextView knownTextViewType;

    @Override
    protected int getLayoutId() {
        return R.layout.youbang_shop_activity;
    }

    @Override
    protected void init() {
        // Highlights the first tab before any data arrives, matching the initial list view.
        setVisibleView(0);
        cnxhEntityList = new ArrayList<>();
        StyleUtil.titleBackKeyWithRightIconListener(this, "商品分类", R.mipmap.shop_show_list,new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // The title icon doubles as a drawer close button: while the drawer is open it
                // only closes it and leaves the layout alone.
                if(drawerLayout.isDrawerOpen(Gravity.RIGHT)){
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }else {
                    isShowPic = !isShowPic;
                    if (isShowPic) {
                        head_info.setImageResource(R.mipmap.shop_show_pic);
                        setPicAdapter();
                    } else {
                        head_info.setImageResource(R.mipmap.shop_show_list);
                        setListAdapter();
                    }
                }
            }
        });

        // The list layout must exist before getProductList, since its callback calls
        // notifyDataSetChanged on baseQuickAdapter.
        setListAdapter();
        // Locked closed, the drawer can't be swiped open; only openDrawer in onClick opens it,
        // after the right panel is made visible.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Unlocking once open lets the user swipe the drawer shut.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Both panels are hidden on close so the next open shows only the one made visible
                // by the button that opened it, then the lock is restored.
                relativeType.setVisibility(View.GONE);
                linearFoot.setVisibility(View.GONE);
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        getProductList();
        // initFootAdapter creates footEntityList and its adapter, which the history callback fills
        // and notifies.
        initFootAdapter();
        getFootData();
    }

    /**
     * Requests products for the current type and sort. Null data leaves the list and chips as they
     * were, and errors are ignored.
     */
    private void getProductList() {
        enqueue(createCallService(HomeService.class).getProduct(SePref.getToken(), type, sort), new RetrofitCallbackListener<ProductBean>() {
            @Override
            public void onSuccess(Call<ProductBean> call, ProductBean result) {
                if (result.getData() != null) {
                    // Clearing and refilling the same list keeps the adapter's reference valid;
                    // assigning a new list would leave the adapter showing the old one.
                    cnxhEntityList.clear();
                    cnxhEntityList.addAll(result.getData().getProduct());
                    baseQuickAdapter.notifyDataSetChanged();
                    if (result.getData().getSortBeanList() != null){
                        // Chips are rebuilt from each response, so the selection is reset first
                        // and setSortFlexbox marks the chip whose tag equals sort again; for
                        // example with sort "1", the chip tagged "1" comes back red.
                        flexboxLayoutSort.removeAllViews();
                        knownTextView = null;
                        for (final ProductBean.SortBean sortBean :result.getData().getSortBeanList()){
                            setSortFlexbox(sortBean,flexboxLayoutSort);
                        }
                    }
                    if (result.getData().getTypeBeanList() != null){
                        // Same rebuild for type chips, reselecting the one whose id equals type.
                        flexboxLayoutType.removeAllViews();
                        knownTextViewType = null;
                        for (final ProductBean.TypeBean typeBean :result.getData().getTypeBeanList()){
                            setTypeFlexbox(typeBean,flexboxLayoutType);
                        }
                    }
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Loads browsing history into the drawer list; null data or an error leaves the list
     * unchanged.
     */
    private void getFootData() {
        enqueue(createCallService(HomeService.class).history(SePref.getToken()), new RetrofitCallbackListener<ColtResp>() {
            @Override
            public void onSuccess(Call<ColtResp> call, ColtResp result) {
                if (result.getData() != null) {
                    footEntityList.clear();
                    footEntityList.addAll(result.getData());
                    footBaseQuickAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg) {

            }
        });

    }

    private void setPicAdapter() {
        // Column width for a two-column grid with a 5 dp gap; for example a width of 1080 px and 5
        // dp = 15 px gives (1080 - 15) / 2 = 532 px, used as the image height.
        cnxhHeight = (TownApplicationLike.width - DensityUtil.dp2px(getContext(), 5)) / 2;
        recycleView.setLayoutManager(new GridLayoutManager(this, 2));
        // The list spacing is taken off in grid mode; it is null only if the list layout was never
        // set up.
        if (listDecoration != null) {
            recycleView.removeItemDecoration(listDecoration);
        }
        baseQuickAdapter = new BaseQuickAdapter<BaokuanEntity>(R.layout.cnxh_item, cnxhEntityList) {
            @Override
            protected void convert(BaseViewHolder viewHolder, BaokuanEntity baokuanEntity) {
                viewHolder.setText(R.id.tx_baokuan, baokuanEntity.getProductName());
                viewHolder.setText(R.id.tx_xl, String.format("銷量%s", baokuanEntity.getProductNumber()));
                viewHolder.setText(R.id.tx_price, baokuanEntity.getPrice());
                viewHolder.setText(R.id.tx_have, baokuanEntity.getKucun());
                SimpleDraweeView simpleDraweeView = viewHolder.getView(R.id.sdv_baokuan);
                ViewUtils.setRelativeLayoutWH(simpleDraweeView, -1, cnxhHeight);
                simpleDraweeView.setImageURI(Uri.parse(baokuanEntity.getImgUrl()));
            }
        };
        recycleView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps open the detail page for the product at that position in the shared list.
                GoodDetailActivity.startActvity(YouBangShopActivity.this,cnxhEntityList.get(position).getId());
            }
        });
    }

    private void setListAdapter() {
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        if (listDecoration == null) {
            listDecoration = new SpaceItemGridLayoutDecoration(DensityUtil.dp2px(getContext(),3));
        }
        // Removing before adding keeps exactly one copy of the decoration even when this method
        // runs while it is already attached.
        recycleView.removeItemDecoration(listDecoration);
        recycleView.addItemDecoration(listDecoration);
        baseQuickAdapter = new BaseQuickAdapter<BaokuanEntity>(R.layout.list_good_item, cnxhEntityList) {
            @Override
            protected void convert(BaseViewHolder viewHolder, BaokuanEntity baokuanEntity) {
                viewHolder.setText(R.id.tx_good_name, baokuanEntity.getProductName());
                viewHolder.setText(R.id.tx_xiaoliang, String.format("銷量%s", baokuanEntity.getProductNumber()));
                viewHolder.setText(R.id.tx_good_price, baokuanEntity.getPrice());
                viewHolder.setText(R.id.tx_kc, baokuanEntity.getKucun());
                SimpleDraweeView simpleDraweeView = viewHolder.getView(R.id.sdv_list_item);
                simpleDraweeView.setImageURI(Uri.parse(baokuanEntity.getImgUrl()));

            }
        };
        recycleView.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Taps are ignored while the drawer is open, so a tap meant for the drawer does
                // not open a product page.
                if (!drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    GoodDetailActivity.startActvity(YouBangShopActivity.this, cnxhEntityList.get(position).getId());
                }
            }
        });
    }

    /**
     * Must run before getFootData, since it creates the list and adapter that the history callback
     * fills.
     */
    private void initFootAdapter() {
        recycleFoot.setLayoutManager(new LinearLayoutManager(this));
        footEntityList = new ArrayList<>();
        footBaseQuickAdapter = new BaseQuickAdapter<BaokuanEntity>(R.layout.foot_item_activity, footEntityList) {
            @Override
            protected void convert(BaseViewHolder viewHolder, BaokuanEntity baokuanEntity) {
                viewHolder.setText(R.id.tx_title, baokuanEntity.getProductName());
                viewHolder.setText(R.id.tx_price, baokuanEntity.getPrice());
                SimpleDraweeView simpleDraweeView = viewHolder.getView(R.id.sdv_list_item);
                simpleDraweeView.setImageURI(Uri.parse(baokuanEntity.getImgUrl()));
            }
        };
        recycleFoot.setAdapter(footBaseQuickAdapter);
        footBaseQuickAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                GoodDetailActivity.startActvity(YouBangShopActivity.this,footEntityList.get(position).getId());
            }
        });
    }

    /**
     * The three tabs set sort directly and fetch at once, keeping type; for example rela_comment
     * highlights index 1 (txPrice) and sends sort "1". Filter chips only change sort and type, and
     * no request is sent until shaixuan_sure or shaixuan_reset.
     */
    @OnClick({R.id.rela_inform, R.id.rela_comment, R.id.rela_number, R.id.rela_shaixuan, R.id.img_foot, R.id.shaixuan_reset, R.id.shaixuan_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rela_inform:
                setVisibleView(0);
                sort = "0";
                getProductList();
                break;
            case R.id.rela_comment:
                setVisibleView(1);
                sort = "1";
                getProductList();
                break;
            case R.id.rela_number:
                setVisibleView(2);
                sort = "2";
                getProductList();
                break;
            case R.id.rela_shaixuan:
                // The panel is made visible first and the drawer opened 100 ms later, so the
                // drawer opens with that panel already showing.
                relativeType.setVisibility(View.VISIBLE);
                DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
                    @Override
                    public void doAction() {
                        drawerLayout.openDrawer(Gravity.RIGHT);
                    }
                });

                break;
            case R.id.img_foot:
                // Same pattern for the history panel; closing the drawer hides it again.
                linearFoot.setVisibility(View.VISIBLE);
                DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
                    @Override
                    public void doAction() {
                        drawerLayout.openDrawer(Gravity.RIGHT);
                    }
                });
                break;
            case R.id.shaixuan_reset:
                // Reset clears both filters to "", turns any selected chips back to gray and
                // fetches again while the drawer stays open.
                sort = "";
                type = "";
                if (knownTextView != null) {
                    knownTextView.setTextColor(ContextCompat.getColor(YouBangShopActivity.this, R.color.font_color_black));
                    knownTextView.setBackgroundResource(R.drawable.bg_cancel_gray);
                }
                if (knownTextViewType != null){
                    knownTextViewType.setTextColor(ContextCompat.getColor(YouBangShopActivity.this, R.color.font_color_black));
                    knownTextViewType.setBackgroundResource(R.drawable.bg_cancel_gray);
                }
                knownTextView = null;
                knownTextViewType = null;
                getProductList();
                break;
            case R.id.shaixuan_sure:
                // Fetches with the sort and type picked through the chips, then closes the drawer,
                // which hides the filter panel.
                getProductList();
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;

        }
    }


    /**
     * Builds one unselected chip: 12 sp text, 4 dp top and bottom and 6 dp side padding, 6 dp side
     * margins and 15 dp bottom margin. Callers switch colors and background to mark it selected.
     */
    private TextView createNewFlexItemTextView(String text) {
        final TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        textView.setTextSize(12);
        textView.setTextColor(ContextCompat.getColor(YouBangShopActivity.this, R.color.font_color_black));
        textView.setBackgroundResource(R.drawable.bg_cancel_gray);
        int paddingTopAndBottom = DensityUtil.dp2px(this, 4);
        int paddingLeftAndRight = DensityUtil.dp2px(this, 6);
        ViewCompat.setPaddingRelative(textView, paddingLeftAndRight,paddingTopAndBottom,paddingLeftAndRight,paddingTopAndBottom);

        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        int marginLeftAndRight = DensityUtil.dp2px(this, 6);
        int marginButton = DensityUtil.dp2px(this, 15);
        layoutParams.setMargins(marginLeftAndRight, 0, marginLeftAndRight, marginButton);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Adds one sort chip, drawn selected when its tag equals the current sort. A click always
     * stores the tag; if the chip was not already selected it grays the previous one and turns
     * this one red, and clicking a selected chip leaves it selected.
     */
    private void setSortFlexbox(final ProductBean.SortBean sortBean, FlexboxLayout flexboxLayoutSort){
        final TextView textView = createNewFlexItemTextView(sortBean.getTitle());
        if (sort != null && sort.equals(sortBean.getTag())) {
            knownTextView = textView;
            textView.setTextColor(ContextCompat.getColor(YouBangShopActivity.this, R.color.font_color_white));
            textView.setBackgroundResource(R.drawable.bg_cancel_red);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sort = sortBean.getTag();
                if (knownTextView != textView) {
                    if (knownTextView != null) {
                        knownTextView.setTextColor(ContextCompat.getColor(YouBangShopActivity.this, R.color.font_color_black));
                        knownTextView.setBackgroundResource(R.drawable.bg_cancel_gray);
                        knownTextView = null;
                    }
                    knownTextView = textView;
                    textView.setTextColor(ContextCompat.getColor(YouBangShopActivity.this, R.color.font_color_white));
                    textView.setBackgroundResource(R.drawable.bg_cancel_red);
                }
            }
        });

        flexboxLayoutSort.addView(textView);
    }

    /**
     * Type counterpart of setSortFlexbox, keyed on the type id and knownTextViewType; despite the
     * parameter name, it is called with flexboxLayoutType.
     */
    private void setTypeFlexbox(final ProductBean.TypeBean typeBean, FlexboxLayout flexboxLayoutSort){
        final TextView textView = createNewFlexItemTextView(typeBean.getTitle());
        if (type != null && type.equals(typeBean.getId())) {
            knownTextViewType = textView;
            textView.setTextColor(ContextCompat.getColor(YouBangShopActivity.this, R.color.font_color_white));
            textView.setBackgroundResource(R.drawable.bg_cancel_red);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = typeBean.getId();
                if (knownTextViewType != textView) {
                    if (knownTextViewType != null) {
                        knownTextViewType.setTextColor(ContextCompat.getColor(YouBangShopActivity.this, R.color.font_color_black));
                        knownTextViewType.setBackgroundResource(R.drawable.bg_cancel_gray);
                        knownTextViewType = null;
                    }
                    knownTextViewType = textView;
                    textView.setTextColor(ContextCompat.getColor(YouBangShopActivity.this, R.color.font_color_white));
                    textView.setBackgroundResource(R.drawable.bg_cancel_red);
                }
            }
        });

        flexboxLayoutSort.addView(textView);
    }

    /**
     * Marks one of four tabs: 0 is txTj with viewMsgLine, 1 txPrice with view_price, 2 txNumber
     * with view_number, 3 txPriMsg with viewShaixuan. The chosen tab gets red text and a visible
     * indicator, the rest black text and INVISIBLE indicators, which keep their space so the tab
     * row does not shift. Any other index leaves every tab black with no indicator.
     */
    private void setVisibleView(int visibleIndex){
        viewMsgLine.setVisibility(visibleIndex==0?View.VISIBLE:View.INVISIBLE);
        txTj.setTextColor(ContextCompat.getColor(this,visibleIndex==0?R.color.font_color_red:R.color.font_color_black));
        view_price.setVisibility(visibleIndex==1?View.VISIBLE:View.INVISIBLE);
        txPrice.setTextColor(ContextCompat.getColor(this,visibleIndex==1?R.color.font_color_red:R.color.font_color_black));
        view_number.setVisibility(visibleIndex==2?View.VISIBLE:View.INVISIBLE);
        txNumber.setTextColor(ContextCompat.getColor(this,visibleIndex==2?R.color.font_color_red:R.color.font_color_black));
        viewShaixuan.setVisibility(visibleIndex==3?View.VISIBLE:View.INVISIBLE);
        txPriMsg.setTextColor(ContextCompat.getColor(this,visibleIndex!=3?R.color.font_color_black:R.color.font_color_red));
    }
}
