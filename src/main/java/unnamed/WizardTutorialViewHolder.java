package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

/**
 * The wizard's tutorial row (view type 8): its text and a play button that starts the tutorial
 * video. The button hides while the video plays and comes back when the adapter reports the video
 * dismissed (the row is then bound again).
 */
public class WizardTutorialViewHolder extends WizardTextRowHolder {
    public final ImageButton playButton;

    public WizardTutorialViewHolder(View view, Context context, WizardListener listener) {
        super(view, context, listener);
        playButton = new ImageButton(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        ((ViewGroup) view).addView(playButton);
        playButton.setOnClickListener(v -> {
            playButton.setVisibility(View.GONE);
            if (this.listener != null) {
                this.listener.onTutorialPlayClicked();
            }
        });
    }

    @Override
    public void bind(ViewTypeProvider item) {
        super.bind(item);
        itemView.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
    }
}
