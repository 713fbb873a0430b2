/*
 * Stand-in for the library com.mohamadamin.persianmaterialdatetimepicker (time.TimePickerDialog), which no registry
 * here serves. Only what the app uses: newInstance(listener, hour, minute, 24-hour), show(getFragmentManager(), tag)
 * and OnTimeSetListener.onTimeSet(RadialPickerLayout, hour, minute). It is an android.app.DialogFragment that shows
 * the framework's android.app.TimePickerDialog and hands the chosen time on to the listener.
 */
package com.mohamadamin.persianmaterialdatetimepicker.time;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.TimePicker;

public class TimePickerDialog extends DialogFragment {

    private static final String KEY_HOUR_OF_DAY = "hour_of_day";
    private static final String KEY_MINUTE = "minute";
    private static final String KEY_IS_24_HOUR_VIEW = "is_24_hour_view";

    public interface OnTimeSetListener {
        void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute);
    }

    private OnTimeSetListener mCallback;

    public TimePickerDialog() {
        // public no-argument constructor, so the framework can recreate the dialog
    }

    public static TimePickerDialog newInstance(OnTimeSetListener callback, int hourOfDay, int minute, boolean is24HourMode) {
        TimePickerDialog dialog = new TimePickerDialog();
        dialog.mCallback = callback;
        Bundle args = new Bundle();
        args.putInt(KEY_HOUR_OF_DAY, hourOfDay);
        args.putInt(KEY_MINUTE, minute);
        args.putBoolean(KEY_IS_24_HOUR_VIEW, is24HourMode);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // after a recreation the listener is gone; the hosting activity is the listener then, as in the app
        if (mCallback == null && getActivity() instanceof OnTimeSetListener) {
            mCallback = (OnTimeSetListener) getActivity();
        }
        return new android.app.TimePickerDialog(getActivity(), new android.app.TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                if (mCallback != null) {
                    mCallback.onTimeSet(new RadialPickerLayout(view.getContext()), hourOfDay, minute);
                }
            }
        }, args.getInt(KEY_HOUR_OF_DAY), args.getInt(KEY_MINUTE), args.getBoolean(KEY_IS_24_HOUR_VIEW));
    }
}
