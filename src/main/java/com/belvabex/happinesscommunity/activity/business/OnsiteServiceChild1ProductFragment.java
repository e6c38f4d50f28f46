/*
 * Shows a two-pane product catalogue for one service category: a left list of product classes and
 * a right list of products with sticky class headers, both built from a single network response
 * requested with the id given to newInstance. Each product's classIndex is a position in the left
 * list, which keeps headers, selection and per-class badge counts in line. Scrolling the right
 * list selects the matching class on the left, and tapping a class scrolls the right list to its
 * first product. Count changes made in the rows, through the shared trolley, or in the product
 * detail screen are written back into product counts and class badges.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hangzhou.jin.customview.TailsTextView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.activity.business.pinnedheaderlistview.RightRecyclerView;
import com.belvabex.happinesscommunity.activity.business.stickyHeadersRecycler.OnsiteServiceChild1ProductAdapter;
import com.belvabex.happinesscommunity.activity.business.stickyHeadersRecycler.ShoppingProductBean;
import com.belvabex.happinesscommunity.entity.Product;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.LifeService;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.widget.ItemNumTextView;
import com.belvabex.happinesscommunity.widget.NumControlLayout;
import com.belvabex.library.fresco.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class OnsiteServiceChild1ProductFragment extends BaseFragment {

    @Bind(R.id.recyclerView)
    RightRecyclerView recyclerView;
    @Bind(R.id.leftRecyclerView)
    RecyclerView leftRecyclerView;
    private LeftAdapter mAdapter;
    List<Product> listLeft;
    List<Product> listRight;
    int titleNum;
    /**
     * The host supplies this through initTrolley, and it must do so before onCreateView runs,
     * because callback() registers listeners on it there.
     */
    private ShoppingTrolley trolley;
    int curIndex = 0;
    private String subId;
    /**
     * Set right after a class tap scrolls the right list, so the next scroll callback keeps the
     * tapped class selected; that callback then clears it.
     */
    private boolean byClickScroll = false;
    private ProductAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ShoppingTrolleyAnim anim;
    /**
     * The right-list row whose detail screen was opened last; onActivityResult uses it to tell
     * which product the result belongs to.
     */
    private int clickPosition = 0;


    public void initTrolley(ShoppingTrolley trolley) {
        this.trolley = trolley;
    }

    public static OnsiteServiceChild1ProductFragment newInstance(String subId) {
        OnsiteServiceChild1ProductFragment fragment = new OnsiteServiceChild1ProductFragment();
        Bundle args = new Bundle();
        // The id is stored under "Args" and read back in onCreateView with getString under the
        // same key.
        args.putSerializable("Args", subId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.life_service_child1_product, container, false);
        ButterKnife.bind(this, view);
        subId = getArguments().getString("Args");
        // Trolley listeners are registered before the data request starts, but the lists and
        // adapters they update are filled only when the response arrives.
        callback();
        initData();
        return view;
    }

    private void initData() {
        LifeService service = createCallService(LifeService.class);
        Call<ShoppingProductBean> call = service.serviceVisits(subId);
        enqueue(call, new RetrofitCallbackListener<ShoppingProductBean>() {
            @Override
            public void onSuccess(Call<ShoppingProductBean> call, ShoppingProductBean result) {
                // On success the class list is built before the product list, and both read the
                // same response.
                initLeft(result);
                stickyHeadersRecycler(result);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initLeft(ShoppingProductBean rawData) {
        if (rawData != null) {
            listLeft = Product.getListLeft(rawData);
            // titleNum holds the number of classes and bounds the deselect loops in the click and
            // scroll handlers.
            titleNum = listLeft.size();
            if (titleNum > 0) {
                // The first class starts out selected, matching the right list's initial top
                // position.
                listLeft.get(0).setSelected(true);
                leftRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                mAdapter = new LeftAdapter(listLeft);
                leftRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int i) {
                        // Finds the first product whose class id matches the tapped class,
                        // ignoring case, and scrolls it to the top with zero offset so its header
                        // sits at the top. If no product matches, the list does not move. For
                        // example, if the tapped class's first product is row 7, k stops at 7.
                        int k = 0;
                        String type = listLeft.get(i).getClassId();
                        for (Product bean : listRight) {
                            if (bean.getClassId().equalsIgnoreCase(type)) {
                                layoutManager.scrollToPositionWithOffset(k, 0);
                                break;
                            }
                            k++;
                        }
                        // The scroll listener in stickyHeadersRecycler reads this flag, so the
                        // scroll caused by this tap does not move the selection away from the
                        // tapped class.
                        byClickScroll = true;
                        for (int j = 0; j < titleNum; j++) {
                            listLeft.get(j).setSelected(false);
                        }
                        listLeft.get(i).setSelected(true);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    private void callback() {
        // When the trolley changes an item's count, the product list is redrawn and that item's
        // class badge moves by the difference. For example, badge 3 with the count going from 2 to
        // 5 becomes 3 + 3 = 6.
        trolley.AddResetItemNumListener(new ShoppingTrolley.ResetItemNumListener() {
            @Override
            public void resetItemNumListener(Product mShoppingTrolleyBean, int afterNum, int beforeNum) {
                adapter.notifyDataSetChanged();
                int m = listLeft.get(mShoppingTrolleyBean.getClassIndex()).getClassCount() + (afterNum - beforeNum);
                listLeft.get(mShoppingTrolleyBean.getClassIndex()).setClassCount(m);
                mAdapter.notifyDataSetChanged();
            }
        });
        trolley.addUpdateRawDataListener(new ShoppingTrolley.UpdateRawDataListener() {
            @Override
            public void updateRawDataListener(Product mShoppingTrolleyBean) {
                updateListRight(mShoppingTrolleyBean);
            }
        });
    }

    /**
     * Copies the count to the first product with the same id (case ignored) and stops there; a
     * null bean or an id not found changes nothing.
     */
    private void updateListRight(Product bean) {
        if (bean != null) {
            for (Product b : listRight) {
                if (b.getProductId().equalsIgnoreCase(bean.getProductId())) {
                    b.setCount(bean.getCount());
                    return;
                }
            }
        }
    }

    /**
     * 右侧商品列表，带分类吸顶标题
     */
    private void stickyHeadersRecycler(ShoppingProductBean rawData) {
        if (rawData != null) {
            adapter = new ProductAdapter();
            listRight = Product.getListRight(rawData);
            if (listRight.size() > 0) {
                adapter.addAll(listRight);
                recyclerView.setAdapter(adapter);
                // Portrait screens list the products vertically, and any other orientation lists
                // them horizontally.
                int orientation = getLayoutManagerOrientation(getResources().getConfiguration().orientation);
                layoutManager = new LinearLayoutManager(getActivity(), orientation, false);
                recyclerView.setLayoutManager(layoutManager);
                // init the decoration
                StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(adapter);
                recyclerView.addItemDecoration(headersDecor);

                recyclerView.addScrollListener(new RightRecyclerView.ScrollListener() {

                    @Override
                    public void scrolling(int firstVisibleItemPosition, int lastVisibleItemPosition) {
                        // The class of the first visible product becomes the current class; this
                        // depends on classIndex being a valid position in listLeft.
                        curIndex = listRight.get(firstVisibleItemPosition).getClassIndex();
                        // After a tap-driven scroll the tapped class stays selected; otherwise the
                        // selection follows the first visible product.
                        if (!byClickScroll) {
                            for (int i = 0; i < titleNum; i++) {
                                listLeft.get(i).setSelected(false);
                            }
                            listLeft.get(curIndex).setSelected(true);
                            mAdapter.notifyDataSetChanged();
                        }
                        byClickScroll = false;
                        // The left list scrolls in both cases so the current class stays in view.
                        leftRecyclerView.scrollToPosition(curIndex);

                    }

                });
                // The add button uses this to animate an icon from the row toward the trolley; it
                // is created only when there are products.
                anim = new ShoppingTrolleyAnim(mContext);

            }
        }
    }

    private int getLayoutManagerOrientation(int activityOrientation) {
        if (activityOrientation == Configuration.ORIENTATION_PORTRAIT) {
            return LinearLayoutManager.VERTICAL;
        } else {
            return LinearLayoutManager.HORIZONTAL;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TailsTextView value;
        TailsTextView num;
        SimpleDraweeView img;
        NumControlLayout numControl;
        RelativeLayout layout;

        public MyViewHolder(View itemView) {
            // Each row view is looked up once. The price gets a fixed currency prefix and the
            // quantity control gets its limit messages, neither of which depends on the bound
            // product.
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            value = (TailsTextView) itemView.findViewById(R.id.value);
            value.setLeftTxt("¥");
            num = (TailsTextView) itemView.findViewById(R.id.num);
            img = (SimpleDraweeView) itemView.findViewById(R.id.img);
            numControl = (NumControlLayout) itemView.findViewById(R.id.numControlLayout);
            numControl.setMaxToast("已到达选购上限");
            numControl.setMinToast("选购数量不能再少了");
            layout = (RelativeLayout) itemView.findViewById(R.id.layout);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 998 is the request code used when a product row opens the detail screen; with no result
        // data nothing is updated and the trolley is not told.
        if (requestCode == 998 && data != null) {
            List<Product> result = data.getParcelableArrayListExtra("data");
            if (result != null) {
                // Looks in the returned list for the product of the row that was tapped last.
                Product bean = getShoppingTrolleyBean(result, listRight.get(clickPosition).getProductId());
                if (bean != null) {
                    // Resets the trolley with the returned product and its earlier count, which
                    // defaults to 0 when the extra is missing.
                    trolley.resetCount(bean, data.getIntExtra("beforeNum", 0));
                    int classIndex = listRight.get(clickPosition).getClassIndex();
                    // The class badge moves by the new count minus the row's old count, so 4
                    // returned against 1 shown adds 3, and the row then takes the new count.
                    int m = bean.getCount() - listRight.get(clickPosition).getCount();
                    listLeft.get(classIndex).setClassCount(listLeft.get(classIndex).getClassCount() + m);
                    listRight.get(clickPosition).setCount(bean.getCount());
                    adapter.notifyDataSetChanged();
                    mAdapter.notifyDataSetChanged();
                }
                // Every class badge is then rebuilt from the returned list: all are set to zero,
                // and each returned product's count is added to its class. For example, two
                // class-1 products with counts 2 and 3 give 5.
                for (Product bean2 : listLeft) {
                    bean2.setClassCount(0);
                }
                for (Product bean3 : result) {
                    listLeft.get(bean3.getClassIndex()).setClassCount(listLeft.get(bean3.getClassIndex()).getClassCount() + bean3.getCount());
                }
                mAdapter.notifyDataSetChanged();
            }
            // The result is passed on to the trolley whenever this request returns data, even if
            // the list inside is missing.
            trolley.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Searches by product id in order, ignoring case, and returns the first match, or null if
     * there is none.
     */
    private Product getShoppingTrolleyBean(List<Product> result, String id) {
        for (Product bean : result) {
            if (bean.getProductId().equalsIgnoreCase(id)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * Binds the right-hand product list, with sticky headers grouped by each product's classIndex.
     */
    private class ProductAdapter extends OnsiteServiceChild1ProductAdapter<MyViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.onsite_service_child1_product_view_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            final Product bean = getItem(position);
            holder.name.setText(bean.getProductName());
            // Activity types 0 and 1 each get their own icon before the name, but only once the
            // activity has started. Every other case clears the icon and padding, since a recycled
            // row may still carry one.
            if (bean.getActivityType() == 0 && bean.isStart()) {
                Drawable left = ContextCompat.getDrawable(mContext,R.mipmap.miao_);
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its minimum size first.
                left.setBounds(0,0,left.getMinimumWidth(),left.getMinimumHeight());
                holder.name.setCompoundDrawables(left,null,null,null);
                holder.name.setCompoundDrawablePadding(4);
            } else if (bean.getActivityType() == 1 && bean.isStart()) {
                Drawable left = ContextCompat.getDrawable(mContext, R.mipmap.tuan);
                left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
                holder.name.setCompoundDrawablePadding(4);
                holder.name.setCompoundDrawables(left, null, null, null);
            }  else {
                holder.name.setCompoundDrawablePadding(0);
                holder.name.setCompoundDrawables(null, null, null, null);
            }
            // The quantity cap is the smallest of stock, 99 and the buy limit, where a limit of 0
            // means no limit. Stock 150 with limit 5 gives 5, and stock 20 with limit 0 gives 20.
            int max0 = bean.getProductStock() <= 99 ? bean.getProductStock() : 99;
            int max1 = bean.getProductLimitBuy() != 0 ? bean.getProductLimitBuy() : Integer.MAX_VALUE;
            int max = max0 > max1 ? max1 : max0;
            holder.numControl.setMax(max);
            // The control shows the product's current count, which is applied again on every bind.
            holder.numControl.resetNum(bean.getCount());
            holder.num.setText(bean.getProductSold());
            holder.value.setRightTxt(bean.getProductUnit());
            holder.value.setText(StringUtils.doubleToString(bean.getProductPrice()));
            FrescoUtil.loadNetUrl(holder.img, bean.getProductCoverimg());
            // Add and minus both go through the trolley first, and only when it accepts the change
            // does the class badge move by one; adding also plays the fly-to-trolley animation.
            // Both handlers read listRight at the position captured at bind time.
            holder.numControl.AddControlEventListener(new NumControlLayout.AddEventListener() {
                @Override
                public void controlAddOneEventListener() {
                    if (trolley.add(listRight.get(position))) {
                        anim.setAnim(holder.numControl.getAddIconCoor(), trolley.getIconLayout());
                        int classIndex = listRight.get(position).getClassIndex();
                        listLeft.get(classIndex).setClassCount(listLeft.get(classIndex).getClassCount() + 1);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }, new NumControlLayout.MinusEventListener() {
                @Override
                public void controlMinusOneEventListener() {
                    if (trolley.minus(listRight.get(position))) {
                        int classIndex = listRight.get(position).getClassIndex();
                        listLeft.get(classIndex).setClassCount(listLeft.get(classIndex).getClassCount() - 1);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ProductDetail.class);
                    Bundle b = new Bundle();
                    // The detail screen receives the whole trolley list, the trolley's copy of
                    // this product when it holds one (so it carries the chosen count) or else the
                    // list row, and the trolley's hasPop flag.
                    b.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) trolley.getDataList());
                    Product bean = getShoppingTrolleyBean(trolley.getDataList(), listRight.get(position).getProductId());
                    if (bean == null) {
                        bean = listRight.get(position);
                    }
                    b.putParcelable("bean",bean);
                    b.putBoolean("hasPop", trolley.hasPop());
                    // The position is saved before launching so onActivityResult can match the
                    // result to this row.
                    clickPosition = position;
                    intent.putExtras(b);
                    startActivityForResult(intent, 998);
                }
            });
        }

        //注意header的id不能为RecyclerView.NO_ID，即-1；
        @Override
        public long getHeaderId(int position) {
            // classIndex doubles as the header id, so consecutive products of one class share a
            // single header.
            return getItem(position).getClassIndex();
        }


        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.onsite_service_child1_product_view_header, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the header view.
            return new RecyclerView.ViewHolder(view) {
            };
        }


        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The root of the header layout is the TextView itself, and it shows the class name of
            // the product at this position.
            TextView textView = (TextView) holder.itemView;
            textView.setText(String.valueOf(getItem(position).getClassName()));
        }
    }

    /**
     * Shows each class with its name and badge count, with a white background when selected and
     * light gray otherwise. Callers change the flags and counts on listLeft and then call
     * notifyDataSetChanged to redraw.
     */
    class LeftAdapter extends BaseQuickAdapter<Product> {

        public LeftAdapter(List<Product> list) {
            super(R.layout.life_service_left_list_item, list);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, Product bean) {
            baseViewHolder.setText(R.id.left_list_item, bean.getClassName());
            ItemNumTextView itemNumTextView = baseViewHolder.getView(R.id.item_product_num);
            itemNumTextView.setText(String.valueOf(bean.getClassCount()));
            baseViewHolder.getView(R.id.layout).setBackgroundColor(ContextCompat.getColor(mContext,
                    bean.isSelected() ? R.color.white : R.color.back_light_gray));
        }
    }

}
