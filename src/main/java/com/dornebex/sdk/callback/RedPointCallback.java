/*
 * Success-only callback receiving a map from String keys to Integer values.
 */
package com.dornebex.sdk.callback;

import java.util.Map;

public interface RedPointCallback {

    /**
     * 获取红点数据成功
     *
     * @param map
     */
    void onSuccess(Map<String, Integer> map);

}
