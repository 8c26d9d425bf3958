/*
 * Success gives a String-valued map; error and cancel give Object-valued maps.
 */
package com.dornebex.sdk.callback;

import java.util.Map;

public interface ChannelInitCallback  extends ChannelBaseCallback<Map<String, String>,Map<String, Object>, Map<String, Object>>{

}
