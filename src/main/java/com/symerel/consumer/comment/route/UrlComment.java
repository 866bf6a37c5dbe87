/*
 * Interface declaring no methods.
 */
package com.symerel.consumer.comment.route;

public interface UrlComment {
}
