/*
 * Serves the partner help screen's back, video, buy, FAQ and tech-support views with one listener
 * that branches on the clicked view's id. An id it doesn't know does nothing.
 */
package com.Dalvibex.LEDWiFiFlux;

import android.content.Intent;
import android.view.View;

/**
 * The partner help screen's back button and rows, told apart by the clicked view's id.
 */
class RyanSchultzeClickListener implements View.OnClickListener {

    final HelpRyanSchultze activity;

    RyanSchultzeClickListener(HelpRyanSchultze activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.help_ryan_btnBack) {
            activity.finish();
        } else if (id == R.id.help_ryan_youtube) {
            // The video and buy addresses come from string resources and go to the screen's
            // openUrl; the tests see each one start an ACTION_VIEW intent.
            activity.openUrl(activity.getString(R.string.help_ryan_youtube_url));
        } else if (id == R.id.help_ryan_buynow) {
            activity.openUrl(activity.getString(R.string.help_ryan_buynow_url));
        } else if (id == R.id.help_ryan_faq) {
            activity.startActivity(new Intent(activity, HelpRyanSchultzeFAQ.class));
        } else if (id == R.id.help_ryan_tech_support) {
            // Tech support uses a fixed page name on the help site and takes its title from the
            // row's string.
            activity.openHelpDetail(activity.getString(R.string.help_ryan_tech_support),
                    HelpItems.getHelpFileUrl("partner_help_tech_support.htm"));
        }
    }
}
