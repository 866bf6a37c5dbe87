/*
 * Stand-in for the MoEngage SDK's core ApiManager (not served): the SDK's calls to its servers. No
 * MoEngage server is reached from this build, so it holds nothing.
 */
package com.moengage.core.internal.storage.repository.remote;

public class ApiManager {
}
