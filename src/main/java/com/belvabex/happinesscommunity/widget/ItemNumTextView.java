/*
 * Displays a count, hiding itself when the text parses to zero and showing itself for any other
 * integer; null, empty or "..." text leaves visibility unchanged.
 */
package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class ItemNumTextView extends TextView {
    public ItemNumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (text != null && !text.toString().equalsIgnoreCase("") && !text.toString().equalsIgnoreCase("...")) {
            // Any other text must be an integer string, or parseInt throws NumberFormatException.
            if(Integer.parseInt(text.toString())==0){
                this.setVisibility(View.GONE);
            }else{
                this.setVisibility(View.VISIBLE);
            }
        }
        super.setText(text, BufferType.NORMAL);
    }
}
