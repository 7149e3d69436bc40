/*
 * Lists three default help entries, numbered 1 to 3.
 */
package com.Dalvibex.LEDWiFiFlux;

import android.app.Activity;

import com.Dalvibex.LEDWiFiFlux.Model.ListValueItem;

import java.util.ArrayList;

class DefaultHelpItems extends HelpItems
{
	DefaultHelpItems(Activity activity)
	{
		super(activity);
	}
	
	ArrayList<ListValueItem> getItems()
	{
		// Each pair is a title string followed by a string holding the page's file name, and the
		// order here is the list's order.
		return buildItems(
				R.string.helpvalue_default_how_conn_to_router_by_soft, R.string.help_default_how_conn_to_router_by_soft,
				R.string.helpvalue_default_reload, R.string.help_default_reload,
				R.string.helpvalue_default_open_remote, R.string.help_default_open_remote);
	}
}
