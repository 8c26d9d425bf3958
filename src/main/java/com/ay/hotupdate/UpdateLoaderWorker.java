package com.ay.hotupdate;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

import com.ay.hotupdate.pool.Download;
import com.ay.hotupdate.pool.ThreadPoolFactory;

/**
 * Downloads the manifest entries from resUrl into resourcePath on the shared download pool and
 * reports progress, then the totals, to the handler.
 */
public class UpdateLoaderWorker {
    private final Activity activity;
    private final String resourcePath;
    private final String resUrl;
    private final List<ManifestFile> manifestFiles;
    private final Handler handler;

    private final AtomicInteger nextIndex = new AtomicInteger(0);
    private final List<String> failUrls = new ArrayList<String>();
    private final List<ManifestFile> failFiles = new ArrayList<ManifestFile>();
    private boolean containBadZip = false;
    private int doneNum = 0;
    private long totalSize = 0;

    public UpdateLoaderWorker(Activity activity, String resourcePath, String resUrl,
                              List<ManifestFile> manifestFiles, Handler handler) {
        this.activity = activity;
        this.resourcePath = resourcePath;
        this.resUrl = resUrl;
        this.manifestFiles = manifestFiles;
        this.handler = handler;
    }

    /**
     * Starts at most Download.threadCount pool tasks that take entries one by one. Returns without
     * waiting; the task finishing the last entry sends PROGRESS_COMPLETE.
     */
    public void run() {
        for (ManifestFile file : manifestFiles) {
            totalSize += file.size;
        }
        if (manifestFiles.isEmpty()) {
            sendMessage(GameUpdateComponent.PROGRESS_COMPLETE, createMsg(100));
            return;
        }
        int workerCount = Math.min(Math.max(Download.threadCount, 1), manifestFiles.size());
        GLog.i("start download " + manifestFiles.size() + " files with " + workerCount + " threads");
        for (int i = 0; i < workerCount; i++) {
            ThreadPoolFactory.getmDownloadPool().execute(new Runnable() {
                @Override
                public void run() {
                    int index;
                    while ((index = nextIndex.getAndIncrement()) < manifestFiles.size()) {
                        ManifestFile file = manifestFiles.get(index);
                        String url = resUrl.endsWith("/") ? resUrl + file.name : resUrl + "/" + file.name;
                        boolean success = download(url, file);
                        onFileDone(url, file, success);
                    }
                }
            });
        }
    }

    // 下载单个文件并校验大小和 md5, 失败时删除文件
    private boolean download(String url, ManifestFile file) {
        File saveFile = new File(resourcePath + file.name);
        try {
            URLConnection connection = GameUpdateComponent.createConnectionToURL(url);
            FileUtil.writeFile(saveFile.getPath(), connection.getInputStream());
            if (saveFile.length() != file.size) {
                GLog.e("size mismatch : " + file.name + ", " + saveFile.length() + " != " + file.size);
            } else if (!fileMd5(saveFile).equals(file.md5)) {
                GLog.e("md5 mismatch : " + file.name);
            } else {
                return true;
            }
        } catch (Exception e) {
            GLog.e("download failed : " + url + ", " + e.getMessage());
        }
        FileUtil.delete(saveFile);
        return false;
    }

    private synchronized void onFileDone(String url, ManifestFile file, boolean success) {
        doneNum++;
        if (!success) {
            failUrls.add(url);
            failFiles.add(file);
            if (file.name.endsWith(".zip")) {
                containBadZip = true;
            }
        }
        if (doneNum == manifestFiles.size()) {
            sendMessage(GameUpdateComponent.PROGRESS_COMPLETE, createMsg(100));
        } else {
            sendMessage(GameUpdateComponent.PROGRESS_UPDATE, createMsg(doneNum * 100 / manifestFiles.size()));
        }
    }

    // 生成当前状态的快照, 以免主线程读取时被下载线程修改
    private synchronized DownloadMsg createMsg(int percent) {
        DownloadMsg msg = new DownloadMsg();
        msg.percent = percent;
        msg.totalSize = totalSize;
        msg.failNum = failFiles.size();
        msg.failUrls = new JSONArray(failUrls);
        msg.manifestFiles = new ArrayList<ManifestFile>(failFiles);
        msg.containBadZip = containBadZip;
        return msg;
    }

    private void sendMessage(int what, DownloadMsg downloadMsg) {
        Message msg = new Message();
        msg.what = what;
        msg.obj = downloadMsg;
        handler.sendMessage(msg);
    }

    private static String fileMd5(File file) throws Exception {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                md5.update(buffer, 0, len);
            }
        } finally {
            in.close();
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : md5.digest()) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
