/*
 * Stand-in for the MoEngage SDK's DisplayControl (outside code that the tree holds only in part): the
 * rules of where an in-app campaign may show.
 */
package com.moengage.inapp.internal.model.meta;

public class DisplayControl {

    public final Rules rules;

    public DisplayControl(Rules rules) {
        this.rules = rules;
    }
}
