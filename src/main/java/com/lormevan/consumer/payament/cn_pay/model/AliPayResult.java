package com.lormevan.consumer.payament.cn_pay.model;

import java.util.Map;

/**
 * The answer of an Alipay payment, read from the map the Alipay SDK returns: its status code (such as
 * "9000") and its result text. A missing map or key leaves the value null.
 */
public class AliPayResult {

    private final String resultStatus;
    private final String result;

    public AliPayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
        result = rawResult == null ? null : rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
