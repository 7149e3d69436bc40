/*
 * Base activity for LED screens that turns error codes into localized messages.
 * handleErrorWithCallback maps an ApiResult code to a dialog or a plain message, optionally with a
 * retry callback. reportErrorCode maps a raw code to an alert with a title the caller supplies.
 */
package com.Dalvibex.LEDWiFiFlux;

import com.Dalvibex.LEDWiFiFlux.WebService.ApiResult;

import smb.android.controls.SMBActivityBase;

public class LEDActivityBase extends SMBActivityBase
{
	SMBActivityBase self = this;
	public LEDActivityBase()
	{
		
	}
	
	private void showErrorWithRetry(String errorMsg, ErrorRetryCallback callback)
	{
		// The dialog has an empty title, and ErrorDialogListener receives the callback, which may
		// be null.
		ErrorDialogListener listener = new ErrorDialogListener(this, callback);
		showMessageDialog("", errorMsg, listener);
	}
	
	public final void handleError(ApiResult<?> result)
	{
		handleErrorWithCallback(result, null);
	}
	
	public final void handleErrorWithCallback(ApiResult<?> result, ErrorRetryCallback callback)
	{
		// Only codes -1 and -2 fall back to a plain message when callback is null; codes 2, 3 and
		// every other code always open the retry dialog, passing the callback through even if it
		// is null. For code 7, for example, the text is the remote-other title, a colon, and the
		// result's own message.
		if (result.getCode() == -1)
		{
			if (callback != null){
				showErrorWithRetry(getString(R.string.led_errorcode_localneworkerror), callback);
			}else{
				showMessage(getString(R.string.led_errorcode_localneworkerror));
			}
		}
		else if (result.getCode() == -2)
		{
			if (callback != null){
				showErrorWithRetry(getString(R.string.led_errorcode_localservererror), callback);
			}else{
				showMessage(getString(R.string.led_errorcode_localservererror));
			}
		}
		else if (result.getCode() == 2)
		{
			showErrorWithRetry(getString(R.string.led_errorcode_remote_appToLow),callback);
		}
		else if (result.getCode() == 3)
		{
			showErrorWithRetry(getString(R.string.led_errorcode_remote_sessiontimeout), callback);
		}
		else
		{
			showErrorWithRetry(getString(R.string.led_errorcode_remote_other_title)
					+ ":" + result.getMessage(),callback);
		}
	}
	
	protected final void reportErrorCode(String title, int errorCode, String msg)
	{
		// Codes -1, -2, 3, 4, 5 and 6 replace msg with a fixed localized string; any other code,
		// including 2, shows msg as given.
		if (errorCode == -1)
		{
			self.showAlert(title, getString(R.string.led_errorcode_localneworkerror));
		}
		else if (errorCode == -2)
		{
			self.showAlert(title, getString(R.string.led_errorcode_localservererror));
		}
		else if (errorCode == 3)
		{
			self.showAlert(title, getString(R.string.led_errorcode_remote_sessiontimeout));
		}
		else if (errorCode == 4)
		{
			self.showAlert(title, getString(R.string.led_errorcode_remote_devicenoreponse));
		}
		else if (errorCode == 6)
		{
			self.showAlert(title, getString(R.string.led_errorcode_remote_deviceoffline));
		}
		else if (errorCode == 5)
		{
			self.showAlert(title, getString(R.string.led_errorcode_remote_serviceerror));
		}
		else
		{
			self.showAlert(title, msg);
		}
	}
}
