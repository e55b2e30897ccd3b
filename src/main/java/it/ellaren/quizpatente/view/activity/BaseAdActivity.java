package it.ellaren.quizpatente.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.c_2;
import com.facebook.ads.t;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import it.ellaren.quizpatente.prefs.AdsState;

import java.util.List;

/**
 * Base of the screens with ads: onCreate calls loadAds(), which loads a pool of Facebook native ads
 * and an AdMob ad unless the ads have been removed. A screen without ads overrides loadAds() empty.
 */
public class BaseAdActivity extends AppCompatActivity {

    protected t nativeAdsManager;
    protected NativeExpressAdView adView;

    /**
     * loadAds runs inside super.onCreate, so a subclass override runs before the rest of that
     * subclass's onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadAds();
    }

    public void loadAds() {
        // The flag is read once at creation, so a purchase made later takes effect on the next
        // onCreate.
        if (AdsState.adsRemoved) return;
        nativeAdsManager = new t(this, "quiz_native_ads", 1);
        nativeAdsManager.g();
        adView = new NativeExpressAdView(this);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Adds the loaded ads to the rows of a list: the AdMob ad now, a native ad once the pool has loaded. */
    protected void showAds(List<Object> rows, RecyclerView.Adapter<?> adapter) {
        // adView is null when the ads are removed or loadAds was overridden empty; then no row is
        // added.
        if (adView == null) return;
        // rows must be the list behind adapter, or notifyDataSetChanged does not show the added
        // row.
        rows.add(adView);
        nativeAdsManager.j(new t.b_2() {
            @Override
            public void a() {
                // one native ad per list: the pool's later refreshes add none
                nativeAdsManager.j(null);
                rows.add(nativeAdsManager.i());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void b(c_2 error) {
            }
        });
    }
}
