/*
 * Shows a two-column, paged grid of online products for the subject id and category passed in the
 * fragment's arguments. Each request asks for page curPage with 20 items, appends the results to
 * productInfoList and redraws the adapter that wraps that same list. Loading more repeats the
 * request with the next page. Cart counts live in the hosting OnlineShoppingActivity, which this
 * fragment reads and writes for add-to-cart and detail results, so it only works inside that
 * activity. Product detail is opened with request code 998, and the counts it returns are written
 * back to the cart.
 */
package com.belvabex.happinesscommunity.activity.business;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hangzhou.jin.customview.LoadView;
import com.belvabex.happinesscommunity.BaseFragment;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.entity.Product;
import com.belvabex.happinesscommunity.entity.ProductTypeInfo;
import com.belvabex.happinesscommunity.entity.resp.OnLineProductListResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.LifeService;
import com.belvabex.happinesscommunity.utils.CollectionUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.RefreshRecyclerView;
import com.belvabex.happinesscommunity.widget.mannger.RefreshGridLayoutManager;
import com.belvabex.library.commonAdapter.RecycleCommonAdapter;
import com.belvabex.library.commonAdapter.RecycleCommonViewHolder;
import com.belvabex.library.listener.OnRecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class OnlineShopingFragment extends BaseFragment {
    private RefreshRecyclerView recyclerView;
    private LoadView emptyView;

    /**
     * This starts at 1 and only increases after a page with data has been appended, so a failed or
     * empty request asks for the same page again.
     */
    private int curPage;// 当前页
    /**
     * This is the same list object the adapter holds. Items are appended to it rather than
     * replaced, so the adapter sees them after notifyData.
     */
    private List<Product> productInfoList;
    private ProductTypeInfo productTypeInfo;
    private String subjectId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        curPage = 1;
        View view = inflater.inflate(R.layout.fragment_recyclerview2, container, false);
        // The list must exist before setDummyData, because the adapter captures this reference.
        productInfoList=new ArrayList<>();
        recyclerView = (RefreshRecyclerView) view.findViewById(R.id.scroll);
        emptyView = (LoadView) view.findViewById(R.id.empty_view);

        recyclerView.setLayoutManager(new RefreshGridLayoutManager(getActivity(), 2));

        setDummyData(recyclerView);

        // Both arguments must be present. The category id is read from productTypeInfo on every
        // request.
        subjectId = getArguments().getString("subjectId");
        productTypeInfo = (ProductTypeInfo) getArguments().getSerializable("categoryInfo");
        getProductList();

        // Load-more reuses getProductList, and curPage already holds the next page number.
        recyclerView.setLoadDataListener(new RefreshRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                getProductList();
            }
        });

        return view;
    }
    public void getProductList(){
        enqueue(createCallService(LifeService.class).getOnlineProductList(subjectId,productTypeInfo.getId(),curPage, 20), new RetrofitCallbackListener<OnLineProductListResp>() {
            @Override
            public void onSuccess(Call<OnLineProductListResp> call, OnLineProductListResp result) {
                // The load-more state is cleared first, whatever the outcome.
                recyclerView.loadMoreComplete();
                // A null response or null data shows the no-data placeholder and hides the grid,
                // even when earlier pages were already shown.
                if(result==null||result.getData()==null){
                    emptyView.loadCompleteNoData(R.mipmap.holder_no_common, "暂无相关内容");
                    recyclerView.setVisibility(View.GONE);
                    return;
                }

                List<OnLineProductListResp.DataBean.ResultListBean> resultList = result.getData().getResultList();
                // Only the first result entry's product list is appended. Example: page 1 returns
                // 20 products with hasMore true; they are appended, curPage becomes 2, and
                // load-more stays enabled.
                if (CollectionUtils.hasData(resultList)){
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setCanLoadMore(result.getData().getPageInfo().isHasMore());
                    productInfoList.addAll(resultList.get(0).getSgList());
                    curPage++;
                    emptyView.loadComplete();
                    recyclerView.notifyData();
                }else{
                    emptyView.loadCompleteNoData(R.mipmap.holder_no_common, "暂无相关内容");
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String msg) {
                // On error, the placeholder is shown only if nothing has loaded yet; products that
                // are already shown stay visible.
                if (productInfoList.isEmpty()) {
                    emptyView.loadCompleteNoData(R.mipmap.holder_no_common, "暂无相关内容");
                    recyclerView.setVisibility(View.GONE);
                }
                recyclerView.loadMoreComplete();
            }
        });
    }

    protected void setDummyData(final RecyclerView recyclerView) {
        recyclerView.setAdapter(new RecycleCommonAdapter<Product>(getActivity(), productInfoList, R.layout.online_product_item) {
            @Override
            public void convert(RecycleCommonViewHolder helper, final Product item, int position) {
                helper.setSimpleDraweeView(R.id.product_img, item.getProductCoverimg());
                helper.setText(R.id.tv_product_name, StringUtils.newString(item.getProductName()));
                helper.setText(R.id.tv_product_sold, "已售" + StringUtils.newString(item.getProductSold()));
                helper.setText(R.id.tv_price,"¥"+StringUtils.doubleToString(item.getProductPrice())+StringUtils.newString(item.getProductUnit()));
                helper.setText(R.id.tv_original_price,"¥"+StringUtils.doubleToString(item.getOriginalPrice())+StringUtils.newString(item.getProductUnit()));
                TextView tv = (TextView)helper.getView(R.id.tv_original_price);
                // setFlags replaces the paint's whole flag set with the strike-through flag, which
                // crosses out the original price.
                tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                // An active promotion with activityType 0 shows the kill_shop badge, and any other
                // type shows the tuan_shop badge. INVISIBLE keeps the badge's space when there is
                // no promotion, so rows stay aligned.
                if(item.isStart()){
                    if(item.getActivityType()==0){
                        helper.getView(R.id.iv_shop_type).setVisibility(View.VISIBLE);
                        helper.getView(R.id.iv_shop_type).setBackgroundResource(R.mipmap.kill_shop);
                    }else{
                        helper.getView(R.id.iv_shop_type).setVisibility(View.VISIBLE);
                        helper.getView(R.id.iv_shop_type).setBackgroundResource(R.mipmap.tuan_shop);
                    }
                }else{
                    helper.getView(R.id.iv_shop_type).setVisibility(View.INVISIBLE);
                }
                // Stock is capped at 99, and a purchase limit of 0 means no limit. Example: stock
                // 150 and limit 5 give min(99, 5) = 5; stock 30 and limit 0 give 30.
                int stock = item.getProductStock() > 99 ? 99:item.getProductStock();
                int limitPurChase = item.getProductLimitBuy()==0 ? Integer.MAX_VALUE:item.getProductLimitBuy();

                final int maxTemp = stock > limitPurChase ? limitPurChase:stock;
                final ImageView add = (ImageView) helper.getView(R.id.iv_add_icon);
                final String id = item.getProductId();
                add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current count comes from the host activity's cart. At the cap, a
                        // toast is shown and nothing is added.
                        if(getProductNum(id)>= maxTemp ){
                            ToastUtil.showShort(mContext,"已到达选购上限");
                            return;
                        }
                        // The count is stored first, then the host gets the icon's screen position
                        // and the item.
                        putIntoCart(id,getProductNum(id)+1);
                        ((OnlineShoppingActivity)getActivity()).addProductToCart(getAddIconCoor(v),item);
                    }
                });

                // The detail screen gets this item and the host's current selection, and its
                // result returns under code 998.
                helper.setOnItemClickListener(new OnRecycleItemClickListener() {
                    @Override
                    public void itemClick() {
                        Intent intent = new Intent(OnlineShopingFragment.this.getActivity(),ProductDetail.class);
                        intent.putExtra("bean", item);
                        intent.putParcelableArrayListExtra("data", (ArrayList) ((OnlineShoppingActivity)getActivity()).getSelectData());
                        startActivityForResult(intent,998);
                    }
                });
            }
        });
    }

    /**
     * Cart state is kept only in the host activity; a different host fails the cast.
     */
    public void putIntoCart(String key,int num){
        ((OnlineShoppingActivity)getActivity()).putIntoCart(key,num);
    }

    public int getProductNum(String key){
        return ((OnlineShoppingActivity)getActivity()).getProductNum(key);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host processes the result first. Then, for code 998 with data, each returned
        // product's count overwrites the cart entry for that id.
        super.onActivityResult(requestCode, resultCode, data);
       ((OnlineShoppingActivity)getActivity()).activityResultRefresh(requestCode,resultCode,data);

        if(requestCode==998 && data != null){
            List<Product> result = data.getParcelableArrayListExtra("data");
            for(Product pp:result){
                putIntoCart(pp.getProductId(),pp.getCount());
            }
        }
    }

    /**
     * 获取控件在屏幕上的坐标
     */
    public int[] getAddIconCoor(View view){
        // location[0] is the x coordinate and location[1] is the y coordinate, both in pixels
        // relative to the whole screen.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }
}
