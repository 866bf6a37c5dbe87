package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevan.consumer.R;

/**
 * Views of the phonebook referral nudge (phonebook_referral_nudge): the widget list and the sync
 * overlay with its animation.
 */
public final class PhonebookReferralNudgeBinding {
    private final View root;
    public final RecyclerView recyclerView;
    public final FrameLayout syncOverlay;
    public final LottieAnimationView syncAnimation;

    private PhonebookReferralNudgeBinding(View root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.syncOverlay = root.findViewById(R.id.sync_overlay);
        this.syncAnimation = root.findViewById(R.id.sync_animation);
    }

    public View getRoot() {
        return root;
    }

    public static PhonebookReferralNudgeBinding inflate(LayoutInflater inflater) {
        return new PhonebookReferralNudgeBinding(inflater.inflate(R.layout.phonebook_referral_nudge, null, false));
    }
}
