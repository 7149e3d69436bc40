/*
 * Help item source for controllers, using HelpItems' lookups as they are.
 */
package com.Dalvibex.LEDWiFiFlux;

import android.app.Activity;

class ControllerHelpItems extends HelpItems
{
	ControllerHelpItems(Activity activity)
	{
		super(activity);
	}
}
