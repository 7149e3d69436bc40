/*
 * Fragment for setting warm and cool white across a group of devices. onCreateView binds a color
 * wheel, two buttons and a brightness seek bar to listener classes that receive this fragment. The
 * methods below turn warm and cool fractions plus a brightness fraction into percentage labels and
 * device commands. Commands go through ConnectionManager to all devices, or through sendCommand to
 * the first device, and the inherited deviceType chooses the format.
 */
package com.Dalvibex.LEDWiFiFlux;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Dalvibex.LEDWiFiFlux.COMM.ConnectionManager;
import com.Dalvibex.LEDWiFiFlux.COMM.command.CctCommandBuilder;
import com.Dalvibex.LEDWiFiFlux.COMM.command.CommandBuilder;
import com.Dalvibex.LEDWiFiFlux.View.BorderTextView;
import com.Dalvibex.LEDWiFiFlux.View.HSVBrightnessWheel;

public class LEDCCT_ALLFragment extends LEDControlFragmentBase {
	
	HSVBrightnessWheel coolColorWheel;
	BorderTextView warmPreview;
	BorderTextView coolPreview;
	TextView lightValueView;
	TextView warmValueView;
	TextView coolValueView;
	ImageButton blackButton;
	ImageButton warmButton;
	SeekBar brightnessSeekBar;
	
	float warmRatio = 0.5F;
	float coolRatio = 0.5F;
	
	public LEDCCT_ALLFragment() {
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so the container passed in supplies no layout params.
		View root = LayoutInflater.from(getActivity()).inflate(
				R.layout.fragment_cct_all, null);
		
		coolColorWheel = (HSVBrightnessWheel) root.findViewById(R.id.hSVCoolColor);
		warmPreview = (BorderTextView) root.findViewById(R.id.tvWarmPrivew);
		coolPreview = (BorderTextView) root.findViewById(R.id.tvCoolPrivew);
		lightValueView = (TextView) root.findViewById(R.id.tvLightValue);
		warmValueView = (TextView) root.findViewById(R.id.tvWarmValue);
		coolValueView = (TextView) root.findViewById(R.id.tvCoolValue);
		brightnessSeekBar = (SeekBar) root.findViewById(R.id.seekBar);
		blackButton = (ImageButton) root.findViewById(R.id.imgbtnBlack);
		warmButton = (ImageButton) root.findViewById(R.id.imgbtnWarm);
		
		coolColorWheel.setOnColorChangedListener(new HsvChangeListener(this));
		
		blackButton.setOnClickListener(new BlackButtonListener(this));
		warmButton.setOnClickListener(new WarmButtonListener(this));
		brightnessSeekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
		
		// Starts both labels at 1 × 1 × 100, so each reads 100%.
		updateValueTexts(1, 1, 1);
		return root;
	}
	
	@Override
	public void onDestroyView() {
	    super.onDestroyView();
	}
	
	/**
	 * Incoming device state is ignored, so the views do not follow the device.
	 */
	@Override
	public final void onDataReceived(byte[] led_state)
	{
	}
	
	void updateValueTexts(float warmHsv, float coolHsv, float whiteLevelNormalized){
		// Each label is hsv × brightness × 100, rounded: 0.5 warm at 0.8 brightness gives 40%.
		String warmValue = String.valueOf(Math.round(warmHsv*whiteLevelNormalized*100))+"%"; 
		warmValueView.setText(warmValue);
		String coolValue = String.valueOf(Math.round(coolHsv*whiteLevelNormalized*100))+"%";
		coolValueView.setText(coolValue);
	}
	
	// Device types 18 and 3 use different command formats
	void sendWarmCoolToAllDevices(float warmHsv, float coolHsv, float whiteLevelNormalized){
		// With fractions from 0 to 1 the levels span 0 to 255; 0.5 × 1 × 255 = 127.5, which
		// Math.round turns into 128.
		int warmLevel = Math.round(warmHsv*whiteLevelNormalized*255);
		int coolLevel = Math.round(coolHsv*whiteLevelNormalized*255);
		// Any other deviceType sends nothing.
		if (deviceType == 18) {
			byte[] data = CommandBuilder.buildWarmCoolCommand(warmLevel, coolLevel, false);
			ConnectionManager.getInstance().sendCommand(devices, data);
		} else if (deviceType == 3) {
			byte[] data = CctCommandBuilder.buildWarmCoolCommand(warmLevel, coolLevel);
			ConnectionManager.getInstance().sendCommand(devices, data);
		}
	}
	
	void sendWarmCoolToFirstDevice(float warmHsv, float coolHsv, float whiteLevelNormalized){
		int warmLevel = Math.round(warmHsv*whiteLevelNormalized*255);
		int coolLevel = Math.round(coolHsv*whiteLevelNormalized*255);
		// Only type 18 is handled here, and the builder's third argument is true where the
		// all-devices path passes false; devices must hold at least one entry.
		if (deviceType == 18) {
			sendCommand(CommandBuilder.buildWarmCoolCommand(warmLevel, coolLevel, true), devices[0]);
		}
	}
}
