package unnamed;

import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public class TextWidgetViewHolder extends BaseWidgetViewHolder<TextWidgetWithAction> {

  public OyoTextView titleView2;

  public TextWidgetViewHolder(View itemView) {
    super(itemView);
    this.titleView2 = itemView.findViewById(R.id.tv_text);
    this.titleView2.setTypeface(FontManager.regularTypeface);
  }

  @Override
  public void bindItem(TextWidgetWithAction item) {
    bind(item);
    // A missing item or text config hides the text; otherwise it is made visible again, so
    // recycled holders show it.
    if (item == null || item.getTextConfig() == null) {
      titleView2.setVisibility(View.GONE);
    } else {
      titleView2.setVisibility(View.VISIBLE);
      titleView2.setText(item.getTextConfig().getText());
    }
  }
}
