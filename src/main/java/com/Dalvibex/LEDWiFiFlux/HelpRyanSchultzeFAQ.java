/*
 * FAQ screen. onCreate attaches one shared FaqClickListener to five question views and a separate
 * listener to the back button, and openHelpDetail launches HelpDetailActivity with a title and URL
 * as extras.
 */
package com.Dalvibex.LEDWiFiFlux;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import smb.android.controls.SMBActivityBase;

public class HelpRyanSchultzeFAQ extends SMBActivityBase {

    HelpRyanSchultzeFAQ self = this;
    /**
     * Declared after self so the listener receives the initialized activity rather than null.
     */
    View.OnClickListener clickListener = new FaqClickListener(self);

    /**
     * Five help page file names, the same count as the question views; this class never reads them
     * itself, but they are package-visible to the listener, which holds this activity.
     */
    String[] faqPages = {
            "partner_help_ceiling_how_conn_to_router_by_soft_android.htm",
            "partner_help_bulb_reload.htm",
            "partner_help_bulb_reload_v1.htm",
            "partner_help_bulb_open_remote.htm",
            "partner_help_bulb_how_ap_used.htm"
    };

    void openHelpDetail(String title, String url) {
        Intent intent = new Intent(self, HelpDetailActivity.class);
        intent.putExtra("Title", title);
        intent.putExtra("Url", url);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_ryanschultze_faq);

        View textOne = findViewById(R.id.help_ryanschultze_faq_textView1);
        View textTwo = findViewById(R.id.help_ryanschultze_faq_textView2);
        View textThree = findViewById(R.id.help_ryanschultze_faq_textView3);
        View textFour = findViewById(R.id.help_ryanschultze_faq_textView4);
        View textFive = findViewById(R.id.help_ryanschultze_faq_textView5);

        textOne.setOnClickListener(clickListener);
        textTwo.setOnClickListener(clickListener);
        textThree.setOnClickListener(clickListener);
        textFour.setOnClickListener(clickListener);
        textFive.setOnClickListener(clickListener);

        // This back button id is also used by the hub screen; here it resolves against this
        // screen's own layout.
        View btnBack = findViewById(R.id.help_ryan_btnBack);
        btnBack.setOnClickListener(new FaqBackClickListener(self));
    }
}
