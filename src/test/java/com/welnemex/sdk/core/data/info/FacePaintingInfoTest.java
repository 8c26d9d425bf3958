/*
 * Opens the shared FacePaintingInfo singleton with empty lists, then clears it and expects it
 * closed with both picture lists null rather than empty.
 */
package com.welnemex.sdk.core.data.info;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class FacePaintingInfoTest {

    @Test
    public void clearPutsBackTheClosedEmptyInfo() {
        FacePaintingInfo info = FacePaintingInfo.getInstance();
        info.setFacePaintingInfo(true, new ArrayList<FacePaintingInfo.FacePaintingItem>(), new ArrayList<FacePaintingInfo.FacePaintingItem>());
        info.clearFacePaintingInfo();
        assertFalse(info.isOpen());
        assertNull(info.getPicList());
        assertNull(info.getLevelPicList());
    }
}
