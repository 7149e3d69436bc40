/*
 * Starts LEDControlActivity through Robolectric with an intent for device type 18 and one loopback
 * device, after pointing ConnectionManager at a local TCP listener on a free port. It then draws
 * the laid-out window into a bitmap and saves it as a PNG. NATIVE graphics mode makes the draw
 * produce real pixels.
 */
package com.Dalvibex.LEDWiFiFlux;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.Dalvibex.LEDWiFiFlux.COMM.ConnectionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import standin.LedDeviceStandIn;

/**
 * Starts the app as Android would, against the LED device stand-in, and writes a screenshot to
 * target/start.png. Run it with: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample
{
	@Test
	public void start() throws Exception
	{
		try (LedDeviceStandIn device = new LedDeviceStandIn("127.0.0.1", 0)){
			// ConnectionManager.port is static and must be set before the activity is built, so
			// that connections opened during setup reach this listener.
			ConnectionManager.port = device.getPort();
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), LEDControlActivity.class)
					.putExtra("DeviceType", 18)
					.putExtra("Devices", new String[]{"127.0.0.1"});
			LEDControlActivity activity = Robolectric.buildActivity(LEDControlActivity.class, intent).setup().get();
			
			View screen = activity.getWindow().getDecorView();
			// The decor view has its width and height only after setup() has laid it out. PNG is
			// lossless, so the quality of 100 is ignored.
			Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
			screen.draw(new Canvas(bitmap));
			try (FileOutputStream out = new FileOutputStream("target/start.png")){
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
	}
}
