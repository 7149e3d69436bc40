/*
 * Adds no behaviour to HelpItems; its only constructor passes the given Activity unchanged to the
 * parent constructor.
 */
package com.Dalvibex.LEDWiFiFlux;

import android.app.Activity;

class CeilingHelpItems extends HelpItems
{
	CeilingHelpItems(Activity activity)
	{
		super(activity);
	}
}
