/*
 * Declares the operations a card background strategy supplies for a CardHost: one-time setup
 * through initializeCard, attach and detach, getters and setters for color, radius and elevation,
 * and padding queries and updates, with every method taking the card as an argument rather than
 * holding it.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;

public interface CardBackgroundRenderer {
    void attachCard(CardHost card);

    void clearCache();

    void detachCard(CardHost card);

    ColorStateList getBackgroundColor(CardHost card);

    float getElevation(CardHost card);

    float getMaxElevation(CardHost card);

    float getPaddingEnd(CardHost card);

    float getPaddingStart(CardHost card);

    float getRadius(CardHost card);

    void initializeCard(CardHost card, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation);

    void setBackgroundColor(CardHost card, ColorStateList color);

    void setElevation(CardHost card, float elevation);

    void setMaxElevation(CardHost card, float maxElevation);

    void setRadius(CardHost card, float radius);

    void updatePadding(CardHost card);
}
