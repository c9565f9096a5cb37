/*
 * Holds int-keyed ad configuration in one process-wide instance built from the application
 * context. getStringList and getString2 first ask ConfigHelper for a configured list and use the
 * stored default only when that list is null or empty. The license is read separately from
 * manifest meta-data and cached in a static field.
 */
package com.duapps.ad.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.HashSet;
import java.util.List;

public class AdConfigManager {
	private static final String TAG = AdConfigManager.class.getSimpleName();

	private static AdConfigManager instance;

	/**
	 * Keeps the application context, not the caller's, so a passed Activity is not held by the
	 * singleton.
	 */
	public static synchronized AdConfigManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdConfigManager(context.getApplicationContext());
		}
		return instance;
	}

	private static volatile String license = null;

	/**
	 * 从meta-data取，license的key固定是 app_license
	 */
	public static String getLicense(Context context) {
		// If NameNotFoundException is thrown, license stays null and a later call tries again; an
		// empty value is logged but still cached.
		if (null == license) {
			synchronized (AdConfigManager.class) {
				try {
					String value = context.getPackageManager()
							.getApplicationInfo(context.getPackageName(),
									PackageManager.GET_META_DATA).metaData
							.getString("app_license");
					if (TextUtils.isEmpty(value)) {
						AdLog.debug(TAG, "license should not null");
					}

					license = value;
				} catch (PackageManager.NameNotFoundException e) {
				}
			}
		}
		return license;
	}

	private SparseArray<List<String>> defaultLists;
	private SparseArray<String> defaultValues;
	private SparseArray<String> stringValues;
	private SparseArray<String> defaultStrings;

	private SparseArray<List<String>> primaryLists;
	private SparseArray<List<String>> secondaryLists;

	private Context context;

	public boolean containsKey(int key) {
		// Only defaultLists is checked, so a key found just in defaultStrings or defaultValues
		// reports false.
		return defaultLists.indexOfKey(key) >= 0;
	}

	public List<String> getStringList(int key) {
		List<String> list = ConfigHelper.getConfigList(context, key);
		if (list == null || list.size() == 0) {
			// 无配置，取默认的list
			list = defaultLists.get(key);
		}
		return list;
	}

	public String getString2(int key) {
		List<String> list = ConfigHelper.getConfigList(context, key);
		if (list == null || list.size() == 0) {
			// 无配置，取默认的值
			return defaultStrings.get(key);
		}
		// Only the first configured entry is used; a configured list ["a","b"] returns "a".
		return list.get(0);
	}

	public String getDefaultString(int key) {
		return defaultStrings.get(key);
	}

	public String getValue(int key) {
		return stringValues.get(key);
	}

	public List<String> getPrimaryList(int key) {
		return primaryLists.get(key);
	}

	public List<String> getSecondaryList(int key) {
		return secondaryLists.get(key);
	}

	/**
	 * Unions the keys of defaultLists, defaultValues and defaultStrings, and the set drops shared
	 * keys. Each loop walks from size-1 down to 0; size 3 gives keyAt(2), keyAt(1), keyAt(0).
	 */
	public synchronized HashSet<Integer> getAllKeys() {
		HashSet<Integer> keys = new HashSet<Integer>();
		int size = defaultLists.size();
		while (size > 0) {
			keys.add(defaultLists.keyAt(--size));
		}
		for (int i = defaultValues.size(); i > 0; i--) {
			keys.add(defaultValues.keyAt(i - 1));
		}
		for (int i = defaultStrings.size(); i > 0;) {
			keys.add(defaultStrings.keyAt(--i));
		}
		return keys;
	}

	public String getAppKey() {
		return ConfigHelper.getAppKey(context);
	}

	private AdConfigManager(Context c) {
		context = c;

		defaultLists = new SparseArray<List<String>>();
		defaultValues = new SparseArray<String>();
		stringValues = new SparseArray<String>();
		defaultStrings = new SparseArray<String>();

		primaryLists = new SparseArray<List<String>>();
		secondaryLists = new SparseArray<List<String>>();

	}

}
