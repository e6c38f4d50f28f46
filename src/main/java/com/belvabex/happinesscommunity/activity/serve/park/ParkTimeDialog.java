/*
 * Shows a bottom-sheet date picker of consecutive days. The factory stores a preselected index and
 * a start time in the arguments. onCreateView builds the day strings from that start and sets up a
 * NumberPicker over them, and a tap on confirm reports the chosen string and its index to the host
 * activity. The host must implement OnChooseDate, which onAttach checks before any click can fire.
 */
package com.belvabex.happinesscommunity.activity.serve.park;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.utils.Utils;

import java.util.Calendar;

/**
 * Bottom dialog for the start date of a parking place: DAY_COUNT days from the earliest start the
 * server allows. The chosen date ("yyyy-MM-dd") and its index go to the host activity.
 */
public class ParkTimeDialog extends DialogFragment implements View.OnClickListener {
    /**
     * The picker's range runs from 0 to DAY_COUNT - 1, and the dates array holds this many
     * entries.
     */
    private static final int DAY_COUNT = 30;
    private OnChooseDate mListener;
    private NumberPicker numberDate;
    private String[] dates;

    /**
     * position preselects a date (the one picked before); startMillis is the first date offered.
     */
    public static ParkTimeDialog getParkTimeDialog(int position, long startMillis) {
        ParkTimeDialog dialog = new ParkTimeDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putLong("startMillis", startMillis);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without OnChooseDate fails as soon as the dialog attaches, rather than on the
        // first confirm tap.
        if (!(context instanceof OnChooseDate)) {
            throw new RuntimeException(context.toString() + " must implement OnChooseDate");
        }
        mListener = (OnChooseDate) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.park_time_dialog, container, false);
        // A transparent background, zero decor padding, MATCH_PARENT width and bottom gravity
        // together let the layout span the screen edge to edge at the bottom.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getArguments().getLong("startMillis"));
        dates = new String[DAY_COUNT];
        // Each step adds one calendar day, so month and year ends roll over: a start on Jan 30
        // gives Jan 30, Jan 31, Feb 1 and so on.
        for (int i = 0; i < DAY_COUNT; i++) {
            dates[i] = Utils.getStrByLong(calendar.getTimeInMillis());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        numberDate = (NumberPicker) view.findViewById(R.id.number_date);
        // Index i of the picker shows dates[i], so the value read on confirm indexes straight back
        // into this array.
        numberDate.setDisplayedValues(dates);
        numberDate.setMinValue(0);
        numberDate.setMaxValue(DAY_COUNT - 1);
        // The saved index is clamped into the range, so -1 becomes 0 and 45 becomes 29.
        numberDate.setValue(Math.min(Math.max(getArguments().getInt("position"), 0), DAY_COUNT - 1));
        numberDate.setWrapSelectorWheel(false);
        numberDate.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        view.findViewById(R.id.tx_sure).setOnClickListener(this);
        view.findViewById(R.id.img_close).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Both buttons dismiss the dialog, but only the confirm button reports a choice; the close
        // button reports nothing.
        dismiss();
        if (v.getId() == R.id.tx_sure) {
            mListener.onChooseDate(dates[numberDate.getValue()], numberDate.getValue());
        }
    }

    public interface OnChooseDate {
        void onChooseDate(String dateStr, int position);
    }
}
