/*
 * String-valued map on success, Object-valued maps on error and cancel.
 */
package com.dornebex.sdk.callback;

import java.util.Map;

public interface ChannelLoginCallback  extends ChannelBaseCallback<Map<String, String>,Map<String, Object>, Map<String, Object>>{

}
