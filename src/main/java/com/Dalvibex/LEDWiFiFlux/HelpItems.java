/*
 * Builds numbered help entries by resolving title and page-name string resources and prefixing
 * each page name with the help site's base address.
 */
package com.Dalvibex.LEDWiFiFlux;

import android.app.Activity;

import com.Dalvibex.LEDWiFiFlux.Model.ListValueItem;

import java.util.ArrayList;

/**
 * What the device families' help item sources share: the screen they read their strings from, and
 * the address of a page on the help site.
 */
class HelpItems
{
	static final String HELP_BASE_URL = "https://cloud.example/help/";
	
	final Activity activity;
	
	HelpItems(Activity activity)
	{
		this.activity = activity;
	}
	
	/**
	 * The file name may carry a query, such as "?DevName=Bulb".
	 */
	static String getHelpFileUrl(String fileName)
	{
		// Plain concatenation: the name is not escaped, and the base already ends with a slash.
		return HELP_BASE_URL + fileName;
	}
	
	/**
	 * The string resource holds the page's file name.
	 */
	String getHelpUrl(int stringResId)
	{
		return getHelpFileUrl(activity.getString(stringResId));
	}
	
	/**
	 * Entries numbered from 1, from pairs of title and page string resources.
	 */
	ArrayList<ListValueItem> buildItems(int... titleAndPageResIds)
	{
		ArrayList<ListValueItem> items = new ArrayList<ListValueItem>();
		// Ids come in pairs, so the count must be even. Six ids give entries 1, 2 and 3 from i =
		// 0, 2 and 4, and no ids give an empty list.
		for (int i = 0; i < titleAndPageResIds.length; i += 2){
			items.add(new ListValueItem(i / 2 + 1,
					activity.getString(titleAndPageResIds[i]),
					getHelpUrl(titleAndPageResIds[i + 1])));
		}
		return items;
	}
}
