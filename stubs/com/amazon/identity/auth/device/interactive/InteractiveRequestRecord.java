/*
 * Stand-in for Login with Amazon's InteractiveRequestRecord (no registry serves the SDK). Sign-in is not rebuilt:
 * this is only the record type that AuthRequestHandler hands on with the next auth step's URI.
 */
package com.amazon.identity.auth.device.interactive;

public class InteractiveRequestRecord {
}
