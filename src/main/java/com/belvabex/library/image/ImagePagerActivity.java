/*
 * Builds its layout in code: a black FrameLayout holding a full-screen ViewPager, with a
 * page-number label pinned at the bottom center. An inner PagerAdapter makes one SimpleDraweeView
 * per URL when the pager asks for that page and removes it when the page is destroyed. The label
 * is set from the opening page and updated on every page selection.
 */
package com.belvabex.library.image;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览：extras "image_urls"（图片地址的 List，Serializable）和 "image_index"（打开时显示的下标）。
 * 左右滑动切换，点击图片关闭。
 */
public class ImagePagerActivity extends Activity {
    private static final String EXTRA_IMAGE_URLS = "image_urls";
    private static final String EXTRA_IMAGE_INDEX = "image_index";

    private List<String> urls;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra becomes an empty list, so the pager shows no pages and the label stays
        // empty.
        urls = (List<String>) getIntent().getSerializableExtra(EXTRA_IMAGE_URLS);
        if (urls == null) {
            urls = new ArrayList<>();
        }
        int index = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        // 16dp of padding converted to pixels: at density 2.0 it is 32px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);

        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        // An index out of range is ignored and the pager opens at page 0; index 0 needs no call
        // because it is the default page.
        if (index > 0 && index < urls.size()) {
            pager.setCurrentItem(index);
        }
        // Needed for page 0, which fires no selection event; for any other page it repeats the
        // same text.
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int position) {
        // Numbers pages from 1: position 2 of five images reads 3/5.
        indicator.setText(urls.isEmpty() ? "" : (position + 1) + "/" + urls.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so comparing by identity is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SimpleDraweeView image = new SimpleDraweeView(ImagePagerActivity.this);
            image.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            String url = urls.get(position);
            // A null entry is parsed as an empty string, because Uri.parse throws on null.
            image.setImageURI(Uri.parse(url == null ? "" : url));
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping any image closes the viewer.
                    finish();
                }
            });
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pairs with the addView above, so the container holds only the pages the pager keeps.
            container.removeView((View) object);
        }
    }
}
