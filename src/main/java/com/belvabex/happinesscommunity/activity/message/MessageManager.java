package com.belvabex.happinesscommunity.activity.message;

import android.view.View;
import android.widget.TextView;

/**
 * Unread badges of the message screens.
 */
public class MessageManager {

    /**
     * Shows the count on the badge ("99+" above 99), or hides the badge when there is none.
     */
    public static void setRedNumber(TextView textView, int number) {
        if (number > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(number > 99 ? "99+" : String.valueOf(number));
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
