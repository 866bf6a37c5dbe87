/*
 * Two-line compound view built on the plain three-line layout. The constructor reads title and
 * subtitle attributes, inflates that layout into itself, and hides its caption row. It then
 * applies both strings through setters that keep the fields and text views in step.
 */
package in.dortarix.godel.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.dortarix.godel.R;

public class DortarixTwoLineTextView extends LinearLayout {
    
    public String title;
    public String subTitle;

    public TextView titleView;
    public TextView subTitleView;
    
    
    
    public DortarixTwoLineTextView(Context context) {
        // Without attributes, both strings start null and display as empty.
        this(context, null);
    }

    public DortarixTwoLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DortarixTwoLineTextView);
        this.title = attributes.getString(R.styleable.DortarixTwoLineTextView_two_line_title);
        this.subTitle = attributes.getString(R.styleable.DortarixTwoLineTextView_two_line_subtitle);
        // Values are copied out before the TypedArray is recycled.
        attributes.recycle();
        
        // Reuses the three-line layout; only the title and subtitle views are kept in use.
        LinearLayout.inflate(context, R.layout.dortarix_three_lines_textview, this);
        this.titleView = (TextView) findViewById(R.id.dortarix_three_line_title);
        this.subTitleView = (TextView) findViewById(R.id.dortarix_three_line_subtitle);
        // GONE removes the unused caption from the layout so it takes no space.
        this.findViewById(R.id.dortarix_three_line_caption).setVisibility(View.GONE);
        
        setTitle(title);
        setSubTitle(subTitle);
    }

    /**
     * Valid only after the constructor has bound titleView.
     */
    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }
    
    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        subTitleView.setText(subTitle);
    }
    
    /**
     * @param title Title of the view
     * @param subTitle Sub title of the view
     */
    public void setText(String title, String subTitle) {
        setTitle(title);
        setSubTitle(subTitle);
    }
}
