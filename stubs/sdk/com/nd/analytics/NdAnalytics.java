package com.nd.analytics;

import android.content.Context;

import java.util.ArrayList;

/**
 * Stand-in for the analytics SDK (sdk_analytics "1"), which can't be had here: it only records
 * which screens' sessions were started and stopped.
 */
public final class NdAnalytics
{
	public static final ArrayList<String> sessions = new ArrayList<String>();

	public static void onStartSession(Context context)
	{
		sessions.add("start " + context.getClass().getSimpleName());
	}

	public static void onStopSession(Context context)
	{
		sessions.add("stop " + context.getClass().getSimpleName());
	}
}
