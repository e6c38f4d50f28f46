/*
 * A WebView that installs its own WebViewClient. Each time a page finishes loading, it runs a
 * script that gives every img element a click handler. A click calls openImage on the object the
 * page sees as imagelistner, passing the array of all image URLs and the index of the clicked
 * image.
 */
package com.belvabex.happinesscommunity.activity.mine.red;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ProgressWebView extends WebView {

	private Context context;

	public ProgressWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		// With a WebViewClient set, links load inside this view, and this client's onPageFinished
		// is where the image script is injected.
		setWebViewClient(new WebClient());

	}
	
	public class WebClient extends WebViewClient {

		public WebClient() {
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}
		

		@Override
		public void onPageFinished(WebView view, String url) {
			// The script runs after every finished load, because each new document starts without
			// the handlers.
			super.onPageFinished(view, url);

			// html加载完成之后，添加监听图片的点击js函数
			addImageClickListner(view);
		}

	}
	// 注入js函数监听
	private void addImageClickListner(WebView webView) {
		// 通过js代码判断如果是img标签就添加onclick函数，函数调用本地java接口方法

		webView.loadUrl("javascript:(function(){"
				+ "var imgs = document.getElementsByTagName(\"img\"); "
				+ "var imgURLs=new Array(imgs.length);"
				+ "for(var i=0;i<imgs.length;i++)  {"
				+ "\t   imgURLs[i] = imgs[i].src;"
				+ "    imgs[i].onclick=function()"
				+ "      {"
				+ "          window.imagelistner.openImage(imgURLs,imgURLs.indexOf(this.src));"
				+ "      }" + "  }" + "})()");
	}

}
