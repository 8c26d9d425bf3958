/*
 * Downloads and installs game resource updates into a per-host folder under the app's external
 * files directory, and keeps their state in SharedPreferences. startUpdate picks one of two paths:
 * with versions -1/-1 it fetches one manifest, compares md5 values with the local manifest and
 * keeps a merged manifest; otherwise it fetches m<N>.json for each version in the range and keeps
 * the newest entry per file. Both paths end in installUpdate, which first copies the packaged
 * game/ assets if that was never done, drops names that resolve outside the resource folder and
 * hands the rest to UpdateLoaderWorker together with the handler. Messages on that handler drive
 * the listener, the ordered unzipping of downloaded zips and the final preference writes. Network,
 * copy and unzip work runs on new threads, so the object must be built on a thread with a Looper
 * for its Handler.
 */
package com.ay.hotupdate;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameUpdateComponent {

    /**
     * Read only by saveZipSuccessState, where it becomes part of each per-zip key; while it is
     * null, string concatenation writes the text "null" into that key.
     */
    public static String uname;
    /**
     * Name of the SharedPreferences file that holds the version JSON, the last update type and the
     * asset-copy flag.
     */
    public static final String PREFERENCES_NAME_OF_VERSION = "game_info";
    /**
     * Separate preferences file holding one boolean per unzipped zip; clearResource wipes all of
     * it at once.
     */
    public static final String PREFERENCES_ZIP_DOWNLOAD_STATE = "zip_download_state";

    /**
     * Used both as the asset file name read on first run and as the preference key under which the
     * current version JSON is stored.
     */
    public static final String GAME_VERSION_FILE = "gameVersion.json";
    /**
     * Manifest name, looked up first as resourcePath + m.json and then in the APK assets; its
     * "assets" object maps each file name to an entry with md5 and size.
     */
    public static final String MANIFEST_FILE = "m.json";
    /**
     * Preference key for the type of the last completed update; it decides whether the next full
     * update compares entries against the local manifest.
     */
    public static final String UPDATE_RESOURCE_TYPE = "update_type";
    /**
     * Preference key for the flag set once the packaged game/ assets have been copied into
     * resourcePath.
     */
    public static final String COPY_TO_RESOURCE_PATH = "copy_to_res_path";


    /**
     * Handler message codes: PROGRESS_UPDATE and PROGRESS_COMPLETE carry a DownloadMsg in obj, and
     * PROGRESS_EXCEPTION carries an error string.
     */
    public static final int PROGRESS_UPDATE = 0;
    public static final int PROGRESS_COMPLETE = 1;
    public static final int PROGRESS_EXCEPTION = 2;

    //更新
    public static final int UPDATE_ALL_RES = 0;
    /**
     * UPDATE_ORIGIN_RES marks the single-manifest merge path chosen by versions -1/-1 and is also
     * the default when nothing is stored; UPDATE_ALL_RES marks the versioned-manifest path.
     */
    public static final int UPDATE_ORIGIN_RES = 1;
    /**
     * Compiled lazily by getNumberPattern and shared by both comparators.
     */
    private Pattern mNumberPattern;

    /**
     * Both timeouts are applied to every connection made by createConnectionToURL, in
     * milliseconds, so 30 s each.
     */
    private static final int CONNECTION_TIMEOUT = 30 * 1000;
    private static final int READ_TIMEOUT= 30 * 1000;



    /**
     * Host URL that the resource folder name is derived from.
     */
    private String gameHost;

    /**
     * Used to post updateComplete back to the UI thread after unzipping and to open the zip-state
     * preferences.
     */
    private Activity activity;
    private Context context;

    /**
     * Value passed to startUpdate and handed back unchanged to the listener on completion or
     * failure.
     */
    private String mExt;

    /**
     * preloadPath is the external files dir plus update/; resourcePath appends the host-derived
     * folder, which per getFileDirByUrl normally ends with a slash, so names such as m.json are
     * appended to it without a separator.
     */
    public String preloadPath = "";
    public String resourcePath = "";

    /**
     * Set by startUpdate and read by updateComplete, which persists it as the last update type.
     */
    public int currentUpdateType = UPDATE_ORIGIN_RES;

    /**
     * Zip names collected by installUpdate for the current run; handleUpdateComplete unzips them,
     * and updateComplete or updateFailed set the list back to null.
     */
    private List<String> zipPathList = null;

    private UpdateListener updateListener;

    /**
     * Latest manifest download thread, kept so clearResource can interrupt it.
     */
    private Thread downloadThread;

    private SharedPreferences preferences;

    /**
     * Root folder of the installed resources; clearResource deletes it as a whole.
     */
    public File resourceDirFile;

    private AssetManager assetManager;


    /**
     * Derives the per-host resourcePath, keeps the File returned for it by
     * FileUtil.checkFolderExists, and on first run seeds the preferences from the packaged
     * gameVersion.json. The Context supplies assets, preferences and storage; the Activity is kept
     * for UI-thread posts and zip-state preferences.
     */
    public GameUpdateComponent(Context mContext, Activity mActivity, String host) {
        this.assetManager = mContext.getAssets();
        this.preferences = mContext.getSharedPreferences(PREFERENCES_NAME_OF_VERSION, Context.MODE_PRIVATE);


        this.activity = mActivity;
        this.context = mContext;
        this.gameHost = host;
        // preloadPath is the same for every host; only the host-derived part of resourcePath
        // varies, so each host gets its own tree.
        this.preloadPath = context.getExternalFilesDir(null).getPath() + File.separator + "update" + File.separator;
        String preloadDirName = getFileDirByUrl(host);
        this.resourcePath = preloadPath + preloadDirName;
        this.resourceDirFile = FileUtil.checkFolderExists(this.resourcePath);


        // isFirstRun is true when no non-empty version JSON is stored, including after
        // clearResource emptied it, so the version is then reseeded from the assets.
        if (isFirstRun()) {
            initGameVersionPreference();
        }
    }

    /**
     * Lazily builds a pattern that matches every non-digit; the comparators strip names with it so
     * only the digits remain, e.g. m12.json becomes 12. Digits anywhere in a name are joined, so
     * v2/p3.zip compares as 23, and a name with no digits leaves an empty string that
     * Integer.parseInt rejects with NumberFormatException.
     */
    public Pattern getNumberPattern() {
        if (mNumberPattern == null) {
            mNumberPattern = Pattern.compile("[^0-9]");
        }
        return mNumberPattern;
    }


    // 清除
    public void clearResource(final ClearCallback callback){
        // Runs on a new thread: it interrupts a live download thread, deletes the whole resource
        // folder, wipes all zip states and puts the preferences back to their first-run values.
        // The callback, if given, is called on that worker thread, not on the caller's.
        final Runnable clearRunnable = new Runnable() {
            public void run() {
                if (downloadThread != null && downloadThread.isAlive()) {
                    GLog.i("download thread is running, now prepare to interrupt it.");
                    downloadThread.interrupt();
                }

                FileUtil.delete(resourceDirFile);
                GLog.i("clear resource of preloadpath");
                clearZipSuccessState();
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt(UPDATE_RESOURCE_TYPE, UPDATE_ORIGIN_RES);
                // An empty version makes readGameVersion fall back to the asset copy and makes
                // isFirstRun true on the next construction; the false copy flag makes the next
                // copyAssetsToPreloadPath or installUpdate copy the packaged assets again.
                editor.putString(GAME_VERSION_FILE, "");
                editor.putBoolean(COPY_TO_RESOURCE_PATH, false);
                editor.commit();
                if(callback != null){
                    callback.onSuccess();
                }
            }
        };

        Thread clearThread = new Thread(clearRunnable);
        clearThread.start();
    };

    public interface ClearCallback{
        void onSuccess();
    }


    /**
     * Fetches a JSON config on a new thread and reports its two flags through the callback, which
     * is called on that thread. Any failure to fetch, close the streams or parse falls back to
     * reporting (true, true).
     */
    public void getConfig(final String configUrl, final ConfigCallback callback){
        final Runnable getConfigRun = new Runnable() {
            @Override
            public void run() {
                InputStream inputStream = null;
                BufferedReader bufReader = null;
                boolean getJsonSuccess = false;
                String content = "";
                try {
                    // The ts timestamp makes every request URL distinct, so a cached response is
                    // not reused.
                    String fullUrl = configUrl + "?ts=" + System.currentTimeMillis();
                    GLog.i("get config.json : " + fullUrl);
                    URLConnection connection = createConnectionToURL(fullUrl);
                    inputStream = new BufferedInputStream(connection.getInputStream());
                    bufReader =  new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    while((line = bufReader.readLine()) != null){
                        sb.append(line);
                    }
                    content = sb.toString();
                    getJsonSuccess = true;
                } catch (Exception e) {
                    GLog.e("get config.json failed");
                    e.printStackTrace();
                }finally {
                    try {
                        if(bufReader != null){
                            bufReader.close();
                        }
                        if(inputStream != null ){
                            inputStream.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onSetPreloadPath(true, true);
                        return;
                    }
                }

                // Reached when the fetch threw; the config then falls back to both flags true.
                if (getJsonSuccess == false){
                    callback.onSetPreloadPath(true, true);
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(content);
                    GLog.i("config content : " + jsonObject.toString());
                    // apkAssetsOpen is required, so a config without it throws JSONException and
                    // reports (true, true); apkDevAssetsOpen defaults to true when absent.
                    // Example: {"apkAssetsOpen":false} gives (false, true).
                    boolean apkAsertsOpen = jsonObject.getBoolean("apkAssetsOpen");
                    boolean apkDevAssetsOpen = jsonObject.has("apkDevAssetsOpen") ? jsonObject.getBoolean("apkDevAssetsOpen") : true;

                    callback.onSetPreloadPath(apkAsertsOpen, apkDevAssetsOpen);
                } catch (JSONException e) {
                    GLog.e("the content of config.json is error : " + e.getMessage());
                    callback.onSetPreloadPath(true, true);
                    e.printStackTrace();
                }
            }
        };

        Thread getConfigThread = new Thread(getConfigRun);
        getConfigThread.start();
    }


    public interface ConfigCallback{
        void onSetPreloadPath(boolean apkAssetsOpen, boolean apkDevAssetsOpen);
    }


    public String getFileDirByUrl(String gameUrl) {
        // http://x.x.x.x/ => http/x.x.x.x/
        int lastTarIndex = gameUrl.lastIndexOf('/');
        String temp = gameUrl.substring(0, lastTarIndex + 1);
        return temp.replaceFirst("://", "/").replace(":", "#0A");
    }

    // 获取预更新路径
    public String getPreloadPath(){
        return preloadPath;
    }



    // 检查版本文件夹是否存在
    public boolean checkVersionDir(String versionDirPath){
        // Either form of the argument is relative to resourcePath; a leading / just means no
        // separator is added in between. Returns whether that path exists, file or folder alike.
        String srcDirPath = resourcePath + File.separator + versionDirPath;
        if (versionDirPath.startsWith("/")){
            srcDirPath = resourcePath + versionDirPath;
        }
        File srcDir = new File(srcDirPath);
        GLog.i("versionDirPath : " + srcDirPath);
        if (srcDir.exists()){
            return true;
        }else{
            return false;
        }
    }


    /**
     * 移动资源目录
     * 移动前会先检测目标文件夹是否存在，存在则会先清除
     * 参数为相对 resourcePath 的目录, 即把 resourcePath + srcVersionDirPath 的内容移动到 resourcePath + toVersionDirPath
     * @param srcVersionDirPath        源目录
     * @param toVersionDirPath         目标目录
     * @return true 移动成功， false 移动失败
     */
    // 移动预更新资源文件夹
    public boolean moveVersionDir(String srcVersionDirPath, String toVersionDirPath){

        // Paths are resolved against resourcePath the same way as in checkVersionDir; a missing
        // source returns false before the target is touched.
        String srcDirPath = resourcePath + File.separator + srcVersionDirPath;
        if (srcVersionDirPath.startsWith("/")){
            srcDirPath = resourcePath + srcVersionDirPath;
        }
        File srcDir = new File(srcDirPath);
        if (!srcDir.exists()){
            GLog.e("old version dir is not exist : " + srcVersionDirPath);
            return false;
        }

        String toDirPath = resourcePath + File.separator + toVersionDirPath;
        if (toVersionDirPath.startsWith("/")){
            toDirPath = resourcePath + toVersionDirPath;
        }
        File toDir = new File(toDirPath);
        // The target is deleted before renameTo so the rename has a free destination; if the
        // rename then fails, the old target is already gone and the source stays where it was.
        if (toDir.exists()){
            FileUtil.delete(toDir);
        }
        long startTime = System.currentTimeMillis();
        GLog.i("start move version dir");
        // File.renameTo reports failure only through its false result; nothing is copied as a
        // fallback.
        boolean moveSuccess = srcDir.renameTo(toDir);
        if (moveSuccess) {
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            GLog.i("finish move version dir : " + cost + " ms");
        }else {
            GLog.e("move version dir failed");
        }
        return moveSuccess;
    };


    /**
     * 复制文件夹需要提供的参数含义与移动文件夹的参数含义一致
     * 复制前会先检测目标文件是否存在，已存在则会先清除
     * @param srcVersionDirPath        源目录, 不存在则复制失败
     * @param toVersionDirPath         目标目录
     * @return true 复制成功， false 复制失败
     */
    // 复制预更新资源文件夹
    public boolean copyVersionDir(String srcVersionDirPath, String toVersionDirPath){
        // Resolves both paths like moveVersionDir but leaves the source in place, copying it file
        // by file through copyExternalAssets.
        String srcDirPath = resourcePath + File.separator + srcVersionDirPath;
        if (srcVersionDirPath.startsWith("/")){
            srcDirPath = resourcePath + srcVersionDirPath;
        }
        File srcDir = new File(srcDirPath);
        if (!srcDir.exists()){
            GLog.e("old version dir is not exist : " + srcVersionDirPath);
            return false;
        }

        String toDirPath = resourcePath + File.separator + toVersionDirPath;
        if (toVersionDirPath.startsWith("/")){
            toDirPath = resourcePath + toVersionDirPath;
        }
        File toDir = new File(toDirPath);
        // An existing target is removed first so files absent from the source do not survive in
        // it; after a failed copy the target may hold a partial tree.
        if (toDir.exists()){
            FileUtil.delete(toDir);
        }
        long startTime = System.currentTimeMillis();
        GLog.i("start copy version dir");
        boolean copySuccess = copyExternalAssets(srcDirPath, toDirPath);
        if (copySuccess){
            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            GLog.i("finish copy version dir : " + cost + " ms");
        }else {
            GLog.e("copy version dir failed");
        }
        return copySuccess;
    }

    // 获取上一次更新的类型
    public int getLastUpdateType(){
        // Returns -1 only when preferences are missing; with nothing stored it returns
        // UPDATE_ORIGIN_RES, which startUpdate reads as a first full update.
        if(preferences == null){
            GLog.e("preferences is null");
            return -1;
        }
        int updateType = preferences.getInt(UPDATE_RESOURCE_TYPE, UPDATE_ORIGIN_RES);
        String type = updateType == UPDATE_ORIGIN_RES ? "UPDATE_ORIGIN_RES" : "UPDATE_ALL_RES" ;
        GLog.i("last update type :" + type);
        return updateType;
    }



    /**
     * 是否将字节包资源移动到预更新路径的标志,在首次启动游戏的时候应该置为false, 且在完成第一次 "copyAssetsToPreloadPath"之后  true。
     * @return 返回true,代表字节包资源已经复制到预更新路径下了
     */
    // 获取资源是否已经复制
    public boolean isCopyToPrealodPathBefore(){
        // Reads the copy flag; it is false when preferences are missing, so callers then copy the
        // assets again.
        if (preferences == null){
            GLog.e("preferences is null");
            return false;
        }
        boolean copyToResPath = preferences.getBoolean(COPY_TO_RESOURCE_PATH, false);
        GLog.i("is copy te preload path before :" + copyToResPath);
        return copyToResPath;
    }

    /**
     * Seeds the first-run preferences: the packaged gameVersion.json text, the origin update type
     * and a cleared copy flag. commit writes synchronously, so the next construction's isFirstRun
     * already sees the stored version.
     */
    private void initGameVersionPreference() {
        if (preferences == null) {
            GLog.e("preferences is null");
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        String gameVersionContent = getFromAssets(GAME_VERSION_FILE);
        editor.putString(GAME_VERSION_FILE, gameVersionContent);
        editor.putInt(UPDATE_RESOURCE_TYPE, UPDATE_ORIGIN_RES);
        editor.putBoolean(COPY_TO_RESOURCE_PATH, false);
        editor.commit();
    }



    // 将assets中 game目录下的原始资源复制到预更新路径中
    public void copyAssetsToPreloadPath(CopyAssetsCallback callback){
        // When the flag is already set the callback runs at once on the caller's thread; otherwise
        // the copy and the callback both run on a new thread.
        if (isCopyToPrealodPathBefore()){
            callback.onSuccess();
        }else {
            Runnable copyFilesRun = new Runnable() {
                @Override
                public void run() {
                    SharedPreferences.Editor editor = preferences.edit();
                    long startTime = System.currentTimeMillis();
                    GLog.i("start copy assets to prealod path");
                    // Copies the packaged game/ tree into resourcePath with the game/ prefix
                    // dropped; the flag is written only after full success, so a failed copy is
                    // tried again on the next call.
                    boolean copySuccess = copyOriginalAssets("game/", resourcePath);
                    if (copySuccess){
                        long endTime = System.currentTimeMillis();
                        long cost = endTime - startTime;
                        GLog.i("finish copy assets to prealod path : " + cost + " ms");
                        editor.putBoolean(COPY_TO_RESOURCE_PATH, true);
                        editor.commit();
                        callback.onSuccess();
                    }else {
                        callback.onFailed();
                    }
                }
            };

            Thread copyThread = new Thread(copyFilesRun);
            copyThread.start();
        }

    }

    public interface CopyAssetsCallback{
        void onSuccess();

        void onFailed();
    }




    /**
     * Prefers the m.json under resourcePath, which writeMergeManifest and writeMJSON produce, and
     * otherwise parses the packaged m.json. Returns null when reading or parsing fails; the update
     * paths then throw on getJSONObject and end in a PROGRESS_EXCEPTION message from their own
     * catch blocks.
     */
    private JSONObject getLocalManifestJson(){
        final File mFile = new File(resourcePath + MANIFEST_FILE);
        if(mFile.exists()){
            JSONObject localManifestJson = null;
            try {
                InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(mFile));
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null){
                    builder.append(line);
                }
                bufferedReader.close();
                String content = builder.toString();
                localManifestJson = new JSONObject(content);
            } catch (Exception e) {
                GLog.e("read " + MANIFEST_FILE + " from preloadPath failed : " + e.getMessage());
                e.printStackTrace();
            }
            return localManifestJson;
        }else {

            JSONObject fileObj = null;
            GLog.i("start get local m.json from assets");
            long startTime = System.currentTimeMillis();
            String jsonText = getFromAssets(MANIFEST_FILE);
            try {
                fileObj = new JSONObject(jsonText);
            } catch (Exception e) {
                GLog.e("read " + MANIFEST_FILE + " from assets failed :" + e.getMessage());
                e.printStackTrace();
            }

            long endTime = System.currentTimeMillis();
            long cost = endTime - startTime;
            GLog.i("finish get local m.json from assets : " + cost + " ms");
            return fileObj;
        }
    }

    // 下载 m.json 并进行合并操作
    private void updateOriginRes(final String mUrl, final String resUrl) {

        // Runs on a new thread kept in downloadThread: it downloads the manifest at mUrl as given
        // to new_m.json under resourcePath, parses it and hands it to mergeManifest with resUrl. A
        // download or parse failure posts PROGRESS_EXCEPTION, which reaches the listener through
        // updateFailed.
        final Runnable downloadRun = new Runnable() {
            @Override
            public void run() {
                String saveFilePath = resourcePath + File.separator + "new_m.json";
                boolean downloadSuccess = false;

                File file = new File(saveFilePath);
                if (file.exists()) {
                    FileUtil.delete(file);
                }
                URLConnection connection;
                InputStream inputStream = null;
                OutputStream outputStream = null;
                long startTime = System.currentTimeMillis();
                try {

                    GLog.i("url of  m.json :" + mUrl);
                    GLog.i("start download m.json");
                    connection = createConnectionToURL(mUrl);
                    inputStream = new BufferedInputStream(connection.getInputStream());
                    outputStream = new BufferedOutputStream(new FileOutputStream(file,false));
                    byte[] buffer = new byte[1024];
                    int len;
                    // Copies in 1 KB chunks until read returns -1; downloadSuccess is set only
                    // after the whole body has been written and flushed.
                    while ((len = inputStream.read(buffer))!=-1){
                        outputStream.write(buffer,0,len);
                    }
                    outputStream.flush();
                    downloadSuccess = true;

                } catch (Exception e) {
                    GLog.i("download files failed:" + MANIFEST_FILE);
                    e.printStackTrace();
                }finally {
                    try {
                        if(outputStream != null){
                            outputStream.close();
                        }
                        if(inputStream != null){
                            inputStream.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                long endTime = System.currentTimeMillis();
                long cost = endTime - startTime;
                GLog.i("finish download " + MANIFEST_FILE + " : " + cost + " ms");
                if(downloadSuccess){
                    try {
                        InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file));
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                        StringBuilder builder = new StringBuilder();
                        String line;
                        while ((line = bufferedReader.readLine()) != null){
                            builder.append(line);
                        }
                        bufferedReader.close();
                        String content = builder.toString();
                        JSONObject jsonManifest = new JSONObject(content);

                        // mergeManifest, and the installUpdate it calls, run on this download
                        // thread, not on the handler's thread.
                        mergeManifest(jsonManifest, resUrl);

                    } catch (Exception e) {
                        Message msg = new Message();
                        msg.what = PROGRESS_EXCEPTION;
                        msg.obj = "updateOriginRes failed : " + e.getMessage();
                        handler.sendMessage(msg);
                        GLog.i("read res from remote url failed: " + MANIFEST_FILE);
                        e.printStackTrace();
                    }
                }else {
                    Message msg = new Message();
                    msg.what = PROGRESS_EXCEPTION;
                    msg.obj = "updateOriginRes, not finish";
                    handler.sendMessage(msg);
                }
            }

        };
        downloadThread = new Thread(downloadRun);
        downloadThread.start();
    }

    /**
     * Merged manifest built by mergeManifest and kept until updateComplete passes it to
     * writeMergeManifest, which drops the failed entries, writes it and sets it back to null.
     */
    JSONObject mergeManifestJson = null;

    /**
     * Compares each remote asset with the local manifest by md5: keys missing locally or with a
     * different md5 are copied into the local assets object and queued for download, while local
     * keys absent from the remote manifest stay. Example: local {a:x, b:y} and remote {a:x, c:z}
     * queue only c and merge to {a, b, c}; the result takes the remote MVersion.
     */
    private void mergeManifest(JSONObject remoteManifest, String resUrl) {
        try {
            long startFilterTime = System.currentTimeMillis();
            GLog.i("start merge manifest");
            List<ManifestFile> needDownloadManifestList = new ArrayList<ManifestFile>();
            JSONObject localManifest = getLocalManifestJson();
            GLog.i("get local m.json");
            JSONObject remoteAssets = remoteManifest.getJSONObject("assets");
            JSONObject localAssets = localManifest.getJSONObject("assets");
            Iterator remoteIterator = remoteAssets.keys();
            long startFilter = System.currentTimeMillis()    ;
            GLog.i("start filter m.json");
            while (remoteIterator.hasNext()){
                String key = (String)remoteIterator.next();
                boolean needDownload = true;
                if (localAssets.has(key)){
                    String localDownloadUrlMd5 = localAssets.getJSONObject(key).getString("md5");
                    String remoteAssetsMd5 = remoteAssets.getJSONObject(key).getString("md5");
                    if (localDownloadUrlMd5.equals(remoteAssetsMd5)){
                        needDownload = false;
                    }
                }

                if (needDownload){
                    JSONObject item = remoteAssets.getJSONObject(key);
                    // This changes the object returned by getLocalManifestJson, which becomes the
                    // assets of the merged manifest; nothing is written to disk at this point.
                    localAssets.put(key, item);
                    // getInt and getString throw JSONException when size or md5 is missing, which
                    // ends the merge with PROGRESS_EXCEPTION before anything is downloaded.
                    needDownloadManifestList.add(new ManifestFile(key, item.getInt("size"), item.getString("md5")));
                }

            }
            long endFilterTime = System.currentTimeMillis();
            long filterCost = endFilterTime - startFilter;
            GLog.i("end filter m.json : " + filterCost + " ms");

            mergeManifestJson = new JSONObject();
            mergeManifestJson.put("assets", localAssets);
            // getLong also throws when MVersion is missing, with the same result as a missing size
            // or md5.
            long MVersion = remoteManifest.getLong("MVersion");
            mergeManifestJson.put("MVersion", MVersion);


            long endTime = System.currentTimeMillis();
            long cost = endTime - startFilterTime;
            GLog.i("finish merge : " + cost + " ms");

            installUpdate(needDownloadManifestList, resUrl);
        } catch (JSONException e) {
            GLog.i("merge m.json failed : " + e.getMessage());
            Message msg = new Message();
            msg.what = PROGRESS_EXCEPTION;
            msg.obj = "mergeManifest failed : " + e.getMessage();
            handler.sendMessage(msg);
            e.printStackTrace();
        }
    }

    /**
     * Writes the merged manifest to resourcePath + m.json after removing every entry listed in
     * downloadMsg.manifestFiles, which the log treats as failed downloads. With those entries
     * gone, the next merge finds the names missing locally and queues them again. Does nothing
     * when no merge is pending.
     */
    private void writeMergeManifest(DownloadMsg downloadMsg){
        if (mergeManifestJson == null){
            return;
        }
        try {
            String saveFilePath = resourcePath + MANIFEST_FILE;
            File file = new File(saveFilePath);
            // The old m.json is deleted before writing; if the write then fails,
            // getLocalManifestJson falls back to the packaged manifest and mergeManifestJson keeps
            // its value.
            if (file.exists()) {
                FileUtil.delete(file);
            }

            if (downloadMsg.manifestFiles != null && downloadMsg.manifestFiles.size() > 0){
                GLog.i("删除下载失败的 manifest");
                try {
                    JSONObject assetsJson = mergeManifestJson.getJSONObject("assets");
                    for (ManifestFile file1 : downloadMsg.manifestFiles){
                        if (assetsJson.has(file1.name)){
                            assetsJson.remove(file1.name);
                        }
                    }
                    mergeManifestJson.put("assets", assetsJson);
                } catch (JSONException e) {
                    GLog.e("delete download failed file on manifest json failed : " + e.getMessage());
                    e.printStackTrace();
                }
            }

            FileUtil.writeStrToFile(saveFilePath, mergeManifestJson.toString());
            mergeManifestJson = null;
        }catch (IOException e){
            GLog.e("write merge manifest json failed : " + e.getMessage());
            e.printStackTrace();
        }
    }



    /**
     * Chooses the update path and starts it; listener and ext are stored first because every
     * result, including the immediate failure below, is reported through them. Example: versions
     * 3..5 give three manifests, m3 to m5; 5..5 gives one; -1..-1 takes the merge path with url as
     * the full manifest URL.
     */
    public void startUpdate(final String url, final String resUrl, int startVersion, int endVersion, String ext, UpdateListener listener) {
        this.mExt = ext;
        this.updateListener = listener;

        currentUpdateType = UPDATE_ALL_RES;
        // startGVersion && endGVersion == -1 时, 会进行 m.json 下载
        if (startVersion == -1 && endVersion == -1){
            currentUpdateType = UPDATE_ORIGIN_RES;
        }
        // Checked after the -1/-1 case, which passes it; a reversed range fails synchronously on
        // the caller's thread.
        if (startVersion > endVersion) {
            updateFailed("endGVersion should not small than startGVersion.");
            return;
        }
        int updateType = getLastUpdateType();

        FileUtil.checkFolderExists(resourcePath);

        if (currentUpdateType == UPDATE_ORIGIN_RES) {
            updateOriginRes(url, resUrl);
        } else {
            boolean isFirstUpdateAll;
            // A full update counts as first while the last stored type is still UPDATE_ORIGIN_RES,
            // the default as well; only then are remote entries compared with the local manifest.
            isFirstUpdateAll = updateType == UPDATE_ORIGIN_RES;
            GLog.i("isFirstUpdateAll ： " + isFirstUpdateAll);
            int versionCount = endVersion - startVersion + 1;
            if (versionCount == 1) {
                GLog.i("需要更新一个版本 : " + endVersion);
                downloadOneManifest(url, resUrl, endVersion, isFirstUpdateAll);
            } else {
                GLog.i("需要更新" + versionCount + "个版本, 从 " + startVersion + " 到 " + endVersion);
                downloadMulManifest(url, resUrl, startVersion, endVersion, isFirstUpdateAll);
            }
        }
    }


    // 下载单个 gameVersion 的 manifest.json, startGVersion = endGVersion
    private void downloadOneManifest(final String mUrl, final String resUrl, final int currentGVersion, final boolean isFirstUpdateAll) {
        // Runs on a new thread kept in downloadThread: it downloads m<version>.json from mUrl,
        // adding a '/' when mUrl lacks one, saves it under resourcePath and builds the download
        // list from its assets. Unlike downloadMulManifest, the URL carries no timestamp query.
        final Runnable downloadRun = new Runnable() {
            @Override
            public void run() {
                String manifestFileName = "m" + currentGVersion + ".json";
                String saveFilePath = resourcePath + manifestFileName;
                boolean downloadSuccess = false;

                File file = new File(saveFilePath);
                if (file.exists()) {
                    FileUtil.delete(file);
                }
                URLConnection connection;
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try {
                    String fullUrl = mUrl + manifestFileName;

                    if (!mUrl.endsWith("/")) {
                        fullUrl = mUrl + "/" + manifestFileName;
                    }
                    GLog.i("download url of m.json:" + fullUrl);

                    connection = createConnectionToURL(fullUrl);
                    inputStream = new BufferedInputStream(connection.getInputStream());
                    outputStream = new BufferedOutputStream(new FileOutputStream(file,false));
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = inputStream.read(buffer))!=-1){
                        outputStream.write(buffer,0,len);
                    }
                    outputStream.flush();
                    downloadSuccess = true;

                } catch (Exception e) {
                    GLog.i("download files failed:m.json : " + e.getMessage());
                    e.printStackTrace();
                }finally {
                    try {
                        if(outputStream != null){
                            outputStream.close();
                        }
                        if(inputStream != null){
                            inputStream.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }

                if(downloadSuccess){
                    try {
                        InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file));
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                        StringBuilder builder = new StringBuilder();
                        String line;
                        while ((line = bufferedReader.readLine()) != null){
                            builder.append(line);
                        }
                        bufferedReader.close();
                        String content = builder.toString();
                        JSONObject jsonObject = new JSONObject(content);
                        List<ManifestFile> needDownloadManifestList = new ArrayList<ManifestFile>();
                        JSONObject remoteAssets = jsonObject.getJSONObject("assets");
                        Iterator remoteIterator = remoteAssets.keys();

                        // On the first full update, files whose md5 matches the local manifest are
                        // skipped; later full updates queue every entry of the version manifest.
                        // Example: remote {a:x, c:z} against local {a:x} queues only c the first
                        // time, and both a and c afterwards.
                        if (isFirstUpdateAll){

                            JSONObject localManifest = getLocalManifestJson();
                            JSONObject localAssets = localManifest.getJSONObject("assets");

                            while (remoteIterator.hasNext()){
                                String key = (String)remoteIterator.next();
                                boolean needDownload = true;
                                if (localAssets.has(key)){
                                    // 本地包资源存在
                                    String localDownloadUrlMd5 = localAssets.getJSONObject(key).getString("md5");
                                    String remoteAssetsMd5 = remoteAssets.getJSONObject(key).getString("md5");
                                    if (localDownloadUrlMd5.equals(remoteAssetsMd5)){
                                        needDownload = false;
                                    }
                                }

                                if (needDownload){
                                    JSONObject item = remoteAssets.getJSONObject(key);
                                    needDownloadManifestList.add(new ManifestFile(key, item.getInt("size"), item.getString("md5")));
                                }

                            }
                        }else {
                            while (remoteIterator.hasNext()){
                                String key = (String)remoteIterator.next();
                                JSONObject item = remoteAssets.getJSONObject(key);
                                needDownloadManifestList.add(new ManifestFile(key, item.getInt("size"), item.getString("md5")));
                            }
                        }
                        installUpdate(needDownloadManifestList, resUrl);

                    } catch (Exception e) {
                        Message msg = new Message();
                        msg.what = PROGRESS_EXCEPTION;
                        msg.obj = "downloadOneManifest failed : " + e.getMessage();
                        handler.sendMessage(msg);
                        GLog.e("downloadOneManifest failed : " + e.getMessage());
                        e.printStackTrace();
                    }
                }else {
                    Message msg = new Message();
                    msg.what = PROGRESS_EXCEPTION;
                    msg.obj = "downloadOneManifest failed, not finish.";
                    handler.sendMessage(msg);
                }
            }

        };
        downloadThread = new Thread(downloadRun);
        downloadThread.start();
    }

    // 下载大于一个版本之间 gameVersion 的 manifest.json, startGVersion != endGVersion
    private void downloadMulManifest(final String mUrl, final String resUrl, int start, int end, final boolean isFirstUpdateAll) {
        // Builds the file names for each version in the inclusive range: start 3 and end 5 give
        // m3.json, m4.json and m5.json.
        final List<String> manifestFileNames = new ArrayList<String>();
        for (int version = 0; version <= end - start; version++) {
            manifestFileNames.add("m" +  (start + version) +   ".json");
        }
        // Holds only the manifests that downloaded; a name without an entry makes FileInputStream
        // throw below, so one failed manifest fails the whole update through the catch.
        final Map<String, File> manifestFileMap = new HashMap<String, File>();
        final Runnable downloadRun = new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < manifestFileNames.size(); i++) {
                    boolean downloadSuccess = false;
                    String manifestFileName = manifestFileNames.get(i);
                    String saveFilePath = resourcePath + manifestFileName;
                    File file = new File(saveFilePath);
                    if (file.exists()) {
                        FileUtil.delete(file);
                    }
                    InputStream inputStream = null;
                    OutputStream outputStream = null;
                    URLConnection connection;
                    try {
                        // The v timestamp keeps each request URL unique.
                        String fullUrl = mUrl + manifestFileName + "?v=" + System.currentTimeMillis();

                        if (!mUrl.endsWith("/")) {
                            fullUrl = mUrl + "/" + manifestFileName + "?v=" + System.currentTimeMillis();
                        }
                        GLog.i("download url of m.json : " + fullUrl);

                        connection = createConnectionToURL(fullUrl);
                        inputStream = new BufferedInputStream(connection.getInputStream());
                        outputStream = new BufferedOutputStream(new FileOutputStream(file,false));
                        byte[] buffer = new byte[1024];
                        int len;
                        while ((len = inputStream.read(buffer))!=-1){
                            outputStream.write(buffer,0,len);
                        }
                        outputStream.flush();
                        downloadSuccess = true;

                    } catch (Exception e) {
                        GLog.e("download files failed:m.json");
                        e.printStackTrace();
                    }finally {
                        try {
                            if(outputStream != null){
                                outputStream.close();
                            }
                            if(inputStream != null){
                                inputStream.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    if (downloadSuccess)
                        manifestFileMap.put(manifestFileName, file);
                }


                try {
                    JSONObject filterFilesGVersionJson = new JSONObject();
                    // Sorts newest version first, so when the loop below keeps the first entry
                    // seen for each key, the newest manifest's entry wins. Example: a.png listed
                    // in both m5 and m3 keeps m5's entry.
                    Collections.sort(manifestFileNames, new Comparator<String>() {
                        @Override
                        public int compare(String str1, String str2) {
                            Pattern v = getNumberPattern();
                            str1 = v.matcher(str1).replaceAll("").trim();
                            str2 = v.matcher(str2).replaceAll("").trim();
                            int version1 = Integer.parseInt(str1);
                            int version2 = Integer.parseInt(str2);
                            int result = version1 - version2;
                            if (result > 0){
                                return -1;
                            }else if (result < 0){
                                return 1;
                            }else {
                                return 0;
                            }
                        }
                    });
                    for (int i = 0; i < manifestFileNames.size(); i++){
                        String fileName = manifestFileNames.get(i);
                        GLog.i("filter file from m.json, current m.json : " + fileName);
                        // Manifests are read in the sorted order; their lines are joined without
                        // breaks before parsing.
                        InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(manifestFileMap.get(fileName)));
                        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                        StringBuilder builder = new StringBuilder();
                        String line;
                        while ((line = bufferedReader.readLine()) != null){
                            builder.append(line);
                        }
                        bufferedReader.close();
                        String content = builder.toString();
                        JSONObject jsonObject = new JSONObject(content);
                        JSONObject filesJson = jsonObject.getJSONObject("assets");
                        Iterator remoteIterator = filesJson.keys();
                        while (remoteIterator.hasNext()){
                            String key = (String)remoteIterator.next();
                            if (!filterFilesGVersionJson.has(key)){
                                filterFilesGVersionJson.put(key, filesJson.getJSONObject(key));
                            }
                        }
                    }

                    // Same first-full-update filter as in downloadOneManifest, applied to the
                    // combined entries: only keys missing locally or with a different md5 are
                    // kept.
                    if (isFirstUpdateAll){
                        GLog.i("第一次全量更新");
                        JSONObject localManifest = getLocalManifestJson();
                        JSONObject localAssets = localManifest.getJSONObject("assets");
                        // 新的downloadJsonObject
                        JSONObject filterJsonObject = new JSONObject();
                        Iterator remoteIterator = filterFilesGVersionJson.keys();
                        while (remoteIterator.hasNext()){
                            String key = (String)remoteIterator.next();

                            if (localAssets.has(key)){
                                String localDownloadUrlMd5 = localAssets.getJSONObject(key).getString("md5");
                                String remoteAssetsMd5 = filterFilesGVersionJson.getJSONObject(key).getString("md5");
                                if (!localDownloadUrlMd5.equals(remoteAssetsMd5)){
                                    filterJsonObject.put(key, filterFilesGVersionJson.getJSONObject(key));
                                }
                            }else {
                                filterJsonObject.put(key, filterFilesGVersionJson.getJSONObject(key));
                            }
                        }
                        filterFilesGVersionJson = filterJsonObject;
                    }

                    // Builds the download list from the remaining entries; each needs size and
                    // md5, and a missing one throws into the catch below.
                    List<ManifestFile> needDownloadManifestList = new ArrayList<ManifestFile>();
                    Iterator filterIterator = filterFilesGVersionJson.keys();
                    while (filterIterator.hasNext()){
                        String key = (String)filterIterator.next();
                        JSONObject item = filterFilesGVersionJson.getJSONObject(key);
                        needDownloadManifestList.add(new ManifestFile(key, item.getInt("size"), item.getString("md5")));
                    }

                    installUpdate(needDownloadManifestList, resUrl);
                } catch (Exception e) {
                    Message msg = new Message();
                    msg.what = PROGRESS_EXCEPTION;
                    msg.obj = "downloadMulManifest failed : " + e.getMessage();
                    handler.sendMessage(msg);
                    GLog.i("downloadMulManifest failed : " + e.getMessage());
                    e.printStackTrace();
                }
            }

        };
        downloadThread = new Thread(downloadRun);
        downloadThread.start();

    }


    // 执行manifest 中的更新文件
    private void installUpdate(List<ManifestFile> needDownloadManifestList, String resUrl) {
        // 第一次更新的情况下
        if (!isCopyToPrealodPathBefore()){
            // Runs on the download thread. If the packaged game/ tree was never copied, it is
            // copied first so downloaded files overlay a full base set; a failed copy posts
            // PROGRESS_EXCEPTION before anything is downloaded.
            boolean copySuccess = copyOriginalAssets("game/", resourcePath);
            if (!copySuccess){
                Message msg = new Message();
                msg.what = PROGRESS_EXCEPTION;
                msg.obj = "copyOriginalAssets failed";
                GLog.e("copyOriginalAssets failed");
                handler.sendMessage(msg);
                return;
            }
            // Same flag that copyAssetsToPreloadPath sets, so neither path copies the assets
            // twice.
            preferences.edit().putBoolean(COPY_TO_RESOURCE_PATH, true).commit();
        }

        if (needDownloadManifestList != null) {
            Iterator<ManifestFile> manifestIterator = needDownloadManifestList.iterator();
            while (manifestIterator.hasNext()) {
                ManifestFile manifestFile = manifestIterator.next();
                // Names that would resolve outside resourcePath are removed through the iterator
                // before the zip list or the worker sees them.
                if (!isInsideResourceDir(manifestFile.name)) {
                    GLog.e("skip file outside resource path : " + manifestFile.name);
                    manifestIterator.remove();
                }
            }
        }

        // An empty list, including one emptied by the filter above, completes at once with a
        // PROGRESS_COMPLETE message at 100 percent and an empty failure list.
        if (needDownloadManifestList == null || needDownloadManifestList.size() <= 0) {
            GLog.i("no files to download");
            Message msg = new Message();
            msg.what = PROGRESS_COMPLETE;
            DownloadMsg downloadMsg = new DownloadMsg();
            downloadMsg.failUrls = new JSONArray();
            downloadMsg.failNum = 0;
            downloadMsg.percent = 100;
            downloadMsg.totalSize = 0;
            msg.obj = downloadMsg;
            handler.sendMessage(msg);

        } else {
            List<String> zipList = new ArrayList<String>();
            // filter zip file to this list
            for (ManifestFile file : needDownloadManifestList) {
                if(file.name.endsWith(".zip")){
                    zipList.add(file.name);
                }
            }
            // Only names ending in .zip are remembered; handleUpdateComplete unpacks them after
            // completion is reported.
            this.zipPathList = zipList;


            UpdateLoaderWorker updateLoaderWorker = new UpdateLoaderWorker(activity,
                    resourcePath,
                    resUrl,
                    needDownloadManifestList,
                    this.handler);

            // run() is called directly, so it executes on this download thread; the worker is
            // given this.handler, the same one handleMessage serves.
            updateLoaderWorker.run();
        }
    }

    /**
     * Resolves both paths canonically, which removes .. segments and follows links, and accepts
     * the folder itself or anything below it. Example: with base /x/res, js/a.js gives
     * /x/res/js/a.js and passes, while ../b gives /x/b and is rejected. Null names and I/O errors
     * are rejected too.
     */
    private boolean isInsideResourceDir(String name) {
        if (name == null) {
            return false;
        }
        try {
            String base = new File(resourcePath).getCanonicalPath();
            String target = new File(resourcePath, name).getCanonicalPath();
            return target.equals(base) || target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 将源目录的文件复制到目标目录
     * @param oldDir 源目录
     * @param outDir 目标目录
     */

    private boolean copyExternalAssets(String oldDir, String outDir) {
        // Recursively copies a directory tree from oldDir into outDir, creating outDir when
        // needed. Returns false at the first missing, unreadable or non-regular file, on any
        // exception, or when oldDir cannot be listed (File.list then returns null and the loop's
        // NullPointerException is caught); files already copied stay in place.
        try {
            File outFile = new File(outDir);
            if (!outFile.exists()) {
                boolean success = outFile.mkdirs();
                if (!success) {
                    GLog.e("cannot create directory.");
                    return false;
                }
            }
            File oldFiles = new File(oldDir);
            for (String externalFileName : oldFiles.list()) {
                File oldFile;
                if(oldDir.endsWith(File.separator)){
                    oldFile = new File(oldDir + externalFileName);
                }else{
                    oldFile = new File(oldDir + File.separator+ externalFileName);
                }

                if (!oldFile.isDirectory()) {
                    if(!oldFile.exists()){
                        GLog.i("oldFile not exist:" + oldFile.getName());
                        return false;
                    }
                    if(!oldFile.isFile()){
                        GLog.i("oldFile not file:" + oldFile.getName());
                        return false;
                    }
                    if (!oldFile.canRead()){
                        GLog.i("oldFile cannot read:" + oldFile.getName());
                        return false;
                    }

                    // try-with-resources closes both streams even when a write fails; the copy
                    // takes the source's name inside outDir.
                    try (FileInputStream fis = new FileInputStream(oldFile);
                         FileOutputStream fos = new FileOutputStream(outDir + File.separator + oldFile.getName())) {
                        byte[] buf = new byte[1024];
                        int len;
                        while ((len = fis.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        fos.flush();
                    }
                } else {
                    if (!copyExternalAssets(oldDir + File.separator + externalFileName, outDir + File.separator + externalFileName)){
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            GLog.i("copyExternalAssets: failed : " + e.getMessage());
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Copies an asset path into targetDir, dropping a leading game/ from every written path.
     * AssetManager.list returns child names for a folder and an empty array for a file, which is
     * how the two are told apart. Example: game/js/a.js is written to targetDir/js/a.js.
     */
    private boolean copyOriginalAssets(String assetDir, String targetDir){

        if (TextUtils.isEmpty(targetDir)){
            return false;
        }

        // Trailing separators are trimmed so the joins below add exactly one; an empty assetDir or
        // "/" means the asset root.
        if (targetDir.endsWith(File.separator)){
            targetDir = targetDir.substring(0, targetDir.length() - 1);
        }
        if (TextUtils.isEmpty(assetDir) || assetDir.equals(File.separator)){
            assetDir = "";
        }else {
            if (assetDir.endsWith(File.separator)){
                assetDir = assetDir.substring(0, assetDir.length() -1);
            }
        }
        AssetManager assetsMgr = assetManager;
        try {
            String[] assetList = assetsMgr.list(assetDir);
            // assetList[] 有值, 说明资源是个文件夹
            if(assetList.length > 0){
                for (String filename : assetList) {
                    String origName = "";
                    String toName = "";
                    if (!TextUtils.isEmpty(assetDir)){
                        // Names from list() are relative, so the parent path is put back; the
                        // recursion keeps passing the same targetDir because the full asset path
                        // already carries the subfolder.
                        filename = assetDir + File.separator + filename;
                    }

                    String[] subAssets = assetsMgr.list(filename);
                    if(!TextUtils.isEmpty(filename) && subAssets.length > 0){

                        // toName 用以生成 需要 copy 到 targetDir 下的文件名
                        if (filename.startsWith("game/")){
                            // substring(5) drops the five characters of game/.
                            toName = filename.substring(5);
                        }else {
                            toName = filename;
                        }
                        String dirPath = targetDir + File.separator + toName;

                        FileUtil.checkFolderExists(dirPath);
                        if (!copyOriginalAssets(filename, targetDir)){
                            return false;
                        }
                    }else {
                        origName = filename;
                        InputStream in =  assetsMgr.open(origName);
                        if (origName.startsWith("game/")){
                            toName = origName.substring(5);
                        } else {
                            toName = origName;
                        }
                        FileUtil.writeFile(targetDir + File.separator + toName, in);
                    }

                }
            }else {
                GLog.i("这里会不会执行");
                // Reached when assetDir itself is a file; it is written under its full asset path,
                // without the game/ prefix being removed.
                InputStream in =  assetsMgr.open(assetDir);
                FileUtil.writeFile(targetDir + File.separator + assetDir, in);
            }
        } catch (Exception e) {
            GLog.i("copy original assets failed : " +  e.getMessage());
            e.printStackTrace();
            return false;
        }

        return true;
    }



    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * builds this object; worker threads post here and the listener is called on that thread.
     * updateListener is set by startUpdate and must be in place before any message arrives.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Progress messages only forward the DownloadMsg; completion first shows the final
                // progress and then runs the zip and manifest steps.
                case PROGRESS_UPDATE:
                    updateListener.showUpdateProgress((DownloadMsg) msg.obj);
                    break;
                case PROGRESS_COMPLETE:
                    DownloadMsg downloadMsg = (DownloadMsg) msg.obj;
                    updateListener.showUpdateProgress(downloadMsg);
                    handleUpdateComplete(downloadMsg);
                    break;
                case PROGRESS_EXCEPTION:
                    updateFailed((String) msg.obj);
                    break;
            }
        }
    };


    /**
     * If the download reported no bad zip and zips were queued, unzips them in ascending numeric
     * order on a new thread and then runs updateComplete on the UI thread; otherwise it completes
     * at once. Example: res10.zip and res2.zip are unpacked as 2, then 10.
     */
    private void handleUpdateComplete(final DownloadMsg downloadMsg) {
        GLog.i("update complete ： " + downloadMsg.toString());
        // containBadZip comes from the DownloadMsg of the completion message; when set, no zip of
        // this run is unpacked.
        if(!downloadMsg.containBadZip){
            if(this.zipPathList != null && zipPathList.size() > 0){
                // 开启异步线程来进行解压, 按照顺序进行解压, 所有zip解压完成后调用 updateComplete
                Collections.sort(this.zipPathList, new Comparator<String>(){
                    @Override
                    public int compare(String str1, String str2) {
                        Pattern v = getNumberPattern();
                        str1 = v.matcher(str1).replaceAll("").trim();
                        str2 = v.matcher(str2).replaceAll("").trim();
                        int version1 = Integer.parseInt(str1);
                        int version2 = Integer.parseInt(str2);
                        int result = version1 - version2;
                        if (result > 0){
                            return 1;
                        }else if (result < 0){
                            return -1;
                        }else {
                            return 0;
                        }
                    }
                });

                Runnable unzipRun = new Runnable() {
                    @Override
                    public void run() {

                        // Each zip is extracted into resourcePath, then deleted and recorded; a
                        // missing zip is skipped as already unpacked. The first failed unzip posts
                        // PROGRESS_EXCEPTION and stops, leaving the later zips in place.
                        for (String zipName : zipPathList){
                            String toLoadPath = resourcePath + File.separator + zipName;
                            File srcFile = new File(toLoadPath);
                            String zipOutDir = resourcePath + File.separator;
                            if(!srcFile.exists()){
                                GLog.e("zip src file not exist.maybe it has unzip before. : " + zipName);
                                continue;
                            }else {
                                if (!ZipUtil.unzipWithCommonIO(srcFile, zipOutDir)){
                                    Message msg = new Message();
                                    msg.what = PROGRESS_EXCEPTION;
                                    msg.obj = "unzip failed";
                                    handler.sendMessage(msg);
                                    return;
                                }
                            }
                            FileUtil.delete(srcFile);
                            saveZipSuccessState(zipName);
                        }
                        // updateComplete calls the listener, so it is posted back to the UI thread
                        // rather than run on the unzip thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateComplete(downloadMsg);
                            }
                        });
                    }
                };

                Thread unzipThread = new Thread(unzipRun);
                unzipThread.start();
                return;
            }
        }


        // Reached when a bad zip was reported or no zips were queued.
        updateComplete(downloadMsg);



    }

    /**
     * 记录每个zip包解压完成的成功状态, 按照用户名进行区分
     * @param zipName 已经解压成功的zip包的文件名
     */
    private void saveZipSuccessState(String zipName) {
        // Key example: uname u1 and zip res2.zip give zip_u1_res2.zip; commit writes synchronously
        // on the unzip thread.
        SharedPreferences sharedPreferences = activity.getSharedPreferences(PREFERENCES_ZIP_DOWNLOAD_STATE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String key = "zip_" + uname + "_" + zipName;
        editor.putBoolean(key, true);
        editor.commit();
    }

    /**
     * 清除所有zip包解压成功的状态
     */
    private void clearZipSuccessState() {
        // Clears the whole file, so the states of every uname go at once.
        SharedPreferences sharedPreferences = activity.getSharedPreferences(PREFERENCES_ZIP_DOWNLOAD_STATE, Context.MODE_PRIVATE);
        sharedPreferences.edit().clear().commit();
    }


    /**
     * Final step of a successful run: clears the zip list, writes the merged manifest only for the
     * merge path, persists the update type and notifies the listener with mExt. Persisting
     * UPDATE_ALL_RES means later full updates skip the md5 comparison against the local manifest.
     */
    private void updateComplete(final DownloadMsg downloadMsg) {
        this.zipPathList = null;
        if(currentUpdateType == UPDATE_ORIGIN_RES){
            writeMergeManifest(downloadMsg);
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(UPDATE_RESOURCE_TYPE, currentUpdateType);
        GLog.i("save update type : " + currentUpdateType);
        editor.commit();
        updateListener.updateComplete(mExt, downloadMsg);
    }


    /**
     * Clears the zip list and reports the error; no preference or manifest is written, so a
     * pending mergeManifestJson stays until the next merge replaces it.
     */
    private void updateFailed(final String errInfo) {
        GLog.e(errInfo);
        this.zipPathList = null;
        updateListener.updateFailed(errInfo, mExt);
    }

    /**
     * Builds a connection without opening it: a null result from URLUtility.stringToUrl becomes an
     * IOException, and both timeouts are 30 s. The caller's getInputStream sends the actual
     * request.
     */
    public static URLConnection createConnectionToURL(String url) throws IOException
    {
        URL catURL = URLUtility.stringToUrl(url);
        if (catURL == null)
            throw new IOException("Invalid url format: " + url);

        URLConnection connection = catURL.openConnection();
        connection.setConnectTimeout(CONNECTION_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);

        connection.setRequestProperty("Connection", "Keep-Alive");

        return connection;
    }



    /**
     * Returns the stored version JSON, or the packaged gameVersion.json text when the stored value
     * is empty, as after clearResource; it returns null if that asset cannot be read.
     */
    public String readGameVersion(){
        if (preferences == null) {
            GLog.e("preferences is null");
            return "";
        }
        String gameVersionContent = preferences.getString(GAME_VERSION_FILE, "");
        GLog.i("the content of gameVersion.json : " + gameVersionContent);
        return "".equals(gameVersionContent) ? getFromAssets(GAME_VERSION_FILE) : gameVersionContent;
    }

    /**
     * Returns the result of commit, which is true when the value was written to disk.
     */
    public boolean writeGameVersion(String gameVersionJson){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(GAME_VERSION_FILE, gameVersionJson);
        GLog.i("write content to gameVersion.json : " + gameVersionJson);
        return editor.commit();
    }

    /**
     * Serializes whichever manifest getLocalManifestJson finds; when it returns null this call
     * throws NullPointerException.
     */
    public String readMJSON(){
        return getLocalManifestJson().toString();
    }

    /**
     * Replaces resourcePath + m.json with the given text, which getLocalManifestJson and the next
     * merge then prefer over the packaged copy; returns false only on IOException.
     */
    public boolean writeMJSON(String string){
        boolean result = true;
        String saveFilePath = resourcePath + MANIFEST_FILE;
        File file = new File(saveFilePath);
        if (file.exists()) {
            FileUtil.delete(file);
        }
        try {
            FileUtil.writeStrToFile(saveFilePath, string);
        } catch (IOException e) {
            e.printStackTrace();
            result = false;
            GLog.e("write content to m.json failed : " + e.getMessage());
        }
        return result;
    }

    /**
     * Reads a text asset by joining its lines without the line breaks, which leaves JSON valid;
     * returns null when the asset manager is missing or the read fails.
     */
    public String getFromAssets(String fileName) {
        InputStreamReader inputStreamReader;
        if (assetManager == null) {
            GLog.e("assetManager is null");
            return null;
        }
        try {
            inputStreamReader = new InputStreamReader(assetManager.open(fileName));
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            bufferedReader.close();
            return builder.toString();
        } catch (IOException e) {
            GLog.e("read res from assets failed : " + fileName);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True when the version key is absent or holds an empty string; false when preferences are
     * missing.
     */
    private boolean isFirstRun(){
        if (preferences == null){
            GLog.i("preferences is null");
            return false;
        }
        if (preferences.contains(GAME_VERSION_FILE) && !"".equals(preferences.getString(GAME_VERSION_FILE, ""))){
            GLog.i("game version file exist, is not first run now");
            return false;
        }else {
            GLog.i("first run app");
            return true;
        }
    }
}
