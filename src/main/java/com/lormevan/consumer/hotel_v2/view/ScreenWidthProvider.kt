/*
 * Looks up the screen width for the held context anew on every invoke.
 */
package com.lormevan.consumer.hotel_v2.view

import android.content.Context
import unnamed.AppUtils2

class ScreenWidthProvider(val context: Context) : Function0<Int>{
    override fun invoke(): Int {
        return AppUtils2.getScreenWidth(context)
    }
}
