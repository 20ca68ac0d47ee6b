// Stand-in for the AdMob SDK's banner size, which no registry here serves.
package com.google.ads;

public class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();
}
