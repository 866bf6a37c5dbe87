/*
 * Walks through a list of tour steps one tooltip at a time. showCurrent builds a fresh ToolTip for
 * the step at currentIndex and anchors it to that step's view. The tooltip's listener advances the
 * index and shows again on next, and ends the tour on done. Any index outside the list ends the
 * tour, and currentIndex -1 then marks it as finished.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public class FilterOption {
    public final Context context;
    /**
     * The index of the step to show next; onDone sets it to -1 when the tour ends.
     */
    public int currentIndex = 0;
    public int offsetX, offsetY;
    /**
     * When true, offsetX and offsetY go to showProgress before each tooltip is shown.
     */
    public boolean hasOffset = false;
    public String label;
    public ToolTip tooltip;
    public ArrayList<TourStep> steps;

    /**
     * Provides the listener for tooltip state changes
     */
    public ToolTip.Listener tooltipListener = new ToolTip.Listener() {
        @Override
        public void onPrepare() {
        }

        @Override
        public void onNext() {
            // Moving past the last step sends showCurrent into its else branch, which finishes the
            // tour.
            currentIndex ++;
            showCurrent();
        }

        @Override
        public void onDone() {
            currentIndex = -1;
            tooltip.dismiss();
        }

        @Override
        public void onDismiss() {

        }
    };

    public FilterOption(Context context, ArrayList<TourStep> steps) {
        this.context = context;
        this.steps = steps;
    }

    public boolean isTooltipShowing() {
        if (tooltip != null) {
            return tooltip.popupWindow.isShowing();
        }
        return false;
    }

    public void setOffset(int x, int y, boolean hasProperty) {
        offsetX = x;
        offsetY = y;
        hasOffset = hasProperty;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Call this function to show the tooltip at the current index
     */
    public void showCurrent() {
        if (AppUtils2.isNullOrEmptyCollection(steps)) {
            // If nothing to show return immediately
            return;
        }

        if (tooltip != null) {
            // Dismiss any existing tooltip before presenting the new one.
            tooltip.dismiss();
        }

        // With 3 steps, indexes 0 to 2 are shown, and index 2 is flagged to bindContent as the
        // last step. Index 3 calls onDone, which resets the index to -1.
        if (currentIndex >= 0 && currentIndex < steps.size()) {
            tooltip = new ToolTip(context);
            tooltip.setListener(tooltipListener);
            TourStep step = steps.get(currentIndex);
            tooltip.bindContent(
                    step.title, step.description, step.anchor, currentIndex == steps.size() - 1
            );

            // The done text is replaced only when a non-empty label was set.
            if (!StringUtils4.isEmpty(label)) {
                tooltip.setDoneText(label);
            }

            if (hasOffset) {
                tooltip.showProgress(offsetX, offsetY);
            }

            tooltip.show(step.anchor);
        } else {
            tooltipListener.onDone();
        }
    }

    public static class TourStep {
        public View anchor;
        public String title, description;

        public TourStep(View anchor, String title, String desc) {
            this.anchor = anchor;
            this.title = title;
            this.description = desc;
        }
    }
}
