/*
 * Shows one help page. It sets the title from the intent, loads the page's address into the web
 * view and lets the back button close the screen.
 */
package com.Dalvibex.LEDWiFiFlux;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import smb.android.controls.SMBActivityBase;

/**
 * One help page: the "Title" extra above the page that the "Url" extra names.
 */
public class HelpDetailActivity extends SMBActivityBase
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls, or those lookups find nothing.
		setContentView(R.layout.activity_help_detail);
		
		((TextView)findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("Title"));
		((WebView)findViewById(R.id.webView)).loadUrl(getIntent().getStringExtra("Url"));
		findViewById(R.id.btnBack).setOnClickListener(new BackClickListener(this));
	}
}
