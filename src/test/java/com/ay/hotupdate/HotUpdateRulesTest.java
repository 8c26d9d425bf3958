package com.ay.hotupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ay.hotupdate.pool.Download;
import com.ay.hotupdate.pool.ThreadPoolFactory;
import com.ay.hotupdate.pool.ThreadPoolProxy;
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
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The rules and error paths that jobs 2 to 9 rest on. */
@RunWith(RobolectricTestRunner.class)
public class HotUpdateRulesTest extends HotUpdateHost {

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

    @Test
    public void filesFailingTheirMd5OrSizeOrMissingAreReportedAndDroppedFromMJson() throws Exception {
        copyAssets();
        Answers answers = runUpdate("update/fail/m.json", -1, -1);

        assertEquals(Arrays.asList("complete ext"), answers.calls);
        DownloadMsg msg = answers.complete;
        assertEquals(3, msg.failNum);
        List<String> failUrls = new ArrayList<String>();
        for (int i = 0; i < msg.failUrls.length(); i++) {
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
        assertEquals(Arrays.asList("index.html", "js/main.js", "res/config.json"), names);
    }

    @Test
    public void aMissingManifestFailsTheUpdate() throws Exception {
        assertEquals("updateOriginRes, not finish", runUpdate("update/none.json", -1, -1).failed);
        assertEquals("downloadOneManifest failed, not finish.", runUpdate("update/", 9, 9).failed);
        Answers several = runUpdate("update/", 3, 4);
        assertEquals(Arrays.asList("failed ext"), several.calls);
    }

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

    @Test
    public void aBrokenZipFailsTheUpdateWithoutRecordingIt() throws Exception {
        copyAssets();
        Answers answers = runUpdate("update/", 5, 5);
        assertEquals(Arrays.asList("failed ext"), answers.calls);
        assertEquals("unzip failed", answers.failed);
        assertFalse(zipState("v5.zip"));
    }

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

    @Test
    public void workerReportsProgressThenOneCompleteOnTheSharedPool() throws Exception {
        AtomicInteger tasks = new AtomicInteger();
        ThreadPoolProxy shared = ThreadPoolFactory.getmDownloadPool();
        ThreadPoolFactory.mDownloadPool = new ThreadPoolProxy(6, 6L, 6 * 1000) {
            @Override
            public synchronized void execute(Runnable task) {
                tasks.incrementAndGet();
                shared.execute(task);
            }
        };
        int threads = Download.threadCount;
        Download.threadCount = 2;
        List<Message> messages = Collections.synchronizedList(new ArrayList<Message>());
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
            }
        };
        try {
            new UpdateLoaderWorker(activity, update.resourcePath, server.url() + "update/res", Arrays.asList(
                    new ManifestFile("js/main.js", 331, "97c926cbc48c53cd166f46e26f9640f0"),
                    new ManifestFile("res/level2.json", 35, "f73089e391ae97848da4461f4bc7fed9"),
                    new ManifestFile("res/level4.json", 35, "0"),
                    new ManifestFile("v3.zip", 239, "0")), handler).run();
            Host.waitFor("the worker", () -> messages.stream().anyMatch(m -> m.what == GameUpdateComponent.PROGRESS_COMPLETE));
            settle();
        } finally {
            ThreadPoolFactory.mDownloadPool = shared;
            Download.threadCount = threads;
        }
        assertEquals(2, tasks.get());
        List<Integer> percents = new ArrayList<Integer>();
        for (Message m : messages.subList(0, messages.size() - 1)) {
            assertEquals(GameUpdateComponent.PROGRESS_UPDATE, m.what);
            percents.add(((DownloadMsg) m.obj).percent);
        }
        assertEquals(Arrays.asList(25, 50, 75, 100), percents);
        DownloadMsg done = (DownloadMsg) messages.get(messages.size() - 1).obj;
        assertEquals(GameUpdateComponent.PROGRESS_COMPLETE, messages.get(messages.size() - 1).what);
        assertEquals(331 + 35 + 35 + 239, done.totalSize);
        assertEquals(2, done.failNum);
        assertEquals(2, done.manifestFiles.size());
        assertTrue(done.containBadZip);
        assertServed("js/main.js");
    }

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
