// Stand-in for the AdMob SDK's ad request, which no registry here serves. It requests nothing.
package com.google.ads;

public class AdRequest {

    public AdRequest() {
    }

    /**
     * Empty here; AdMob records the test device.
     */
    public void addTestDevice(String deviceId) {
    }
}
