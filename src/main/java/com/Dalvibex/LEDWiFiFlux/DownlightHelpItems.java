/*
 * Help item source for downlights, using HelpItems' lookups as they are.
 */
package com.Dalvibex.LEDWiFiFlux;

import android.app.Activity;

class DownlightHelpItems extends HelpItems
{
	DownlightHelpItems(Activity activity)
	{
		super(activity);
	}
}
