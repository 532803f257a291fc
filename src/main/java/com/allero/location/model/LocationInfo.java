/*
 * Plain holder of location fields that callers fill directly; toString prints only latitude,
 * longitude and accuracy.
 */
package com.allero.location.model;

public class LocationInfo {
	public String district;
	public String city;
	public float accuracy;
	public String address;
	public String adCode;
	public double latitude;
	public double longitude;
	@Override
	public String toString() {
		return "LocationInfo{" +
				"latitude=" + latitude +
				", longtitude=" + longitude+
				", accuracy=" + accuracy +
				'}';
	}
}
