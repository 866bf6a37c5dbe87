/*
 * Stand-in for the MoEngage SDK's ISO8601Utils (outside code that the tree holds only in part): writes a
 * date as ISO 8601 in UTC with milliseconds, through Gson's own formatter.
 */
package com.moengage.core.internal.utils;

import java.util.Date;

public class ISO8601Utils {

    public static String format(Date date) {
        return com.google.gson.internal.bind.util.ISO8601Utils.format(date, true);
    }
}
