/*
 * Opens the screen that matches a ServerBean. gotoProductPage switches on subType: 1 and 2 open
 * the onsite-service or shopping screen with a "subjectId" bundle after a permission check, 3
 * shows a "being built" toast, 4 hands off to gotoAppServerPage, which switches on subCode, and 7
 * opens the one-key service screen; any other value does nothing. The checkValid overloads gate
 * entry according to the item's subHandle and the user's state in UserUtils. All navigation ends
 * in one of the qStartActivity overloads.
 */
package com.belvabex.happinesscommunity.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.activity.business.OnlineShoppingActivity;
import com.belvabex.happinesscommunity.activity.business.OnsiteServiceActivity;
import com.belvabex.happinesscommunity.activity.serve.OfficialRentingActivity;
import com.belvabex.happinesscommunity.activity.serve.PartyServiceActivity;
import com.belvabex.happinesscommunity.activity.serve.PersonalRentingActivity;
import com.belvabex.happinesscommunity.activity.serve.SurroundingActivity;
import com.belvabex.happinesscommunity.activity.serve.enterprise.OneKeyServiceActivity;
import com.belvabex.happinesscommunity.activity.serve.headhunter.JobListActivity;
import com.belvabex.happinesscommunity.activity.serve.meet.MeetRoomListActivity;
import com.belvabex.happinesscommunity.activity.serve.park.ParkingApplyActivity;
import com.belvabex.happinesscommunity.activity.serve.praise.ComplainPraiseAddActivity;
import com.belvabex.happinesscommunity.activity.serve.repair.RepairActivity;
import com.belvabex.happinesscommunity.activity.serve.report.AddReportActivity;
import com.belvabex.happinesscommunity.activity.serve.tenement.TenementYearActivity;
import com.belvabex.happinesscommunity.activity.serve.visitor.VisitorAddActivity;
import com.belvabex.happinesscommunity.entity.ServerBean;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.UserUtils;

public class ServiceGo {
    public static void gotoProductPage(Context context, ServerBean serverBean) {
        int subType = serverBean.getSubType();
        Bundle bundle = new Bundle();
        switch (subType) {
            case 1:// 服务
                // With flags (true, false), a subHandle of "2" requires checkIsCompetent, and any
                // other subHandle passes with no check at all.
                if (checkValid(serverBean, true, false)) {
                    bundle.putString("subjectId", serverBean.getSubId());
                    qStartActivity(context, OnsiteServiceActivity.class, bundle);
                }
                break;
            case 2:
                if (checkValid(serverBean, true, false)) {
                    bundle.putString("subjectId", serverBean.getSubId());
                    qStartActivity(context, OnlineShoppingActivity.class, bundle);
                }
                break;
            case 3:
                ToastUtil.showShort(context, context.getString(R.string.function_is_building));
                break;
            case 4:// APP
                gotoAppServerPage(context, serverBean);
                break;
            case 7:// 一键服务
                // Unlike cases 1 and 2, no permission check runs here, and the values are put as
                // strings under keys distinct from "subjectId".
                bundle.putString("ONE_KEY_SUB_ID", "" + serverBean.getSubId());
                bundle.putString("ONE_KEY_SERVICE_NAME", "" + serverBean.getCustomName());
                qStartActivity(context, OneKeyServiceActivity.class, bundle);
                break;
        }
    }

