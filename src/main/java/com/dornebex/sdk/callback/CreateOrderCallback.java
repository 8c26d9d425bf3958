/*
 * Single success hook receiving an int and a String-to-String map.
 */
package com.dornebex.sdk.callback;

import java.util.Map;

public interface CreateOrderCallback {
    void onSuccess(int ret, Map<String, String> map);
}
