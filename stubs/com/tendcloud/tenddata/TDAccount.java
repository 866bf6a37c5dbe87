/*
 * Stand-in for the TalkingData analytics SDK's TDAccount (no registry serves the SDK): kinds of user account.
 */
package com.tendcloud.tenddata;

public class TDAccount {
    public enum AccountType {
        ANONYMOUS,
        REGISTERED,
        TYPE1
    }
}
