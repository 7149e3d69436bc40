/*
 * Sets warm 1 and cool 0 through HsvChangeListener.apply, so the bar's level applies and all
 * devices get the frame.
 */
package com.Dalvibex.LEDWiFiFlux;

import android.view.View;

/**
 * Warm preset: full warm, no cool.
 */
class WarmButtonListener implements View.OnClickListener
{
	final LEDCCT_ALLFragment fragment;
	
	WarmButtonListener(LEDCCT_ALLFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v)
	{
		HsvChangeListener.apply(fragment, 1, 0);
	}
}
