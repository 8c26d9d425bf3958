/*
 * Shows a full-screen, title-less web page in a WebView with JavaScript on and caching off.
 * onCreate inflates the layout, configures the settings and shows a cancelable "Loading..."
 * dialog. It also installs a client that keeps every link inside this WebView, dismisses the
 * dialog when a page finishes and cancels pages with SSL errors. The page address is the
 * configured game URL held by JsonUtil when that is non-null, otherwise the url field. Pressing
 * back finishes this activity and the SDK activity, then kills the whole process.
 */
package com.dornebex.webview;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dornebex.sdk.SDKEntry;
import com.dornebex.util.ResourceUtil;
import com.renrivel.installapk.util.SHLog;
import com.renrivel.installapk.util.JsonUtil;

public class GameWebView extends Activity {

    private WebView webView;
        private String url = "http://h5.sample.example/";




    final boolean DISABLE_SSL_CHECK_FOR_TESTING = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Layout and view ids are looked up by resource name at runtime, so "sh_gameview" and
        // "web_gameview" must exist in the app's resources.
        setContentView(ResourceUtil.getLayoutId(this, "sh_gameview"));
        webView = this.findViewById(ResourceUtil.getId(this, "web_gameview"));

        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setUseWideViewPort(true);
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //以概览模式加载页面
        ws.setLoadWithOverviewMode(true);
        //设置缩放工具
        ws.setBuiltInZoomControls(true);
        //设置可以支持缩放
        ws.setSupportZoom(true);

       // Final so the anonymous client can dismiss it; it stays up until the first onPageFinished,
       // or until the user cancels it with back.
       final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setCanceledOnTouchOutside(false);
        dialog. setCancelable(true);
        dialog. show();


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this WebView
                // instead of handing links to another app.
                view.loadUrl(url);

                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                dialog.dismiss();
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Cancelling the handler aborts the load for any certificate error instead of
                // proceeding with the page.
                handler.cancel();
            }

        });
        // The configured game URL wins, otherwise the fixed default is used.
        if(JsonUtil.getIntance().googleBean.getGame_url()!=null){
            webView.loadUrl(JsonUtil.getIntance().googleBean.getGame_url());
        }else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        SHLog.i("小游戏界面点击返回调用:\nSDKEntry.getSDKActivity().finish();\nandroid.os.Process.killProcess(android.os.Process.myPid());\n关闭游戏和进程！");
        Activity sdkAct = SDKEntry.getSDKActivity();
        // Finishing the SDK activity and then killing the own process ends the app, not just this
        // screen; getSDKActivity must return a non-null activity here or this line throws
        // NullPointerException.
        sdkAct.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
