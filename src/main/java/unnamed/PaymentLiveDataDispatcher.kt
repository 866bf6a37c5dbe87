/*
 * Routes observe, removeObserver, clear and postValue to one of four LiveEvent streams chosen by
 * an integer key: 1 for Int, 2 for EmiInstallmentDataWrapper, 3 for PaymentFragmentViewConfig, 4
 * for PayLaterOptionInfo. Callers must pair each key with the matching payload type. Every method
 * ignores any other key, because each when has no else branch.
 */
package unnamed

import com.lormevan.consumer.payament.v2.models.PayLaterOptionInfo

class PaymentLiveDataDispatcher : EventBus3 {

    /**
     * These streams are public, so they can also be used directly without the integer key.
     */
    val intLiveData = LiveEvent<Int>()
    val emiInstallmentLiveData = LiveEvent<EmiInstallmentDataWrapper>()
    val paymentConfigLiveData = LiveEvent<PaymentFragmentViewConfig>()
    val payLaterLiveData = LiveEvent<PayLaterOptionInfo>()

    /**
     * These generic casts are erased, so an observer of the wrong element type is not detected
     * when it subscribes.
     */
    override fun <T : Any?> observe(liveDataType: Int, observer: DisposableObserver2<T>?) {
        when (liveDataType) {
            1 -> intLiveData.subscribeWith(observer as DisposableObserver2<Int>)
            2 -> emiInstallmentLiveData.subscribeWith(observer as DisposableObserver2<EmiInstallmentDataWrapper>)
            3 -> paymentConfigLiveData.subscribeWith(observer as DisposableObserver2<PaymentFragmentViewConfig>)
            4 -> payLaterLiveData.subscribeWith(observer as DisposableObserver2<PayLaterOptionInfo>)
        }
    }

    /**
     * Removal must use the key the observer was registered with; another key targets a different
     * stream.
     */
    override fun <T : Any?> removeObserver(liveDataType: Int, observer: DisposableObserver2<T>?) {
        when (liveDataType) {
            1 -> intLiveData.removeObserver(observer as DisposableObserver2<Int>)
            2 -> emiInstallmentLiveData.removeObserver(observer as DisposableObserver2<EmiInstallmentDataWrapper>)
            3 -> paymentConfigLiveData.removeObserver(observer as DisposableObserver2<PaymentFragmentViewConfig>)
            4 -> payLaterLiveData.removeObserver(observer as DisposableObserver2<PayLaterOptionInfo>)
        }
    }

    /**
     * Only the stream for the given key is touched.
     */
    override fun clear(liveDataType: Int) {
        when (liveDataType) {
            1 -> intLiveData.clear()
            2 -> emiInstallmentLiveData.clear()
            3 -> paymentConfigLiveData.clear()
            4 -> payLaterLiveData.clear()
        }
    }

    /**
     * These casts are to concrete types and are checked at runtime. For example, postValue(1, "5")
     * throws at the cast because a String is not an Int, and a null payload also throws before
     * postValue runs.
     */
    override fun <T : Any?> postValue(liveDataType: Int, data: T?) {

        when (liveDataType) {
            1 -> intLiveData.postValue(data as Int)
            2 -> emiInstallmentLiveData.postValue(data as EmiInstallmentDataWrapper)
            3 -> paymentConfigLiveData.postValue(data as PaymentFragmentViewConfig)
            4 -> payLaterLiveData.postValue(data as PayLaterOptionInfo)
        }
    }

}
