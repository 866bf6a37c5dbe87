/*
 * Mutable area-filter selection state whose fields are all nullable and start null, so each reader
 * must handle the unset case.
 */
package com.symerel.consumer.model

import com.symerel.consumer.api.model.hotel.ClusterFilter

class AreaFilterModel{



    /*
*
* areaFilterStr:需要组装成什么地址信息的文字
*
 */
    var areaFilterStr : String? = null
//是否要更新科兴区列表
    var confirmToUpdateList:Boolean? = null
//是哪个列表选中了
    var clusterList:List<ClusterFilter>? = null
//是哪个holder中的哪个position选中了
    var selectPostion :MutableList<Int>? = null
//装载指定数据的选中
    var selectStrs:MutableList<String>? = null

}
