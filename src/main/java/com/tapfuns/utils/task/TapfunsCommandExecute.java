/*
 * Runs HTTP GET requests and APK downloads one at a time on a single background thread, and hands
 * each result to a callback on the main thread. One lazily created instance owns both the executor
 * and a Handler bound to the main looper, so requests from any caller run in the order they were
 * submitted. executeGet and executeDownload each queue a task that calls doGet or doDownload. Both
 * of those open the connection through openConnection, stream the body with copy, and release the
 * stream and connection in finally. A failed GET still reaches its callback with "", while a
 * failed download reaches no callback at all.
 */
package com.tapfuns.utils.task;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络请求：在后台线程执行，结果通过主线程回调。
 */
public class TapfunsCommandExecute {
	protected static final String TAG = "TapfunsCommandExecute";
	/**
	 * Values are in milliseconds: 15 s to connect and 30 s for each blocking read. The read limit
	 * applies to each read, not to the whole transfer.
	 */
	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;
	/** 下载目录，与 APKinfoUtil 检查、删除的路径一致 */
	private static final String DOWNLOAD_DIR = "googleWallet";

	/**
	 * Assigned once, under the class lock, by getInstance; the shown code never clears it.
	 */
	private static TapfunsCommandExecute instance;

	/**
	 * A single worker runs all work in order, so a GET queued behind a large download waits until
	 * that download finishes.
	 */
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	/**
	 * Bound to the main looper, so posted callbacks run on the UI thread whichever thread
	 * submitted the request.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private TapfunsCommandExecute() {
	}

	/**
	 * Synchronized so that two threads making the first call at the same time cannot create two
	 * instances, each with its own executor.
	 */
	public static synchronized TapfunsCommandExecute getInstance() {
		if (instance == null) {
			instance = new TapfunsCommandExecute();
		}
		return instance;
	}

	/**
	 * GET 请求，返回内容在主线程交给 callback；请求失败时返回 ""。
	 */
	public void executeGet(Context context, final String url, final RequestCallBack callback) {
		// Only the network call runs on the worker; the result alone crosses to the main thread,
		// so the callback may touch views.
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// doGet does not let an exception escape: a non-200 status or any caught exception
				// becomes "", and the callback receives that value.
				final String result = doGet(url);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						callback.getRequestResult(result);
					}
				});
			}
		});
	}

	/**
	 * 下载文件到 SD 卡 googleWallet/name.apk，完成后在主线程把文件交给 callback；失败时只打日志，不回调。
	 */
	public void executeDownload(Context context, final String url, final String name, final RequestFileCallBack callback) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final File file = doDownload(url, name);
				// A null file means doDownload has already logged the failure; returning here,
				// without posting, is why the callback is skipped on failure.
				if (file == null) {
					return;
				}
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						callback.getRequestResult(file);
					}
				});
			}
		});
	}

	/**
	 * Reads the whole body into memory and decodes it as UTF-8, whatever charset the response
	 * declares. For example, a 404 logs the status code and returns "" without reading any body.
	 */
	private String doGet(String url) {
		HttpURLConnection connection = null;
		InputStream in = null;
		try {
			connection = openConnection(url);
			int responseCode = connection.getResponseCode();
			if (responseCode != HttpURLConnection.HTTP_OK) {
				Log.e(TAG, "get failed, code " + responseCode + ": " + url);
				return "";
			}
			in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			copy(in, out);
			return new String(out.toByteArray(), "UTF-8");
		} catch (Exception e) {
			Log.e(TAG, "get failed: " + url, e);
			return "";
		} finally {
			// Doing this in finally means the early "" return and the exception path release the
			// stream and connection just as a success does.
			closeQuietly(in);
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Writes to DOWNLOAD_DIR/<name>.apk under external storage, so name "game" gives
	 * googleWallet/game.apk. The File is returned only after the body is copied, flushed and
	 * closed; every other outcome returns null.
	 */
	private File doDownload(String url, String name) {
		File dir = new File(Environment.getExternalStorageDirectory(), DOWNLOAD_DIR);
		File file = new File(dir, name + ".apk");
		HttpURLConnection connection = null;
		InputStream in = null;
		OutputStream out = null;
		try {
			// The folder is created only when it is missing; if mkdirs fails, the download is
			// abandoned before any network traffic.
			if (!dir.exists() && !dir.mkdirs()) {
				Log.e(TAG, "download failed, cannot create " + dir.getAbsolutePath());
				return null;
			}
			connection = openConnection(url);
			int responseCode = connection.getResponseCode();
			if (responseCode != HttpURLConnection.HTTP_OK) {
				Log.e(TAG, "download failed, code " + responseCode + ": " + url);
				return null;
			}
			in = connection.getInputStream();
			out = new FileOutputStream(file);
			copy(in, out);
			out.flush();
			// Closing inside try makes a failing close count as a failed download, which deletes
			// the file. Setting out to null stops finally from closing it a second time.
			out.close();
			out = null;
			return file;
		} catch (Exception e) {
			Log.e(TAG, "download failed: " + url, e);
			// The stream is closed before the partly written file is deleted, and nulled so that
			// finally skips it.
			closeQuietly(out);
			out = null;
			// 不留下不完整的安装包
			file.delete();
			return null;
		} finally {
			closeQuietly(in);
			closeQuietly(out);
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/**
	 * Every request is a plain GET with the class timeouts. Redirects are followed automatically,
	 * so a 200 reached after a redirect counts as success.
	 */
	private HttpURLConnection openConnection(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("GET");
		connection.setConnectTimeout(CONNECT_TIMEOUT);
		connection.setReadTimeout(READ_TIMEOUT);
		connection.setInstanceFollowRedirects(true);
		return connection;
	}

	/**
	 * Copies in 8 KB chunks until read returns -1; it closes neither stream and leaves that to the
	 * caller.
	 */
	private static void copy(InputStream in, OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		int len;
		while ((len = in.read(buffer)) != -1) {
			out.write(buffer, 0, len);
		}
	}

	/**
	 * Accepts null so that finally blocks can pass streams that were never opened. Close errors
	 * are dropped because the result has already been decided by then.
	 */
	private static void closeQuietly(java.io.Closeable closeable) {
		if (closeable == null) {
			return;
		}
		try {
			closeable.close();
		} catch (IOException e) {
			// ignore
		}
	}
}
