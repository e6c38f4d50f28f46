package com.belvabex.happinesscommunity.activity.mine.bill;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.belvabex.happinesscommunity.BaseActivity;
import com.belvabex.happinesscommunity.R;
import com.belvabex.happinesscommunity.utils.StyleUtil;

import java.util.Calendar;
import java.util.Locale;

/**
 * My bills or the company's bills, as the "BILL_TITLE" extra names them (type "2" for the company,
 * "1" for a person). The bar above the list picks a month ("yyyy-MM") to filter by; the title's
 * "全部" clears it.
 */
public class MineBillActivity extends BaseActivity {
    private String monthStr = "";
    private TextView txMonth;
    private MineBillFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_bill;
    }

    @Override
    protected void init() {
        String title = getIntent().getStringExtra("BILL_TITLE");
        StyleUtil.titleBackKeyWithRightTextViewListener(this, title, "全部", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMonth("");
            }
        });
        txMonth = (TextView) findViewById(R.id.tx_month);
        txMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseMonth();
            }
        });
        fragment = MineBillFragment.newInstance(getString(R.string.enterprise_bill).equals(title) ? "2" : "1");
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_bill_content, fragment).commit();
    }

    /**
     * The month filter of the list: "yyyy-MM", or "" for all months.
     */
    public String getMonthStr() {
        return monthStr;
    }

    private void chooseMonth() {
        Calendar calendar = Calendar.getInstance();
        BirthdayDateTimePickerDialog2 dialog = new BirthdayDateTimePickerDialog2(this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
        dialog.setOnDateTimeSetListener(new BirthdayDateTimePickerDialog2.OnBirthDateTimeSetListener() {
            @Override
            public void OnDateTimeSet(AlertDialog dialog, int year, int month, int day) {
                setMonth(String.format(Locale.CHINA, "%d-%02d", year, month));
            }
        });
        dialog.show();
    }

    private void setMonth(String month) {
        monthStr = month;
        txMonth.setText(month.isEmpty() ? "全部月份" : month);
        fragment.loadData(true);
    }
}
