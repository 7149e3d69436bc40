/*
 * Turns wheel positions and presets into warm/cool shares stored on the fragment, which the
 * brightness bar reuses later.
 */
package com.Dalvibex.LEDWiFiFlux;

import com.Dalvibex.LEDWiFiFlux.View.HSVBrightnessWheel;

/**
 * The wheel sets the cool share of the white light, the rest being warm, and sends it to all
 * devices at the bar's level.
 */
class HsvChangeListener implements HSVBrightnessWheel.OnColorChangedListener
{
	final LEDCCT_ALLFragment fragment;
	
	HsvChangeListener(LEDCCT_ALLFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onColorChanged(float value)
	{
		// The two shares always add up to 1: a wheel value of 0.25 gives warm 0.75 and cool 0.25.
		apply(fragment, 1 - value, value);
	}
	
	/**
	 * Sets the two shares, updates the labels with the bar's level and sends to all devices, as
	 * the wheel and the presets do.
	 */
	static void apply(LEDCCT_ALLFragment fragment, float warmRatio, float coolRatio)
	{
		fragment.warmRatio = warmRatio;
		fragment.coolRatio = coolRatio;
		// The level comes from the bar's current progress, so progress 80 gives 0.8.
		float level = fragment.brightnessSeekBar.getProgress() / 100F;
		fragment.updateValueTexts(warmRatio, coolRatio, level);
		fragment.sendWarmCoolToAllDevices(warmRatio, coolRatio, level);
	}
}
