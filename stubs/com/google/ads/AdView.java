// Stand-in for the AdMob SDK's banner view, which no registry here serves. It shows no ad and
// reaches no network.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps a banner's height, 50dp, as a smart banner has on a phone.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (50 * getResources().getDisplayMetrics().density));
    }

    /**
     * Empty here; AdMob's loadAd fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
    }

    public void stopLoading() {
    }

    public void destroy() {
    }
}
