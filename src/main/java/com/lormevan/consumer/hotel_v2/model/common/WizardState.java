/*
 * Mutable holder of one State value and two flags. A new instance starts as IMMUTABLE, not visible
 * and not changed. Each setter changes only its own field, so changing the state never sets the
 * changed flag; callers must set it themselves.
 */
package com.lormevan.consumer.hotel_v2.model.common;

public final class WizardState {
    private boolean isStateChanged;
    private boolean visible;
    private State currentState = State.IMMUTABLE;

    public final State getCurrentState() {
        return this.currentState;
    }

    /**
     * Accepts null, after which getCurrentState returns null instead of any State.
     */
    public final void setCurrentState(State currentState) {
        this.currentState = currentState;
    }

    public final boolean isStateChanged() {
        return this.isStateChanged;
    }

    public final void setStateChanged(boolean isStateChanged) {
        this.isStateChanged = isStateChanged;
    }

    public final boolean getVisible() {
        return this.visible;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }


    /**
     * IMMUTABLE is the starting value given by the field initializer above.
     */
    public enum State {
        SELECTED,
        UNSELECTED,
        IMMUTABLE
    }
}
