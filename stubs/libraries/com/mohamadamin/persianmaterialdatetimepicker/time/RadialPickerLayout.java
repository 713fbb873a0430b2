/*
 * Stand-in for the library com.mohamadamin.persianmaterialdatetimepicker (RadialPickerLayout), which no registry
 * here serves. The app only receives it in TimePickerDialog.OnTimeSetListener.onTimeSet; the stand-in picker hands
 * on to the framework's time picker, so this is a plain layout and the chosen time comes in the arguments.
 */
package com.mohamadamin.persianmaterialdatetimepicker.time;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RadialPickerLayout extends FrameLayout {

    public RadialPickerLayout(Context context) {
        super(context);
    }

    public RadialPickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
