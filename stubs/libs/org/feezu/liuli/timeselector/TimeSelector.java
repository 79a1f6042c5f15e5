// Stand-in for the TimeSelector dialog (org.feezu.liuli.timeselector): the platform date picker, in either
// mode, limited to [startDate, endDate]; hands back "yyyy-MM-dd HH:mm" with the time at 00:00.
package org.feezu.liuli.timeselector;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeSelector {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    public interface ResultHandler {
        void handle(String time);
    }

    public enum MODE {
        /** 年月日 */
        YMD,
        /** 年月日时分 */
        YMDHM
    }

    private final Context mContext;
    private final ResultHandler mHandler;
    private final Date mStartDate;
    private final Date mEndDate;

    /**
     * @param startDate 最早可选时间，格式 yyyy-MM-dd HH:mm
     * @param endDate   最晚可选时间，格式 yyyy-MM-dd HH:mm
     */
    public TimeSelector(Context context, ResultHandler resultHandler, String startDate, String endDate) {
        mContext = context;
        mHandler = resultHandler;
        mStartDate = parse(startDate);
        mEndDate = parse(endDate);
    }

    /**
     * This stub ignores the mode and always picks a date alone, while the library uses the mode to
     * show or hide the hour and minute wheels.
     */
    public void setMode(MODE mode) {
    }

    public void show() {
        final Calendar selected = Calendar.getInstance();
        selected.setTime(mEndDate);
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                selected.set(year, month, dayOfMonth, 0, 0, 0);
                mHandler.handle(new SimpleDateFormat(FORMAT).format(selected.getTime()));
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(mStartDate.getTime());
        dialog.getDatePicker().setMaxDate(mEndDate.getTime());
        dialog.show();
    }

    private static Date parse(String time) {
        try {
            return new SimpleDateFormat(FORMAT).parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException("time must be " + FORMAT + ": " + time, e);
        }
    }
}
