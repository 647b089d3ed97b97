package com.solvania.cxl.bean;

/**
 * Plain data holder for a site. Every field stays zero or null until its setter runs, and no
 * setter checks the value it is given.
 */
public class SiteVO {

	private int carNormalNum;
	private int distance;
	private double siteLat;
	private double siteLng;
	private String siteName;

	public int getCarNormalNum() {
		return carNormalNum;
	}

	public void setCarNormalNum(int carNormalNum) {
		this.carNormalNum = carNormalNum;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public String getSiteName() {
		return siteName;
	}

	public void setSiteName(String siteName) {
		this.siteName = siteName;
	}

	public double getSiteLng() {
		return siteLng;
	}

	public void setSiteLng(double siteLng) {
		this.siteLng = siteLng;
	}

	public double getSiteLat() {
		return siteLat;
	}

	public void setSiteLat(double siteLat) {
		this.siteLat = siteLat;
	}
}
