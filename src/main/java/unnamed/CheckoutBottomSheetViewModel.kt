/*
 * Wires a data source, a repository, a use case and a widget listener into one fixed chain per
 * view model, each built on the one before it. loadCheckoutData seeds the repository and then runs
 * the use case, which publishes header, footer and list data through its own LiveData. The getters
 * hand out those LiveData directly, so views can observe them before any load happens.
 */
package unnamed

import androidx.lifecycle.LiveData
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.HotelBottomSheetData
import com.lormevan.consumer.hotel_v2.model.datasource.CheckoutDataSourceImp
import com.lormevan.consumer.hotel_v2.model.datasource.CheckoutDataUseCase
import com.lormevan.consumer.hotel_v2.model.datasource.CheckoutDataUseCaseImp
import com.lormevan.consumer.hotel_v2.model.datasource.CheckoutWidgetDataListener
import com.lormevan.consumer.hotel_v2.model.datasource.CheckoutWidgetDataListenerImp
import com.lormevan.consumer.hotel_v2.model.repository.CheckoutDataRepository
import com.lormevan.consumer.hotel_v2.model.repository.CheckoutDataRepositoryImp

class CheckoutBottomSheetViewModel : BaseViewModel() {
    private val repository: CheckoutDataRepository<HotelBottomSheetData> =
        CheckoutDataRepositoryImp(CheckoutDataSourceImp())
    private val useCase: CheckoutDataUseCase<HotelBottomSheetData, OyoWidgetConfig> =
        CheckoutDataUseCaseImp(repository)

    private val widgetListener: CheckoutWidgetDataListener = CheckoutWidgetDataListenerImp(useCase)

    fun getFooterData(): LiveData<Resource<OyoWidgetConfig?>> {
        return useCase.footerData
    }

    fun getHeaderData(): LiveData<Resource<OyoWidgetConfig?>> {
        return useCase.headerData
    }

    fun getListData(): LiveData<Resource<List<OyoWidgetConfig>?>> {
        return useCase.listData
    }

    fun getWidgetListener(): CheckoutWidgetDataListener {
        return widgetListener
    }


    fun loadCheckoutData(data: HotelBottomSheetData?) {
        // Initial data must be set before execute, since the use case was built on this same
        // repository instance.
        repository.setInitialData(data)
        useCase.execute()
    }
}
