/*
 * Lists three RGB help entries, numbered 1 to 3.
 */
package com.Dalvibex.LEDWiFiFlux;

import android.app.Activity;

import com.Dalvibex.LEDWiFiFlux.Model.ListValueItem;

import java.util.ArrayList;

class RgbHelpItems extends HelpItems
{
	RgbHelpItems(Activity activity)
	{
		super(activity);
	}
	
	ArrayList<ListValueItem> getItems()
	{
		// Pairs of a title string and a page-name string, whose order sets the list's order.
		return buildItems(
				R.string.helpvalue_rgb_how_conn_to_router_by_soft, R.string.help_rgb_how_conn_to_router_by_soft,
				R.string.helpvalue_rgb_reload, R.string.help_rgb_reload,
				R.string.helpvalue_rgb_open_remote, R.string.help_rgb_open_remote);
	}
}
