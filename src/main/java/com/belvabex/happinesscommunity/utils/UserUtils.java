/*
 * Gathers profile helpers built around the cached current user. editSex and updateBirthday each
 * open a picker dialog and send the chosen value through MineService on the host BaseActivity.
 * They report the value back through ChangeSexListener or ChangeBirthdayListener only when the
 * request succeeds. The status checks compare the cached user's represent value with the string
 * constants declared at the top. The dialog helpers either explain that status or lead to
 * ConnectPersonalCompanyActivity. setSexImage maps the same "1"/"2" sex codes that editSex sends
 * onto icons.
 */
package com.belvabex.happinesscommunity.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.activity.mine.personal.ConnectPersonalCompanyActivity;
import com.belvabex.happinesscommunity.entity.User;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.MineService;
import com.belvabex.happinesscommunity.widget.BirthdayDateTimePickerDialog;
import com.belvabex.library.fresco.FrescoUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;

public class UserUtils {
    /**
     * Codes matched against User.getRepresent(): isVerifier accepts only "2", isUnLinkCompany
     * accepts "0", "3" and "4", and "1" satisfies neither check.
     */
    public static final String UserStatusUnLink = "0";
    public static final String UserStatusUnAuth = "1";
    public static final String UserStatusGetAll = "2";
    public static final String UserStatusGetAuditing = "3";// 审核中
    public static final String UserStatusGetReject = "4";// 审核拒绝

