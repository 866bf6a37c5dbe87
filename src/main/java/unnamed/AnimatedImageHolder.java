/*
 * Plain mutable holder grouping an image view, its drawable, an animator and a view, with no
 * behavior.
 */
package unnamed;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

public class AnimatedImageHolder {

    public ImageView imageView;
    public Drawable drawable;
    public Animator animator;
    public View view;

}
