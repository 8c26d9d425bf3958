/*
 * Exercises GameUpdateComponent end to end under Robolectric, against a local HTTP server that
 * serves files under update/. Each test checks what a public call answers and what it leaves on
 * disk, in preferences and in the server's request log. Every test gets a fresh server, activity
 * and component from HotUpdateHost's setup. Most tests call copyAssets first, so the bundled game
 * is in the resource folder before an update runs. runUpdate waits for the listener's first answer
 * and then a little longer, so an unexpected second answer would also show up in the recorded
 * calls.
 */
package com.ay.hotupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.en.ayjt.an.Host;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

/** The hot update, each call made as the game makes it against the stand-in server's files. */
@RunWith(RobolectricTestRunner.class)
public class GameUpdateComponentTest extends HotUpdateHost {

    /**
     * getConfig answers asynchronously, so the callback appends to a list and the test polls
     * Host.waitFor until the list is non-empty. The served config.json must give assets false and
     * devAssets true.
     */
    @Test
    public void getConfigGivesTheFlagsOfConfigJson() {
        List<String> flags = new ArrayList<String>();
        update.getConfig(server.url() + "update/config.json", (assets, devAssets) -> flags.add(assets + "," + devAssets));
        Host.waitFor("the config", () -> !flags.isEmpty());
        // Comparing the whole list also catches a second answer that arrived before this check.
        assertEquals(Arrays.asList("false,true"), flags);
    }

    /**
     * The first copy fills the resource folder from the game/ assets and sets the copied flag; the
     * second call must see that flag and skip copying.
     */
    @Test
    public void copyAssetsToPreloadPathCopiesTheGameOnce() throws Exception {
        assertFalse(update.isCopyToPrealodPathBefore());
        assertEquals("success", copyAssets().answer);
        for (String name : new String[] {"index.html", "js/main.js", "res/config.json"}) {
            // Each copied file, with its newlines removed, must equal what getFromAssets returns
            // for the same asset.
            assertEquals(name, update.getFromAssets("game/" + name), read(name).replace("\n", ""));
        }
        assertTrue(update.isCopyToPrealodPathBefore());
        // a later call answers at once, on the caller's thread, without copying again
        res("js/main.js").delete();
        Copy again = new Copy();
        update.copyAssetsToPreloadPath(again);
        assertEquals("success", again.answer);
        assertFalse(res("js/main.js").exists());
    }

    /**
     * A single-manifest update uses start and end of -1. Only entries whose md5 differs from the
     * local manifest are fetched, so index.html is never requested, and the merged manifest keeps
     * entries that only the local one has.
     */
    @Test
    public void mJsonUpdateDownloadsTheChangedFilesAndMergesTheManifest() throws Exception {
        copyAssets();
        Answers answers = runUpdate("update/m.json", -1, -1);

        assertEquals(Arrays.asList("complete ext"), answers.calls);
        assertEquals(0, answers.complete.failNum);
        // With two files to fetch, progress comes as 50 then 100, one step per file.
        assertEquals(Arrays.asList(50, 100), answers.percents);
        assertTrue(server.requests.contains("/update/res/js/main.js"));
        assertTrue(server.requests.contains("/update/res/res/level2.json"));
        assertFalse(server.requests.contains("/update/res/index.html"));
        assertServed("js/main.js");
        assertServed("res/level2.json");

        // The merged manifest takes MVersion 2 and the new md5 from the served m.json.
        JSONObject m = new JSONObject(update.readMJSON());
        assertEquals(2, m.getInt("MVersion"));
        JSONObject assets = m.getJSONObject("assets");
        assertEquals("97c926cbc48c53cd166f46e26f9640f0", assets.getJSONObject("js/main.js").getString("md5"));
        assertTrue(assets.has("res/level2.json"));
        assertTrue(assets.has("res/config.json")); // kept from the local manifest
        // An update from m.json is recorded as UPDATE_ORIGIN_RES, unlike the numbered-version
        // updates below, which record UPDATE_ALL_RES.
        assertEquals(GameUpdateComponent.UPDATE_ORIGIN_RES, update.getLastUpdateType());
    }

