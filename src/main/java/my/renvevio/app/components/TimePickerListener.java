/*
 * One object serves as both click listener and dialog callback for a single TextView: a click
 * parses the shown text into hour and minute and opens a 24-hour TimePickerDialog at that time,
 * and the picked time is written back through TimeOfDay.format.
 */
package my.renvevio.app.components;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import app.schedule.TimeOfDay;

/**
 * Opens a time picker at the HH:mm time shown in a TextView, and shows the picked time there.
 */
public class TimePickerListener implements View.OnClickListener, TimePickerDialog.OnTimeSetListener {

    private final TextView timeView;
    private final Context context;

    public TimePickerListener(TextView timeView, Context context) {
        this.timeView = timeView;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        // The text must hold two colon-separated integers; "07:30" gives 7 and 30, while text
        // without a colon throws from onClick.
        String[] time = timeView.getText().toString().split(":");
        new TimePickerDialog(context, this, Integer.parseInt(time[0]), Integer.parseInt(time[1]), true).show();
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        timeView.setText(new TimeOfDay(hourOfDay, minute).format());
    }
}
