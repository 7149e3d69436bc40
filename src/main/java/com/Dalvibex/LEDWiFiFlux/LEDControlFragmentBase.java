/*
 * Reads the device type and addresses once in onCreate. Subclasses then send frames through the
 * shared ConnectionManager.
 */
package com.Dalvibex.LEDWiFiFlux;

import android.app.Fragment;
import android.os.Bundle;

import com.Dalvibex.LEDWiFiFlux.COMM.ConnectionManager;

/**
 * Base of the LED control fragments: the device type and the devices' addresses from the
 * arguments "DeviceType" and "Devices", and sending to one device.
 */
public abstract class LEDControlFragmentBase extends Fragment
{
	int deviceType;
	/**
	 * Stays an empty array when the arguments or their "Devices" entry are missing, so loops over
	 * the devices run zero times.
	 */
	String[] devices = new String[0];
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
		if (args != null){
			// getInt gives 0 when the key is absent.
			deviceType = args.getInt("DeviceType");
			String[] given = args.getStringArray("Devices");
			if (given != null){
				devices = given;
			}
		}
	}
	
	public abstract void onDataReceived(byte[] data);
	
	void sendCommand(byte[] data, String device)
	{
		// Wraps the one address so that it goes through the same queued sender as sends to several
		// devices.
		ConnectionManager.getInstance().sendCommand(new String[]{device}, data);
	}
}
