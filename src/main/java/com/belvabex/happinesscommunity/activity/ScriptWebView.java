/*
 * Shows one article in a BridgeWebView and picks its source from intent extras. The source is
 * fetched by id from one of two services, built from title, time and content extras, or shown as a
 * bare body. Every rendered article goes through a WebViewUtils helper, and a variant with a
 * read-count label is used when a count is known. As the web view's load listener, the activity
 * shows the loading indicator when a page starts. When a page finishes it waits briefly, uses the
 * web view's height to pick which of two bottom images to show, and then hides the indicator.
 */
package com.belvabex.happinesscommunity.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Bind;

import com.github.lzyzsd.library.BridgeWebView;
import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.TownApplicationLike;
import com.belvabex.happinesscommunity.entity.RepairFocusBean;
import com.belvabex.happinesscommunity.entity.resp.NewsDetailResp;
import com.belvabex.happinesscommunity.net.RetrofitCallbackListener;
import com.belvabex.happinesscommunity.net.services.EnterpriseService;
import com.belvabex.happinesscommunity.net.services.ServiceService;
import com.belvabex.happinesscommunity.utils.DelayUtils;
import com.belvabex.happinesscommunity.utils.StringUtils;
import com.belvabex.happinesscommunity.utils.StyleUtil;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.utils.Utils;
import com.belvabex.happinesscommunity.utils.WebViewUtils;

import retrofit2.Call;

public class ScriptWebView extends BaseActivity implements BridgeWebView.LoadListener {

    public static final String NEWS_DETAIL = "NEWS_DETAIL";

    @Bind(R.id.webView)
    BridgeWebView webView;
    @Bind(R.id.img_bottom)
    ImageView img_bottom;
    @Bind(R.id.img_bottom_out)
    ImageView img_bottom_out;

    @Override
    protected int getLayoutId() {
        return R.layout.service_webview;
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        String barTitle = intent.getStringExtra("barTitle");
        // Concatenating with an empty string turns a missing barTitle into the text "null" instead
        // of passing null.
        StyleUtil.titleBackKey(ScriptWebView.this, barTitle + "");
        String title = intent.getStringExtra("title");
        String time = intent.getStringExtra("time");
        String redNumbers = intent.getStringExtra("num");
        String content = intent.getStringExtra("content");

        // The listener is registered before any of the load paths below run, so their page start
        // and finish callbacks reach this activity.
        webView.setLoadListener(this);

        String type = intent.getStringExtra("TYPE_SERVICE");
        String id = intent.getStringExtra("id");
        // An id takes precedence over the title and time extras. With id "5" and type "1", the
        // town news endpoint is queried. With id "5" and no type, the focus endpoint is queried.
        if (!TextUtils.isEmpty(id)) {
            if(!TextUtils.isEmpty(type))
                addReadCount(id, type);
            else
                addReadCount(id);
        } else if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(time)) {
            // If no "num" extra is given, the layout without a read count is used.
            if (TextUtils.isEmpty(redNumbers)) {
                WebViewUtils.setDataScriptListener(webView, title, time, content + "");
            } else {
                WebViewUtils.setReadDataScriptListener(webView, title + "", time + "", "阅读数 " + redNumbers, content + "");
            }
        } else {
            // This path is reached when there is no id and the title or the time is missing; only
            // the content is rendered.
            WebViewUtils.setWebOnlyBody(webView, content + "");
        }

    }

    /**
     * Fetches an item by id and renders it. A read count of zero or less selects the layout
     * without the read-count label.
     */
    private void addReadCount(String id) {
        showLoading();
        enqueue(createCallService(ServiceService.class).getFocus(id), new RetrofitCallbackListener<RepairFocusBean>() {
            @Override
            public void onSuccess(Call<RepairFocusBean> call, RepairFocusBean servicePeriod) {
                misLoading();
                RepairFocusBean.DataBean data = servicePeriod.getData();
                String title = data.getTitle();
                String intime = data.getIntime();
                int readnum = data.getReadnum();
                String content = data.getContent();

                if (readnum <= 0) {
                    WebViewUtils.setDataScriptListener(webView, title + "", intime + "", content + "");
                } else {
                    WebViewUtils.setReadDataScriptListener(webView, title + "", intime + "", "阅读数 " + readnum, content + "");
                }
            }

            @Override
            public void onError(String msg) {
                misLoading();
                ToastUtil.show(msg);
            }
        });
    }

    /**
     * Type "0" selects party news and "1" selects town news. Any other value shows a toast and
     * returns before the loading indicator is shown or a request is sent.
     */
    private void addReadCount(String id, String type) {
        Call<NewsDetailResp> call = null;
        switch (type) {
            case "0":
                call = createCallService(EnterpriseService.class).getPartyNewsDetail(id);
                break;
            case "1":
                call = createCallService(EnterpriseService.class).getTownNewsDetail(id);
                break;
            default:
                ToastUtil.show(mContext, "暂无数据");
                return;
        }
        showLoading();
        enqueue(call, new RetrofitCallbackListener<NewsDetailResp>() {
            @Override
            public void onSuccess(Call<NewsDetailResp> call, NewsDetailResp result) {
                // Any exception while reading the response or rendering is caught, and this path
                // hides the loading indicator itself. On success the indicator stays visible until
                // onPageFinished hides it.
                try {
                    NewsDetailResp.NewsDetailData data = result.data;
                    String title = StringUtils.newString(data.title);
                    String intime = StringUtils.newString(data.createTime);
                    int readnum = data.readNum;
                    String content = StringUtils.newString(data.content);
                    if (readnum <= 0) {
                        WebViewUtils.setDataScriptListener(webView, title + "", intime + "", content + "");
                    } else {
                        WebViewUtils.setReadDataScriptListener(webView, title + "", intime + "", "阅读数 " + readnum, content + "");
                        // A positive read count is stored as this activity's result under
                        // NEWS_DETAIL with code 2017. The caller receives it once this activity
                        // finishes.
                        Intent intent = new Intent();
                        intent.putExtra(NEWS_DETAIL, readnum);
                        setResult(2017, intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    misLoading();
                    ToastUtil.show(mContext, "暂无数据");
                }
            }

            @Override
            public void onError(String msg) {
                misLoading();
            }
        });
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        showLoading();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The 100 ms delay means the web view's height is measured after the page-finished
        // callback rather than during it.
        DelayUtils.doAfterDelay(100, new DelayUtils.DelayDoListener() {
            @Override
            public void doAction() {
                int height = webView.getHeight();
                // If the stored height is 1920 px and 190 dp converts to 570 px, the threshold is
                // 1350 px. A web view 1000 px tall then shows img_bottom_out, and one 1600 px tall
                // shows img_bottom.
                if (height < TownApplicationLike.height - Utils.dp2px(ScriptWebView.this, 190)) {
                    img_bottom_out.setVisibility(View.VISIBLE);
                    img_bottom.setVisibility(View.GONE);
                } else {
                    img_bottom_out.setVisibility(View.GONE);
                    img_bottom.setVisibility(View.VISIBLE);
                }
                misLoading();
            }
        });

    }

}
