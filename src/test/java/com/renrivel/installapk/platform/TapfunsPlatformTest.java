/*
 * Exercises the platform's wallet flow against the local server. init fetches a wallet config for
 * a user and the app's package, sets bResult and the game flag from its switches, then calls back.
 * bill then does one of three things: it hands the purchase to the game, downloads and installs
 * the wallet APK, or opens the wallet's billing screen with the order. Each test starts from
 * Host.reset, a cleared JsonUtil code and FileProvider cache, and a new server. The init callback
 * and the purchase callbacks record their names, in order, in the shared calls list.
 */
package com.renrivel.installapk.platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.dornebex.constant.Constant;
import com.dornebex.util.SDKSettings;
import com.en.ayjt.an.Host;
import com.renrivel.installapk.CallBack.GooglePurchPlugCallBack;
import com.renrivel.installapk.util.JsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class TapfunsPlatformTest {
    /**
     * The wallet's package name, used both to install a fake PackageInfo and to check the
     * component of the billing intent.
     */
    private static final String WALLET = "com.renrivel.funs";
    private StandInServer server;
    private Application app;
    private TapfunsPlatform platform;
    /** What the platform called back, in order: "init", "nativePurch", "downloading", "installing". */
    private final List<String> calls = new ArrayList<String>();
    /**
     * Records each purchase outcome, so tests can compare the exact sequence, including that
     * nothing was called.
     */
    private final GooglePurchPlugCallBack purch = new GooglePurchPlugCallBack() {
        public void nativePurch() {
            calls.add("nativePurch");
        }

        public void downloading() {
            calls.add("downloading");
        }

        public void installing() {
            calls.add("installing");
        }
    };

    @Before
    public void setUp() throws Exception {
        // Host.reset clears TapfunsPlatform's platform field, so getIntance below builds a new
        // instance for each test.
        Host.reset();
        JsonUtil.code = -1; // as in a new process; Host.reset leaves it
        // FileProvider keeps the paths of the first test's external storage; each test has its own
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        server = Host.startServer(0);
        app = RuntimeEnvironment.getApplication();
        platform = TapfunsPlatform.getIntance();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Asks for the wallet config at url as the start does, and waits for the callback. */
    private void initAndWait(String user, String url) {
        // Cleared first so that a test sees only what this init and any later bill add; waitFor
        // then runs the looper until the callback lands.
        calls.clear();
        platform.tapfunsInitGoogleBill(app, user, true, "tapfuns", SDKSettings.gameId, url, () -> calls.add("init"));
        Host.waitFor("the init callback", () -> calls.contains("init"));
    }

    private void bill() {
        // The price 4.99, product id, order number and SDK order number reappear as the billing
        // intent's extras price, productId, orderNo and sdkOrderNo.
        platform.tapfunsGooogleBill(app, purch, true, 4.99, "gem_330", "order-1", "sdk-1");
    }

    private void installWallet(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = WALLET;
        info.versionCode = versionCode;
        // Registers the package with the shadow package manager, so installed checks and version
        // lookups see the given version code.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void initFetchesTheWalletConfigAndCallsBack() {
        initAndWait("alice", Constant.BaseUrl + "api/google_wallet.php?");
        assertTrue(platform.bResult);
        // The app's own version code does not match the one named by the config's game switch, so
        // the flag stays false.
        assertFalse(platform.getGameFlag());
        assertEquals("http://127.0.0.1:18650/h5/index.html", platform.getGameUrl());
        // The config's version_code of 3 ends up in JsonUtil's googleBean, which is the value an
        // installed wallet is compared against in the bill tests below.
        assertEquals(3, JsonUtil.getIntance().getGoogleBean().getVersionCode());
    }

    @Test
    public void initChannelFromSwitchAndNamesGameFlagFromGameSwitchAndVersion() {
        String config = Constant.BaseUrl + "api/google_wallet.php?";
        // switch on, user not listed: no wallet channel
        initAndWait("carol", config);
        assertFalse(platform.bResult);
        // game switch on and the config names this app's version code
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 16;
        initAndWait("alice", config);
        assertTrue(platform.getGameFlag());
        // both switches off: the wallet channel for anyone, the game flag whatever the version
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 15;
        initAndWait("carol", Constant.BaseUrl + "wallet/switches-off.json?");
        assertTrue(platform.bResult);
        assertTrue(platform.getGameFlag());
        // switches left out count as off
        platform.bResult = false;
        platform.isGameFlag = false;
        initAndWait("carol", Constant.BaseUrl + "wallet/no-switches.json?");
        assertTrue(platform.bResult);
        assertTrue(platform.getGameFlag());
    }

    @Test
    public void initGivesNoCallbackOnARefusalOrAnEmptyAnswer() {
        List<String> failed = new ArrayList<String>();
        // Reports a package name that the server has no config for.
        Context otherGame = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.other.game";
            }
        };
        // an empty answer (404), an answer without ret, then ret 2 (no config for the package)
        platform.tapfunsInitGoogleBill(app, "alice", true, "tapfuns", SDKSettings.gameId, Constant.BaseUrl + "none?",
                () -> failed.add("empty"));
        platform.tapfunsInitGoogleBill(app, "alice", true, "tapfuns", SDKSettings.gameId, Constant.BaseUrl + "wallet/no-status.json?",
                () -> failed.add("no status"));
        platform.tapfunsInitGoogleBill(otherGame, "alice", true, "tapfuns", SDKSettings.gameId,
                Constant.BaseUrl + "api/google_wallet.php?", () -> failed.add("refused"));
        // answers come back in order: once a good one has, the ones before it have too
        initAndWait("alice", Constant.BaseUrl + "api/google_wallet.php?");
        // None of the three failing callbacks ran, even though the good request sent after them
        // did call back.
        assertTrue(failed.isEmpty());
    }

    @Test
    public void billDownloadsAndInstallsAMissingWallet() throws Exception {
        initAndWait("alice", Constant.BaseUrl + "api/google_wallet.php?");
        calls.clear();
        // No wallet is installed here, so bill downloads it before installing.
        bill();
        Host.waitFor("installing", () -> calls.contains("installing"));
        assertEquals(List.of("downloading", "installing"), calls);
        // The APK is saved in external storage's googleWallet folder, named after the app's
        // package, and must match the server's file byte for byte.
        File apk = new File(Environment.getExternalStorageDirectory(), "googleWallet/com.en.ayjt.an.apk");
        assertArrayEquals(Files.readAllBytes(new File(StandInServer.DATA, "files/wallet/wallet.apk").toPath()),
                Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent carries a content URI from the app's FileProvider rather than a file
        // path, and grants read permission on it.
        assertEquals("content://com.en.ayjt.an.fileprovider/googleWallet/com.en.ayjt.an.apk", install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void billGoesToTheGameAnOlderWalletsUpdateOrTheWalletsBillingScreen() {
        // no wallet channel for this user: the game buys itself
        initAndWait("carol", Constant.BaseUrl + "api/google_wallet.php?");
        bill();
        // init is still in calls from initAndWait; nativePurch follows it, and no activity is
        // started.
        assertEquals(List.of("init", "nativePurch"), calls);
        assertNull(shadowOf(app).getNextStartedActivity());
        // wallet installed but older than the config's version_code 3: downloaded and installed again
        initAndWait("alice", Constant.BaseUrl + "api/google_wallet.php?");
        installWallet(2);
        bill();
        Host.waitFor("installing", () -> calls.contains("installing"));
        // The installed version 2 is below 3, so the wallet is downloaded and installed again,
        // just as if it were missing.
        assertEquals(List.of("init", "downloading", "installing"), calls);
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());
        // wallet current: its billing screen with the order
        calls.clear();
        installWallet(3);
        bill();
        // A current wallet triggers none of the recorded callbacks; the only result is the started
        // billing intent.
        assertTrue(calls.isEmpty());
        Intent billing = shadowOf(app).getNextStartedActivity();
        assertEquals(WALLET, billing.getComponent().getPackageName());
        assertEquals("com.renrivel.funs.googlebilling", billing.getComponent().getClassName());
        Bundle extras = billing.getExtras();
        assertEquals(4.99, extras.getDouble("price"), 0);
        assertEquals("gem_330", extras.getString("productId"));
        assertEquals("order-1", extras.getString("orderNo"));
        assertEquals("sdk-1", extras.getString("sdkOrderNo"));
        assertTrue(extras.getBoolean("idYaTai"));
    }
}