    /**
     * Each known subCode maps to one screen. 100–105, 115 and 116 pass a permission check first
     * and send subId and title (some also send busId or a boolean built from subHandle); 117 and
     * 121–124 open without any check.
     */
    private static void gotoAppServerPage(Context context_, ServerBean item) {
        Intent in;
        switch (item.getSubCode()) {
            // 投诉，建议
            case 100:
                if (checkValid(item)) {
                    in = new Intent(context_, ComplainPraiseAddActivity.class);
                    in.putExtra("type", 0);
                    in.putExtra("subId", item.getSubId());
                    in.putExtra("title", item.getCustomName());
                    qStartActivity(context_, in);
                }
                break;
            // 报修
            case 101:
                if (checkValid(item)) {
                    in = new Intent(context_, RepairActivity.class);
                    in.putExtra("subId", item.getSubId());
                    in.putExtra("title", item.getCustomName());
                    in.putExtra("busId", item.getBusId());
                    qStartActivity(context_, in);
                }
                break;
            // 报事
            case 102:
                if (checkValid(item)) {
                    in = new Intent(context_, AddReportActivity.class);
                    in.putExtra("type", 1);
                    in.putExtra("subId", item.getSubId());
                    in.putExtra("title", item.getCustomName());
                    // isPersonReport is true only when subHandle is exactly "1"; "2" or any other
                    // value gives false.
                    in.putExtra("isPersonReport", item.getSubHandle().equals("1"));
                    qStartActivity(context_, in);
                }
                break;
            case 104:
                if (checkValid(item)) {
                    in = new Intent(context_, VisitorAddActivity.class);
                    in.putExtra("subId", item.getSubId());
                    in.putExtra("title", item.getCustomName());
                    qStartActivity(context_, in);
                }
                break;
            case 105:
                if (checkValid(item)) {
                    in = new Intent(context_, TenementYearActivity.class);
                    in.putExtra("subId", item.getSubId());
                    in.putExtra("title", item.getCustomName());
                    in.putExtra("busId", item.getBusId());
                    qStartActivity(context_, in);
                }
                break;
            // 停车
            case 115:
                // Unlike the other checked codes, this one uses the three-flag overload, so a
                // subHandle other than "2" skips the link check.
                if (checkValid(item, true, false)) {
                    in = new Intent(context_, ParkingApplyActivity.class);
                    in.putExtra("subId", item.getSubId());
                    in.putExtra("busId", item.getBusId());
                    in.putExtra("title", item.getCustomName());
                    // isPersonPark follows the same rule as isPersonReport: true only for
                    // subHandle "1".
                    in.putExtra("isPersonPark", item.getSubHandle().equals("1"));
                    qStartActivity(context_, in);
                }
                break;
            // 会议
            case 116:
                if (checkValid(item)) {
                    in = new Intent(context_, MeetRoomListActivity.class);
                    in.putExtra("subId", item.getSubId());
                    in.putExtra("busId", item.getBusId());
                    in.putExtra("title", item.getCustomName());
                    qStartActivity(context_, in);
                }
                break;
            // 招聘
            case 117:
                qStartActivity(context_, JobListActivity.class);
                break;
            // 官方出租
            case 121:
                qStartActivity(context_, OfficialRentingActivity.class);
                break;
            // 个人出租
            case 122:
                qStartActivity(context_, PersonalRentingActivity.class);
                break;
            // 周边
            case 123:
                qStartActivity(context_, SurroundingActivity.class);
                break;
            // 党建服务
            case 124:
                Intent i = new Intent(context_, PartyServiceActivity.class);
                // The party screen receives this fixed key/value pair instead of subId and title.
                i.putExtra("TITTLE_NEWS", "PARTY_SERVICE");
                qStartActivity(context_, i);
                break;
            // Unlisted subCodes, such as 103 or 118, are ignored without any message.
            default:
                break;
        }
    }


    public static void qStartActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void qStartActivity(Context context, Class<? extends Activity> cls) {
        qStartActivity(context, cls, null);
    }

    /**
     * Extras from the bundle are copied only when one is given; a null bundle starts the activity
     * with no extras.
     */
    public static void qStartActivity(Context context, Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setClass(context, cls);
        context.startActivity(intent);
    }

    /**
     * A subHandle of "2" returns whatever checkIsCompetent returns; any other value passes only
     * when isUnLinkCompany is false, and shows the unLink toast otherwise.
     */
    private static boolean checkValid(ServerBean item) {
        boolean valid = false;
        if (item.getSubHandle().equals("2")) {
            valid = UserUtils.checkIsCompetent();
        } else {
            if (!UserUtils.isUnLinkCompany()) {
                valid = true;
            } else {
                ToastUtil.show(TownApplicationLike.getInstance(), R.string.unLink);
            }
        }
        return valid;
    }

    /**
     * needCheckCompany matters only when subHandle is "2", and needCheckLink only when it is not;
     * a false flag lets that branch pass. With (true, true) this gives the same result as the
     * one-argument form.
     */
    private static boolean checkValid(ServerBean item, boolean needCheckCompany, boolean needCheckLink) {
        boolean valid = false;
        if (item.getSubHandle().equals("2")) {
            if (!needCheckCompany) {
                valid = true;
            } else {
                valid = UserUtils.checkIsCompetent();
            }
        } else {
            if (!needCheckLink) {
                valid = true;
            } else {
                if (!UserUtils.isUnLinkCompany()) {
                    valid = true;
                } else {
                    ToastUtil.show(TownApplicationLike.getInstance(), R.string.unLink);
                }
            }
        }
        return valid;
    }
}
