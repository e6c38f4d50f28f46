/*
 * Wraps an AlertDialog.Builder behind chainable setters that return this, and routes both button
 * clicks to a single DialogActionListener. The button callbacks read the listener field only when
 * clicked, so setActionClickListener may come before or after setPositive and setNegative; the
 * last listener set before the click is the one used. show builds and displays a dialog from
 * whatever has been set so far.
 */
package com.belvabex.happinesscommunity.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;

import com.belvabex.happinesscommunity.listen.DialogActionListener;

public class PromptBuilderDialog {

    /**
     * Holds all title, message, button and cancelable settings until show is called.
     */
    private final AlertDialog.Builder builder;
    /**
     * May stay null, in which case button clicks just close the dialog without a callback.
     */
    private DialogActionListener dialogActionListener;

    public PromptBuilderDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public PromptBuilderDialog setTitle(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public PromptBuilderDialog setTitle(@StringRes int titleId) {
        builder.setTitle(titleId);
        return this;
    }

    public PromptBuilderDialog setActionClickListener(DialogActionListener dialogActionListener){
        this.dialogActionListener = dialogActionListener;
        return this;
    }

    public PromptBuilderDialog setContent(CharSequence content) {
        builder.setMessage(content);
        return this;
    }

    public PromptBuilderDialog setContent(@StringRes int contentId) {
        builder.setMessage(contentId);
        return this;
    }

    public PromptBuilderDialog setPositive(CharSequence positive) {
        // Setting a positive button again replaces the earlier label and handler on the builder.
        builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialogActionListener != null){
                    dialogActionListener.confirm(dialog, which);
                }
            }
        });
        return this;
    }

    public PromptBuilderDialog setPositive(@StringRes int positiveId) {
        builder.setPositiveButton(positiveId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialogActionListener != null){
                    dialogActionListener.confirm(dialog, which);
                }
            }
        });
        return this;
    }

    public PromptBuilderDialog setNegative(String negative){
        // Negative clicks go to cancel, not confirm, and the which value passed is the dialog's
        // negative-button constant.
        builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialogActionListener != null){
                    dialogActionListener.cancel(dialog, which);
                }
            }
        });
        return this;
    }

    public PromptBuilderDialog setNegative(@StringRes int negativeId){
        builder.setNegativeButton(negativeId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialogActionListener != null){
                    dialogActionListener.cancel(dialog, which);
                }
            }
        });
        return this;
    }

    /**
     * With false, a back press or a tap outside does not close the dialog, so only the buttons
     * can.
     */
    public PromptBuilderDialog setCancelAble(boolean bool){
        builder.setCancelable(bool);
        return this;
    }

    /**
     * Each call builds and shows a fresh dialog from the builder, so calling it twice shows two
     * dialogs.
     */
    public PromptBuilderDialog show() {
        builder.show();
        return this;
    }
}
