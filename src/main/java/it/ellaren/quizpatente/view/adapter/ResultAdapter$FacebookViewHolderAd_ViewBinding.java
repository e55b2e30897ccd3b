/*
 * Connects the six view fields of ResultAdapter.FacebookViewHolderAd to the matching ids in the
 * row view, and clears them again in unbind(). All lookups run in the constructor. Each is a
 * required ButterKnife lookup, which throws if the id is absent or the view has another type, and
 * names the field in the message. ButterKnife.bind on the holder finds this class by its name.
 * unbind() works once only: it nulls target first, so a second call throws IllegalStateException.
 */
package it.ellaren.quizpatente.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.ads.MediaView;

import it.ellaren.quizpatente.R;

public class ResultAdapter$FacebookViewHolderAd_ViewBinding implements Unbinder {
    private ResultAdapter.FacebookViewHolderAd target;

    /**
     * Keeping target lets unbind() reach the same holder later. Until then the holder keeps
     * references to all six views.
     */
    public ResultAdapter$FacebookViewHolderAd_ViewBinding(ResultAdapter.FacebookViewHolderAd facebookViewHolderAd, View view) {
        this.target = facebookViewHolderAd;
        facebookViewHolderAd.nativeAdIcon = Utils.findRequiredViewAsType(view, R.id.native_ad_icon, "field 'nativeAdIcon'", ImageView.class);
        facebookViewHolderAd.nativeAdTitle = Utils.findRequiredViewAsType(view, R.id.native_ad_title, "field 'nativeAdTitle'", TextView.class);
        facebookViewHolderAd.nativeAdBody = Utils.findRequiredViewAsType(view, R.id.native_ad_body, "field 'nativeAdBody'", TextView.class);
        facebookViewHolderAd.nativeAdMedia = Utils.findRequiredViewAsType(view, R.id.native_ad_media, "field 'nativeAdMedia'", MediaView.class);
        facebookViewHolderAd.nativeAdSocialContext = Utils.findRequiredViewAsType(view, R.id.native_ad_social_context, "field 'nativeAdSocialContext'", TextView.class);
        facebookViewHolderAd.nativeAdCallToAction = Utils.findRequiredViewAsType(view, R.id.native_ad_call_to_action, "field 'nativeAdCallToAction'", Button.class);
    }

    @Override
    public void unbind() {
        ResultAdapter.FacebookViewHolderAd facebookViewHolderAd = this.target;
        if (facebookViewHolderAd == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any repeat call stops at the null check above.
        this.target = null;
        facebookViewHolderAd.nativeAdIcon = null;
        facebookViewHolderAd.nativeAdTitle = null;
        facebookViewHolderAd.nativeAdBody = null;
        facebookViewHolderAd.nativeAdMedia = null;
        facebookViewHolderAd.nativeAdSocialContext = null;
        facebookViewHolderAd.nativeAdCallToAction = null;
    }
}
