// Stand-in for Google Mobile Ads' banner: no network; once loaded it shows a plain strip of banner
// height with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void loadAd(AdRequest adRequest) {
        setText("Ad");
        setBackgroundColor(0xFFFFE082);
        setHeight((int) (50 * getResources().getDisplayMetrics().density));
    }

    public void pause() {
    }

    public void resume() {
    }

    /**
     * Only hides the view in this stub; the real AdView destroys the banner and frees what it
     * holds.
     */
    public void destroy() {
        setVisibility(GONE);
    }
}
