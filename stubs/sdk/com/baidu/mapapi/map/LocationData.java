package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK's location data, which can't be had here: a fix for the my-location layer. */
public class LocationData
{
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
