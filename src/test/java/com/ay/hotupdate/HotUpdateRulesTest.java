/*
 * Checks the hot update's failure paths and edge rules against the local test server. The cases
 * are a missing or non-JSON config, missing manifests, files whose md5 or size do not match, zips
 * that fail to download or unpack, manifest and zip entries that point outside their folder, and a
 * copy that finds a file where a folder must go. Setup comes from HotUpdateHost, so each test
 * starts with a fresh server and component. Results are read from the listener, the disk and the
 * zip preferences.
 */
package com.ay.hotupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.en.ayjt.an.Host;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The rules and error paths that the hot update's calls rest on. */
@RunWith(RobolectricTestRunner.class)
public class HotUpdateRulesTest extends HotUpdateHost {

    /**
     * getConfig falls back to true,true both when the file is missing and when the body is an HTML
     * page. settle gives time for any extra answer to arrive, and sorting removes the race between
     * the two requests.
     */
    @Test
    public void configWithoutFileOrWithBadJsonGivesTrueTrueOnce() throws Exception {
        List<String> flags = Collections.synchronizedList(new ArrayList<String>());
        update.getConfig(server.url() + "update/none.json", (assets, devAssets) -> flags.add("none " + assets + "," + devAssets));
        update.getConfig(server.url() + "notice.html", (assets, devAssets) -> flags.add("bad " + assets + "," + devAssets));
        Host.waitFor("both configs", () -> flags.size() >= 2);
        settle();
        Collections.sort(flags);
        assertEquals(Arrays.asList("bad true,true", "none true,true"), flags);
    }

    /**
     * fail/m.json lists three bad entries. Each is counted in failNum, given in failUrls, kept off
     * the disk and dropped from the merged manifest, while the update as a whole still completes.
     */
    @Test
    public void filesFailingTheirMd5OrSizeOrMissingAreReportedAndDroppedFromMJson() throws Exception {
        copyAssets();
        Answers answers = runUpdate("update/fail/m.json", -1, -1);

        assertEquals(Arrays.asList("complete ext"), answers.calls);
        DownloadMsg msg = answers.complete;
        assertEquals(3, msg.failNum);
        List<String> failUrls = new ArrayList<String>();
        for (int i = 0; i < msg.failUrls.length(); i++) {
            // failUrls holds full URLs; the base is stripped so that plain names can be compared.
            failUrls.add(msg.failUrls.getString(i).replace(server.url() + "update/res/", ""));
        }
        Collections.sort(failUrls);
        assertEquals(Arrays.asList("res/gone.json", "res/level2.json", "res/level4.json"), failUrls);
        assertServed("js/main.js"); // the good entry still lands
        assertFalse(res("res/level2.json").exists() || res("res/level4.json").exists() || res("res/gone.json").exists());

        JSONObject m = new JSONObject(update.readMJSON());
        assertEquals(3, m.getInt("MVersion"));
        List<String> names = new ArrayList<String>();
        m.getJSONObject("assets").keys().forEachRemaining(names::add);
        Collections.sort(names);
        // Only the entries copied from the bundled game remain, and js/main.js is updated rather
        // than added.
        assertEquals(Arrays.asList("index.html", "js/main.js", "res/config.json"), names);
    }

    /**
     * A missing m.json and a missing numbered manifest each give their own failure text. A range
     * that cannot be completed answers failed exactly once.
     */
    @Test
    public void aMissingManifestFailsTheUpdate() throws Exception {
        assertEquals("updateOriginRes, not finish", runUpdate("update/none.json", -1, -1).failed);
        assertEquals("downloadOneManifest failed, not finish.", runUpdate("update/", 9, 9).failed);
        Answers several = runUpdate("update/", 3, 4);
        assertEquals(Arrays.asList("failed ext"), several.calls);
    }

