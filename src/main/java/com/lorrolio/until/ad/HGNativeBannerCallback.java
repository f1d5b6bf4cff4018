/*
 * Reports a native banner's close button, a failed load or a click.
 */
package com.lorrolio.until.ad;

public interface HGNativeBannerCallback {
    void close_click();

    void ad_fail();

    void ad_click();
}
