/*
 * Writes to the Android log under the tag Video++; errors go out only while logEnabled is true,
 * debug messages always.
 */
package cn.com.oblenex.venvy.log;

import android.util.Log;

public final class Logger {
	
	private static boolean logEnabled = true;
	
	public static void logError(String msg, Throwable t) {
		if(logEnabled){
		    Log.e("Video++", msg,t);
		}
	}
	
	public static void logDebug(String msg) {
		Log.d("Video++", msg);
	}

}
