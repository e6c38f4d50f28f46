/*
 * Static helpers for an Android app: input filters and validators for EditText and strings, date
 * parsing and formatting in several Chinese patterns, screen and QR bitmaps, base request
 * parameters, logout, and per-user first-use hints. The resend countdown works through shared
 * static state. countDown stores the seconds, the label and one CountDown runnable, and each tick
 * decrements the counter and sends a message that the static handler writes into the label.
 * Several date methods share two static yyyy-MM-dd formatters, while others build their own.
 * Meeting calendar data flows from getMeetAllLists through getMeetDateBeenList into the per-day
 * lists from getMeetMonthList.
 */
package com.belvabex.happinesscommunity.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.afollestad.materialdialogs.MaterialDialog;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.SePref;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.activity.login.LoginActivity;
import com.belvabex.happinesscommunity.constant.AppConfig;
import com.belvabex.happinesscommunity.entity.MeetDateBean;
import com.belvabex.happinesscommunity.entity.MeetMonthDate;
import com.belvabex.happinesscommunity.entity.resp.MeetCalendarResp;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.belvabex.happinesscommunity.net.ProtocolManagers;
import com.belvabex.happinesscommunity.net.services.LoginService;
import com.zbar.lib.EncodingHandler;

import java.io.File;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Utils {
    /**
     * Time of the last click accepted by isFastDoubleClick; calls rejected as too fast leave it
     * unchanged.
     */
    private static long lastClickTime;
    /**
     * Seconds left in the countdown, set by countDown and decremented once per tick by
     * CountDown.run.
     */
    static int countDownSeconds;
    /**
     * Label the handler writes the remaining seconds into; each countDown call replaces it, so
     * only the latest label is updated.
     */
    static TextView cutDownText;

    /**
     * The single pending tick runnable; countDown removes it from the handler before scheduling a
     * new one, so two runnables never decrement the shared counter together.
     */
    private static CountDown down;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that first loads Utils; updating a TextView here requires that to be the main thread.
     */
    private static Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Posted CountDown runnables are run directly and never reach handleMessage; only the
            // messages sent by CountDown.run arrive here, e.g. arg1 of 59 shows "59秒后重发".
            if(msg!=null&&cutDownText!=null){
                cutDownText.setText(String.format("%d秒后重发",msg.arg1));
            }
        }
    };

    /**
     * @return
     * @description 防止快速点击
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A gap under 500 ms counts as fast, and so does a negative gap after the clock moves
        // back. Example: accepted at 1000, a call at 1300 has gap 300 and returns true with 1000
        // kept; a call at 1600 has gap 600, returns false and stores 1600. A gap of exactly 0 is
        // accepted.
        if (0 < timeD && timeD < 500 || timeD < 0) {
            return true;
        }

        lastClickTime = time;
        return false;
    }

    /**
     * onStart runs synchronously before anything is scheduled, and the first tick comes one second
     * later, so the label does not change before then. Example: seconds 3 shows 2, 1 and 0 at one,
     * two and three seconds, and onResult(true) runs at four seconds on the tick that finds zero.
     */
    public static void countDown(int seconds, TextView t,final BaseResult result) {
        countDownSeconds = seconds;
        result.onStart();
        cutDownText=t;
        if (down != null) {
            handler.removeCallbacks(down);
        }
        down=new CountDown(result);
        handler.postDelayed(down,1000);
    }

    private static class CountDown implements Runnable {

        BaseResult result;

        public CountDown(BaseResult result) {
            this.result = result;
        }

        @Override
        public void run() {
            // onResult only ever receives true, once the counter has reached zero; no path reports
            // failure.
            if (countDownSeconds > 0) {
                countDownSeconds--;
                Message msg=new Message();
                msg.arg1=countDownSeconds;
                // The message carries the new count to handleMessage for the label, and re-posting
                // this runnable keeps one tick per second until the counter is zero.
                handler.sendMessage(msg);
                handler.postDelayed(this,1000);
            } else {
                result.onResult(true);
            }
        }
    }

    /**
     * Callbacks for countDown: onStart once when it begins, onResult once when the count is
     * exhausted.
     */
    public interface BaseResult {
        void onStart();
        void onResult(Boolean success);
    }

    /**
     * @param editText
     * @Desc  控制EDITTEXT的输入
     */
    public static void setFilter(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the whole current text rather than the changed range. setText re-triggers
                // this listener, but the nested pass finds the text already filtered and changes
                // nothing, which ends the recursion. The cursor goes to the end because removed
                // characters shift every position.
                String editable = editText.getText().toString();
                String str = stringFilter(editable);
                if (!editable.equals(str)) {
                    editText.setText(str);
                    //设置新的光标所在位置
                    editText.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * @param editText
     * @Desc  控制EDITTEXT的输入
     */
    public static void setFilterNoNumber(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same flow as setFilter, but uses stringFilterNoNumber, so digits are stripped as
                // well.
                String editable = editText.getText().toString();
                String str = stringFilterNoNumber(editable);
                if (!editable.equals(str)) {
                    editText.setText(str);
                    //设置新的光标所在位置
                    editText.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * @param str
     * @Desc 过滤非数字、字母和汉字
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // 只允许字母、数字和汉字
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        // Removes every character outside ASCII letters, digits and the CJK range U+4E00 to
        // U+9FA5, including spaces and punctuation, e.g. "a b-1中!" becomes "ab1中". The pattern is
        // compiled on every call, and a null str throws NullPointerException.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * @param str
     * @Desc 过滤数字
     */
    public static String stringFilterNoNumber(String str) throws PatternSyntaxException {
        // 只允许字母和汉字
        String regEx = "[^a-zA-Z\u4E00-\u9FA5]";
        // Like stringFilter but digits are removed too, e.g. "ab12中" becomes "ab中".
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    /**
     * @param url
     * @return
     * @desc 判断一个file是否存在
     */
    public static boolean isExists(String url) {
        // A null or empty path returns false without touching the file system; otherwise
        // File.exists is true for files and directories alike.
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        File file = new File(url);
        return file.exists();
    }

    /**
     * @Desc 添加空样式
     */
    public static void addView(Context context, ViewGroup parentLayout, LinearLayout linearLayout, int icon, int text) {
        // Removing first prevents adding the placeholder twice, since ViewGroup.addView throws
        // when the child already has a parent.
        removeView(parentLayout, linearLayout);

        if (linearLayout != null) {
            // linearLayout must contain views with ids no_icon and no_text; icon is a drawable
            // resource and text a string resource id, because the int overload of setText is used.
            linearLayout.findViewById(R.id.no_icon).setBackgroundResource(icon);
            TextView tv = (TextView) linearLayout.findViewById(R.id.no_text);
            tv.setText(text);
            parentLayout.addView(linearLayout);
        }
    }

    /**
     * @Desc  移除添加的空样式
     */
    public static void removeView(ViewGroup parentLayout, LinearLayout linearLayout) {
        if (parentLayout != null)
            parentLayout.removeView(linearLayout);
    }


    /**
     * @Desc 控制输入框自动大写
     */
    public static void editInputToLarge(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filters like setFilter first, then uppercases. setText in either branch
                // re-enters afterTextChanged, and the nested pass sees filtered uppercase text and
                // changes nothing.
                String editable2 = editText.getText().toString();
                String str = stringFilter(editable2);
                if (!editable2.equals(str)) {
                    editText.setText(str);
                    //设置新的光标所在位置
                    editText.setSelection(str.length());
                }

                // The cursor is saved after filtering and restored after uppercasing; uppercasing
                // ASCII letters and CJK characters keeps the length, so the saved position stays
                // in range.
                int a = editText.getSelectionEnd();

                if (!str.matches("[A-Z\u4E00-\u9FA5\0-9]*")) {
                    editText.setText(str.toUpperCase());
                    editText.setSelection(a);
                }
            }
        });
    }

    /**
     * 日期格式 yyyy-MM-dd
     */
    static SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * @return
     * @desc获取当前系统时间
     */
    public static String getNowDate() {
        return df.format(new Date());
    }

    public static String getDate(int dateAdd) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar.add carries over month and year boundaries; 0 gives today, 1 tomorrow and -1
        // yesterday.
        calendar.add(Calendar.DAY_OF_MONTH, dateAdd);
        Date date = calendar.getTime();
        return df.format(date);
    }

    public static String reDoDate(String dateStr, boolean isAdd) {
        String str3 = "";
        Date classDate;
        try {
            // Returns "" when dateStr cannot be parsed. isAdd true moves one day forward, false
            // one day back, and the last day of a month rolls to the first of the next.
            classDate = df.parse(dateStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(classDate);
            calendar.add(Calendar.DAY_OF_MONTH, isAdd ? 1 : -1);
            classDate = calendar.getTime();
            df.format(classDate);
            str3 = df.format(classDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str3;
    }

    public static String[] getWeekDates() {
        String[] dateList = new String[7];
        // Index 0 is today and index 6 is six days ahead, each as yyyy-MM-dd.
        for (int i = 0; i < 7; i++) {
            dateList[i] = getDate(i);
        }

        return dateList;
    }


    public static String getWeekOfDate(Date dt) {
        String[] weekDays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weekDays
        // directly: Monday is 2, giving index 1 and 星期一.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: at density 1.5, 13 dp gives
        // 19.5 + 0.5 = 20.
        return (int) (dpValue * scale + 0.5f);
    }

    public static Bitmap buildQRCode(ImageView qrCodeImg, String contentString, Context mContext) {
        try {
            Bitmap qrCodeBitmap = null;
            // Null, empty or whitespace-only content shows a toast and returns null without
            // touching the image view; an exception from the encoder also yields null. The bitmap
            // side is 130 dp converted to pixels.
            if (contentString != null && contentString.trim().length() > 0) {
                qrCodeBitmap = EncodingHandler.createQRCode(contentString, Utils.dp2px(mContext, 130));
                qrCodeImg.setImageBitmap(qrCodeBitmap);
            } else {
                ToastUtil.showShort(mContext, "二维码生成失败，请重新生成");
            }

            return qrCodeBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 格式日期字符串格式
     */
    public static String getStringDate(String str) {
        // Turns yyyy-MM-dd into yyyy年MM月dd日; unparsable input is returned unchanged, and text
        // after the date, such as a time, is ignored because parse reads only a leading date.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatTo = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            Date date = formatter.parse(str);
            return formatTo.format(date);
        } catch (Exception e) {
            return str;
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStateBarHeight(Activity context) {
        Rect frame = new Rect();
        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the decor view's visible display frame is taken as the status bar height.
        int statusBarHeight = frame.top;
        // 状态栏高度：
        return statusBarHeight;

    }

    public static Bitmap takeScreenShot(Activity activity) {
        // View是你需要截图的View
        View view = activity.getWindow().getDecorView();
        // The decor view's drawing cache holds the current screen. The crop starts at the status
        // bar height plus one item_size, and its height is the screen height minus the status bar
        // and two item_size. Example: screen 1920, status bar 60, item_size 150 gives y 210 and
        // height 1560.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();

        // 获取屏幕的宽和高
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        int height = activity.getWindowManager().getDefaultDisplay().getHeight();

        int statusBarHeight = getStateBarHeight(activity);

        Bitmap b = Bitmap.createBitmap(b1, 0, statusBarHeight + activity.getResources().getDimensionPixelSize(R.dimen.item_size), width, height - statusBarHeight - activity.getResources().getDimensionPixelSize(R.dimen.item_size) - activity.getResources().getDimensionPixelSize(R.dimen.item_size));

        // The cache is released only after the crop has been made from it.
        view.destroyDrawingCache();
        return b;
    }

    /**
     * Public formatter with a two-digit year pattern, used by getDateByString.
     */
    public static final SimpleDateFormat FORMATTER = new SimpleDateFormat("yy-MM-dd");

    /**
     * 通过字符日期获得时间对象
     */
    public static Date getDateByString(String str) {
        Date myDate = null;
        try {
            // On a parse failure myDate stays null, so callers must handle a null result.
            myDate = FORMATTER.parse(str);
        } catch (ParseException e) {

        }

        return myDate;
    }

    public static String getStarPhoneNum(String phoneNumber) {

        // Only 11-character strings are masked: characters 0 to 2 and 7 to 10 are kept and 3 to 6
        // become four asterisks. Null and other lengths are returned unchanged.
        if (phoneNumber != null && phoneNumber.length() == 11) {
            return phoneNumber.substring(0, 3) + "****" + phoneNumber.substring(7, 11);
        }

        return phoneNumber;
    }

    /**
     * 获取基本请求参数
     */
    public static Map<String, String> getParamsWithBase(Context c) {
        // communityId and token are added only when stored and non-empty, so a logged-out user
        // sends neither.
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(SePref.getCommunityId()))
            params.put("communityId", SePref.getCommunityId());
        if (!TextUtils.isEmpty(SePref.getToken()))
            params.put("token", SePref.getToken());
        params.put("version", "2");
        params.put("fieds", "version");
        // sign is the SHA digest from SecureUtils of a fixed string, so it is identical on every
        // call.
        params.put("sign", SecureUtils.getSHA("SIGN_SECRET_PLACEHOLDER"));
        params.put("companyCode", "tw");
        params.put("mobileType", "20");
        // The device fields share one try: if one lookup throws, the later device fields are
        // skipped, but the map is still returned with everything else.
        try {
            if (!TextUtils.isEmpty(android.os.Build.MODEL))
                params.put("mobileName", android.os.Build.MODEL);
            if (!TextUtils.isEmpty(android.os.Build.VERSION.RELEASE))
                params.put("mobileVersion", android.os.Build.VERSION.RELEASE);
            if (!TextUtils.isEmpty(AppConfig.getAndroidId(TownApplicationLike.getInstance())))
                params.put("mobileNo", AppConfig.getAndroidId(TownApplicationLike.getInstance()));
        } catch (Exception e) {
        }
        // getVersionName returns "" when the package lookup fails, so appVersion is then empty.
        params.put("appVersion", getVersionName()+"");
        return params;
    }

    public static String getVersionName() {
        String versionName = "";
        try {
            // Reads this app's own versionName through the application instance;
            // NameNotFoundException is logged and "" returned.
            versionName = TownApplicationLike.getInstance().getPackageManager().getPackageInfo(TownApplicationLike.getInstance().getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static boolean justTxt(String str){
        // Whole-string match over ASCII letters and the CJK range; an empty string gives true, and
        // null throws NullPointerException.
        return str.matches("[a-zA-Z\u4E00-\u9FA5]*");
    }

    /**
     * @desc 判断是否是手机号码
     * @param phone
     * @return
     */
    public static boolean isPhoneNum(String phone) {
        if(TextUtils.isEmpty(phone)){
            return false;
        }
        // Exactly 11 digits beginning with 1; matches() needs the whole string, so spaces or a
        // country prefix fail.
        Pattern phoMat = Pattern.compile("[1][0-9]{10}");
        Matcher matcher = phoMat.matcher(phone);
        return matcher.matches();
    }

    /**
     * @desc 判断时间是否不早于当前时间
     * @param date
     * @return
     */
    public static boolean timeCurrentCompare(String date){
        // Works at minute precision and returns true when the time is at or after now. The parsed
        // time has zero seconds, so a time within the current minute is already earlier than now
        // and gives false. If parsing fails, the calendar keeps the instant it was created, which
        // is compared with a Date made just after it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Date date1 = calendar.getTime();
        Date currentDate = new Date();
        return date1.compareTo(currentDate) < 0 ? false : true;
    }

    /**
     * @desc 判断使用时长是否小于15 分钟
     *
     * @param startTime 开始时间
     * @param TargetTime 目标时间
     * @return
     */
    public static boolean timeDivide(String startTime,String TargetTime){
        boolean result=false;
        try {
            // The difference is truncated to whole minutes toward zero: 14 min 59 s gives 14 and
            // true, 15 min gives false. A TargetTime before startTime is negative and gives true;
            // a parse failure gives false.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date d1 = df.parse(startTime);
            Date d2 = df.parse(TargetTime);
            long diff = d2.getTime() - d1.getTime();

            long min = diff / (1000*60);
            if (min < 15){
                result=true;
            }
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * @desc 返回当前时间 格式（yyyy-MM-dd HH:mm:ss）
     *
     * @return
     */
    public static String currentTime(){
        // A new formatter is made on each call and uses the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return formatter.format(new Date());
    }

    /**
     * @desc 监听edittext 输入内容，若超出字符数则改变content状态
     *
     * @param editText
     * @param mCount 最大数
     * @param mContext
     */
    public static void controlEdtCount(final EditText editText, final int mCount, final Context mContext){

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // After every edit, delegates the length check to EditTextLimitUtils.lengthFilter
                // with the limit and a false flag.
                EditTextLimitUtils.lengthFilter(mContext,editText,mCount,false);
            }
        });

    }


    /**
     * 将字符串转换为整数，失败时返回0
     * @param inputString
     * @return
     */
    public  static int getIntByStr(String inputString) {
        int outInt = 0;
        try {
            // Parsing as double accepts decimal strings and truncates toward zero: "3.9" gives 3,
            // "-2.5" gives -2. Invalid text or null gives 0, and values beyond int range are
            // clamped by the cast to Integer.MAX_VALUE or MIN_VALUE.
            double outDouble = Double.parseDouble(inputString);
            outInt = (int) outDouble;
        } catch (Exception e) {

        }
        return outInt;
    }

    public static void clearUserInfo(Context context) {
        // The phone must be read and copied to the pre-phone slot before SePref.clearUserInfo
        // runs, or it is lost.
        SePref.setPrePhone(SePref.getUserPhone());
        SePref.clearUserInfo();
        // 清空标签别名
        JPushInterface.deleteAlias(context, 1);
        DataCacheManager.getInstance().deleteAllUserData();
        DataCacheManager.getInstance().setUser(null);

    }

    public static void logOut(Context context){
        // doLogOut runs first because it reads the token synchronously while building the request,
        // so clearUserInfo afterwards does not change that request. The context must be an
        // Activity, or the finish cast throws ClassCastException. NEW_TASK with CLEAR_TASK leaves
        // the login screen as the only activity.
        Utils.doLogOut(context);
        Intent i = new Intent();
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.setClass(context, LoginActivity.class);
        context.startActivity(i);
        ((Activity)context).finish();
        Utils.clearUserInfo(context);
    }

    /**
     * 用户退出接口
     *
     * @param context
     */
    public static void doLogOut(final Context context) {
        // The request is only sent for an Activity context, and both the response and a failure
        // are ignored, so local logout never waits on the server.
        if (context instanceof Activity) {
            ProtocolManagers.getInstance(context).getService(LoginService.class).logOut(SePref.getToken()).enqueue(new Callback<BaseEntity>() {
                @Override
                public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                }

                @Override
                public void onFailure(Call<BaseEntity> call, Throwable t) {
                }
            });
        }

    }

    /**
     * @param splitStr  原字符串 dd,aa,fdas
     * @param separator 分隔符 分隔 原字符串逗号,
     * @return
     */
    public static List<String> getListByString(String splitStr, String separator) {
        List<String> strList = new ArrayList<>();
        // Null or empty input or separator gives an empty list. The separator is a regular
        // expression for String.split, so "." or "|" need escaping. Empty pieces are dropped, so
        // "dd,,aa" with "," gives [dd, aa], and text without the separator gives a single element.
        if (TextUtils.isEmpty(splitStr) || TextUtils.isEmpty(separator)) {
            return strList;
        }

        if (splitStr.contains(separator)) {
            String[] splits = splitStr.split(separator);
            if (splits != null) {
                int length = splits.length;
                for (int i = 0; i < length; i++) {
                    if (!TextUtils.isEmpty(splits[i]))
                        strList.add(splits[i]);
                }
            }
        } else {
            strList.add(splitStr);
            return strList;
        }

        return strList;
    }

    /**
     * 获得星期几
     * @param dateTime
     * @return
     */
   static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
   public static final String getWeekByStr(String dateTime) {
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        try {
            Date date = sdf.parse(dateTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            // Uses the shared yyyy-MM-dd sdf, with DAY_OF_WEEK minus 1 as the index; on a parse
            // failure it returns 周一.
            return weekDays[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "周一";
    }


    /**
     * 获得X月XX日
     * @param dateTime
     * @return
     */
    public final static String getMonthStr(String dateTime) {
        try {
            // Parses with the shared sdf, then formats with a local MM月dd日 formatter that shadows
            // it only from its declaration on. On failure it returns the fixed 11月11日.
            Date date = sdf.parse(dateTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
            return sdf.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "11月11日";
    }

    /**
     * 获得yyyy年MM月
     * @param dateTime
     * @return
     */
    public final static String getYearMonthStr(String dateTime) {
        // Parsing reads only a leading yyyy-MM, so a full yyyy-MM-dd string also works. Output is
        // yyyy年MM月, and failure returns the fixed 11月11日.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        try {
            Date date = sdf.parse(dateTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            SimpleDateFormat sdfs = new SimpleDateFormat("yyyy年MM月");
            return sdfs.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "11月11日";
    }

    /**
     * 获得几号
     * @param dateTime
     * @return
     */
    public final static int getDayOfMonth(String dateTime) {
        try {
            Date date = sdf.parse(dateTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            // The day is 1-based; failure returns 0, which getMeetDateBeenList turns into index
            // -1.
            return calendar.get(Calendar.DAY_OF_MONTH);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }


    /**
     * String转换成Date
     */
    public static Date getDateByStr(String dateStr) {
        try {
            // Unparsable text gives the current date and time instead of null.
            return sdf.parse(dateStr);
        } catch (Exception e) {

        }

        return new Date();
    }

    /**
     * 获得格式化字符串日期
     *
     * @param date
     * @return
     */
    public static String getFormatDateStr(long date) {
        String result = "";
        try {
            Calendar currentCalendar = Calendar.getInstance();//当前时间
            Calendar tomorrowCalendar = Calendar.getInstance();//当前时间
            tomorrowCalendar.add(Calendar.DATE, 1);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date(date));//当前传入的时间
            // All three calendars are cut to midnight by zeroing the hour, minute, second and
            // millisecond, so the comparisons are by calendar day. Example: a time tomorrow at
            // 09:05 gives 明天09:05, while yesterday or later days get MM-dd HH:mm without the year.
            clearCalendar(currentCalendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
            clearCalendar(tomorrowCalendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);
            clearCalendar(calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND);

            if (currentCalendar.getTime().compareTo(calendar.getTime()) == 0) {
                // Passing the long goes through DateFormat.format(Object), which accepts a Number
                // as milliseconds.
                result = String.format("%s%s", "今天", new SimpleDateFormat("HH:mm").format(date));//如果当前传入date是当天的，则返回 今天XX:XX;
            } else if (tomorrowCalendar.getTime().compareTo(calendar.getTime()) == 0) {
                result = String.format("%s%s", "明天", new SimpleDateFormat("HH:mm").format(date));//如果当前传入date是第二天的，则返回 明天XX:XX;
            } else {
                result = new SimpleDateFormat("MM-dd HH:mm").format(date);//否则返回12-12 XX:XX这样的格式;
            }
        } catch (Exception ex) {
            result = "";
        }

        return result;
    }

    private static void clearCalendar(Calendar c, int... fields) {
        for (int f : fields) {
            // Calendar.set puts each given field to 0.
            c.set(f, 0);
        }
    }


    /**
     * 获取时间list
     *
     * @param monthStr
     * @return
     */
    public static List<MeetDateBean> getMeetMonthList(String monthStr) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        List<MeetDateBean> meetDateBeanList = new ArrayList<>();
        try {
            // Parsing yyyy-MM yields the first day of the month at midnight, and getActualMaximum
            // gives the month length, including 29 for a leap-year February. Each pass sets the
            // day, so the beans hold days 1 to length with dateStr "1", "2" and so on. Failure
            // returns an empty list.
            Date date = sdf.parse(monthStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int monthLength = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            for (int i = 1; i <= monthLength; i++) {
                MeetDateBean meetDateBean = new MeetDateBean();
                meetDateBean.setDateStr(i + "");
                calendar.set(Calendar.DAY_OF_MONTH, i);
                meetDateBean.setDate(calendar.getTime());
                meetDateBeanList.add(meetDateBean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return meetDateBeanList;
    }


    /**
     * 获取所有的会议数据
     *
     * @return
     */
    public static List<MeetMonthDate> getMeetAllLists(List<MeetCalendarResp.DataBean> listBeen) {
        List<MeetMonthDate> meetMonthDateList = null;

        // Null or empty input returns null, not an empty list. An exception stops the loop but
        // keeps the months already added.
        if (listBeen != null && listBeen.size() != 0) {
            meetMonthDateList = new ArrayList<>();
            try {
                for (int i = 0; i < listBeen.size(); i++) {
                    MeetMonthDate meetMonthDate = new MeetMonthDate();
                    meetMonthDate.setMonthOfYear(getYearMonthStr(listBeen.get(i).getYMonth()));
                    meetMonthDate.setMeetDateBeenList(getMeetDateBeenList(listBeen.get(i)));
                    meetMonthDateList.add(meetMonthDate);
                }
            } catch (Exception e) {

            }

        }

        return meetMonthDateList;
    }

    private static List<MeetDateBean> getMeetDateBeenList(MeetCalendarResp.DataBean dataBean) {
        // Starts from the full month and marks each listed day at index day minus 1, so day 5 is
        // index 4. canReserve becomes true, and havePlace is true when hasPlace is 0. A date
        // getDayOfMonth cannot parse gives index -1 and throws, which getMeetAllLists catches.
        List<MeetDateBean> meetDateBeanList = getMeetMonthList(dataBean.getYMonth());
        List<MeetCalendarResp.DataBean.DateListBean> dateList = dataBean.getDateList();
        for (MeetCalendarResp.DataBean.DateListBean dateListBean : dateList) {
            int position = getDayOfMonth(dateListBean.getPlaceOpenDate()) - 1;
            meetDateBeanList.get(position).setCanReserve(true);
            meetDateBeanList.get(position).setHavePlace(dateListBean.getHasPlace() == 0);
        }
        return meetDateBeanList;
    }

    /**
     * 获取浮点型
     * @return
     */
    public static float getFloatValueByEditText(EditText numberEdit) {
        float number = 0;
        // Empty or unparsable text gives 0.
        String temp = numberEdit.getText().toString().trim();
        try {
            if (!TextUtils.isEmpty(temp))
                number = Float.parseFloat(temp);
        } catch (Exception e) {
        }

        return number;
    }

    public static int getIntValueByEditText(EditText numberEdit) {
        // Truncates toward zero: "7.8" gives 7.
        return (int) getFloatValueByEditText(numberEdit);
    }

    /**
     * 补全传入的日期
     * @param dateStr  测试数据07-01
     */
    public static String getFormatDateByString(String dateStr) {
        Calendar calendar = Calendar.getInstance();
        // Prepends the current year without validating: "07-01" becomes the current year followed
        // by -07-01.
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        return String.format("%s-%s", year, dateStr);

    }


    /**
     *
     * @param n 获得增加的月份
     * @param time 当前起始时间
     * @return
     */
    public static String setEndTime(int n, String time) {
        try {
            // MONTH is 0-based. The n + month > 12 branch adds a year and n - 12 months, moving
            // the date n months overall like the other branch. One day is then subtracted when the
            // start day is at most the end month's length. Example: start day 15, n 1 gives the
            // 15th of next month (30 days), 15 - 30 ≤ 0, so the 14th. Start day 31 with a 30-day
            // next month: add clamps to the 30th, 31 - 30 = 1, so it stays.
            Calendar startDate = stringToCalendar(time);
            int month = startDate.get(Calendar.MONTH);
            int startday = startDate.get(Calendar.DATE);
            if (n + month > 12) {
                startDate.add(Calendar.YEAR, 1);
                startDate.add(Calendar.MONTH, n - 12);
            } else {
                startDate.add(Calendar.MONTH, n);
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            int endday = getCurrentMonthDay(dateFormat.format(startDate.getTime()));
            int differ = startday - endday;
            if (differ <= 0) {
                startDate.set(Calendar.DATE, startDate.get(Calendar.DATE) - 1);
            }
            return dateFormat.format(startDate.getTime());
        } catch (Exception e) {
            e.printStackTrace();
            return "2017-12-12";
        }
    }

    /**
     * 某个月的天数
     * @param time
     * @return
     */
    public static int getCurrentMonthDay(String time) {
        Calendar date = stringToCalendar(time);
        // Setting day 1 and rolling the date back by one wraps within the same month without
        // changing it, landing on the last day: a 30-day month gives 30.
        date.set(Calendar.DATE, 1);
        date.roll(Calendar.DATE, -1);
        int currentMonthDay = date.get(Calendar.DATE);
        return currentMonthDay;
    }


    public static Calendar stringToCalendar(String strTime) {
        // Unparsable text leaves the calendar at the current time instead of throwing, so callers
        // cannot tell a failure from today.
        Calendar calendar = Calendar.getInstance();
        Date date;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            date = dateFormat.parse(strTime);
            calendar.setTime(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return calendar;
    }

    /**
     * 将毫秒转换成年月日的格式
     * @param dateTime
     * @return
     */
    public static String getStrByLong(long dateTime) {
        try {
            Date date = new Date(dateTime);
            // Formats milliseconds since the epoch as yyyy-MM-dd in the default time zone, using
            // the shared sdf.
            return sdf.format(date);
        } catch (Exception e) {
        }
        return "";
    }

    public static void setTextChange(TextView tx,boolean isChoose){
        // Selected and unselected styles differ in background and text colour; colours are
        // resolved through the application context.
        if(isChoose){
            tx.setBackgroundResource(R.drawable.bg_cancel_theme);
            tx.setTextColor(ContextCompat.getColor(TownApplicationLike.getInstance(),R.color.font_color_black));
        }else {
            tx.setBackgroundResource(R.drawable.bg_cancel_white_black);
            tx.setTextColor(ContextCompat.getColor(TownApplicationLike.getInstance(),R.color.font_color_gray));
        }
    }

    /**
     * 两个Double数相加
     * @param v1
     * @param v2
     * @return Double
     */
    public static double AddTwoValue(double v1,double v2){
        // Going through String.valueOf keeps the short decimal text, so 0.1 + 0.2 gives 0.3 rather
        // than 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 两个Double数 相减
     * @param v1
     * @param v2
     * @return Double
     */
    public static double SubtractTwoValue(double v1,double v2){
        // Same decimal route as AddTwoValue: 1.0 - 0.9 gives 0.1 instead of 0.09999999999999998.
        BigDecimal b1 = new BigDecimal(String.valueOf(v1));
        BigDecimal b2 = new BigDecimal(String.valueOf(v2));
        return b1.subtract(b2).doubleValue();
    }

    public static void putFunctionOpen(String functionName) {
        // The key is functionName plus the user id, so each user is tracked separately; with no
        // user nothing is stored.
        if(!TextUtils.isEmpty(SePref.getUserId())) {
            SePref.setFunctionOpened(functionName + SePref.getUserId(), true);
        }
    }

    public static boolean getFunctionIsOpen(String functionName) {
        // With no logged-in user the function counts as already opened, so doFunctionIsOpen shows
        // nothing.
        if(TextUtils.isEmpty(SePref.getUserId()))
            return true;

        String key = functionName + SePref.getUserId();
        return SePref.getFunctionIsOpen(key);
    }

    public static void doFunctionIsOpen(Context context, String functionName, int hint) {
        // The int hint is resolved as a string resource before delegating.
        doFunctionIsOpen(context, functionName, context.getString(hint));
    }

    public static void doFunctionIsOpen(Context context, String functionName, String hint) {
        // The function is marked opened before the dialog is shown, so the hint appears once per
        // function per user; the dialog cannot be cancelled by back or an outside tap, only by its
        // button.
        if(!Utils.getFunctionIsOpen(functionName)) {
            Utils.putFunctionOpen(functionName);
            new MaterialDialog.Builder(context).content(hint).positiveText("知道了").cancelable(false).show();
        }
    }
}
