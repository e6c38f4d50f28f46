package com.belvabex.happinesscommunity.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Caps the length of what is typed into an EditText.
 */
public class EditTextLimitUtils {

    /**
     * From now on the field takes at most maxLength characters; input beyond that is cut and tip
     * is shown.
     */
    public static void lengthFilter(final EditText editText, final int maxLength, final String tip) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                CharSequence kept = super.filter(source, start, end, dest, dstart, dend);
                if (kept != null) {
                    ToastUtil.show(editText.getContext(), tip);
                }
                return kept;
            }
        }});
    }

    /**
     * Cuts the text already in the field to maxLength characters, keeping the cursor at the end;
     * with showTip the user is told of the cap.
     */
    public static void lengthFilter(Context context, EditText editText, int maxLength, boolean showTip) {
        CharSequence text = editText.getText();
        if (text.length() > maxLength) {
            editText.setText(text.subSequence(0, maxLength));
            editText.setSelection(maxLength);
            if (showTip) {
                ToastUtil.show(context, "最多输入" + maxLength + "字");
            }
        }
    }
}
