package com.gartetro.iab.internal.data;

import java.util.List;

/**
 * A vendor of the Global Vendor List (TCF v2); Gson maps the vendor list JSON fields onto these
 * by name. The purpose and feature lists hold their ids.
 */
public class Vendor {

	/**
	 * Lists missing from the JSON stay null, not empty, because Gson leaves them unset. Check them
	 * before iterating.
	 */
	public int id;
	public String name;
	public List<Integer> purposes;
	public List<Integer> legIntPurposes;
	public List<Integer> flexiblePurposes;
	public List<Integer> specialPurposes;
	public List<Integer> features;
	public List<Integer> specialFeatures;
	public String policyUrl;
	public long cookieMaxAgeSeconds;
	public boolean usesCookies;
	public boolean cookieRefresh;
	public boolean usesNonCookieAccess;
}
