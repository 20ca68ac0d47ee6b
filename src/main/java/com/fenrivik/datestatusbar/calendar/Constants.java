/*
 * Defines integer codes 1001 to 1005 and a column-name list, alongside the _ID and _COUNT names
 * inherited from BaseColumns.
 */
package com.fenrivik.datestatusbar.calendar;

import android.provider.BaseColumns;

public interface Constants extends BaseColumns {

    public static final int CALENDAR = 1001;
    public static final int DETAIL = 1002;
    public static final int ADD = 1003;
    public static final int SCHEDULE = 1004;
    public static final int MODIFY = 1005;

    /**
     * Same order as the UserMemorialDays constructor parameters.
     */
    public static final String[] USERMEMORIALDAYS = {"id", "color", "type", "year", "month", "date", "solarOrLunar", "leap", "name", "memo"};
}
