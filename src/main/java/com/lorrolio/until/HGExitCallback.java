/*
 * Receives the player's answer to the exit confirmation: leave or stay.
 */
package com.lorrolio.until;

public interface HGExitCallback {
    void onExitSuccess();

    void onExitFail();
}
