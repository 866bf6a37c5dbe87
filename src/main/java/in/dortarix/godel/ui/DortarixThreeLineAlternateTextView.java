/*
 * Compound view that shows a title, subtitle and caption in three text views. The constructor
 * reads the initial strings from layout attributes, inflates the alternate three-line layout into
 * itself, and applies each string through its setter. Each setter keeps its field and the
 * displayed text in step.
 */
package in.dortarix.godel.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.dortarix.godel.R;

public class DortarixThreeLineAlternateTextView extends LinearLayout {
    
    public String title;
    public String subTitle;
    public String caption;

    public TextView titleView;
    public TextView subTitleView;
    public TextView captionView;
    
    
    
    public DortarixThreeLineAlternateTextView(Context context) {
        // Instances created in code pass no attributes, so all three strings start null and
        // display as empty text.
        this(context, null);
    }

    public DortarixThreeLineAlternateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // Shares its styleable with the non-alternate three-line view, so both accept the same XML
        // attributes.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.DortarixThreeLineTextView);
        this.title = attributes.getString(R.styleable.DortarixThreeLineTextView_three_line_title);
        this.subTitle = attributes.getString(R.styleable.DortarixThreeLineTextView_three_line_subtitle);
        this.caption = attributes.getString(R.styleable.DortarixThreeLineTextView_three_line_caption);
        // Values are copied out before the TypedArray is recycled, because it must not be read
        // afterwards.
        attributes.recycle();
        
        // Inflating with this view as the root attaches the children, so the lookups below find
        // them.
        LinearLayout.inflate(context, R.layout.dortarix_three_lines_alternate_textview, this);
        this.titleView = (TextView) findViewById(R.id.dortarix_three_line_title);
        this.subTitleView = (TextView) findViewById(R.id.dortarix_three_line_subtitle);
        this.captionView = (TextView) findViewById(R.id.dortarix_three_line_caption);
        
        // Must come after the lookups, because the setters write to the bound text views.
        setTitle(title);
        setSubTitle(subTitle);
        setCaption(caption);
    }

    /**
     * Works only after construction has bound titleView.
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
