/*
 * Pairs a view with a map of named values and a list of transitions that target it.
 */
package unnamed;

import android.view.View;

import androidx.transition.Transition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TransitionValues {
    public final Map<String, Object> values = new HashMap<String, Object>();

    public View view;

    public final ArrayList<Transition> targetedTransitions = new ArrayList<Transition>();

    /**
     * This constructor leaves view null until it is assigned.
     */
    @Deprecated
    public TransitionValues() {}

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof TransitionValues) {
            TransitionValues otherValues = (TransitionValues) other;
            // Equality uses view identity plus map contents and leaves targetedTransitions out.
            // hashCode combines the same two parts, so equal objects hash alike.
            return view == otherValues.view && values.equals(otherValues.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 31 * view.hashCode() + values.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        returnValue += "    view = " + view + "\n";
        returnValue += "    values:";
        for (String key : values.keySet()) {
            returnValue += "    " + key + ": " + values.get(key) + "\n";
        }
        return returnValue;
    }

}
