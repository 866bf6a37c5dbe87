/*
 * Sets a segmented progress bar's PropertiesModel colors from a style value. A value of 2 swaps
 * the colors, so the container takes the progress color and the fill takes the background color.
 * Any other value keeps the normal colors.
 */
package unnamed;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.segmented_progress_bar.PropertiesModel;

public class SegmentProgressStyle {
    /**
     * Field initializers run before the constructor body, so both colors are loaded by the time
     * the constructor calls applyColors.
     */
    public final int bgColor = ResourceUtils.getColor(R.color.progress_bar_bg);

    public PropertiesModel model;
    public final int progressColor = ResourceUtils.getColor(R.color.progress_bar_progress);

    public SegmentProgressStyle(int i, PropertiesModel propertiesModel) {
        this.model = propertiesModel;
        applyColors(i);
    }

    public final void applyColors(int i) {
        if (i != 2) {
            this.model.setContainerColor(this.bgColor);
            this.model.setFillColor(this.progressColor);
            return;
        }
        this.model.setContainerColor(this.progressColor);
        this.model.setFillColor(this.bgColor);
    }

    public PropertiesModel getModel() {
        return this.model;
    }
}
