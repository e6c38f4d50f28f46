/*
 * Callbacks for a dialog's confirm and cancel actions, each given the dialog and its which code.
 */
package com.belvabex.happinesscommunity.listen;

import android.content.DialogInterface;

/**
 * Dialog确认、取消Listener
 */
public interface DialogActionListener {

    void confirm(DialogInterface dialog, int which);

    void cancel(DialogInterface dialog, int which);
}
