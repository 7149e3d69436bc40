/*
 * Hosts the white-light control fragment and hands it the launch extras as its arguments.
 */
package com.Dalvibex.LEDWiFiFlux;

import android.os.Bundle;

/**
 * The launcher: shows the warm/cool white control for the devices in the "DeviceType" and
 * "Devices" extras.
 */
public class LEDControlActivity extends LEDActivityBase
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// On re-creation the fragment manager restores the earlier fragment, so adding one again
		// would stack a second copy.
		if (savedInstanceState == null){
			LEDCCT_ALLFragment fragment = new LEDCCT_ALLFragment();
			fragment.setArguments(getIntent().getExtras());
			getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}
}
