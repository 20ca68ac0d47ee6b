/*
 * Keypad dialog for typing a year, month and day, choosing the solar or lunar calendar (lunar
 * optionally leap), and returning the checked date to the caller. onCreate wires every click,
 * reads the starting values from the intent, then paints the title, the digits, the field
 * highlight and the calendar tabs. Shared fields carry the state between clicks: selected chooses
 * which part the digit and delete keys edit, type is true for solar, and leap affects the date
 * check only when type is false. On OK the strings are checked for emptiness and year range, run
 * through LunarCalendar to reject dates that do not exist, and sent back as ints with RESULT_OK.
 */
package com.fenrivik.datestatusbar;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fenrivik.datestatusbar.calendar.LunarCalendar;

import java.util.Calendar;

public class PopupCal extends Activity implements View.OnClickListener {

    /**
     * change only picks the title; type true means solar and false means lunar; leap is the
     * leap-month toggle.
     */
    private boolean change, type = true, leap = false;
    /**
     * Date parts are kept as typed digit strings so keys can append and remove characters;
     * getInfoFromIntent replaces these empty defaults.
     */
    private String year = "", month = "", date = "";
    /**
     * 0, 1 or 2 selects year, month or day as the field the keypad edits; it starts on year.
     */
    private int selected = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(2131361796);
        setButtons();
        // Intent values are read before the painting calls, which draw from the fields this sets.
        getInfoFromIntent();
        setMyTitle();
        showDate();
        setBackground();
        setBackground2();
    }

    private void setMyTitle() {
        TextView tvTitle = (TextView) findViewById(R.id.calPopup_title_name);
        Resources resources = getResources();
        // The change extra only switches between two title strings.
        if (change == true)
            tvTitle.setText(resources.getString(2131099717));
        else
            tvTitle.setText(resources.getString(2131099708));
    }

    private void setBackground2() {
        TextView tvType1 = (TextView) findViewById(R.id.calPopup_solar);
        TextView tvType2 = (TextView) findViewById(R.id.calPopup_lunar);
        TextView tvType3 = (TextView) findViewById(R.id.calPopup_leap_lunar);
        // Solar highlights the solar tab, dims the lunar tab and hides the leap tab. Lunar
        // reverses the first two and shows the leap tab.
        if (type == true) {
            tvType1.setBackgroundResource(2130838388);
            tvType2.setBackgroundResource(2130838387);
            tvType1.setTextColor(Color.BLACK);
            tvType2.setTextColor(Color.LTGRAY);
            tvType3.setVisibility(Button.INVISIBLE);
        }
        else if (type == false) {
            tvType1.setBackgroundResource(2130838387);
            tvType2.setBackgroundResource(2130838388);
            tvType1.setTextColor(Color.LTGRAY);
            tvType2.setTextColor(Color.BLACK);
            tvType3.setVisibility(Button.VISIBLE);
            // When leap is on, the leap tab gets the highlighted background with red text; when
            // off, it gets the dimmed look.
            if (leap) {
                tvType3.setBackgroundResource(2130838388);
                tvType3.setTextColor(Color.RED);
            }
            else {
                tvType3.setBackgroundResource(2130838387);
                tvType3.setTextColor(Color.LTGRAY);
            }
        }
    }

    /**
     * 년 월 일을 표시해주는 함수
     */
    private void showDate() {
        TextView tvYear = (TextView) findViewById(R.id.calPopup_year);
        TextView tvMonth = (TextView) findViewById(R.id.calPopup_month);
        TextView tvDate = (TextView) findViewById(R.id.calPopup_date);
        tvYear.setText(year);
        tvMonth.setText(month);
        tvDate.setText(date);
    }

    private void getInfoFromIntent() {
        Intent intent = getIntent();
        change = intent.getBooleanExtra("change", false);
        // Missing flags default to not-change, solar and non-leap.
        type = intent.getBooleanExtra("type", true);
        leap = intent.getBooleanExtra("leap", false);
        year = intent.getStringExtra("year");
        month = intent.getStringExtra("month");
        date = intent.getStringExtra("date");
    }

    private void setBackground() {
        TextView tvYear = (TextView) findViewById(R.id.calPopup_year);
        TextView tvMonth = (TextView) findViewById(R.id.calPopup_month);
        TextView tvDate = (TextView) findViewById(R.id.calPopup_date);
        // Exactly one of the three fields gets the highlighted background: the one the keypad is
        // editing.
        if (selected == 0) {
            tvYear.setBackgroundResource(2130838388);
            tvMonth.setBackgroundResource(2130838387);
            tvDate.setBackgroundResource(2130838387);
        }
        else if (selected == 1) {
            tvYear.setBackgroundResource(2130838387);
            tvMonth.setBackgroundResource(2130838388);
            tvDate.setBackgroundResource(2130838387);
        }
        else if (selected == 2) {
            tvYear.setBackgroundResource(2130838387);
            tvMonth.setBackgroundResource(2130838387);
            tvDate.setBackgroundResource(2130838388);
        }
    }

    /**
     * button 속성 부여
     */
    private void setButtons() {
        TextView okButton = (TextView) findViewById(R.id.calPopup_ok);
        okButton.setOnClickListener(this);

        TextView tvYear = (TextView) findViewById(R.id.calPopup_year);
        TextView tvMonth = (TextView) findViewById(R.id.calPopup_month);
        TextView tvDate = (TextView) findViewById(R.id.calPopup_date);
        // Tapping a field selects it for editing. The digits, delete and the calendar tabs also
        // route into onClick below.
        tvYear.setOnClickListener(this);
        tvMonth.setOnClickListener(this);
        tvDate.setOnClickListener(this);

        Button buttonNumber0 = (Button) findViewById(R.id.calPopup_zero);
        Button buttonNumber1 = (Button) findViewById(R.id.calPopup_one);
        Button buttonNumber2 = (Button) findViewById(R.id.calPopup_two);
        Button buttonNumber3 = (Button) findViewById(R.id.calPopup_three);
        Button buttonNumber4 = (Button) findViewById(R.id.calPopup_four);
        Button buttonNumber5 = (Button) findViewById(R.id.calPopup_five);
        Button buttonNumber6 = (Button) findViewById(R.id.calPopup_six);
        Button buttonNumber7 = (Button) findViewById(R.id.calPopup_seven);
        Button buttonNumber8 = (Button) findViewById(R.id.calPopup_eight);
        Button buttonNumber9 = (Button) findViewById(R.id.calPopup_nine);
        Button buttonDel = (Button) findViewById(R.id.calPopup_delete);
        buttonNumber0.setOnClickListener(this);
        buttonNumber1.setOnClickListener(this);
        buttonNumber2.setOnClickListener(this);
        buttonNumber3.setOnClickListener(this);
        buttonNumber4.setOnClickListener(this);
        buttonNumber5.setOnClickListener(this);
        buttonNumber6.setOnClickListener(this);
        buttonNumber7.setOnClickListener(this);
        buttonNumber8.setOnClickListener(this);
        buttonNumber9.setOnClickListener(this);
        buttonDel.setOnClickListener(this);

        TextView tvType1 = (TextView) findViewById(R.id.calPopup_solar);
        tvType1.setOnClickListener(this);
        TextView tvType2 = (TextView) findViewById(R.id.calPopup_lunar);
        tvType2.setOnClickListener(this);
        TextView tvType3 = (TextView) findViewById(R.id.calPopup_leap_lunar);
        tvType3.setOnClickListener(this);
    }

    /**
     * button 이벤트
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.calPopup_ok:
                //조건검사
                if (year.length() == 0) {
                    // Empty fields are checked in order, year then month then day, and only the
                    // first gap is reported before OK stops.
                    Toast
                        .makeText(PopupCal.this, getResources().getString(2131099745),
                            Toast.LENGTH_SHORT).show();
                    break;
                }
                if (month.length() == 0) {
                    Toast.makeText(PopupCal.this,
                        getResources().getString(2131099746), Toast.LENGTH_SHORT).show();
                    break;
                }
                if (date.length() == 0) {
                    Toast.makeText(PopupCal.this,
                        getResources().getString(2131099747), Toast.LENGTH_SHORT).show();
                    break;
                }

                // 범위설정
                if (type == true
                    && (Integer.parseInt(year) < 1801 || Integer.parseInt(year) > 2101)) {
                    // Both calendars accept years 1801 through 2101, each with its own refusal
                    // message; for example, 1800 is refused and 2101 is accepted.
                    Toast.makeText(PopupCal.this,
                        getResources().getString(2131099718), Toast.LENGTH_SHORT)
                        .show();
                    break;
                }
                else if (type == false
                    && (Integer.parseInt(year) < 1801 || Integer.parseInt(year) > 2101)) {
                    Toast.makeText(PopupCal.this,
                        getResources().getString(2131099748), Toast.LENGTH_SHORT)
                        .show();
                    break;
                }

                // check: 양력(1) / 음력(2), 윤달 여부(1: 윤달, 0: 평달)
                LunarCalendar cal;
                // In solar mode the leap toggle is ignored and 0 is passed; only lunar input
                // forwards it.
                if (type == true)
                    cal = new LunarCalendar(Integer.parseInt(year), Integer.parseInt(month),
                        Integer.parseInt(date), 1, 0);
                else if (leap)
                    cal = new LunarCalendar(Integer.parseInt(year), Integer.parseInt(month),
                        Integer.parseInt(date), 2, 1);
                else
                    cal = new LunarCalendar(Integer.parseInt(year), Integer.parseInt(month),
                        Integer.parseInt(date), 2, 0);
                // 잘못된 날짜이면 0을 돌려준다
                int check = cal.get(Calendar.DATE);
                // cal.get(Calendar.DATE) is 0 when the calendar rejects the date, for example a
                // leap month that does not exist in that year.
                if (check == 0) {
                    Toast.makeText(PopupCal.this,
                        getResources().getString(2131099720), Toast.LENGTH_SHORT)
                        .show();
                    break;
                }

                // The result carries both flags and the parts parsed to ints, so a typed month
                // "03" is sent as 3.
                Intent intent = new Intent(this, PopupCal.class);
                intent.putExtra("type", type);
                intent.putExtra("leap", leap);
                intent.putExtra("year", Integer.parseInt(year));// int로 형변환해 전달
                intent.putExtra("month", Integer.parseInt(month));// int로 형변환해 전달
                intent.putExtra("date", Integer.parseInt(date));// int로 형변환해 전달
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.calPopup_one:
                // Every digit key goes through setValue, which applies the limits for the selected
                // field.
                setValue(1);
                break;
            case R.id.calPopup_two:
                setValue(2);
                break;
            case R.id.calPopup_three:
                setValue(3);
                break;
            case R.id.calPopup_four:
                setValue(4);
                break;
            case R.id.calPopup_five:
                setValue(5);
                break;
            case R.id.calPopup_six:
                setValue(6);
                break;
            case R.id.calPopup_seven:
                setValue(7);
                break;
            case R.id.calPopup_eight:
                setValue(8);
                break;
            case R.id.calPopup_nine:
                setValue(9);
                break;
            case R.id.calPopup_zero:
                setValue(0);
                break;
            case R.id.calPopup_solar:
                // Switching calendar keeps the typed digits and the leap flag; only the tabs are
                // repainted.
                type = true;
                setBackground2();
                break;
            case R.id.calPopup_lunar:
                type = false;
                setBackground2();
                break;
            case R.id.calPopup_leap_lunar:
                if (leap == true)
                    leap = false;
                else
                    leap = true;
                // Each tap flips leap and repaints the tabs.
                setBackground2();
                break;
            case R.id.calPopup_year:
                // Selecting a field only moves the highlight; its digits stay, and new digits are
                // appended to them.
                selected = 0;
                setBackground();
                break;
            case R.id.calPopup_month:
                selected = 1;
                setBackground();
                break;
            case R.id.calPopup_date:
                selected = 2;
                setBackground();
                break;
            case R.id.calPopup_delete:
                delete();
                break;
        }

    }

    /**
     * Appends one digit to the selected field after its checks pass: no leading zero, at most 4
     * year digits and 2 month or day digits, a month of at most 12, and a day within the month
     * length once year and month are known. A refused digit only shows a toast.
     */
    private void setValue(int value) {
        TextView tvYear = (TextView) findViewById(R.id.calPopup_year);
        TextView tvMonth = (TextView) findViewById(R.id.calPopup_month);
        TextView tvDate = (TextView) findViewById(R.id.calPopup_date);

        if (selected == 0) {
            // A leading 0 is refused in each field, so no field ever starts with zero.
            if ((year.length() == 0) & (value == 0))
                Toast
                    .makeText(PopupCal.this,
                        getResources().getString(2131099740),
                        Toast.LENGTH_SHORT).show();
            else if (year.length() == 4)
                Toast.makeText(PopupCal.this, getResources().getString(2131099741), Toast.LENGTH_SHORT).show();
            else {
                year += value;
                tvYear.setText(year);
            }
        }
        else if (selected == 1) {
            if ((value == 0) & (month.length() == 0))
                Toast
                    .makeText(PopupCal.this,
                        getResources().getString(2131099740),
                        Toast.LENGTH_SHORT).show();
            else if (month.length() == 2)
                Toast.makeText(PopupCal.this,
                    getResources().getString(2131099742), Toast.LENGTH_SHORT).show();
            else {
                // When one digit is already typed, the two-digit candidate is tested: 1 then 3
                // gives 13, which is refused, while 1 then 2 gives 12 and is kept.
                if (month.length() == 1) {
                    int input = Integer.parseInt(month + value);
                    if (input > 12) {
                        Toast.makeText(PopupCal.this,
                            getResources().getString(2131099743),
                            Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                month += value;
                tvMonth.setText(month);
            }
        }
        else if (selected == 2) {
            if ((value == 0) & (date.length() == 0))
                Toast
                    .makeText(PopupCal.this,
                        getResources().getString(2131099740),
                        Toast.LENGTH_SHORT).show();
            else if (date.length() == 2)
                Toast.makeText(PopupCal.this,
                    getResources().getString(2131099742), Toast.LENGTH_SHORT).show();
            else {
                // 년, 월이 입력된 경우에만 그 달의 마지막 날과 비교한다
                if (date.length() == 1 && year.length() != 0 && month.length() != 0) {
                    // Month lengths for a non-leap year, adjusted below; they are consulted only
                    // when a second day digit is typed.
                    int[] dayOfMonth = new int[] {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
                    // Any year divisible by 4 gets a 29-day February here; for example, 2012 % 4
                    // is 0.
                    if ((Integer.parseInt(year) % 4) == 0)
                        dayOfMonth[1] = 29;
                    // 음력의 한 달은 30일까지 있다
                    if (type == false)
                        dayOfMonth[Integer.parseInt(month) - 1] = 30;
                    // Example: solar mode, month 2, and a year not divisible by 4. Day "3"
                    // followed by 0 gives 30, which is over 28, so the toast shows 28 with the
                    // limit text and the digit is dropped. In lunar mode the same month allows 30.
                    int input = Integer.parseInt(date + value);
                    if (input > dayOfMonth[Integer.parseInt(month) - 1]) {
                        Toast.makeText(
                            PopupCal.this,
                            dayOfMonth[Integer.parseInt(month) - 1]
                                + getResources().getString(2131099744),
                            Toast.LENGTH_SHORT).show();
                        // Returning here skips the append, so the field keeps its single digit.
                        return;
                    }
                }
                date += value;
                tvDate.setText(date);
            }
        }
    }

    /**
     * Removes the last character of the selected field, so "201" becomes "20"; an empty field is
     * left unchanged.
     */
    private void delete() {
        TextView tvYear = (TextView) findViewById(R.id.calPopup_year);
        TextView tvMonth = (TextView) findViewById(R.id.calPopup_month);
        TextView tvDate = (TextView) findViewById(R.id.calPopup_date);
        if (selected == 0) {
            if (year.length() != 0) {
                year = year.substring(0, year.length() - 1);
                tvYear.setText(year);
            }
        }
        else if (selected == 1) {
            if (month.length() != 0) {
                month = month.substring(0, month.length() - 1);
                tvMonth.setText(month);
            }
        }
        else if (selected == 2) {
            if (date.length() != 0) {
                date = date.substring(0, date.length() - 1);
                tvDate.setText(date);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();

        // Uses the same exit animation as PopupAdd on every close, including after OK.
        overridePendingTransition(2131492866, 2131492865);
    }
}
