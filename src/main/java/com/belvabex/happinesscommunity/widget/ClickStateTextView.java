/*
 * A TextView that holds a can-click flag, set through setCanClick, setCannotClick or
 * resetClickable and read by isCanClick; the flag does not affect click handling, and both setters
 * apply the same background.
 */
package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.belvabex.happinesscommunity.R;

public class ClickStateTextView extends TextView {
	private boolean isCanClick = false;

	public ClickStateTextView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	public void setCannotClick(){
		isCanClick = false;
		this.setBackgroundResource(R.drawable.bottom_btn_2dp_main);
	}
	
	public void setCanClick(){
		isCanClick = true;
		this.setBackgroundResource(R.drawable.bottom_btn_2dp_main);
	}

	/**
	 * Delegates to one of the two setters, so the flag and background always change together.
	 */
	public void resetClickable(boolean isCanClick){
		if(isCanClick)
			setCanClick();
		else
			setCannotClick();
	}
	
	public boolean isCanClick(){
		return isCanClick;
	}
	
}
