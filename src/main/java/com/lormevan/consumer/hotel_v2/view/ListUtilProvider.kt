/*
 * Yields a new CacheHelper on each invoke through one shared provider instance.
 */
package com.lormevan.consumer.hotel_v2.view

import unnamed.CacheHelper

class ListUtilProvider : Function0<CacheHelper>{
    override fun invoke(): CacheHelper {
        return CacheHelper()
    }
    companion object{
        val instance = ListUtilProvider()
    }

}
