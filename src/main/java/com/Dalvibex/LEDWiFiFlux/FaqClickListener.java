/*
 * Finds the clicked view's id in ROWS, and that index picks the page name from the screen's
 * faqPages.
 */
package com.Dalvibex.LEDWiFiFlux;

import android.view.View;
import android.widget.TextView;

/**
 * A clicked FAQ row opens its page from faqPages, titled with the row's text.
 */
class FaqClickListener implements View.OnClickListener {

    /**
     * Order matters: entry i here must match entry i of faqPages, so the fourth row opens
     * faqPages[3].
     */
    static final int[] ROWS = {
            R.id.help_ryanschultze_faq_textView1,
            R.id.help_ryanschultze_faq_textView2,
            R.id.help_ryanschultze_faq_textView3,
            R.id.help_ryanschultze_faq_textView4,
            R.id.help_ryanschultze_faq_textView5
    };

    final HelpRyanSchultzeFAQ activity;

    FaqClickListener(HelpRyanSchultzeFAQ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        for (int row = 0; row < ROWS.length; row++) {
            if (ROWS[row] == v.getId()) {
                // The clicked view must be a TextView, because its text becomes the page title.
                activity.openHelpDetail(((TextView) v).getText().toString(),
                        HelpItems.getHelpFileUrl(activity.faqPages[row]));
            }
        }
    }
}
