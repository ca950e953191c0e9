/*
 * Shows the about screen. onCreate inflates the layout through data binding, starts a banner ad
 * and an interstitial load through the BaseActivity helpers, and fills three text views with fixed
 * text. Both the system back button and the llBack view go through onBackPressed. If an
 * interstitial has loaded, onBackPressed shows it and returns to MenuActivity once the ad is
 * dismissed or fails to show; otherwise it returns to MenuActivity at once.
 */
package com.bellemex.durood;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.bellemex.durood.databinding.ActivityAboutBinding;

public class AboutActivity extends BaseActivity {
    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before bannerAdd runs, because bannerAdd looks up the ad
        // view in this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        bannerAdd();
        // The load is asynchronous, so interstitial stays null until it completes. A back press
        // before that goes straight to the menu.
        loadFullAdd();
        binding.llBack.setOnClickListener(v -> {
            onBackPressed();
        });

        binding.tvIntroDetail.setText("Durood Shareef app makes an account and validates you to your account. After successful validation, you can start reciting different duroods as a counter which counts your durood and submits it. ");

        // The leading newline leaves a blank line between this text and the intro text above it.
        binding.tvDetail.setText("\nParticipate in this global Campaign of recitation of Durood by reading as much Durood as possible and spread the word to as many Muslim brothers and sisters as possible.");

        binding.tvBenefits.setText("\n1.For every Durood Shareef that you recite, ten sins are forgiven, ten good deeds are entered into your sheet of actions and ten position are upgraded.\n" +
                "2.Allah showers ten blessings on the man who recites a Durood. \n" +
                "3.The first man who will meet the Prophet (Sallal Laahu Alaihi Wasallim) on the Day of Judgement will be that person who had recited the Durood maximum number of times in his life time.\n" +
                "4.Those who recite Durood in maximum number will be nearest and dearest to the Holy Prophet (Sallal Laahu Alaihi Wasallim) in the next world.\n" +
                "5.If any one is involved in a difficulty then he must recite countless number of Durood Shareefs.\n" +
                "6.Reciting Durood Shareef eradicates poverty and hunger.\n" +
                "7.If the Sawaab of the Durood Shareef is dedicated to another person, then thatperson will receive the Sawaab, while the Sawaab of the reciter will not be lessened.\n" +
                "8.Reciting excessive Durood Shareef brings purity.\n" +
                "9.Reciting maximum number of Durood Shareef is full compensation of all sins.\n" +
                "10.Any one who recites excessive Durood Shareef in this world will be safe and sound in the next world.");

    }

    @Override
    public void onBackPressed() {
        // interstitial is filled by the loadFullAdd callback in BaseActivity, and reset to null
        // when a load fails.
        if (interstitial != null) {
            interstitial.show(this);
            interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    // intentCallBack finishes this activity, so the menu replaces it instead of
                    // stacking on top of it.
                    intentCallBack(context, MenuActivity.class);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    intentCallBack(context, MenuActivity.class);
                }
            });

        } else {
            // No ad is ready, so the user is taken back to the menu without waiting.
            intentCallBack(context, MenuActivity.class);
        }
    }
}
