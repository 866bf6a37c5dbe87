/*
 * Returns a new empty pricing-state HashMap on every call from one shared provider.
 */
package com.lormevan.consumer.hotel_v2.presenter

class PricingStateMapProvider : Function0<HashMap<String,Boolean>>{
    override fun invoke(): HashMap<String, Boolean> {
        return HashMap<String, Boolean>()
    }

    companion object{
        val instance = PricingStateMapProvider()
    }
}
