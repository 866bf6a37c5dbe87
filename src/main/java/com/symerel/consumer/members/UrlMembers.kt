package com.symerel.consumer.members

object UrlMembers {
    private var membersUrl: String = "cnoyoconsumer://members"
    private var paymentUrl: String = ""

    init {
        membersUrl = "cnoyoconsumer://members"
        paymentUrl = "$membersUrl/payment"
    }

    fun getPaymentUrl() : String {
        return paymentUrl;
    }
}
