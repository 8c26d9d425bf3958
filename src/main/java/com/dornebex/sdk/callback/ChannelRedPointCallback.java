/*
 * Success maps String keys to Integer values; error and cancel use Object-valued maps.
 */
package com.dornebex.sdk.callback;

import java.util.Map;

public interface ChannelRedPointCallback extends ChannelBaseCallback<Map<String,Integer>, Map<String,Object>, Map<String,Object>> {

}
