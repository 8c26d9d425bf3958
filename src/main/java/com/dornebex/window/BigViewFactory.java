/*
 * Builds the expanded float-menu panel from a list of items and a name-to-action map. Callers get
 * the shared instance with getInstance, set the item list and the action map, then call loadViews.
 * loadViews checks that both are non-empty and inflates the layout matching the item count. Each
 * button is retagged with its item's name and given the icon for that name. A click maps the name
 * back to an action string and passes it to the registered OnItemClickListener. The instance, its
 * list, map and listener are shared until a caller passes a different context.
 */
package com.dornebex.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dornebex.util.ResourceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the expanded float-menu panel with one button and one label per item, for 1 to 5 items.
 */
public class BigViewFactory extends RelativeLayout implements View.OnClickListener {

    private static BigViewFactory mInstance;
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<FloatItem> mFloatItemList;
    /**
     * Receives the action of a clicked button; while it is unset, clicks are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void click(String action);
    }

    // name-->action
    Map<String, String> itemActionMap;

    // name-->res/drawable/image_name
    Map<String, String> mIconNameMap = new HashMap<String, String>();

    /**
     * Double-checked lazy singleton, built again when a caller passes another context, so the
     * panels never inflate with a finished activity.
     */
    public static BigViewFactory getInstance(Context context) {
        if (mInstance == null || mInstance.mContext != context) {
            synchronized (BigViewFactory.class) {
                // Rechecked inside the lock so that threads which all saw a stale instance do not
                // each build one; the context is compared by identity, not by equals.
                if (mInstance == null || mInstance.mContext != context) {
                    mInstance = new BigViewFactory(context);
                }
            }
        }
        return mInstance;
    }

    public void setItemList(List<FloatItem> list) {
        this.mFloatItemList = list;
    }

    public void setItemAction(Map<String, String> actionMap) {
        this.itemActionMap = actionMap;
    }

    private BigViewFactory(Context context) {
        super(context);
        this.mContext = context;
        mIconNameMap.put("Account", "account");
        mIconNameMap.put("FB fans", "fb_fans");
        mIconNameMap.put("Help", "help");
        mIconNameMap.put("News", "news");
        mIconNameMap.put("Cha", "cha");

        mLayoutInflater = LayoutInflater.from(this.mContext);
    }

    private BigViewFactory(Context context, String[] iconNames) {
        super(context);
        this.mContext = context;
    }

    /**
     * setItemList and setItemAction must both have been called with non-empty values first,
     * otherwise this throws IllegalArgumentException.
     */
    public View loadViews() {
        if (mFloatItemList == null || mFloatItemList.size() == 0) {
            throw new IllegalArgumentException("itemList should not be null!");
        }
        if (itemActionMap == null || itemActionMap.size() == 0) {
            throw new IllegalArgumentException("itemActionMap should not be null!");
        }
        return creatView();
    }

    private View creatView() {
        View v = null;
        int size = mFloatItemList.size();
        // Only sizes 1 to 5 have layouts. Any other size leaves v null, and the loop below then
        // throws NullPointerException.
        switch (size) {
            case 1:
                v = mLayoutInflater.inflate(ResourceUtil.getLayoutId(mContext, "big_view1"), null);
                break;
            case 2:
                v = mLayoutInflater.inflate(ResourceUtil.getLayoutId(mContext, "big_view2"), null);
                break;
            case 3:
                v = mLayoutInflater.inflate(ResourceUtil.getLayoutId(mContext, "big_view3"), null);
                break;
            case 4:
                v = mLayoutInflater.inflate(ResourceUtil.getLayoutId(mContext, "big_view4"), null);
                break;
            case 5:
                v = mLayoutInflater.inflate(ResourceUtil.getLayoutId(mContext, "big_view5"), null);
                break;
        }

        //严格按照先添加btn-0 再添加tv-0的顺序取出控件
        for (int i = 0; i < mFloatItemList.size(); i++) {
            Button btn = v.findViewWithTag("btn_" + i);
            // onClick reads the item name back from this tag, and after the swap a later lookup by
            // "btn_" + i on this view no longer finds the button.
            btn.setTag(mFloatItemList.get(i).getName());
            btn.setBackgroundResource(ResourceUtil.getDrawableId(mContext, mIconNameMap.get(mFloatItemList.get(i).getName())));
            btn.setOnClickListener(this);
            TextView tv = v.findViewWithTag("tv_" + i);
            tv.setText(mFloatItemList.get(i).getName());
        }
        return v;
    }

    @Override
    public void onClick(View v) {
        String action = null;
        String vTag = (String) v.getTag();
        // Only the five known names produce an action; any other tag leaves action null, which is
        // still passed to the listener.
        if (vTag.equals("Account")) {
            action = itemActionMap.get("Account");
        } else if (vTag.equals("Help")) {
            action = itemActionMap.get("Help");
        } else if (vTag.equals("FB fans")) {
            action = itemActionMap.get("FB fans");
        } else if (vTag.equals("News")) {
            action = itemActionMap.get("News");
        } else if (vTag.equals("Cha")) {
            action = itemActionMap.get("Cha");
        }
        if (mOnItemClickListener != null) {
            mOnItemClickListener.click(action);
        }

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
