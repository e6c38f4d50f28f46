/*
 * Helpers for EditText fields: emptiness and length checks, stripping spaces, limiting a numeric
 * field to a set number of integer and decimal digits, and switching a password field between
 * masked and shown text along with its eye icon. The only state is the shared previous-text field
 * used by the price watcher.
 */
package com.belvabex.happinesscommunity.utils;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.belvabex.happinesscommunity.R;

public class EditTextUtils {


    /**
     * Compares without trimming, so a field holding only spaces is not empty here, while
     * editTextLength gives 0 for it.
     */
    public static boolean editTextIsEmpty(EditText editText){
        return editText.getText().toString().equals("");
    }

    public static int editTextLength(EditText editText){
        // Counts characters after trimming outer whitespace, so " ab " gives 2.
        return editText.getText().toString().trim().length();
    }

    /**
     * Holds the text from just before the latest edit. It is written in beforeTextChanged and read
     * in onTextChanged to undo that edit, and one static copy serves every watcher setPricePoint
     * creates.
     */
    static CharSequence temp;
    public static void setPricePoint(final EditText editText,final int integerCount,final int decimalCount) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
//s为最新编辑框内的数据，超过上限时恢复为修改前的内容

                if (!s.toString().isEmpty()&& !s.toString().equals(".")){
                           // More than integerCount digits before the point, or more than
                           // decimalCount after it, undoes the edit: with integerCount 6 and
                           // "999999" shown, typing a 9 gives "9999999", which restores "999999".
                           // A lone "." is skipped because Double.valueOf cannot parse it.
                           if (Double.valueOf(s.toString()) >= Math.pow(10, integerCount) || s.toString().contains(".")
                                   && s.length() - s.toString().indexOf('.') - 1 > decimalCount) {

                    CharSequence ss = temp.toString();
                    // setText runs this watcher again with the restored text. That text is within
                    // the limits, so no further undo follows, and the selection then moves the
                    // cursor to the end.
                    editText.setText(ss.toString());
                    editText.setSelection(ss.length());
                }

                }

            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
//s为编辑框内的数据

                temp = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public static String getTextNoSpace(EditText editText) {
        // Removes only the plain space character; tabs and line breaks stay.
        return editText.getText().toString().replace(" ", "");
    }

    /**
     *  设置密码是否可见
     */

    public static void setEditPassDoSee(boolean isSee, EditText editText){
        if (isSee) {
            // 0x90: 可见密码的输入变体
            editText.setInputType(0x00000091);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            // Hiding resets the typeface and masks the text with a new
            // PasswordTransformationMethod, leaving the input type set by the visible branch
            // unchanged.
            editText.setTypeface(Typeface.DEFAULT);
            editText.setTransformationMethod(new PasswordTransformationMethod());
        }
    }
    /**
     * 设置眼睛和输入框
     */
    public static void setPassEditSeeAndRyeImage(boolean isSee, EditText editText, ImageView imageView) {
        setEditPassDoSee(isSee, editText);
        imageView.setImageResource(isSee ? R.mipmap.see_password_gray : R.mipmap.unsee_password_gray);
    }

    /**
     * Starts a password field masked, as setEditPassDoSee(false) does, after applying
     * Utils.setFilter.
     */
    public static void initPassWordEdit(EditText editText) {
        Utils.setFilter(editText);
        editText.setTypeface(Typeface.DEFAULT);
        editText.setTransformationMethod(new PasswordTransformationMethod());
    }

}
