/*
 * Help item source for bulbs, using HelpItems' string and page lookups as they are.
 */
package com.Dalvibex.LEDWiFiFlux;

import android.app.Activity;

class BulbHelpItems extends HelpItems
{
	BulbHelpItems(Activity activity)
	{
		super(activity);
	}
}