    /**
     * A start and end of 3 fetch update/m3.json plus v3.zip. The zip is unpacked into the resource
     * folder and deleted, and its success is stored in the zip preferences under the key
     * zip_tester_v3.zip, from the user name set in setup.
     */
    @Test
    public void oneVersionUpdateDownloadsAndUnzips() throws Exception {
        copyAssets();
        Answers answers = runUpdate("update/", 3, 3);

        assertEquals(Arrays.asList("complete ext"), answers.calls);
        assertEquals(0, answers.complete.failNum);
        assertTrue(server.requests.contains("/update/m3.json"));
        assertServed("res/level2.json");
        assertEquals("{\"level\": 3, \"from\": \"v3\"}\n", read("res/level3.json"));
        assertFalse(res("v3.zip").exists());
        assertTrue(zipState("v3.zip"));
        assertEquals(GameUpdateComponent.UPDATE_ALL_RES, update.getLastUpdateType());
    }

    /**
     * Versions 2 to 3 fetch both manifests. Where both list a file, the later manifest's entry is
     * used, and the zips are unpacked v2 first, so v3's copy of level3.json is the one left.
     */
    @Test
    public void severalVersionUpdateTakesTheNewestEntryAndUnzipsInVersionOrder() throws Exception {
        copyAssets();
        Answers answers = runUpdate("update/", 2, 3);

        assertEquals(Arrays.asList("complete ext"), answers.calls);
        // m2's stale level2 entry would fail its md5: m3's entry won
        assertEquals(0, answers.complete.failNum);
        assertServed("res/level2.json");
        assertServed("js/main.js");
        // index.html equals the local manifest's entry: skipped on this first full update
        assertFalse(server.requests.contains("/update/res/index.html"));
        // v2 then v3: v3's level3.json is the one left
        assertEquals("{\"level\": 3, \"from\": \"v3\"}\n", read("res/level3.json"));
        assertEquals("{\"bonus\": 2}\n", read("res/extra/bonus.json"));
        assertFalse(res("v2.zip").exists());
        assertFalse(res("v3.zip").exists());
        assertTrue(zipState("v2.zip") && zipState("v3.zip"));
    }

    /**
     * Version folders sit directly under resourcePath, and a name may carry a leading slash. Copy
     * clears the target and keeps the source, move removes the source, and both return false when
     * the source is missing.
     */
    @Test
    public void versionFoldersAreCheckedCopiedAndMoved() throws Exception {
        FileUtil.writeStrToFile(update.resourcePath + "v1/js/main.js", "v1");
        assertTrue(update.checkVersionDir("v1"));
        assertTrue(update.checkVersionDir("/v1"));
        assertFalse(update.checkVersionDir("v9"));

        FileUtil.writeStrToFile(update.resourcePath + "v2/old.txt", "old");
        assertTrue(update.copyVersionDir("v1", "v2"));
        assertEquals("v1", read("v2/js/main.js"));
        assertFalse(res("v2/old.txt").exists()); // the target is cleared first
        assertTrue(res("v1/js/main.js").exists());

        assertTrue(update.moveVersionDir("/v2", "v3"));
        assertEquals("v1", read("v3/js/main.js"));
        assertFalse(update.checkVersionDir("v2"));
        assertFalse(update.moveVersionDir("v9", "v4"));
        assertFalse(update.copyVersionDir("v9", "v4"));
    }

