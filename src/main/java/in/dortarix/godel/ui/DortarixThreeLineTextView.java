/*
 * Compound view that shows a title, subtitle and caption in three text views. It matches the
 * alternate variant except for the layout it inflates. The constructor reads the three strings
 * from layout attributes, inflates the layout into itself, binds the text views, and applies the
 * strings through setText. setText calls each setter, which updates both the field and the view.
 */
package in.dortarix.godel.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.dortarix.godel.R;

public class DortarixThreeLineTextView extends LinearLayout {
    
    public String title;
    public String subTitle;
    public String caption;

    public TextView titleView;
    public TextView subTitleView;
    public TextView captionView;
    
    
    
    public DortarixThreeLineTextView(Context context) {
        // Without attributes, all three strings start null and display as empty.
        this(context, null);
    }

    public DortarixThreeLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DortarixThreeLineTextView);
        this.title = attributes.getString(R.styleable.DortarixThreeLineTextView_three_line_title);
        this.subTitle = attributes.getString(R.styleable.DortarixThreeLineTextView_three_line_subtitle);
        this.caption = attributes.getString(R.styleable.DortarixThreeLineTextView_three_line_caption);
        // The strings are read out before recycling, since a recycled TypedArray must not be used.
        attributes.recycle();
        
        // Inflating with this view as the root makes the children findable through this view.
        LinearLayout.inflate(context, R.layout.dortarix_three_lines_textview, this);
        this.titleView = (TextView) findViewById(R.id.dortarix_three_line_title);
        this.subTitleView = (TextView) findViewById(R.id.dortarix_three_line_subtitle);
        this.captionView = (TextView) findViewById(R.id.dortarix_three_line_caption);
        
        // Must follow the view lookups, because the setters write to the bound text views.
        setText(title, subTitle, caption);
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
    
    public void setCaption(String caption) {
        this.caption = caption;
        captionView.setText(caption);
    }
    
    /**
     * @param title Title of the view
     * @param subTitle Sub title of the view
     * @param caption Caption of the view
     */
    public void setText(String title, String subTitle, String caption) {
        setTitle(title);
        setSubTitle(subTitle);
        setCaption(caption);
    }
}
