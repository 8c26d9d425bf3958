/*
 * Reports SKU details as JSON on success, a message on error, or a bare cancel.
 */
package com.dornebex.sdk.callback;

import org.json.JSONObject;

public interface GoogleProductsInfoCallback {

     void onSuccess(JSONObject skuDetails);

     void onError(String message);

     void onCancel();
}
