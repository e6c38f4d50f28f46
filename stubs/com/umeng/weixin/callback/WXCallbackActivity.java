/*
 * Stand-in for the Umeng share library's WeChat callback screen, written from this app's
 * callers: a plain base Activity (the WeChat share service is not rebuilt).
 */
package com.umeng.weixin.callback;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
