/*
 * Connects MainFragment's view fields and its click handler to the inflated home layout. bind
 * looks up each id in source through the finder, casts the view to the field's type and stores it
 * on the target. Views that need clicks get a debouncing listener that forwards to
 * target.onViewClicked, which then dispatches on the view id. Some ids are bound only for clicks
 * and get no field. unbind clears every field that bind sets, so bind must run before the fields
 * are read and unbind after the views are discarded.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.widget.MySwipeRefreshLayout;
import com.belvabex.happinesscommunity.widget.NoScrollGridView;

/**
 * The bound T may be MainFragment or a subclass. Every field written here is package-visible on
 * MainFragment, which is why this class sits in the same package.
 */
public class MainFragment$$ViewBinder<T extends MainFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local View is reused for every lookup. Each listener captures target, not view, so
        // reassigning view later does not change what an earlier listener calls.
        View view;
        // findRequiredView fails with an error that quotes the description if the id is missing
        // from source, so every id here must exist in the inflated layout. The description names
        // both the field and the method, so either use is reported.
        view = (View) finder.findRequiredView(source, R.id.tv_main_title, "field 'tvMainTitle' and method 'onViewClicked'");
        // castView checks the found view against the field's type and reports the field name from
        // its description on a mismatch, for example if tv_main_title were not a TextView.
        target.tvMainTitle = (TextView) finder.castView(view, R.id.tv_main_title, "field 'tvMainTitle'");
        // DebouncingOnClickListener passes a click on to doClick only while it is enabled, and it
        // re-enables itself by posting to the view, so a burst of taps in one frame yields one
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.convenientBanner_main, "field 'convenientBannerMain'");
        target.convenientBannerMain = (ConvenientBanner) finder.castView(view, R.id.convenientBanner_main, "field 'convenientBannerMain'");
        view = (View) finder.findRequiredView(source, R.id.vertical_switch_textview, "field 'verticalSwitchTextView' and method 'onViewClicked'");
        target.verticalSwitchTextView = (TextView) finder.castView(view, R.id.vertical_switch_textview, "field 'verticalSwitchTextView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.sdv_activity, "field 'sdvActivity' and method 'onViewClicked'");
        target.sdvActivity = (SimpleDraweeView) finder.castView(view, R.id.sdv_activity, "field 'sdvActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The five sdvJoin views are bound as fields only and get no listener, so taps on them
        // never reach onViewClicked.
        view = (View) finder.findRequiredView(source, R.id.sdv_join5, "field 'sdvJoin5'");
        target.sdvJoin5 = (SimpleDraweeView) finder.castView(view, R.id.sdv_join5, "field 'sdvJoin5'");
        view = (View) finder.findRequiredView(source, R.id.sdv_join4, "field 'sdvJoin4'");
        target.sdvJoin4 = (SimpleDraweeView) finder.castView(view, R.id.sdv_join4, "field 'sdvJoin4'");
        view = (View) finder.findRequiredView(source, R.id.sdv_join3, "field 'sdvJoin3'");
        target.sdvJoin3 = (SimpleDraweeView) finder.castView(view, R.id.sdv_join3, "field 'sdvJoin3'");
        view = (View) finder.findRequiredView(source, R.id.sdv_join2, "field 'sdvJoin2'");
        target.sdvJoin2 = (SimpleDraweeView) finder.castView(view, R.id.sdv_join2, "field 'sdvJoin2'");
        view = (View) finder.findRequiredView(source, R.id.sdv_join1, "field 'sdvJoin1'");
        target.sdvJoin1 = (SimpleDraweeView) finder.castView(view, R.id.sdv_join1, "field 'sdvJoin1'");
        view = (View) finder.findRequiredView(source, R.id.ly_main_activity_group, "field 'lyMainActivityGroup'");
        target.lyMainActivityGroup = (LinearLayout) finder.castView(view, R.id.ly_main_activity_group, "field 'lyMainActivityGroup'");
        view = (View) finder.findRequiredView(source, R.id.rcv_headhunter, "field 'rcvHeadhunter'");
        target.rcvHeadhunter = (RecyclerView) finder.castView(view, R.id.rcv_headhunter, "field 'rcvHeadhunter'");
        view = (View) finder.findRequiredView(source, R.id.ly_main_headhunter_group, "field 'lyMainHeadhunterGroup'");
        target.lyMainHeadhunterGroup = (LinearLayout) finder.castView(view, R.id.ly_main_headhunter_group, "field 'lyMainHeadhunterGroup'");
        view = (View) finder.findRequiredView(source, R.id.ly_main_company_group, "field 'lyMainCompanyGroup'");
        target.lyMainCompanyGroup = (LinearLayout) finder.castView(view, R.id.ly_main_company_group, "field 'lyMainCompanyGroup'");
        view = (View) finder.findRequiredView(source, R.id.srf_home, "field 'srfHome'");
        target.srfHome = (MySwipeRefreshLayout) finder.castView(view, R.id.srf_home, "field 'srfHome'");
        view = (View) finder.findRequiredView(source, R.id.rl_activity_bottom, "field 'rlActivityBottom' and method 'onViewClicked'");
        target.rlActivityBottom = (RelativeLayout) finder.castView(view, R.id.rl_activity_bottom, "field 'rlActivityBottom'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ly_main_public_group is stored in the field llGroup, whose name does not follow the id.
        // MainFragment shows or hides the notice group through this field.
        view = (View) finder.findRequiredView(source, R.id.ly_main_public_group, "field 'llGroup' and method 'onViewClicked'");
        target.llGroup = (LinearLayout) finder.castView(view, R.id.ly_main_public_group, "field 'llGroup'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tx_inform_num, "field 'txInformNum'");
        target.txInformNum = (TextView) finder.castView(view, R.id.tx_inform_num, "field 'txInformNum'");
        // Item taps on these two grids are handled by the item listeners that MainFragment sets in
        // initBaoKuan and initCNXH, not by anything in this method.
        view = (View) finder.findRequiredView(source, R.id.grid_baokuan, "field 'grid_baokuan'");
        target.grid_baokuan = (NoScrollGridView) finder.castView(view, R.id.grid_baokuan, "field 'grid_baokuan'");
        view = (View) finder.findRequiredView(source, R.id.grid_cnxh, "field 'grid_cnxh'");
        target.grid_cnxh = (NoScrollGridView) finder.castView(view, R.id.grid_cnxh, "field 'grid_cnxh'");
        // From here on, ten ids are bound for clicks only. Each view is looked up and given a
        // listener, but no field is written, so unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.rl_order_need_pay, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_order_need_sure, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_main_scan, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.relative_message, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_town_activity_more, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_headhunter_more, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_company_more, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_order_fs, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_order_complete, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_order_need_comment, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the 19 fields that bind assigned, so the fragment stops referring to the views of a
     * discarded layout. The click listeners stay on those views and still point at target.
     * MainFragment.onDestroyView reaches this through ButterKnife.unbind, and the next
     * onCreateView binds again.
     */
    @Override
    public void unbind(T target) {
        target.tvMainTitle = null;
        target.convenientBannerMain = null;
        target.verticalSwitchTextView = null;
        target.sdvActivity = null;
        target.sdvJoin5 = null;
        target.sdvJoin4 = null;
        target.sdvJoin3 = null;
        target.sdvJoin2 = null;
        target.sdvJoin1 = null;
        target.lyMainActivityGroup = null;
        target.rcvHeadhunter = null;
        target.lyMainHeadhunterGroup = null;
        target.lyMainCompanyGroup = null;
        target.srfHome = null;
        target.rlActivityBottom = null;
        target.llGroup = null;
        target.txInformNum = null;
        target.grid_baokuan = null;
        target.grid_cnxh = null;
    }
}
