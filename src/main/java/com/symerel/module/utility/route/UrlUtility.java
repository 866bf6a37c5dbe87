/*
 * An empty interface with no members, so there is nothing to implement.
 */
package com.symerel.module.utility.route;

public interface UrlUtility {
}
