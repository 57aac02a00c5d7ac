package com.baidu.mapapi;

/**
 * Stand-in for the Baidu map SDK's general listener, which can't be had here: BMapManager tells it
 * of a network failure and of the answer to the map key check (0: the key is verified).
 */
public interface MKGeneralListener
{
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
