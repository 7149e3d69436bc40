/*
 * Help hub screen. onCreate wires a back button and four option rows to one shared click listener.
 * The class also offers two helpers that listener can call: one opens a URL in an external viewer
 * and one opens an in-app detail page.
 */
package com.Dalvibex.LEDWiFiFlux;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import smb.android.controls.SMBActivityBase;

public class HelpRyanSchultze extends SMBActivityBase {

    HelpRyanSchultze self = this;
    /**
     * Field initializers run in declaration order, so self is already set here; moving this line
     * above self would pass null.
     */
    View.OnClickListener clickListener = new RyanSchultzeClickListener(self);

    void openUrl(String url) {
        try {
            // Any failure to start the view intent, such as no app being able to handle it, is
            // printed and swallowed so the screen stays open.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void openHelpDetail(String title, String url) {
        // The page is passed to HelpDetailActivity under the extra keys "Title" and "Url".
        Intent intent = new Intent(self, HelpDetailActivity.class);
        intent.putExtra("Title", title);
        intent.putExtra("Url", url);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_ryanschultze);

        ImageButton btnBack = (ImageButton)findViewById(R.id.help_ryan_btnBack);
        LinearLayout linearYoutube = (LinearLayout)findViewById(R.id.help_ryan_youtube);
        LinearLayout linearBuyNow = (LinearLayout)findViewById(R.id.help_ryan_buynow);
        LinearLayout linearFAQ = (LinearLayout)findViewById(R.id.help_ryan_faq);
        LinearLayout linearTechSupport = (LinearLayout)findViewById(R.id.help_ryan_tech_support);

        btnBack.setOnClickListener(clickListener);
        linearYoutube.setOnClickListener(clickListener);
        linearBuyNow.setOnClickListener(clickListener);
        linearFAQ.setOnClickListener(clickListener);
        linearTechSupport.setOnClickListener(clickListener);
    }

}
