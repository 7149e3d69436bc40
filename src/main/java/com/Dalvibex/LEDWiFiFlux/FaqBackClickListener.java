/*
 * Finishes the FAQ screen by reusing BackClickListener's click handling unchanged.
 */
package com.Dalvibex.LEDWiFiFlux;

class FaqBackClickListener extends BackClickListener {

    FaqBackClickListener(HelpRyanSchultzeFAQ activity) {
        super(activity);
    }
}
