/*
 * Lets the user save a memorial day for a date passed in by the launching intent. onCreate builds
 * the ad banner, wires the clicks, fills both spinners and defaults to solar mode. It then paints
 * the solar/lunar toggle, the weekday, the solar date and the lunar date from the intent extras.
 * onClick toggles the solarOrLunar flag that setButtonBackground reads. On save it checks the name
 * and memo, writes one row to the userMemorialDays table through MyDatabase using the chosen
 * calendar's date, and finishes with RESULT_OK. Analytics tracking follows onStart and onStop, and
 * every finish plays a custom transition.
 */
package com.fenrivik.datestatusbar;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;
import com.fenrivik.datestatusbar.calendar.MyDatabase;

import java.util.ArrayList;

public class PopupAdd extends Activity implements View.OnClickListener {

    /**
     * Solar (s prefix) and lunar (l prefix) year, month and day, the lunar leap flag, and the
     * weekday position are all copied once from intent extras in getDateFromIntent; any missing
     * extra becomes 0.
     */
    private int sYear, sMonth, sDate, lYear, lMonth, lDate, position, leap;
    /**
     * solarOrLunar true means the solar date is highlighted and saved, false means the lunar one;
     * isHoliday forces the weekday text red.
     */
    private boolean solarOrLunar, isHoliday;
    private AdView adView;
    /**
     * spin1's selected index is saved as the color column and spin2's as the type column, so the
     * item order in setSpinner1 and setSpinner2 defines the stored numbers.
     */
    private Spinner spin1, spin2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView has to run first because every helper below looks up its views by id in
        // this layout.
        setContentView(2131361794);
        initAdView();
        setButtons();
        setSpinner1();
        setSpinner2();
        // The flag is set before setButtonBackground paints the toggle, so the solar side starts
        // highlighted.
        solarOrLunar = true;
        setButtonBackground();
        // Extras must be read before the three show calls below, which display the fields this
        // fills; called earlier, they would show zeros.
        getDateFromIntent();
        showDayOfWeek();
        showSolarDate();
        showLunarDate();
    }

    /**
     * 색상 선택 스피너를 초기화하는 함수
     */
    private void setSpinner1() {
        spin1 = (Spinner) findViewById(R.id.addMemorialDays_alert_time);
        Resources resources = getResources();
        ArrayList<String> arrList = new ArrayList<String>();
        // Five entries; the selected index 0 to 4 becomes the saved color value, so reordering
        // them changes what existing rows mean.
        arrList.add(new String(resources.getString(2131099733)));
        arrList.add(new String(resources.getString(2131099734)));
        arrList.add(new String(resources.getString(2131099735)));
        arrList.add(new String(resources.getString(2131099736)));
        arrList.add(new String(resources.getString(2131099737)));
        // Both spinners use DataAdapter2 with the same row layout for the closed view and the
        // platform's simple dropdown layout for the open list.
        DataAdapter2 m_adapter = new DataAdapter2(this, 2131361795, arrList);
        m_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin1.setAdapter(m_adapter);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

    /**
     * 반복 유형 선택 스피너를 초기화하는 함수
     */
    private void setSpinner2() {
        spin2 = (Spinner) findViewById(R.id.addMemorialDays_alter_type);
        ArrayList<String> arrList = new ArrayList<String>();
        // Two entries; index 0 or 1 is stored as the type column.
        arrList.add(new String(getResources().getString(2131099738)));
        arrList.add(new String(getResources().getString(2131099739)));
        DataAdapter2 m_adapter = new DataAdapter2(this, 2131361795, arrList);
        m_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spin2.setAdapter(m_adapter);
    }

    /**
     * admob
     */
    public void initAdView() {
        // Adds a smart-banner AdView to the ad container and requests an ad at once; onDestroy
        // releases the view.
        adView = new AdView(this, AdSize.SMART_BANNER, "ca-app-pub-0000000000000000/0000000000");
        LinearLayout layout = (LinearLayout) findViewById(R.id.addMemorialDays_adView);
        layout.addView(adView);

        AdRequest ar = new AdRequest();
        ar.addTestDevice("71D97F5DCB5B9C500F739F16F2C42944");
        adView.loadAd(ar);
    }

    @Override
    protected void onDestroy() {
        // onDestroy can run without initAdView having set adView, so the banner is released only
        // when it exists, with loading stopped before destroy.
        if (adView != null) {
            adView.stopLoading();
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * 양력 날짜를 표시하는 함수
     */
    private void showSolarDate() {
        TextView tvDate = (TextView) findViewById(R.id.addMemorialDays_solar_date);
        // Months and days go through makeDate, so month 3 and day 7 show as 03 and 07 after the
        // year.
        tvDate.setText(sYear + "." + makeDate(sMonth) + "." + makeDate(sDate));
    }

    /**
     * 음력 날짜를 표시하는 함수
     */
    private void showLunarDate() {
        TextView tvDate = (TextView) findViewById(R.id.addMemorialDays_lunar_date);
        tvDate.setText(lYear + "." + makeDate(lMonth) + "." + makeDate(lDate));
        TextView tvLeap = (TextView) findViewById(R.id.addMemorialDays_leap_lunar_month);
        // leap equals 1 only for a leap lunar month. The label then gets a second string appended
        // in parentheses; otherwise the plain label is shown.
        if (leap == 1) {
            String text = getResources().getString(2131099697);
            StringBuilder sb = new StringBuilder(text);
            sb.append("(");
            sb.append(getResources().getString(2131099698));
            sb.append(")");
            tvLeap.setText(sb.toString());
        }
        else {
            tvLeap.setText(getResources().getString(2131099697));
        }
    }

    /**
     * 1자리와 2자리 수 중 1자리 수를 2자리 수로 바꿔주는 함수
     */
    private String makeDate(int temp) {
        // Pads single digits, so 7 becomes "07" while 12 stays "12".
        if (temp < 10) {
            return "0" + temp;
        }
        else {
            return temp + "";
        }
    }

    /**
     * 요일을 표시하는 함수
     */
    private void showDayOfWeek() {
        TextView tvWeek = (TextView) findViewById(R.id.addMemorialDays_day_of_week);
        // position is reduced modulo 7, so 15 gives 1. Remainder 0 is drawn red, 6 blue and 1 to 5
        // black, each with its own weekday string.
        int day_of_week = position % 7;
        switch (day_of_week) {
            case 0:
                tvWeek.setTextColor(Color.RED);
                tvWeek.setText(getResources().getString(2131099681));
                break;
            case 1:
                tvWeek.setTextColor(Color.BLACK);
                tvWeek.setText(getResources().getString(2131099682));
                break;
            case 2:
                tvWeek.setTextColor(Color.BLACK);
                tvWeek.setText(getResources().getString(2131099683));
                break;
            case 3:
                tvWeek.setTextColor(Color.BLACK);
                tvWeek.setText(getResources().getString(2131099684));
                break;
            case 4:
                tvWeek.setTextColor(Color.BLACK);
                tvWeek.setText(getResources().getString(2131099685));
                break;
            case 5:
                tvWeek.setTextColor(Color.BLACK);
                tvWeek.setText(getResources().getString(2131099686));
                break;
            case 6:
                tvWeek.setTextColor(Color.BLUE);
                tvWeek.setText(getResources().getString(2131099687));
                break;
        }
        // A holiday overrides the color chosen by the switch, so remainder 6 on a holiday still
        // shows red.
        if (isHoliday)
            tvWeek.setTextColor(Color.RED);
    }

    /**
     * 인텐트에서 날짜에 대한 정보를 가져오는 함수
     */
    private void getDateFromIntent() {
        Intent intent = getIntent();
        // With a bare intent every date part is 0, so the solar date displays as 0.00.00 and the
        // weekday takes the remainder-0 branch.
        sYear = intent.getIntExtra("sYear", 0);
        sMonth = intent.getIntExtra("sMonth", 0);
        sDate = intent.getIntExtra("sDate", 0);
        lYear = intent.getIntExtra("lYear", 0);
        lMonth = intent.getIntExtra("lMonth", 0);
        lDate = intent.getIntExtra("lDate", 0);
        leap = intent.getIntExtra("leap", 0);
        position = intent.getIntExtra("position", 0);
        isHoliday = intent.getBooleanExtra("holiday", false);
    }

    /**
     * 양력, 음력 선택하는 버튼과 저장하고 취소하는 버튼을 초기화시키는 함수
     */
    private void setButtons() {
        TableLayout tlSolar = (TableLayout) findViewById(R.id.addMemorialDays_solar);
        TableLayout tlLunar = (TableLayout) findViewById(R.id.addMemorialDays_lunar);
        // Both tables and both buttons share this activity as their listener; onClick dispatches
        // on the view id.
        tlSolar.setOnClickListener(this);
        tlLunar.setOnClickListener(this);
        Button saveButton = (Button) findViewById(R.id.addMemorialDays_save);
        Button cancleButton = (Button) findViewById(R.id.addMemorialDays_cancel);
        saveButton.setOnClickListener(this);
        cancleButton.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }

    /**
     * 각 버튼에 대한 클릭리스너
     */
    @Override
    public void onClick(View v) {
        // Fetched on every click, but only save and cancel use it to hide the keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        switch (v.getId()) {
            case R.id.addMemorialDays_solar:
                // Repaints only when the mode actually changes; tapping the side that is already
                // active does nothing.
                if (solarOrLunar != true) {
                    solarOrLunar = true;
                    setButtonBackground();
                }
                break;
            case R.id.addMemorialDays_lunar:
                if (solarOrLunar != false) {
                    solarOrLunar = false;
                    setButtonBackground();
                }
                break;
            case R.id.addMemorialDays_save:
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                EditText edName = (EditText) findViewById(R.id.addMemorialDays_event_name);
                // An empty name or memo shows a toast and breaks out before any database work,
                // leaving the screen open; both fields are required.
                if (edName.getText().toString().length() == 0) {
                    Toast.makeText(PopupAdd.this, "제목을 입력해 주세요.", Toast.LENGTH_SHORT).show();
                    break;
                }
                EditText edMemo = (EditText) findViewById(R.id.addMemorialDays_memo);
                if (edMemo.getText().toString().length() == 0) {
                    Toast.makeText(PopupAdd.this, "메모를 입력해 주세요.", Toast.LENGTH_SHORT).show();
                    break;
                }

                // A writable database is opened for each save and closed right after the single
                // insert.
                MyDatabase events = new MyDatabase(this);
                SQLiteDatabase db = events.getWritableDatabase();

                ContentValues content = new ContentValues();
                // Spinner indices are stored, not the displayed strings.
                content.put("color", spin1.getSelectedItemPosition());
                content.put("type", spin2.getSelectedItemPosition());
                // 1: 양력, 2: 음력
                if (solarOrLunar) {
                    // Solar rows store leap as 0 regardless of the intent, because the leap flag
                    // only describes lunar months.
                    content.put("solarOrLunar", 1);
                    content.put("year", sYear);
                    content.put("month", sMonth);
                    content.put("date", sDate);
                    content.put("leap", 0);
                }
                else {
                    // Lunar rows are marked 2 and take the lunar date together with the leap flag
                    // from the intent.
                    content.put("solarOrLunar", 2);
                    content.put("year", lYear);
                    content.put("month", lMonth);
                    content.put("date", lDate);
                    content.put("leap", leap);

                }
                content.put("name", edName.getText().toString());
                content.put("memo", edMemo.getText().toString());

                // insertOrThrow raises an SQLException instead of returning -1 when the row cannot
                // be inserted.
                db.insertOrThrow("userMemorialDays", null, content);

                db.close();
                events.close();

                Toast.makeText(
                    this,
                    "'" + edName.getText().toString() + "'\n일정이 추가 되었습니다.",
                    Toast.LENGTH_SHORT).show();
                // RESULT_OK tells the caller that a row was added; cancel finishes without setting
                // a result, so the default canceled result is returned.
                this.setResult(RESULT_OK);
                finish();
                break;
            case R.id.addMemorialDays_cancel:
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                finish();
                break;
        }

    }

    /**
     * 양력, 음력 선택하는 버튼의 배경색을 바꾸는 함수
     */
    private void setButtonBackground() {
        // tvTable2 is the leap-month label that showLunarDate also fills, so it serves as the
        // lunar highlight strip.
        TextView tvTable1 = (TextView) findViewById(R.id.addMemorialDays_solar_background);
        TextView tvTable2 = (TextView) findViewById(R.id.addMemorialDays_leap_lunar_month);
        TableLayout tlSolar = (TableLayout) findViewById(R.id.addMemorialDays_solar);
        TableLayout tlLunar = (TableLayout) findViewById(R.id.addMemorialDays_lunar);
        // The active side gets the first table background and a red strip, and the other side gets
        // the second background and a #5d5d5d gray strip.
        if (solarOrLunar) {
            tlSolar.setBackgroundResource(2130838408);
            tlLunar.setBackgroundResource(2130838409);
            tvTable1.setBackgroundColor(Color.RED);
            tvTable2.setBackgroundColor(Color.parseColor("#5d5d5d"));
        }
        else {
            tlSolar.setBackgroundResource(2130838409);
            tlLunar.setBackgroundResource(2130838408);
            tvTable1.setBackgroundColor(Color.parseColor("#5d5d5d"));
            tvTable2.setBackgroundColor(Color.RED);
        }
    }

    /**
     * Inflates its own row layout and puts each string into the view with id tv; it keeps its own
     * reference to the list passed to the constructor.
     */
    public class DataAdapter2 extends ArrayAdapter<String> {

        private ArrayList<String> items;

        public DataAdapter2(Context context, int textViewResourceId, ArrayList<String> items) {
            super(context, textViewResourceId, items);
            this.items = items;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = convertView;
            // Reuses convertView when the spinner recycles one; otherwise it inflates a new row
            // with no parent.
            if (v == null) {
                LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                v = vi.inflate(2131361795, null);
            }

            String d = items.get(position);
            // A null entry skips setting any text on the row.
            if (d != null) {
                TextView tvContent = (TextView) v.findViewById(R.id.tv);
                tvContent.setText(d);
            }

            return v;
        }

        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Overriding finish puts the custom exit animation on every close path, both save and
        // cancel.
        overridePendingTransition(2131492866, 2131492865);
    }
}
