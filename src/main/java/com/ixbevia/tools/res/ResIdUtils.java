package com.ixbevia.tools.res;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

/**
 * Looks up resource ids by name in the package of the context it was created with, so layouts
 * and colors can be referenced without the generated R class.
 */
public class ResIdUtils {
	private static ResIdUtils instance;

	private final Resources resources;
	private final String packageName;

	private ResIdUtils(Context context) {
		Context appContext = context.getApplicationContext();
		resources = appContext.getResources();
		packageName = appContext.getPackageName();
	}

	/**
	 * The first context passed in decides the package and resources; later calls reuse it.
	 */
	public static ResIdUtils getInstance(Context context) {
		if (instance == null) {
			instance = new ResIdUtils(context);
		}
		return instance;
	}

	public int getColorResIDByResName(String name) {
		return getResIDByResName(name, "color");
	}

	public int getDrawableResIDByResName(String name) {
		return getResIDByResName(name, "drawable");
	}

	public int getIdResIDByResName(String name) {
		return getResIDByResName(name, "id");
	}

	/**
	 * Returns 0 for a null or empty name and for a name that has no resource of that type.
	 */
	private int getResIDByResName(String name, String type) {
		if (TextUtils.isEmpty(name)) {
			return 0;
		}
		return resources.getIdentifier(name, type, packageName);
	}
}
