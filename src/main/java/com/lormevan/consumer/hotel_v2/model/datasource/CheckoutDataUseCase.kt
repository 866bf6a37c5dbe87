package com.lormevan.consumer.hotel_v2.model.datasource

import androidx.lifecycle.LiveData
import com.lormevan.consumer.hotel_v2.model.repository.CheckoutDataRepository
import androidx.lifecycle.MutableLiveData
import unnamed.Resource
import unnamed.SettableLiveData

/**
 * T is the repository's response type and R the item type handed to the bottom sheet adapter; a
 * null repository is allowed.
 */
abstract class CheckoutDataUseCase<T ,R>(private val repositoryImp: CheckoutDataRepository<T>?) {

    // clients of this will use this properties for getting the data as LiveData
    var bottomSheetDataAdapter: BottomSheetDataAdapter<R>? = null
    val listData = SettableLiveData<Resource<List<R>?>>()
    val headerData = SettableLiveData<Resource<R?>>()
    val footerData = SettableLiveData<Resource<R?>>()


    // entery point os the usecase, subclasses will override this fun and will pass the
    // generic request param
    abstract fun execute(requestParam:Any?= null)

    /**
     * will return the livedata for @T
     *
     */
    fun getLiveData(): LiveData<Resource<T?>> {
        // without a repository response an empty success is returned
        return repositoryImp?.response ?: MutableLiveData<Resource<T?>>(
                Resource.success(null))
    }

    /**
     * this fuction will be called when we have to inform the listeners of adapter data
     * about the data availabilty on the following adpater params of
     * [bottomSheetDataAdapter]
     * [listData]
     * [headerData]
     * [footerData]
     */
    fun notifyData() {
        // Nothing is posted while no adapter is set, so observers keep their previous values.
        bottomSheetDataAdapter?.also {
            // postValue delivers on the main thread later, so several quick calls may merge and
            // observers only see the last value.
            listData.postValue(it.listData)
            headerData.postValue(it.headerData)
            footerData.postValue(it.footerData)
        }
    }

}
