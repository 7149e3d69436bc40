/*
 * Runs the white-light screen against two local TCP listeners and checks the exact frames each one
 * receives for each device type. Type 18 sends five-byte frames with a first-only flag, type 3
 * sends four-byte frames and type 5 sends nothing. Every frame ends with the low byte of the sum
 * of its other bytes, as the command builders make it.
 */
package com.Dalvibex.LEDWiFiFlux;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;

import com.Dalvibex.LEDWiFiFlux.COMM.ConnectionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.LedDeviceStandIn;

@RunWith(RobolectricTestRunner.class)
public class LEDCCTControlTest
{
	LedDeviceStandIn first;
	LedDeviceStandIn second;
	
	@Before
	public void startDevices() throws Exception
	{
		first = new LedDeviceStandIn("127.0.0.1", 0);
		// The second listener binds the first one's port on another loopback address, because
		// ConnectionManager uses one port for all devices; port 0 lets the system pick a free
		// port.
		second = new LedDeviceStandIn("127.0.0.2", first.getPort());
		// The port is a static field, so this value holds for every later send in the JVM.
		ConnectionManager.port = first.getPort();
	}
	
	@After
	public void stopDevices() throws Exception
	{
		first.close();
		second.close();
	}
	
	LEDCCT_ALLFragment start(int deviceType)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LEDControlActivity.class)
				.putExtra("DeviceType", deviceType)
				.putExtra("Devices", new String[]{"127.0.0.1", "127.0.0.2"});
		LEDControlActivity activity = Robolectric.buildActivity(LEDControlActivity.class, intent).setup().get();
		// The activity adds the fragment into android.R.id.content, so it is looked up there.
		return (LEDCCT_ALLFragment)activity.getFragmentManager().findFragmentById(android.R.id.content);
	}
	
	@Test
	public void type18WarmPresetGoesToAllAndDraggingToTheFirstOnly() throws Exception
	{
		LEDCCT_ALLFragment fragment = start(18);
		// At the bar's starting level the warm preset gives warm 255 to both devices with flag 0,
		// so that level is full.
		fragment.warmButton.performClick();
		assertEquals("100%", fragment.warmValueView.getText().toString());
		assertEquals("0%", fragment.coolValueView.getText().toString());
		
		// setProgress fires onProgressChanged, which sends level 0.5 to the first device only with
		// flag 1. Calling onStopTrackingTouch directly then sends to all devices.
		fragment.brightnessSeekBar.setProgress(50);
		assertEquals("50%", fragment.lightValueView.getText().toString());
		shadowOf(fragment.brightnessSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(fragment.brightnessSeekBar);
		
		byte[] warmFull = {0x31, (byte)255, 0, 0, (byte)(0x31 + 255)};
		// Warm 1.0 at level 0.5 is 127.5, which the test expects as 128. The checksum 0x31 + 128 +
		// 1 is 178.
		byte[] dragged = {0x31, (byte)128, 0, 1, (byte)(0x31 + 128 + 1)};
		byte[] released = {0x31, (byte)128, 0, 0, (byte)(0x31 + 128)};
		// The first device gets the preset, drag and release frames, and the second only the
		// preset and release frames, in that order because one thread sends them.
		List<byte[]> atFirst = first.awaitFrames(3, 5000);
		List<byte[]> atSecond = second.awaitFrames(2, 5000);
		assertArrayEquals(warmFull, atFirst.get(0));
		assertArrayEquals(dragged, atFirst.get(1));
		assertArrayEquals(released, atFirst.get(2));
		assertArrayEquals(warmFull, atSecond.get(0));
		assertArrayEquals(released, atSecond.get(1));
	}
	
	@Test
	public void type3WheelAndBlackPresetSendTheirLevels() throws Exception
	{
		LEDCCT_ALLFragment fragment = start(3);
		fragment.brightnessSeekBar.setProgress(80);
		// The touch lies width/8 from the centre, which is a quarter of the radius only when the
		// width is the shorter side.
		int width = fragment.coolColorWheel.getWidth();
		// A quarter of the way from the centre to the rim: cool 0.25, warm 0.75.
		fragment.coolColorWheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				width / 2f + width / 8f, fragment.coolColorWheel.getHeight() / 2f, 0));
		
		// 0.75 × 0.8 = 0.6 gives 153 and 0.25 × 0.8 = 0.2 gives 51. The checksum is 53 + 204 =
		// 257, whose low byte is 1, and the labels show the same products as 60% and 20%.
		byte[] expected = {0x35, (byte)153, 51, (byte)(0x35 + 153 + 51)};
		assertArrayEquals(expected, first.awaitFrames(1, 5000).get(0));
		assertArrayEquals(expected, second.awaitFrames(1, 5000).get(0));
		assertEquals("60%", fragment.warmValueView.getText().toString());
		assertEquals("20%", fragment.coolValueView.getText().toString());
		
		fragment.blackButton.performClick();
		// Black sends zero for both levels, so the checksum is just the command byte.
		assertArrayEquals(new byte[]{0x35, 0, 0, 0x35}, first.awaitFrames(2, 5000).get(1));
		assertEquals("0%", fragment.warmValueView.getText().toString());
	}
	
	@Test
	public void otherDeviceTypesSendNothing() throws Exception
	{
		LEDCCT_ALLFragment fragment = start(5);
		fragment.warmButton.performClick();
		fragment.blackButton.performClick();
		// A short wait is enough here, because no frame should ever arrive; an empty result means
		// none came.
		assertTrue(first.awaitFrames(1, 500).isEmpty());
	}
}
