/*
 * Stand-in for the MoEngage inbox's NavigationAction (the tree holds other inbox parts, not this): opens a deep
 * link, a landing page or a screen, with the message's key-value pairs.
 */
package com.moengage.inbox.core.model.actions;

import com.moengage.inbox.core.model.enums.ActionType;
import com.moengage.inbox.core.model.enums.NavigationType;

import java.util.Map;

public class NavigationAction extends Action {
    private final NavigationType navigationType;
    private final String value;
    private final Map<String, Object> kvPair;

    public NavigationAction(ActionType actionType, NavigationType navigationType, String value,
                            Map<String, Object> kvPair) {
        super(actionType);
        this.navigationType = navigationType;
        this.value = value;
        this.kvPair = kvPair;
    }

    public NavigationType getNavigationType() {
        return navigationType;
    }

    public String getValue() {
        return value;
    }

    public Map<String, Object> getKvPair() {
        return kvPair;
    }
}
