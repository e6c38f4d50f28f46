/*
 * Builds BridgeWebView pages from HTML templates in the app's assets. Each loader parses a
 * template with jsoup and finds every element whose own text contains a placeholder such as
 * {{title}} or {{body}}. It replaces that element's whole inner HTML with the matching argument
 * after sanitizeHtml, then loads the serialized document with loadData. setScriptListener is the
 * shared setup: it enables JavaScript, installs a bridge handler that turns an "index,url,url..."
 * message into an ImagePagerActivity launch, and sends http or https downloads to an external
 * viewer. Most loaders call it before loading and some after, while initForPolicyFunnyTime does
 * its own setup without the bridge handler. A template that cannot be read is logged and nothing
 * is loaded.
 */
package com.belvabex.happinesscommunity.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.DownloadListener;

import com.github.lzyzsd.library.BridgeWebView;
import com.github.lzyzsd.library.DefaultHandler;
import com.belvabex.library.image.ImagePagerActivity;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

public class WebViewUtils {
    public static void setDataScriptListener(final BridgeWebView clause_webview,
                                             String title, String intime, String content) {
        clause_webview.getContext();
        // The bridge is set up first, so even when the template cannot be opened the view still
        // gets JavaScript, the image handler and the download listener.
        setScriptListener(clause_webview);
        Document doc = null;
        try {
            doc = Jsoup.parse(clause_webview.getContext().getResources()
                    .getAssets().open("content_template.html"), "UTF-8", "");
            // getElementsContainingOwnText matches only an element's own text, not its
            // descendants', so the innermost element holding the placeholder is the one rewritten.
            // html() then replaces all of its content, not just the placeholder; for example,
            // <h1>Title: {{title}}</h1> ends up holding only the sanitized title.
            Elements elements = doc.getElementsContainingOwnText("{{title}}");
            for (Element element : elements) {
                element.html(sanitizeHtml(title));
            }
            Elements ptimeElements = doc
                    .getElementsContainingOwnText("{{ptime}}");
            for (Element element : ptimeElements) {
                element.html(sanitizeHtml(intime));
            }
            Elements bodyElements = doc
                    .getElementsContainingOwnText("{{body}}");
            for (Element element : bodyElements) {
                element.html(sanitizeHtml(content));
            }
            String body = doc.html();
            // The charset is carried in the MIME type, and the null encoding argument means
            // loadData treats the string as plain, non-base64 data.
            clause_webview.loadData(body, "text/html;charset=UTF-8", null);
        } catch (IOException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Fills only {{body}}, using body_template.html.
     */
    public static void setWebOnlyBody(final BridgeWebView clause_webview,
                                      String content) {
        clause_webview.getContext();
        setScriptListener(clause_webview);
        Document doc = null;
        try {
            doc = Jsoup.parse(clause_webview.getContext().getResources()
                    .getAssets().open("body_template.html"), "UTF-8", "");
            Elements bodyElements = doc
                    .getElementsContainingOwnText("{{body}}");
            for (Element element : bodyElements) {
                element.html(sanitizeHtml(content));
            }
            String body = doc.html();
            clause_webview.loadData(body, "text/html;charset=UTF-8", null);
            // Runs setScriptListener a second time after loading, which installs a new
            // DefaultHandler and download listener in place of the ones from the first call.
            setScriptListener(clause_webview);
        } catch (IOException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Fills new_template.html: title goes to {{title}}, count to {{amount}}, content to {{body}},
     * childTitle to {{community}} and time to {{time}}. A placeholder absent from the template
     * simply matches nothing.
     */
    public static void setCustomDataScriptListener(
            final BridgeWebView clause_webview, String title, String time,
            String childTitle, String count, String content) {
        clause_webview.getContext();
        setScriptListener(clause_webview);
        Document doc = null;
        try {
            doc = Jsoup.parse(clause_webview.getContext().getResources()
                    .getAssets().open("new_template.html"), "UTF-8", "");
            Elements elements = doc.getElementsContainingOwnText("{{title}}");
            for (Element element : elements) {
                element.html(sanitizeHtml(title));
            }

            Elements ptimeElements = doc
                    .getElementsContainingOwnText("{{amount}}");
            for (Element element : ptimeElements) {
                element.html(sanitizeHtml(count));
            }

            Elements bodyElements = doc
                    .getElementsContainingOwnText("{{body}}");
            for (Element element : bodyElements) {
                element.html(sanitizeHtml(content));
            }

            Elements ptElements = doc
                    .getElementsContainingOwnText("{{community}}");
            for (Element element : ptElements) {
                element.html(sanitizeHtml(childTitle));
            }

            Elements timeElements = doc
                    .getElementsContainingOwnText("{{time}}");
            for (Element element : timeElements) {
                element.html(sanitizeHtml(time));
            }

            String body = doc.html();
            clause_webview.loadData(body, "text/html;charset=UTF-8", null);
        } catch (IOException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Same mapping as setCustomDataScriptListener without {{community}}, using
     * read_title_body_template.html.
     */
    public static void setReadDataScriptListener(
            final BridgeWebView clause_webview, String title, String time,
            String count, String content) {
        setScriptListener(clause_webview);
        Document doc = null;
        try {
            doc = Jsoup.parse(clause_webview.getContext().getResources()
                            .getAssets().open("read_title_body_template.html"),
                    "UTF-8", "");
            Elements elements = doc.getElementsContainingOwnText("{{title}}");
            for (Element element : elements) {
                element.html(sanitizeHtml(title));
            }

            Elements ptimeElements = doc
                    .getElementsContainingOwnText("{{amount}}");
            for (Element element : ptimeElements) {
                element.html(sanitizeHtml(count));
            }

            Elements bodyElements = doc
                    .getElementsContainingOwnText("{{body}}");
            for (Element element : bodyElements) {
                element.html(sanitizeHtml(content));
            }

            Elements timeElements = doc
                    .getElementsContainingOwnText("{{time}}");
            for (Element element : timeElements) {
                element.html(sanitizeHtml(time));
            }

            String body = doc.html();
            clause_webview.loadData(body, "text/html;charset=UTF-8", null);
        } catch (IOException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Same placeholders and arguments as the four-argument setDataScriptListener, but read from
     * content_template2.html.
     */
    public static void setDataScriptListener2(final BridgeWebView clause_webview,
                                              String title, String intime, String content) {
        clause_webview.getContext();
        setScriptListener(clause_webview);
        Document doc = null;
        try {
            doc = Jsoup.parse(clause_webview.getContext().getResources()
                    .getAssets().open("content_template2.html"), "UTF-8", "");
            Elements elements = doc.getElementsContainingOwnText("{{title}}");
            for (Element element : elements) {
                element.html(sanitizeHtml(title));
            }
            Elements ptimeElements = doc
                    .getElementsContainingOwnText("{{ptime}}");
            for (Element element : ptimeElements) {
                element.html(sanitizeHtml(intime));
            }
            Elements bodyElements = doc
                    .getElementsContainingOwnText("{{body}}");
            for (Element element : bodyElements) {
                element.html(sanitizeHtml(content));
            }
            String body = doc.html();
            clause_webview.loadData(body, "text/html;charset=UTF-8", null);
        } catch (IOException e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Fills {{title}} and {{body}} in public_content.html. Unlike most loaders, the bridge is
     * installed only after loadData, and every Exception is caught. If parsing fails, this call
     * therefore installs no handler, JavaScript setting or download listener.
     */
    public static void setDataScriptListener(
            final BridgeWebView clause_webview, String title, String content) {
        Context context = clause_webview.getContext();
        try {
            Document doc = Jsoup.parse(context.getResources().getAssets()
                    .open("public_content.html"), "UTF-8", "");

            Elements elements = doc.getElementsContainingOwnText("{{title}}");
            for (Element element : elements) {
                element.html(sanitizeHtml(title));
            }

            Elements bodyElements = doc
                    .getElementsContainingOwnText("{{body}}");
            for (Element element : bodyElements) {
                element.html(sanitizeHtml(content));
            }
            String body = doc.html();
            clause_webview.loadData(body, "text/html;charset=UTF-8", null);
            setScriptListener(clause_webview);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both the bridge handler and the download listener start activities from the WebView's own
     * context.
     */
    public static void setScriptListener(final BridgeWebView clause_webview) {
        final Context context = clause_webview.getContext();
        DefaultHandler defaultHandler = new DefaultHandler(
                clause_webview.getContext());
        defaultHandler.setOnScriptCallBack(new DefaultHandler.OnScriptCallBack() {

            @Override
            public void onScriptCallBack(String callback) {
                // Messages have the form "position,url1,url2,...": "2,a.jpg,b.jpg" opens the pager
                // at index 2 with [a.jpg, b.jpg]. Text without a comma is ignored. "3," also
                // returns early, because String.split drops trailing empty strings and leaves a
                // single part.
                if (!TextUtils.isEmpty(callback) && callback.contains(",")) {
                    String[] source = callback.split(",");
                    if (source == null || source.length == 0 || source.length == 1) {
                        return;
                    }
                    int position = 0;
                    List<String> urls = new ArrayList<String>();
                    for (int i = 0; i < source.length; i++) {
                        if (i == 0) {
                            try {
                                // A non-numeric first part is logged and the pager opens at index
                                // 0; the index is not checked against the number of URLs here.
                                position = Integer.parseInt(source[0]);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (i > 0) {
                            urls.add(source[i]);
                        }
                    }

                    Intent intent = new Intent();
                    // The list is an ArrayList, which is Serializable, and it travels under
                    // "image_urls" with the index under "image_index".
                    intent.putExtra("image_urls", (Serializable) urls);
                    intent.putExtra("image_index", position);

                    intent.setClass(context, ImagePagerActivity.class);

                    context.startActivity(intent);
                }
            }
        });
        clause_webview.setDefaultHandler(defaultHandler);
        clause_webview.getSettings().setJavaScriptEnabled(true);
        clause_webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Only http and https links are handed to Intent.ACTION_VIEW; null and other
                // schemes are dropped.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    clause_webview.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });
    }
    
    /**
     * Prepares the policy page on its own: JavaScript and the download filter are set here, but no
     * bridge handler is installed, so bridge messages do not open the image pager on this view.
     */
    public static void initForPolicyFunnyTime(final BridgeWebView policyWebView, String body) {
        try {
            final Context context = policyWebView.getContext();
            policyWebView.getSettings().setJavaScriptEnabled(true);
            policyWebView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent,
                        String contentDisposition, String mimetype,
                        long contentLength) {
                    if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                        context.startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }
            });
            Document doc = Jsoup.parse(context.getResources().getAssets()
                    .open("template_policy_funnytime.html"), "UTF-8", "");
            // Unlike the other templates, this placeholder has spaces inside the braces. The body
            // also passes through StringUtils.newString before sanitizing.
            Elements elements = doc.getElementsContainingOwnText("{{ body }}");
            for (Element element : elements) {
                element.html(sanitizeHtml(StringUtils.newString(body)));
            }
            String b = doc.html();
            policyWebView.loadData(b, "text/html;charset=UTF-8", null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Jsoup.clean keeps only tags and attributes on the relaxed whitelist, such as formatting,
     * tables, links and images, and drops others such as script elements and on* event attributes.
     * The cleaned body fragment is what each loader inserts as HTML.
     */
    private static String sanitizeHtml(String html) {
        return Jsoup.clean(html, Whitelist.relaxed());
    }
}
