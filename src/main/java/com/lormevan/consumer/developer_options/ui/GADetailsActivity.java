/*
 * Shows one captured GA event as text and lets the search highlight matches in it. The config
 * arrives as a parcelable extra. Its basic and dimension parts are joined into gaText, which is
 * the single source for both the plain display and every highlighted version. Search callbacks
 * redraw the text view from gaText. The share menu item sends the config's share text through a
 * chooser.
 */
package com.lormevan.consumer.developer_options.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.developer_options.model.DevOptionsGAConfig;

import unnamed.CurlHighlighter;
import unnamed.IconFont;
import unnamed.StringUtils4;

/**
 * GA Details Activity
 */
public final class GADetailsActivity extends BaseActivity implements SearchView.OnQueryTextListener, SearchView.OnCloseListener
 {

     private TextView gaTextView;
     private DevOptionsGAConfig gaConfig;
     /**
      * Kept unhighlighted, so each search starts from the original text rather than from a
      * previous highlight.
      */
     private String gaText = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentViewWithToolbar(R.layout.activity_developer_options_ga_details, true);
        init();
    }

    @Override
    public String getSource() {
        return "Developer Options GA Details Activity";
    }

    private void init() {
        setToolbarTitleText("GA Details");
        setToolbarTitleColor(R.color.white);
        gaTextView = findViewById(R.id.ga_text_view);
        gaConfig = getIntent().getParcelableExtra("key_ga_config");
        // Without a config, string concatenation turns both nulls into "null", giving
        // "null,\nnull". With a config, the two parts are joined by a comma and a line break.
        gaText = (gaConfig != null ? gaConfig.getGaBasic() : null) + ",\n"
                + (gaConfig != null ? gaConfig.getGaDimension() : null);
        // findViewById returns null when the layout lacks the id, so every write to the view is
        // guarded.
        if (gaTextView != null) {
            gaTextView.setText(gaText);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.lormevan.consumer.R.menu.menu_dev_options_log_selected, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The select toggle is hidden and the share icon is replaced with a text-drawn icon.
        MenuItem mi = menu != null ? menu.findItem(R.id.dev_options_logs_select_unselect_icon) : null;
        if (mi != null) {
            mi.setVisible(false);
        }

        mi = menu != null ? menu.findItem(R.id.dev_options_logs_share_curl) : null;
        if (mi != null) {
            mi.setIcon(IconFont.INSTANCE.getIcon(getString(R.string.icon_refer_earn)));
        }

        // The search callbacks redraw the text: the menu's search view hands them its queries.
        mi = menu != null ? menu.findItem(R.id.dev_options_logs_search_view) : null;
        if (mi != null && mi.getActionView() instanceof SearchView) {
            ((SearchView) mi.getActionView()).setOnQueryTextListener(this);
            ((SearchView) mi.getActionView()).setOnCloseListener(this);
        }

        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        highlightSearch(newText);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        highlightSearch(query);
        return true;
    }

    @Override
    public boolean onClose() {
        highlightSearch("");
        return true;
    }

    private void highlightSearch(String searchQuery) {
        // A null or empty query restores the plain text. Any other query replaces the view's text
        // with a highlighted copy of gaText, never building on an earlier highlight.
        if (StringUtils4.isNullOrEmpty(searchQuery)) {
            if (gaTextView != null) {
                gaTextView.setText(gaText);
            }
        } else {
            if (gaTextView != null) {
                gaTextView.setText(CurlHighlighter.INSTANCE.highlight(gaText, searchQuery));
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item != null && item.getItemId() == R.id.dev_options_logs_share_curl) {
            shareConfig();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }


    private void shareConfig() {
        // Without a config the share item does nothing.
        if (this.gaConfig != null) {
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("text/plain");
            // Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            shareIntent.addFlags(524288);
            shareIntent.putExtra("android.intent.extra.TEXT", this.gaConfig.getVM().getShareText());
            startActivity(Intent.createChooser(shareIntent, "Copy or Share"));
        }
    }

}
