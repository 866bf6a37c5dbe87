/*
 * Stand-in for the in-app payment SDK's one-click payment response, which a TransactionInfo may
 * carry; no transaction completes here, so none is ever made, and nothing reads one.
 */
package net.calnero.paytm.nativesdk.dataSource;

import net.calnero.paytm.nativesdk.common.model.BaseDataModel;

public class OneClickResponse implements BaseDataModel {
}
