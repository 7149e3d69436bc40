/*
 * Dismisses the dialog first and then runs the callback if one was given; a null callback makes
 * the button a plain close.
 */
package com.Dalvibex.LEDWiFiFlux;

import android.content.DialogInterface;

/**
 * The retry dialog's button: closes the dialog and calls the callback back when there is one.
 */
class ErrorDialogListener implements DialogInterface.OnClickListener
{
	final ErrorRetryCallback callback;
	
	ErrorDialogListener(LEDActivityBase activity, ErrorRetryCallback callback)
	{
		this.callback = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		if (callback != null){
			callback.onRetry();
		}
	}
}
