package com.dornebex.util;

import android.content.Context;

/**
 * Resolves resources by name in the calling context's package. Each getter returns 0 when no
 * resource of that type and name exists, so callers must check the id before using it.
 * getIdentifier is a lookup by name and slower than compiled R references.
 */
public class ResourceUtil {
    /**
     * 通过名字获取color资源id
     *
     * @param mContext
     * @param colorName color资源的名字
     * @return color资源的id, 或者0
     */
    public static int getColorId(Context mContext, String colorName) {
        return mContext.getResources().getIdentifier(colorName, "color", mContext.getPackageName());
    }

    /**
     * 通过名字获取drawable资源id
     *
     * @param mContext
     * @param drawableName drawable资源的名字
     * @return drawable资源的id, 或者0
     */
    public static int getDrawableId(Context mContext, String drawableName) {
        return mContext.getResources().getIdentifier(drawableName, "drawable", mContext.getPackageName());
    }

    /**
     * 通过名字获取id资源id
     *
     * @param mContext
     * @param idName   id资源的名字
     * @return id资源的id, 或者0
     */
    public static int getId(Context mContext, String idName) {
        return mContext.getResources().getIdentifier(idName, "id", mContext.getPackageName());
    }

    /**
     * 通过名字获取layout资源id
     *
     * @param mContext
     * @param layoutName layout资源的名字
     * @return layout资源的id, 或者0
     */
    public static int getLayoutId(Context mContext, String layoutName) {
        return mContext.getResources().getIdentifier(layoutName, "layout", mContext.getPackageName());
    }

    /**
     * 通过名字获取String资源id
     *
     * @param mContext
     * @param stringName String资源的名字
     * @return String资源的id, 或者0
     */
    public static int getStringId(Context mContext, String stringName) {
        return mContext.getResources().getIdentifier(stringName, "string", mContext.getPackageName());
    }

    /**
     * 通过名字获取style资源id
     *
     * @param mContext
     * @param styleName style资源的名字
     * @return style资源的id, 或者0
     */
    public static int getStyleId(Context mContext, String styleName) {
        return mContext.getResources().getIdentifier(styleName, "style", mContext.getPackageName());
    }
}
