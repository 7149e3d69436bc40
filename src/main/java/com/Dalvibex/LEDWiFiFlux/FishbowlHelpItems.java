/*
 * Help item source for fishbowls, using HelpItems' lookups as they are.
 */
package com.Dalvibex.LEDWiFiFlux;

import android.app.Activity;

class FishbowlHelpItems extends HelpItems
{
	FishbowlHelpItems(Activity activity)
	{
		super(activity);
	}
}
