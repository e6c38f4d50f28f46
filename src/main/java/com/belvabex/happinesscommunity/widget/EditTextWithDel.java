/*
 * The clear icon lives in the right compound-drawable slot. updateIcon puts it there or takes it
 * out, keeping the other three slots, and runs once at construction, after every text change and
 * on every focus change. onTouchEvent reads that slot to know whether the icon is showing, so a
 * finger lifted within the icon's width of the right padding edge empties the field.
 */
package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An EditText with a clear icon at its right end, shown while it has the focus and some text; a
 * tap on the icon empties it.
 */
public class EditTextWithDel extends AppCompatEditText {

    private final Drawable deleteIcon;

    public EditTextWithDel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The size is 1.2 times the text size, truncated: 14px text gives a 16px square. The
        // bounds must be set here because setCompoundDrawables draws with the bounds as given.
        deleteIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) (getTextSize() * 1.2f);
        deleteIcon.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateIcon();
            }
        });
        updateIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift is taken, and only while the icon shows. With a width of 300, right
        // padding 10 and icon 16, lifts at x of 274 or more clear the text.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - deleteIcon.getBounds().width()) {
            // Emptying the text fires afterTextChanged, which hides the icon again.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateIcon() {
        Drawable[] drawables = getCompoundDrawables();
        // The null check covers calls that arrive before the constructor has set the field.
        boolean show = deleteIcon != null && hasFocus() && length() > 0;
        setCompoundDrawables(drawables[0], drawables[1], show ? deleteIcon : null, drawables[3]);
    }
}
