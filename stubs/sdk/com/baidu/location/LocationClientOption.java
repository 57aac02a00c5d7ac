package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's options, which can't be had here: whether GPS is used
 * besides the network, and the time between fixes in ms.
 */
public class LocationClientOption
{
	boolean openGps;
	int scanSpan;

	public void setOpenGps(boolean openGps)
	{
		this.openGps = openGps;
	}

	public void setScanSpan(int scanSpan)
	{
		this.scanSpan = scanSpan;
	}
}
