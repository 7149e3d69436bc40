/*
 * Checks LEDControlActivity's error reporting. Server errors become an alert made of a title
 * string plus the server's text, code -1 becomes a toast, and known codes get their own strings.
 * Each check reads the newest alert dialog, so dialogs from earlier steps don't interfere.
 */
package com.Dalvibex.LEDWiFiFlux;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.Dalvibex.LEDWiFiFlux.WebService.ApiResult;
import com.Dalvibex.LEDWiFiFlux.WebService.FluxWebApi;
import com.Dalvibex.LEDWiFiFlux.WebService.FluxWebApiTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.CloudStandIn;

@RunWith(RobolectricTestRunner.class)
public class LEDActivityBaseTest
{
	LEDControlActivity activity;
	
	@Before
	public void startScreen()
	{
		// setup runs the activity through create, start and resume, so that dialogs can be shown.
		activity = Robolectric.buildActivity(LEDControlActivity.class).setup().get();
	}
	
	/**
	 * Builds a failed result from just a code and a message, with no server round trip.
	 */
	static ApiResult<Boolean> failure(int code, String message)
	{
		ApiResult<Boolean> result = new ApiResult<>();
		result.setError(code, message);
		return result;
	}
	
	static String shownMessage()
	{
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}
	
	@Test
	public void handleErrorShowsTheServersMessageOrThePlainLocalOne() throws Exception
	{
		try (CloudStandIn cloud = new CloudStandIn()){
			// Points the cloud calls at the server opened in the try block, whose login rejects
			// these credentials.
			FluxWebApi.cloudBaseUrl = cloud.getBaseUrl();
			ApiResult<Boolean> login = FluxWebApiTest.await(callback -> FluxWebApi.login("nobody", "wrong", callback));
			activity.handleError(login);
		}
		// The alert shows the remote-other title, a colon and then the server's own message.
		assertEquals(activity.getString(R.string.led_errorcode_remote_other_title) + ":wrong user or password", shownMessage());
		
		// Code -1 ignores the message text and shows the local network error as a toast instead of
		// a dialog.
		activity.handleError(failure(-1, "unused"));
		assertEquals(activity.getString(R.string.led_errorcode_localneworkerror), ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void retryDialogCallsTheCallbackBack()
	{
		boolean[] retried = {false};
		// Code 3 maps to the session-timeout text, and the lambda records whether the retry ran.
		activity.handleErrorWithCallback(failure(3, "unused"), () -> retried[0] = true);
		assertEquals(activity.getString(R.string.led_errorcode_remote_sessiontimeout), shownMessage());
		
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs any work the click posted to the main looper before the flag is checked.
		ShadowLooper.idleMainLooper();
		assertTrue(retried[0]);
	}
	
	@Test
	public void reportErrorCodeMapsKnownCodesAndKeepsOthers()
	{
		// Codes 4 and 6 replace the message with their own strings, while an unknown code such as
		// 42 keeps both the given title and the given message.
		activity.reportErrorCode("Remote", 4, "unused");
		assertEquals(activity.getString(R.string.led_errorcode_remote_devicenoreponse), shownMessage());
		activity.reportErrorCode("Remote", 6, "unused");
		assertEquals(activity.getString(R.string.led_errorcode_remote_deviceoffline), shownMessage());
		activity.reportErrorCode("Remote", 42, "Something else");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Remote", shadowOf(dialog).getTitle().toString());
		assertEquals("Something else", shownMessage());
	}
}
