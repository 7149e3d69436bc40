/*
 * Turns both channels off through HsvChangeListener.apply, so the labels update and every device
 * gets warm 0 and cool 0.
 */
package com.Dalvibex.LEDWiFiFlux;

import android.view.View;

/**
 * Black preset: warm and cool both off.
 */
class BlackButtonListener implements View.OnClickListener
{
	final LEDCCT_ALLFragment fragment;
	
	BlackButtonListener(LEDCCT_ALLFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v)
	{
		HsvChangeListener.apply(fragment, 0, 0);
	}
}
