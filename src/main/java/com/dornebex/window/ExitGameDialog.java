/*
 * Dialog whose content view, pixel size and optional theme come from its nested Builder. The
 * Builder inflates a layout, converts dp sizes to pixels, wires click listeners on child views and
 * then constructs the dialog. onCreate sets that view as content and centers the window at the
 * stored width and height.
 */
package com.dornebex.window;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dornebex.util.Utils;

/*
 * 退出游戏对话框,需要自定义对话框时不想自己重建一个对话框类,可以使用该类添加自定义ContentView
 */
public class ExitGameDialog extends Dialog {
    private boolean mIsLanscape;
    private View mView;
    private Context mContext;
    private int mHeight;
    private int mWidth;

    private ExitGameDialog(Builder builder) {
        super(builder.context);
        mContext = builder.context;
        mHeight = builder.height;
        mWidth = builder.width;
        mView = builder.view;
    }

    private ExitGameDialog(Builder builder, int resStyle) {
        super(builder.context, resStyle);
        mContext = builder.context;
        mHeight = builder.height;
        mWidth = builder.width;
        mView = builder.view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mView);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Width and height stay 0 when widthdp or heightdp was never called, since these int
        // fields default to zero.
        lp.height = mHeight;
        lp.width = mWidth;
        dialogWindow.setAttributes(lp);
    }


    public static final class Builder {
        private Context context;
        private int height;
        private int width;
        private View view;
        /**
         * -1 means no style was set; build then uses the constructor without a theme.
         */
        private int resStyle = -1;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 获取自定义ContentView
         */
        public Builder view(int resource) {
            // Must run before addViewOnclick, which reads this view; calling that first throws
            // NullPointerException.
            view = LayoutInflater.from(context).inflate(resource, null);
            return this;
        }

        /**
         * 设置自定义ContentView的高度
         */
        public Builder heightdp(int height) {
            this.height = Utils.dip2px(context, height);
            return this;
        }


        /**
         * 设置自定义ContentView的宽度
         */
        public Builder widthdp(int width) {
            this.width = Utils.dip2px(context, width);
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
            // Also throws NullPointerException when the inflated layout has no view with this id.
            view.findViewById(id).setOnClickListener(listener);
            return this;
        }

        public ExitGameDialog build() {
            if (resStyle != -1) {
                return new ExitGameDialog(this, resStyle);
            } else {
                return new ExitGameDialog(this);
            }
        }
    }
}
