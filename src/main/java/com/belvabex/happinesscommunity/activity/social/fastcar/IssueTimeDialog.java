/*
 * Bottom-anchored dialog for choosing a departure time today: an hour wheel filled from DayUtils
 * and a minute wheel limited to quarter hours. It is created through getIssueTimeDialog with the
 * caller's last wheel positions, copies them in onCreate, and updates the copy as the wheels turn.
 * On confirm it builds a date-time string from today's date and the chosen labels, rejects a time
 * already past, and otherwise closes and reports the string and positions to the host, which must
 * implement OnHourMinuteListener or attaching fails.
 */
package com.belvabex.happinesscommunity.activity.social.fastcar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.utils.DayUtils;
import com.belvabex.happinesscommunity.utils.ToastUtil;
import com.belvabex.happinesscommunity.widget.CustomNumberPicker;

import java.lang.reflect.Field;

public class IssueTimeDialog extends DialogFragment {
  @Bind(R.id.number_hour) CustomNumberPicker numberHour;
  @Bind(R.id.number_minute) CustomNumberPicker numberMinute;
  private OnHourMinuteListener mListener;
  /**
   * The confirm step strips the trailing 分 to get the minute digits, so each entry must keep that
   * suffix.
   */
  private static final String[] minutes = { "00分", "15分", "30分", "45分" };
  /**
   * Working copy of the wheel indices: index 0 is the hour wheel, index 1 the minute wheel.
   */
  private int[] positions;
  /**
   * Filled in onViewCreated; confirm strips 点 from the chosen label to get the hour digits.
   */
  private String[] lists;

  /**
   * The positions travel in the arguments bundle under "posi", so they survive the fragment being
   * recreated.
   */
  public static IssueTimeDialog getIssueTimeDialog(int[] position) {
    IssueTimeDialog numberPickerDialog = new IssueTimeDialog();
    Bundle bundle = new Bundle();
    bundle.putIntArray("posi", position);
    numberPickerDialog.setArguments(bundle);
    return numberPickerDialog;
  }

  //在onAttach中判断该activity是否实现了接口，如果没实现则抛出异常
  @Override
  public void onAttach(Context context) {
    // Fails fast when the host cannot receive the chosen time, since confirm calls mListener
    // without a null check.
    if(!(context instanceof OnHourMinuteListener)) {
      throw new RuntimeException(context.toString() + " must implement ABC_Listener");
    } else {
      this.mListener = (OnHourMinuteListener)context;
      super.onAttach(context);
    }

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Cloned so wheel moves change only this dialog's copy; the caller gets new positions only
    // through the listener.
    this.positions = this.getArguments().getIntArray("posi").clone();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
    Window window = this.getDialog().getWindow();
    View view = inflater.inflate(R.layout.issue_route_time_dialog, container);
    ButterKnife.bind(this, view);
    // Transparent background, zero padding, width -1 and height -2 (the platform's match-parent
    // and wrap-content values) and bottom gravity make the dialog span the screen's bottom edge.
    window.setBackgroundDrawable(new ColorDrawable(0));
    window.getDecorView().setPadding(0, 0, 0, 0);
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = -1;
    lp.height = -2;
    window.setAttributes(lp);
    window.setGravity(80);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    lists = DayUtils.getEmptyHours();
    numberHour.setDisplayedValues(lists);
    numberHour.setMinValue(0);
    // positions[0] must fall within 0..lists.length-1; values that came from this same wheel, or
    // the initial 0, do.
    numberHour.setMaxValue(lists.length - 1);
    numberHour.setValue(positions[0]);
    // Keeps the wheel's inner editable field from taking focus.
    numberHour.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    setNumberPickerDividerColor(numberHour);
    numberHour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
      @Override public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        // Updates the dialog's own indices as the wheels move; tx_sure reads them.
        positions[0] = newVal;
      }
    });

    numberMinute.setDisplayedValues(minutes);
    numberMinute.setMinValue(0);
    numberMinute.setMaxValue(minutes.length - 1);
    numberMinute.setValue(positions[1]);
    numberMinute.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
    setNumberPickerDividerColor(numberMinute);
    numberMinute.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
      @Override public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        positions[1] = newVal;
      }
    });
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }

  @OnClick({ R.id.tx_sure, R.id.img_close }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tx_sure:
        // Produces today's date, a space, the hour label without 点, a colon and the minute label
        // without 分, so the label 30分 contributes 30; this string becomes the activity's goDate.
        String chooseDateTime = String.format("%s %s:%s", DayUtils.getNowDate(),
            lists[positions[0]].replace("点", ""), minutes[positions[1]].replace("分", ""));
        if (DayUtils.isBeforeNowTime(chooseDateTime)) {
          ToastUtil.show("乘车时间已经过啦，请重新核对");
        } else {
          // The dialog closes before the listener runs, so the host receives the time after
          // dismissal.
          getDialog().cancel();
          mListener.onHourMinuteClick(chooseDateTime, positions[0], positions[1]);
        }
        break;
      case R.id.img_close:
        // Closing reports nothing, so the activity keeps its previous time and positions.
        getDialog().cancel();
        break;
    }
  }

  /**
   * Host contract: receives the formatted date-time and the two wheel indices to reopen on.
   */
  public interface OnHourMinuteListener {
    void onHourMinuteClick(String chooseDateTime, int hourPosition, int minutePosition);
  }

  /**
   * Replaces NumberPicker's private selection-divider drawable and height by reflection. Each loop
   * stops at the first matching field; if a field is absent nothing changes, and failures only
   * print a stack trace.
   */
  private void setNumberPickerDividerColor(NumberPicker numberPicker) {
    NumberPicker picker = numberPicker;
    Field[] pickerFields = NumberPicker.class.getDeclaredFields();
    for (Field pf : pickerFields) {
      if (pf.getName().equals("mSelectionDivider")) {
        pf.setAccessible(true);
        try {
          pf.set(picker, new ColorDrawable(getResources().getColor(R.color.divider_line_d3)));
        } catch (IllegalArgumentException e) {
          e.printStackTrace();
        } catch (Resources.NotFoundException e) {
          e.printStackTrace();
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        }
        break;
      }
    }
    for (Field pf : pickerFields) {
      if (pf.getName().equals("mSelectionDividerHeight")) {
        pf.setAccessible(true);
        try {
          pf.set(picker, 2);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      }
    }
  }
}
