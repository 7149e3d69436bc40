/*
 * Gives every screen one-call toasts and dialogs; showAlert is showMessageDialog with a null
 * listener.
 */
package smb.android.controls;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Base of every screen: short messages, alerts and message dialogs.
 */
public class SMBActivityBase extends Activity
{
	public void showMessage(String message)
	{
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * An alert with one OK button that only closes it.
	 */
	public void showAlert(String title, String message)
	{
		showMessageDialog(title, message, null);
	}
	
	/**
	 * A dialog whose OK button runs the listener.
	 */
	public void showMessageDialog(String title, String message, DialogInterface.OnClickListener listener)
	{
		// A null listener still leaves the OK button closing the dialog, and show() builds and
		// displays it in one step.
		new AlertDialog.Builder(this)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, listener)
				.show();
	}
}
