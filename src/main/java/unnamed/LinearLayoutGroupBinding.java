/*
 * Data-binding base class that holds four LinearLayout rows and three TextView labels of a layout
 * as final fields. The constructor sets each one from the views passed in, after the base
 * constructor runs.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutGroupBinding extends ViewDataBinding {
  public final LinearLayout row1;

  public final LinearLayout row2;

  public final LinearLayout row3;

  public final LinearLayout row4;

  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public LinearLayoutGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout row1, LinearLayout row2, LinearLayout row3, LinearLayout row4, TextView label1,
      TextView label2, TextView label3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }
}