    /**
     * The zip named for version 8 fails its download. The update still completes, with
     * containBadZip set and one failure; the zip is kept on disk, not unpacked and not recorded.
     */
    @Test
    public void aZipThatFailsItsDownloadIsLeftUnzippedAndReported() throws Exception {
        copyAssets();
        Answers answers = runUpdate("update/", 8, 8);
        assertEquals(Arrays.asList("complete ext"), answers.calls);
        assertTrue(answers.complete.containBadZip);
        assertEquals(1, answers.complete.failNum);
        assertTrue(res("v3.zip").exists());
        assertFalse(res("res/level3.json").exists() || zipState("v3.zip"));
    }

    /**
     * A zip that downloads but cannot be unpacked fails the whole update with "unzip failed", and
     * no preference record is written for it.
     */
    @Test
    public void aBrokenZipFailsTheUpdateWithoutRecordingIt() throws Exception {
        copyAssets();
        Answers answers = runUpdate("update/", 5, 5);
        assertEquals(Arrays.asList("failed ext"), answers.calls);
        assertEquals("unzip failed", answers.failed);
        assertFalse(zipState("v5.zip"));
    }

    /**
     * Version 7's manifest has an entry whose path leads above the resource folder. That entry is
     * neither requested nor written, and the rest of the update counts no failure.
     */
    @Test
    public void aManifestEntryOutsideTheResourceFolderIsSkipped() throws Exception {
        copyAssets();
        Answers answers = runUpdate("update/", 7, 7);
        assertEquals(Arrays.asList("complete ext"), answers.calls);
        assertEquals(0, answers.complete.failNum);
        assertServed("res/level2.json");
        assertFalse(server.requests.stream().anyMatch(path -> path.contains("outside7")));
        assertFalse(new File(update.resourcePath, "../outside7.txt").exists());
    }

    /**
     * A plain file named js, where the copy needs a folder, makes the nested copy fail; the answer
     * is failed and the copied flag stays unset.
     */
    @Test
    public void aCopyThatFailsInANestedFolderAnswersFailed() throws Exception {
        new File(update.resourcePath).mkdirs();
        assertTrue(res("js").createNewFile());
        assertEquals("failed", copyAssets().answer);
        assertFalse(update.isCopyToPrealodPathBefore());
    }

    /**
     * No copyAssets call comes first, so the update itself brings in the bundled game
     * (res/config.json appears) without overwriting the downloaded main.js. The second run finds
     * nothing to fetch, so totalSize is 0.
     */
    @Test
    public void anUpdateBeforeTheCopyCopiesTheGameOnlyOnce() throws Exception {
        runUpdate("update/m.json", -1, -1);
        assertServed("js/main.js");
        assertTrue(res("res/config.json").exists());
        // the next update finds nothing to download and keeps the updated file
        Answers again = runUpdate("update/m.json", -1, -1);
        assertEquals(0, again.complete.totalSize);
        assertServed("js/main.js");
    }

    /**
     * A zip whose entry name starts with ../ is built on the spot. unZip refuses it by returning
     * false, unzipWithCommonIO throws SecurityException, and neither writes outside the target.
     * The broken v5.zip and a zip that does not exist both give false.
     */
    @Test
    public void zipEntriesWithParentPathAreRefusedAndBrokenZipsFail() throws Exception {
        File zip = new File(update.resourcePath, "evil.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("../evil.txt"));
            out.write("outside".getBytes());
            out.closeEntry();
        }
        File dest = new File(update.resourcePath, "out");
        assertFalse(ZipUtil.unZip(zip, dest.getPath()));
        assertThrows(SecurityException.class, () -> ZipUtil.unzipWithCommonIO(zip, dest.getPath()));
        assertFalse(new File(update.resourcePath, "evil.txt").exists());

        File broken = new File("stubs/server/data/files/update/res/v5.zip");
        assertFalse(ZipUtil.unZip(broken, dest.getPath()));
        assertFalse(ZipUtil.unzipWithCommonIO(broken, dest.getPath()));
        assertFalse(ZipUtil.unZip(new File(update.resourcePath, "none.zip"), dest.getPath()));
    }
}
