/*
 * Builds the consent page URL by appending query parameters in a fixed order to the proxy URL. The
 * values come from the config, the stored consent, the device language and the requested action.
 */
package com.gartetro.iab.internal.data;

import com.gartetro.iab.GartetroCMP;
import com.gartetro.iab.GartetroCMPConfig;
import com.gartetro.iab.storage.CMPStorage;

import java.net.URLEncoder;
import java.util.Locale;

public class ConsentUrlBuilder {

	public String buildUrl(GartetroCMPConfig config, CMPStorage storage, String where) {
		String lang = Locale.getDefault().getLanguage();
		String consent;
		// For "notice" both action and consent are sent empty; any other value sends the stored
		// consent string with the value as action, and where must not be null because equals is
		// called on it.
		if (where.equals("notice")) {
			where = "";
			consent = "";
		} else {
			consent = storage.getConsentString();
		}
		String siteId = config.getSiteId();
		String cpId = config.getCookiePolicyId();
		boolean isGoogleAdsEnabled = config.isGoogleAdsEnabled();
		boolean isGooglePersonalized = storage.isGooglePersonalized();
		String cssUrl = config.getCssUrl();
		boolean applyStyles = config.getApplyStyles();
		String version = config.getCsVersion();
		StringBuilder buffer = new StringBuilder();
		// The base URL comes from the global GartetroCMP config, not from the config argument.
		buffer.append(GartetroCMP.getConfig().getProxyUrl());
		buffer.append("?lang=").append(lang == null ? "" : lang);
		buffer.append("&v=").append(version);
		// Site id, cookie policy id and CSS URL are URL-encoded with the platform default charset,
		// and null becomes empty; lang, version, consent and action are appended unencoded, so a
		// null version appends the text "null".
		buffer.append("&siteId=").append(siteId != null ? URLEncoder.encode(siteId) : "");
		buffer.append("&cookiePolicyId=").append(cpId != null ? URLEncoder.encode(cpId) : "");
		buffer.append("&googleAdsPreferenceManagement=").append(isGoogleAdsEnabled);
		buffer.append("&googleAdsPersonalized=").append(isGooglePersonalized);
		buffer.append("&cssUrl=").append(cssUrl != null ? URLEncoder.encode(cssUrl) : "");
		buffer.append("&applyStyles=").append(applyStyles);
		buffer.append("&configTimeout=10000&sdk=android-2.6.4");
		buffer.append("&consent=").append(consent != null ? consent : "");
        buffer.append("&action=").append(where);

		return buffer.toString();
	}

}
