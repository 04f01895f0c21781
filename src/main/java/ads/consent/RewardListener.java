package ads.consent;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Kind 1 notes on the rewarded interstitial's holder that the reward was earned (showPending).
 */
public final class RewardListener implements OnUserEarnedRewardListener {
    public final RewardedInterstitialManager manager;
    public final int kind;

    public RewardListener(RewardedInterstitialManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        this.manager.showPending = true;
    }
}
