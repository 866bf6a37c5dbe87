/*
 * Wraps a MetaDataInput under the "meta_data" key together with a request type string, forming one
 * request body for Gson. The Expose marks only take effect when Gson is set to require them.
 */
package com.lormevan.consumer.api.input;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeaOrderInput extends BaseModel {

    /**
     * If this is left null, Gson drops the whole meta_data key by default.
     */
    @Expose @SerializedName("meta_data") public MetaDataInput metaData;

    @Expose @SerializedName("request_type") public String requestType;

    public MetaDataInput getMetaData() {
        return metaData;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setMetaData(MetaDataInput metaData) {
        this.metaData = metaData;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
