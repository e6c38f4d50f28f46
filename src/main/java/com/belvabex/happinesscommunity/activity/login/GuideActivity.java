/*
 * Shows the onboarding pages. It copies the drawable ids from R.array.guide_images into img and
 * hands them to the ConvenientBanner, with one GuideBannerHolder created per page. Looping is
 * turned off and the banner starts on the first page, so the last image is a true end page where
 * GuideBannerHolder offers the exit.
 */
package com.belvabex.happinesscommunity.activity.login;

import android.content.res.TypedArray;

import butterknife.Bind;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导界面
 */
public class GuideActivity extends BaseActivity {

    @Bind(R.id.guide)
    ConvenientBanner guide;

    //图片id集合
    List<Integer> img = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_guide;
    }

    @Override
    protected void init() {
        setTitleVisibility(false);
        // The same array is read by GuideBannerHolder to find the last position, so both stay in
        // step when images are added or removed. A missing resource id is stored as 0.
        TypedArray array = getResources().obtainTypedArray(R.array.guide_images);
        for (int i = 0; i < array.length(); i++) {
            img.add(array.getResourceId(i, 0));
        }
        // The ids are copied into img before recycle, so the TypedArray is not used after it is
        // released.
        array.recycle();
        guide.setCanLoop(false);
        guide.setPages(new CBViewHolderCreator<GuideBannerHolder>() {
            @Override
            public GuideBannerHolder createHolder() {
                return new GuideBannerHolder();
            }
        }, img);
        guide.setCanLoop(false);
        guide.setcurrentitem(0);
    }
}
