/*
 * Shows a notice page in a WebView inside a centered dialog built through its nested Builder. show
 * loads the notice URL from SDKSettings only when the app is not on its first run and the URL is
 * non-empty; otherwise no dialog appears. The page can close the dialog by calling closeNoticeView
 * on the JavaScript object named "sdk", and a load error also closes it. Link taps inside the page
 * are swallowed, so navigation stays on the loaded page.
 */
package com.dornebex.window;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dornebex.util.ResourceUtil;
import com.dornebex.util.SDKSettings;
import com.renrivel.installapk.util.SHLog;
import com.dornebex.util.Utils;

/**
 * 公告对话框
 */
public class NoticeDialog extends Dialog {

    private View mView;
    private Activity mActivity;
    private boolean mIsLanscape;
    private WebView webView;
    private WebSettings ws = null;

    private NoticeDialog(Builder builder) {
        super(builder.activity);
        mActivity = builder.activity;
        mView = builder.view;
    }

    private NoticeDialog(Builder builder, int resStyle) {
        super(builder.activity, resStyle);
        mActivity = builder.activity;
        mView = builder.view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    private void initWebView() {

        // mView must already hold the layout from Builder.view, and that layout must contain a
        // WebView named wv_notice; this runs before the dialog's onCreate.
        webView = mView.findViewById(ResourceUtil.getId(mActivity, "wv_notice"));

        ws = webView.getSettings();

        // 设置的应用可以访问文件
        ws.setAllowFileAccess(true);
        // 设置与Js交互的权限
        ws.setJavaScriptEnabled(true);

        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 设置WebView内部提供放大缩小功能按钮
        ws.setBuiltInZoomControls(true);
        // 不使用宽视口
        ws.setUseWideViewPort(false);
        // 设置可以支持缩放
        ws.setSupportZoom(true);
        // 以概览模式加载页面
        ws.setLoadWithOverviewMode(true);
    }

    public void show() {
        // Runs on every call, even when the checks below skip the dialog, so the WebView settings
        // are applied each time.
        initWebView();
        // gameNoticeUrl must be non-null, since equals is called on it.
        if (!SDKSettings.isFirstRun && !SDKSettings.gameNoticeUrl.equals("")) {

            SHLog.d("goto load notice url");
            // 加载公告页面
            webView.loadUrl(SDKSettings.gameNoticeUrl);
            // Color 0 is fully transparent, so the dialog's background shows through the page.
            webView.setBackgroundColor(0);
            // Exposed to page JavaScript under the name "sdk"; only methods marked
            // @JavascriptInterface can be called from the page.
            webView.addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void closeNoticeView() {
                    SHLog.w("dismiss the notice dialog");
                    NoticeDialog.this.dismiss();
                }
            }, "sdk");
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning true without loading blocks every link the page tries to open.
                    return true;
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    NoticeDialog.this.dismiss();
                    SHLog.d("load false");
                }
            });

            // Calls Dialog.show directly, because this class's own show overrides it.
            super.show();
        }

    }


    public static final class Builder {
        private Activity activity;
        private int height;
        private int width;
        private View view;
        /**
         * -1 means no style was given; build then uses the constructor without a theme.
         */
        private int resStyle = -1;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * 获取自定义ContentView
         */
        public Builder view(int resource) {
            view = LayoutInflater.from(activity).inflate(resource, null);
            return this;
        }

        /**
         * 设置自定义ContentView的高度
         */
        public Builder heightdp(int height) {
            this.height = Utils.dip2px(activity, height);
            return this;
        }


        /**
         * 设置自定义ContentView的宽度
         */
        public Builder widthdp(int width) {
            this.width = Utils.dip2px(activity, width);
            return this;
        }


        /**
         * 设置自定义style
         */
        public Builder style(int resStyle) {
            this.resStyle = resStyle;
            return this;
        }

        /**
         * 设置自定义控件的点击事件
         *
         * @param id       控件的id
         * @param listener 事件监听
         */
        public Builder addViewOnclick(int id, View.OnClickListener listener) {
            // view(int) must be called first, and this throws NullPointerException when the layout
            // has no view with this id.
            view.findViewById(id).setOnClickListener(listener);
            return this;
        }

        public NoticeDialog build() {
            if (resStyle != -1) {
                return new NoticeDialog(this, resStyle);
            } else {
                return new NoticeDialog(this);
            }
        }
    }
}
