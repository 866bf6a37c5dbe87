/*
 * Dialog that wraps a DatePickerView and, when its done button is tapped, reports the picked year,
 * month and day to a listener and then dismisses. The constructor runs initView, which inflates
 * the layout and assigns the picker. setDate, setMinYear and setMaxYear depend on that assignment
 * having happened.
 */
package unnamed;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.DatePickerView;

public class OyoDatePickerDialog extends ErrorDialog implements View.OnClickListener {
    public DatePickerView datePickerView;
    public final DatePickerDialog.OnDateSetListener onDateSetListener;

    public OyoDatePickerDialog(Context context, DatePickerDialog.OnDateSetListener dateSetListener, int year, int month, int day) {
        super(context);
        this.onDateSetListener = dateSetListener;
        initView(context, year, month, day);
    }

    public void setMinYear(int year) {
        this.datePickerView.setMinYear(year);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.date_picker_done_btn && this.onDateSetListener != null) {
            // The DatePicker argument is always null, so listeners must use only the date values.
            // With no listener, the tap does nothing and the dialog stays open.
            this.onDateSetListener.onDateSet(null, this.datePickerView.getYear(), this.datePickerView.getMonth(), this.datePickerView.getDay());
            dismiss();
        }
    }

    public final void initView(Context context, int year, int month, int day) {
        // Back presses and outside touches close the dialog without notifying the listener.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View view = getLayoutInflater().inflate(R.layout.date_picker_dialog, null);
        setContentView(view);
        this.datePickerView = (DatePickerView) view.findViewById(R.id.date_picker_view);
        setDate(year, month, day);
        findViewById(R.id.date_picker_done_btn).setOnClickListener(this);
    }

    public void setDate(int year, int month, int day) {
        this.datePickerView.setDate(year, month, day);
    }

    public void setMaxYear(int year) {
        this.datePickerView.setMaxYear(year);
    }
}
