/*
 * A LinearLayout that inflates the include_order_bill layout and adds it as its child. All three
 * constructors call initView, so the view works the same whether created in code or from XML.
 */
package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.belvabex.happinesscommunity.R;

public class ChooseBillView extends LinearLayout {
    public ChooseBillView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseBillView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChooseBillView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflating with a null parent ignores the layout_ attributes on the layout's root.
        // addView then gives the child default LinearLayout parameters.
        View activity = LayoutInflater.from(context).inflate(R.layout.include_order_bill, null);
        addView(activity);
    }
}
