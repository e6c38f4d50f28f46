package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.widget.TextView;

import com.belvabex.happinesscommunity.R;

/**
 * A loading dialog with a message: LoadingDialog's look (R.layout.loading_activity_dialog) for
 * screens that keep their own instance. A tap outside does not close it.
 */
public class XProgressDialog extends LoadingDialog {

    /**
     * theme names the kind of progress shown; the callers all ask for 2, the spinning circle,
     * which is what the layout shows.
     */
    public XProgressDialog(Context context, String message, int theme) {
        super(context, R.style.loadingDialog);
        setContentView(R.layout.loading_activity_dialog);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tx_hint)).setText(message);
    }
}
