package com.symerel.consumer.home.model;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

/**
 * The live booking messages the home page's bubble shows in turn.
 */
public class HomeLiveDataRespBean extends BaseModel {

    private List<LiveDataInfoBean> orderLiveDataInfoVo;

    public List<LiveDataInfoBean> getOrderLiveDataInfoVo() {
        return orderLiveDataInfoVo;
    }
}
