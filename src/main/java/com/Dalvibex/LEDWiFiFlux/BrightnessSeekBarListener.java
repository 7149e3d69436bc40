/*
 * Maps the bar's 0–100 progress to a 0–1 level and pairs it with the warm and cool shares stored
 * on the fragment.
 */
package com.Dalvibex.LEDWiFiFlux;

import android.widget.SeekBar;

/**
 * While the bar is dragged only the first device follows it; on release all devices get the
 * level.
 */
class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
	final LEDCCT_ALLFragment fragment;
	
	BrightnessSeekBarListener(LEDCCT_ALLFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
	{
		// Progress 50 gives level 0.5. The shares stay as the wheel or a preset last set them.
		float level = progress / 100F;
		fragment.lightValueView.setText(progress + "%");
		fragment.updateValueTexts(fragment.warmRatio, fragment.coolRatio, level);
		fragment.sendWarmCoolToFirstDevice(fragment.warmRatio, fragment.coolRatio, level);
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		// Reads the final progress from the bar, so the release frame carries the same level as
		// the last drag step.
		fragment.sendWarmCoolToAllDevices(fragment.warmRatio, fragment.coolRatio, seekBar.getProgress() / 100F);
	}
}
