/*
 * Stand-in for the vivo ad SDK, which is not served (see AdStandIn): why no ad came.
 */
package com.vivo.mobilead.model;

public class VivoAdError {
    private final String msg;

    public VivoAdError(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return msg;
    }
}
