/*
 * Checks APKinfoUtil against two sources of package information: a package installed in the shadow
 * package manager, and an APK file in external storage's googleWallet folder whose name, version
 * name and version code come from the archive itself.
 */
package com.renrivel.installapk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class APKinfoUtilTest {
    private static final String WALLET = "com.renrivel.funs";
    private final Application app = RuntimeEnvironment.getApplication();
    private final APKinfoUtil util = APKinfoUtil.getIntance();

    @Test
    public void answersForTheInstalledWalletAndItsDownloadedApk() throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = WALLET;
        info.versionCode = 2;
        shadowOf(app.getPackageManager()).installPackage(info);
        assertTrue(util.isPkgInstalled(app, WALLET));
        assertEquals(2, util.getAPPVersionCodeFromAPP(app, WALLET));

        File apk = new File(Environment.getExternalStorageDirectory(), "googleWallet/" + WALLET + ".apk");
        apk.getParentFile().mkdirs();
        Files.copy(new File(StandInServer.DATA, "files/wallet/wallet.apk").toPath(), apk.toPath());
        // init reads the archive saved as googleWallet/<package>.apk, so the copy must already be
        // in place.
        util.init(app, WALLET);
        assertEquals(WALLET, util.getPackageName());
        assertEquals("3.0", util.getVersionName());
        // The installed package reports version code 2 while the downloaded archive reports 3,
        // which shows that each method reads its own source.
        assertEquals(3, util.getVersionCode());
        assertTrue(util.exist(WALLET));
        util.delete(WALLET);
        assertFalse(apk.exists());
        assertFalse(util.exist(WALLET));
    }

    @Test
    public void missingPackageIsNotInstalledAndHasVersionCodeZero() {
        // Null, empty and unknown names all count as not installed, and an absent package gets
        // version code 0 rather than an exception.
        assertFalse(util.isPkgInstalled(app, null));
        assertFalse(util.isPkgInstalled(app, ""));
        assertFalse(util.isPkgInstalled(app, WALLET));
        assertEquals(0, util.getAPPVersionCodeFromAPP(app, WALLET));
    }
}
