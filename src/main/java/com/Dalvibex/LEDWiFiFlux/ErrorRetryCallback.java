/*
 * Called by ErrorDialogListener after it has dismissed the dialog.
 */
package com.Dalvibex.LEDWiFiFlux;

/**
 * Handed in by a screen to retry what failed, from the error dialog's button.
 */
public interface ErrorRetryCallback
{
	void onRetry();
}
