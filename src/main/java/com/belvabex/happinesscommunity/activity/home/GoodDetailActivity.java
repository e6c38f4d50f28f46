/*
 * Shows one product, chosen by id, on a three-tab pager and handles the buttons of its screen.
 * startActvity puts the id into an Intent extra, and init reads it back. init gives one Bundle
 * holding the id to three fragments, then hands the fragments and their titles, in matching order,
 * to the pager adapter that the tab layout mirrors. onClick, wired through the binder, closes the
 * screen, dials support, goes home, or forwards the id to the cart or purchase screens.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.adapter.CustomFragmentPagerAdapter;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.HomeService;
import com.belvabex.happinesscommunity.utils.permission.PhoneUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class GoodDetailActivity extends BaseActivity {

    @Bind(R.id.head_info)
    ImageView headInfo;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.ler_save)
    LinearLayout lerSave;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.linear_bottom)
    LinearLayout linearBottom;

    @Bind(R.id.tx_join_buyCar)
    TextView tx_join_buyCar;
    /**
     * The returned layout must contain every id the binder looks up, or binding fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.good_detail_actiivty;
    }
    private String id;
    /**
     * Callers must pass the product id here; if the extra is missing, getStringExtra yields null
     * and that null reaches the fragments and the cart screens.
     */
    public static void startActvity(Context context,String id){
        Intent in=new Intent(context,GoodDetailActivity.class);
        in.putExtra("id",id);
        context.startActivity(in);
    }
    @Override
    protected void init() {
        setTitleVisibility(false);
        id=getIntent().getStringExtra("id");
        fragmentList=new ArrayList<>();
        tabsTitle=new ArrayList<>();
        // One Bundle instance serves as the arguments of all three fragments, and each of them
        // reads the same "id" key.
        Bundle bundle=new Bundle();
        bundle.putString("id",getIntent().getStringExtra("id"));
        GoodFragment fragment=new GoodFragment();
        fragment.setArguments(bundle);
        GoodPicFragment goodPicFragment=new GoodPicFragment();
        goodPicFragment.setArguments(bundle);
        CommentFragment commentFragment=new CommentFragment();
        commentFragment.setArguments(bundle);
        // Fragments and titles are added in pairs, so index i of tabsTitle labels index i of
        // fragmentList; adding to only one list would shift the labels.
        fragmentList.add(fragment);
        tabsTitle.add("商品");
        fragmentList.add(goodPicFragment);
        tabsTitle.add("详情");
        fragmentList.add(commentFragment);
        tabsTitle.add("评价");
        viewPager.setAdapter(new CustomFragmentPagerAdapter(getSupportFragmentManager(), tabsTitle,fragmentList));
        // setupWithViewPager builds the tabs from the adapter's pages, so it must run after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        // A limit of 2 with three pages keeps every page alive: from page 0, pages 1 and 2 are
        // both within two, so switching tabs never rebuilds a fragment.
        viewPager.setOffscreenPageLimit(2);
    }
    @OnClick({R.id.my_back, R.id.textView3, R.id.img_main, R.id.img_bug_car, R.id.tx_join_buyCar, R.id.tx_buy,R.id.title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_back:
                finish();
                break;
            case R.id.textView3:
                // PhoneUtils places a call to a fixed support number and shows it under a display
                // label.
                new PhoneUtils(this).makeCall("客服", "0000000000");
                break;
            case R.id.img_main:
                qStartActivity(HomeActivity.class);
                break;
            case R.id.img_bug_car:
                // The cart screen gets the same product id under the same "id" key.
                Intent in=new Intent(this,BuyCarActivity.class);
                in.putExtra("id",id);
                startActivity(in);
                break;
            // both buttons open the purchase dialog
            case R.id.tx_join_buyCar:
            case R.id.tx_buy:
                Intent intent=new Intent(this,BuyCarDialogActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
                break;
        }
    }

    private void joinBuyCar() {
        Call call=createCallService(HomeService.class).joinShopCart(new HashMap<>());
        enqueue(call, new RetrofitCallbackListener<BaseEntity>() {
            @Override
            public void onSuccess(Call<BaseEntity> call, BaseEntity result) {

            }

            @Override
            public void onError(String msg) {

            }
        });

    }

    /**
     * These lists are declared last but created in init, and the adapter reads them only after
     * that.
     */
    private List<Fragment> fragmentList;
    private List<String> tabsTitle;
}
