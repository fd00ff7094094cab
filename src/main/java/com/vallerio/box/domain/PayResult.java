/*
 * Copies two entries out of a raw result map into fields; the getters return whatever strings the
 * map held.
 */
package com.vallerio.box.domain;

import java.util.Map;

/**
 * Result map of an Alipay payV2 call. resultStatus "9000" means paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null instead of throwing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }
}
