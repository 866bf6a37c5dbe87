package com.lormevan.consumer.core.api.model;

import unnamed.km6;

/**
 * Serialized pairing of an auth token and a user id.
 */
public class AnonymousUser {
    @km6("oyo_auth_token")
    public String oyoAuthToken;
    @km6("user_id")
    public String userId;
}
