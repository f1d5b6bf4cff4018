/*
 * Stand-in for the vivo ad SDK, which is not served (see AdStandIn): the link back to the app,
 * which placeholder ads never leave.
 */
package com.vivo.mobilead.model;

public class BackUrlInfo {
    public BackUrlInfo(String url, String buttonName) {
    }
}