    /**
     * After a full update and a written game version, clearResource must delete the resource
     * folder and reset the zip record, last update type and copied flag. The game version then
     * falls back to the bundled gameVersion.json.
     */
    @Test
    public void clearResourceClearsFilesAndState() throws Exception {
        copyAssets();
        runUpdate("update/", 3, 3);
        update.writeGameVersion("{\"gameVersion\":3}");
        boolean[] cleared = new boolean[1];
        update.clearResource(() -> cleared[0] = true);
        Host.waitFor("the clear", () -> cleared[0]);

        assertFalse(update.resourceDirFile.exists());
        assertFalse(zipState("v3.zip"));
        assertEquals(GameUpdateComponent.UPDATE_ORIGIN_RES, update.getLastUpdateType());
        assertFalse(update.isCopyToPrealodPathBefore());
        assertEquals(update.getFromAssets("gameVersion.json"), update.readGameVersion());
    }

    /**
     * Before anything is written, the game version and m.json come from the bundled assets. A
     * written game version is also read by a component built later, and a written m.json lands in
     * the resource folder.
     */
    @Test
    public void gameVersionManifestAndPaths() throws Exception {
        assertEquals("{\"gameVersion\":1,\"resVersion\":\"1.0.0\"}", update.readGameVersion());
        assertTrue(update.writeGameVersion("{\"gameVersion\":2}"));
        assertEquals("{\"gameVersion\":2}", update.readGameVersion());
        // a component built later (the next start) keeps it
        GameUpdateComponent next = new GameUpdateComponent(activity, activity, server.url() + "h5/index.html");
        assertEquals("{\"gameVersion\":2}", next.readGameVersion());

        assertEquals(1, new JSONObject(update.readMJSON()).getInt("MVersion")); // the bundled one
        assertTrue(update.writeMJSON("{\"MVersion\":7,\"assets\":{}}"));
        assertEquals(7, new JSONObject(update.readMJSON()).getInt("MVersion"));
        assertTrue(res("m.json").isFile());

        assertNull(update.getFromAssets("missing.json"));
        assertEquals(GameUpdateComponent.UPDATE_ORIGIN_RES, update.getLastUpdateType());
        assertFalse(update.isCopyToPrealodPathBefore());
        assertEquals("http/127.0.0.1#0A8080/h5/", update.getFileDirByUrl("http://127.0.0.1:8080/h5/index.html"));
        assertEquals(activity.getExternalFilesDir(null).getPath() + "/update/", update.getPreloadPath());
        // resourcePath is the preload path, update/ under the app's external files folder,
        // followed by the folder name for the game URL given in setup.
        assertEquals(update.getPreloadPath() + update.getFileDirByUrl(server.url() + "h5/index.html"), update.resourcePath);
    }

    @Test
    public void zipsUnzipWithBothReaders() throws Exception {
        File dest = new File(update.resourcePath);
        File zip = new File(update.resourcePath, "v9.zip");
        Files.copy(new File("stubs/server/data/files/update/res/v2.zip").toPath(), zip.toPath());
        assertTrue(ZipUtil.unZip(zip, dest.getPath()));
        assertEquals("{\"bonus\": 2}\n", read("res/extra/bonus.json"));

        FileUtil.delete(res("res"));
        assertTrue(ZipUtil.unzipWithCommonIO(zip, dest.getPath()));
        // This counts the handles still open on the zip after unzipWithCommonIO returns; the count
        // must be 0.
        assertEquals("the zip's open handles", 0, openHandles(zip));
        assertEquals("{\"level\": 3, \"from\": \"v2\"}\n", read("res/level3.json"));
    }

    /** Counts this process's open file handles on the file, from Linux's /proc/self/fd. */
    private static long openHandles(File file) throws Exception {
        // Uses the canonical path because each /proc/self/fd entry is a symbolic link to the
        // resolved file path.
        String path = file.getCanonicalPath();
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.filter(fd -> {
                try {
                    // A descriptor can close between listing and reading, so a failed readlink
                    // simply counts as no match.
                    return Files.readSymbolicLink(fd).toString().equals(path);
                } catch (IOException e) {
                    return false;
                }
            }).count();
        }
    }
}
