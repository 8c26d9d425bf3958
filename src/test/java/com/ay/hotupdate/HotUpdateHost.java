package com.ay.hotupdate;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.en.ayjt.an.Host;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

/**
 * The game's side of the hot-update tests: the stand-in server, a component built as the game builds
 * it (an activity, its context and the game host URL), and a listener that records what it answered.
 */
public abstract class HotUpdateHost {
    protected StandInServer server;
    protected Activity activity;
    protected GameUpdateComponent update;

    @Before
    public void setUpHost() throws Exception {
        // Port 0 lets the system pick a free port, so every URL must come from server.url().
        server = Host.startServer(0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The host URL decides resourcePath, so tests read files through res() rather than fixed
        // paths.
        update = new GameUpdateComponent(activity, activity, server.url() + "h5/index.html");
        // uname is static and is part of the zip state keys, e.g. zip_tester_v3.zip, so it is set
        // for every test.
        GameUpdateComponent.uname = "tester";
    }

    @After
    public void tearDownHost() {
        server.stop();
    }

    /** Answers of one startUpdate, in the order they came. */
    protected static class Answers implements UpdateListener {
        /**
         * Synchronized lists and volatile fields, since answers may come from a thread other than
         * the test's.
         */
        final List<Integer> percents = Collections.synchronizedList(new ArrayList<Integer>());
        final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
        volatile DownloadMsg complete;
        volatile String failed;

        public void showUpdateProgress(DownloadMsg msg) { percents.add(msg.percent); }
        public void updateComplete(String ext, DownloadMsg msg) { complete = msg; calls.add("complete " + ext); }
        public void updateFailed(String errInfo, String ext) { failed = errInfo; calls.add("failed " + ext); }
    }

    /** Starts the update the way the game does and waits for its answer, then a little more for a second one. */
    protected Answers runUpdate(String manifest, int start, int end) throws Exception {
        Answers answers = new Answers();
        // Updated files are fetched under update/res/; "ext" is echoed back in each answer.
        update.startUpdate(server.url() + manifest, server.url() + "update/res/", start, end, "ext", answers);
        Host.waitFor("the update's answer", () -> !answers.calls.isEmpty());
        // Waiting a bit longer lets a second, unwanted answer show up in calls.
        settle();
        return answers;
    }

    /** The answer of one copyAssetsToPreloadPath. */
    protected static class Copy implements GameUpdateComponent.CopyAssetsCallback {
        volatile String answer;

        public void onSuccess() { answer = "success"; }
        public void onFailed() { answer = "failed"; }
    }

    protected Copy copyAssets() {
        Copy copy = new Copy();
        update.copyAssetsToPreloadPath(copy);
        Host.waitFor("the copy", () -> copy.answer != null);
        return copy;
    }

    /** Runs the main looper a while, so that an answer that should not come would have come. */
    protected static void settle() throws Exception {
        // About 300 ms of looper time.
        long end = System.currentTimeMillis() + 300;
        Host.waitFor("a while", () -> System.currentTimeMillis() > end);
    }

    protected File res(String name) {
        return new File(update.resourcePath + name);
    }

    protected String read(String name) throws Exception {
        return new String(Files.readAllBytes(res(name).toPath()), StandardCharsets.UTF_8);
    }

    /** Asserts the file in the resource folder has the bytes the stand-in server serves at update/res/. */
    protected void assertServed(String name) throws Exception {
        byte[] served = Files.readAllBytes(new File(StandInServer.DATA, "files/update/res/" + name).toPath());
        // Compared as UTF-8 text, with the file name as the failure message.
        assertEquals(name, new String(served, StandardCharsets.UTF_8), read(name));
    }

    protected boolean zipState(String zipName) {
        // Mode 0 is MODE_PRIVATE; a missing key reads as false.
        return activity.getSharedPreferences(GameUpdateComponent.PREFERENCES_ZIP_DOWNLOAD_STATE, 0)
                .getBoolean("zip_tester_" + zipName, false);
    }
}