    /**
     * The activity must be a BaseActivity, because the request is enqueued through a cast to it. A
     * sex of "2" preselects the second item, and any other value, null included, preselects the
     * first. List index which is sent as which + 1, so the first item becomes "1" and the second
     * "2".
     */
    public static void editSex(Activity activiy, String sex,
            final ChangeSexListener changeSexListener) {
        int selected = 0;
        if (sex != null && sex.equalsIgnoreCase("2")) {
            selected = 1;
        }
        final String sexSign = sex;

        new MaterialDialog.Builder(activiy).title("请选择").items(R.array.sex)
                .itemsCallbackSingleChoice(selected, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView,
                                               int which, CharSequence text) {
                        // Picking the entry that already matches the current code sends nothing.
                        // For example, sex "2" with which 1 is skipped, while which 0 sends "1".
                        // With a null sex every pick is sent.
                        if (!isSameChoice(sexSign, which)) {
                            ((BaseActivity) activiy).enqueue(((BaseActivity) activiy)
                                    .createCallService(MineService.class)
                                    .modifyUserSex("" + (which + 1)), new RetrofitCallbackListener<BaseEntity>() {
                                @Override
                                public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                                    ToastUtil.showLong(activiy, "修改成功");
                                    // The listener is told only after the server accepts the
                                    // change; on error nothing is reported, so the caller's value
                                    // stays as it was.
                                    changeSexListener.sex((which + 1) + "");
                                }

                                @Override
                                public void onError(String msg) {

                                }
                            });
                        }
                        return false;
                    }
                }).widgetColor(ContextCompat.getColor(activiy, R.color.main_theme))
                .positiveText("确认").show();
    }

    /**
     * Maps list position to the stored code (0 to "1", 1 to "2") case-insensitively; a null or any
     * other code never counts as the same, so the caller treats it as a change.
     */
    public static boolean isSameChoice(String sex, int which) {
        if (sex == null) {
            return false;
        }
        if (which == 0 && sex.equalsIgnoreCase("1")) {
            return true;
        }
        if (which == 1 && sex.equalsIgnoreCase("2")) {
            return true;
        }
        return false;
    }

    /**
     * Static and shared by every updateBirthday call: it holds the incoming birthday, is
     * overwritten with the picked date, and is read again in onSuccess when the response arrives.
     */
    static String birthTime;

    public static void updateBirthday(final Activity activiy, String birthday,
                                      final ChangeBirthdayListener changeBirthdayListener) {
        birthTime = birthday;
        int year = 1997;
        int month = 1;
        int day = 1;
        // With a null or empty birthday the picker opens at 1997-1-1. A non-empty value must split
        // on "-" into at least three numeric parts; otherwise the array index or parseInt throws
        // before the dialog appears.
        if (!TextUtils.isEmpty(birthTime)) {
            String[] dates = birthTime.split("-");
            year = Integer.parseInt(dates[0]);
            month = Integer.parseInt(dates[1]);
            day = Integer.parseInt(dates[2]);
        }
        BirthdayDateTimePickerDialog dateTimePicKDialog = new BirthdayDateTimePickerDialog(
                activiy, year, month, day);
        dateTimePicKDialog.setOnDateTimeSetListener(new BirthdayDateTimePickerDialog.OnBirthDateTimeSetListener() {

            @Override
            public void OnDateTimeSet(AlertDialog dialog, int year,
                                      int month, int day) {
                // The picked date is rebuilt as text and compared with today formatted as
                // yyyy-MM-dd; the substrings 0-4, 5-7 and 8-10 assume birthTime uses the same
                // layout.
                birthTime = DayUtils.getBirthdayEntime(year, month, day);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String currentTime = formatter.format(new Date());
                // Month and day are compared only when the year equals the current year. For
                // example, in the same year a birth month of 08 against a current month of 06
                // shows the toast and returns, so no request is sent. Equal months fall through to
                // the day comparison.
                if (birthTime.substring(0, 4).equals(currentTime.substring(0, 4))) {
                    if (Integer.valueOf(birthTime.substring(5, 7)) > Integer.valueOf(currentTime.substring(5, 7))) {
                        ToastUtil.show(activiy, "出生日期不能大于当前日期");
                        return;
                    } else if (Integer.valueOf(birthTime.substring(5, 7)) == Integer.valueOf(currentTime.substring(5, 7))) {
                        if (Integer.valueOf(birthTime.substring(8, 10)) > Integer.valueOf(currentTime.substring(8, 10))) {
                            ToastUtil.show(activiy, "出生日期不能大于当前日期");
                            return;
                        }
                    }
                }

                ((BaseActivity) activiy).enqueue(((BaseActivity) activiy)
                        .createCallService(MineService.class)
                        .modifyUserBirthday(birthTime), new RetrofitCallbackListener<BaseEntity>() {
                    @Override
                    public void onSuccess(Call<BaseEntity> call, BaseEntity result) {
                        ToastUtil.showShort(activiy, "修改成功");
                        // Reports the static field as it stands when the response arrives, not a
                        // value captured at selection time.
                        changeBirthdayListener.birthday(birthTime);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }
        });
        dateTimePicKDialog.show();
    }

    /**
     * Each status check reads the user from DataCacheManager on every call, so results follow
     * whatever user is cached at that moment.
     */
    public static boolean isCompanyAccount() {
        return DataCacheManager.getInstance().getUser().isCompanyAccount();
    }

    public static boolean isVerifier() {
        return UserStatusGetAll.equalsIgnoreCase(DataCacheManager.getInstance().getUser().getRepresent());
    }

    /**
     * True for represent codes "0", "3" and "4"; the cached user is fetched once per comparison,
     * up to three times.
     */
    public static boolean isUnLinkCompany() {
        return UserStatusUnLink.equalsIgnoreCase(DataCacheManager.getInstance().getUser().getRepresent())
                || UserStatusGetAuditing.equalsIgnoreCase(DataCacheManager.getInstance().getUser().getRepresent())
                || UserStatusGetReject.equalsIgnoreCase(DataCacheManager.getInstance().getUser().getRepresent());
    }

    /**
     * One-button notice showing the R.string.unVerifier text; the button only cancels the dialog.
     */
    public static void showUnVerifierDialog(Context context) {
        new MaterialDialog.Builder(context).
                content(R.string.unVerifier)
                .positiveText("知道了")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.cancel();
                    }
                }).show();
    }

    /**
     * Confirming starts ConnectPersonalCompanyActivity from the given context and then cancels the
     * dialog; the negative button only cancels.
     */
    public static void showVerifierDialog(final Context context, String hint) {
        new MaterialDialog.Builder(context).
                content(hint)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        context.startActivity(new Intent(context, ConnectPersonalCompanyActivity.class));
                        dialog.cancel();
                    }
                })
                .positiveText("确定")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.cancel();
                    }
                })
                .negativeText("取消")
                .show();
    }

    /**
     * Same layout as the two-argument version, but the positive button runs the caller's callback
     * instead of opening ConnectPersonalCompanyActivity. Any navigation or dismissal on confirm is
     * therefore up to that callback.
     */
    public static void showVerifierDialog(final Context context, String hint, MaterialDialog.SingleButtonCallback doUnVerifier) {
        new MaterialDialog.Builder(context).
                content(hint)
                .onPositive(doUnVerifier)
                .positiveText("确定")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.cancel();
                    }
                })
                .negativeText("取消")
                .show();
    }

    /**
     * A null user hides the view, and a non-null user makes it visible again. Codes other than
     * "1" and "2" show the no-sex icon.
     */
    public static void setSexImage(User user, ImageView iv_sex){
        if (user == null) {
            iv_sex.setVisibility(View.GONE);
            return;
        }
        iv_sex.setVisibility(View.VISIBLE);
        if ("1".equals(user.getSex())) {// 男
            iv_sex.setImageResource(R.mipmap.male_icon);
        } else if ("2".equals(user.getSex())){// 女
            iv_sex.setImageResource(R.mipmap.female_icon);
        } else {
            iv_sex.setImageResource(R.mipmap.none_sex);
        }
    }
    /**
     * Same visibility and code-to-icon rules as the ImageView overload. The icon is loaded through
     * FrescoUtil with the application instance as context, since a SimpleDraweeView is a Fresco
     * view.
     */
    public static void setSexImage(User user, SimpleDraweeView iv_sex){
        if (user == null) {
            iv_sex.setVisibility(View.GONE);
            return;
        }
        iv_sex.setVisibility(View.VISIBLE);
        if ("1".equals(user.getSex())) {// 男
            FrescoUtil.loadRes(TownApplicationLike.getInstance(), iv_sex, R.mipmap.male_icon);
        } else if ("2".equals(user.getSex())){// 女
            FrescoUtil.loadRes(TownApplicationLike.getInstance(), iv_sex, R.mipmap.female_icon);
        } else {
            FrescoUtil.loadRes(TownApplicationLike.getInstance(), iv_sex, R.mipmap.none_sex);
        }
    }

    /**
     * Returns true only when the cached user's represent code is "2". Otherwise it shows the
     * R.string.unVerifier toast through the application instance and returns false, so callers can
     * gate an action on one call.
     */
    public static boolean checkIsCompetent() {
        if (isVerifier()){
            return true;
        } else {
            ToastUtil.show(TownApplicationLike.getInstance(), R.string.unVerifier);
            return false;
        }
    }

    /**
     * Receives "1" or "2", the code that was sent and accepted.
     */
    public interface ChangeSexListener {
        void sex(String sex);
    }

    /**
     * Receives the birthday string that was sent, in the layout produced by
     * DayUtils.getBirthdayEntime.
     */
    public interface ChangeBirthdayListener {
        void birthday(String birthday);
    }
}
