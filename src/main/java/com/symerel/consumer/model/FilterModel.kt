package com.symerel.consumer.model

/*
*
* 价格筛选model
*/
class FilterModel(//最低筛选价格
        var minPrice: Int? = 0,
        //最高筛选价格
        var maxPrice: Int? = 0,
        //是否要更新列表--价格筛选变化后
        var isConfirmToUpdateList: Boolean? = false)
