/*
 * Hosts a Material DateSelector's text-input view as a fragment and relays its outcome to every
 * listener in the inherited listeners collection. newInstance stores the selector and calendar
 * constraints as arguments under fixed keys. onCreate reads them back from the saved state if
 * there is one, otherwise from those arguments. onSaveInstanceState writes the same keys, so a
 * recreated fragment restores them. onCreateView needs onCreate to have run first, because it
 * calls into the stored selector.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateSelector;

import java.util.Collection;
import java.util.Iterator;

public final class DatePickerDialogFragment<S> extends SelectionFragment<S> {

    public DateSelector<S> dateSelector;
    public CalendarConstraints calendarConstraints;

    public static <T> DatePickerDialogFragment<T> newInstance(DateSelector<T> dateSelector, CalendarConstraints calendarConstraints) {
        DatePickerDialogFragment<T> fragment = new DatePickerDialogFragment<>();
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATE_SELECTOR_KEY", dateSelector);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", calendarConstraints);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fragment built through newInstance has these arguments; with neither saved state
        // nor arguments, the reads below fail on a null Bundle.
        if (savedInstanceState == null) {
            savedInstanceState = this.getArguments();
        }

        this.dateSelector = (DateSelector)savedInstanceState.getParcelable("DATE_SELECTOR_KEY");
        this.calendarConstraints = (CalendarConstraints)savedInstanceState.getParcelable("CALENDAR_CONSTRAINTS_KEY");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The callback forwards onReset and onResult unchanged, each time iterating the listeners
        // present when the event arrives.
        return this.dateSelector.onCreateTextInputView(layoutInflater, viewGroup, bundle, this.calendarConstraints, new FragmentListener<S>() {
            @Override
            public void onReset() {
                Iterator iterator = DatePickerDialogFragment.this.listeners.iterator();
                while(iterator.hasNext()) {
                    ((FragmentListener)iterator.next()).onReset();
                }

            }

            @Override
            public void onResult(S s) {
                Collection hashSet = DatePickerDialogFragment.this.listeners;
                Iterator iterator = hashSet.iterator();
                while(iterator.hasNext()) {
                    ((FragmentListener)iterator.next()).onResult(s);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putParcelable("DATE_SELECTOR_KEY", this.dateSelector);
        bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", this.calendarConstraints);
    }

}
