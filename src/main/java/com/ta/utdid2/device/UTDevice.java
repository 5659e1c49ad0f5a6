/*
 * Returns a device identifier string: a fixed value for a null context, otherwise the context is
 * registered with UtdidEnvironment before a_2 performs the lookup.
 */
package com.ta.utdid2.device;

import android.content.Context;

import ic.UtdidEnvironment;

/**
 * 目前SDK集成和支持方式: SDK支持，使用SDK直接提供的UTDevice.getUtdid(Context)获得
 */

public class UTDevice {
	/**
	 * 获得utdid
	 * 
	 */
	@Deprecated
	public static String getUtdid(Context context) {
		if (context == null) {
			return "ffffffffffffffffffffffff";
		}

		UtdidEnvironment.getInstance().setContext(context);
		return a_2.a().getUtdid(context);
	}
}
