package com.hxcr.umspay.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the UMS pay plug-in's entry screen, which can't be had here. It takes the order
 * (extra "xml": the server's '|'-separated pay data; "istest") and finishes with RESULT_CANCELED,
 * as when the user leaves it without paying. It never pays.
 */
public class Initialize extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
