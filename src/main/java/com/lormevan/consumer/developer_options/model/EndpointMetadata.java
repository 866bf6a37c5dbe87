/*
 * Carries the team an endpoint belongs to, and clone makes a new instance holding the same team
 * string.
 */
package com.lormevan.consumer.developer_options.model;

public class EndpointMetadata implements Cloneable {

    public String team;

    private EndpointMetadata(String team) {
        this.team = team;
    }

    @Override
    public EndpointMetadata clone() {
        return new EndpointMetadata(team);
    }
}
