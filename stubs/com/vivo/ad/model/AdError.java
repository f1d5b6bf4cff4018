/*
 * Stand-in for the vivo ad SDK, which is not served (see AdStandIn): why no ad came.
 */
package com.vivo.ad.model;

public class AdError {
    private final String msg;

    public AdError(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return msg;
    }
}
