/*
 * The factory stores the start index and the texts in the fragment's arguments. onCreateDialog
 * reads them back to build a NumberPicker whose values 0 to length-1 show the texts, inside an
 * AlertDialog. Confirm passes the picker's current value to the host activity, and cancel only
 * closes the dialog. Because the data is kept in arguments, a re-created fragment builds the same
 * dialog.
 */
package com.belvabex.happinesscommunity.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.NumberPicker;

import com.belvabex.happinesscommunity.R;

/**
 * Lets the user pick one of some texts. The activity that shows it must implement
 * OnNumberPickerClick, which gets the picked index on confirm.
 */
public class NumberPickerDialog extends DialogFragment {

    private static final String POSITION = "position";
    private static final String VALUES = "values";

    /**
     * position is the index picked at the start.
     */
    public static NumberPickerDialog getNumberPickerDialog(int position, String[] values) {
        NumberPickerDialog dialog = new NumberPickerDialog();
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        args.putStringArray(VALUES, values);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] values = getArguments().getStringArray(VALUES);
        final NumberPicker picker = new NumberPicker(getActivity());
        picker.setDisplayedValues(values);
        picker.setMinValue(0);
        // The values are indexes into the texts: three texts give 0 to 2.
        picker.setMaxValue(values.length - 1);
        picker.setValue(getArguments().getInt(POSITION));
        picker.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so the
        // texts can be scrolled but not typed.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return new AlertDialog.Builder(getActivity())
                .setView(picker)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    // The host is cast without a check, so an activity that does not implement
                    // OnNumberPickerClick throws ClassCastException on confirm.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((OnNumberPickerClick) getActivity()).onClick(picker.getValue());
                    }
                })
                .create();
    }

    /**
     * The position is an index into the texts given to the factory.
     */
    public interface OnNumberPickerClick {
        void onClick(int position);
    }
}
