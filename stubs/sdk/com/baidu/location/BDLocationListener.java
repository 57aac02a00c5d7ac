package com.baidu.location;

/** Stand-in for the Baidu location SDK's listener, which can't be had here: it gets the client's fixes. */
public interface BDLocationListener
{
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
