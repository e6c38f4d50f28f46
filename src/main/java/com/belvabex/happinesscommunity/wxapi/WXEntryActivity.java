/*
 * Empty subclass of WXCallbackActivity, so its behaviour comes entirely from that base class.
 */
package com.belvabex.happinesscommunity.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {


}
