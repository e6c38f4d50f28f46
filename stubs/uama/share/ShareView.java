/*
 * Stand-in for the uama share library, written from this app's callers. Sharing to social apps
 * is their service and is not rebuilt: this panel (hidden until the screen shows it) shows what
 * would be shared, hands the text to the device's share sheet, and closes on 取消.
 */
package uama.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ShareView extends LinearLayout {

    private final TextView content;
    private final ImageView image;
    private String shareText = "";

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setClickable(true);
        content = new TextView(context);
        image = new ImageView(context);
        image.setAdjustViewBounds(true);
        image.setVisibility(GONE);
        addView(content);
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        TextView share = new TextView(context);
        share.setText("分享");
        share.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, shareText);
                getContext().startActivity(Intent.createChooser(send, "分享"));
            }
        });
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
            }
        });
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        share.setPadding(pad, pad, pad, pad);
        cancel.setPadding(pad, pad, pad, pad);
        addView(share);
        addView(cancel);
        setVisibility(GONE);
    }

    public void setDefaultLinkWithMsg(String title, String msg, String url, int iconRes) {
        shareText = title + "\n" + msg + "\n" + url;
        content.setText(shareText);
        image.setVisibility(GONE);
    }

    /** smsMsg is the text meant for a text message; the share sheet gets the link text. */
    public void setDefaultLinkWithMsg(String title, String msg, String url, int iconRes, String smsMsg) {
        setDefaultLinkWithMsg(title, msg, url, iconRes);
    }

    /** Shares a screenshot with its message: the panel opens with the picture. */
    public void setDefaultJPMap(Bitmap bitmap, String msg) {
        shareText = msg == null ? "" : msg;
        content.setText(shareText);
        image.setImageBitmap(bitmap);
        image.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }
}
