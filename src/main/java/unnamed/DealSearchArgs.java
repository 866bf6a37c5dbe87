package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.HomePageItem;

/**
 * The deal search page's arguments: built from the search intent's extras (its mode subtype is
 * the search type) with the text the page's progress view shows, and read back by the presenter.
 */
public class DealSearchArgs implements DealSearchConfig {
    public final Bundle args;

    public DealSearchArgs() {
        this(new Bundle());
    }

    public DealSearchArgs(Bundle args) {
        this.args = args;
    }

    public Bundle createBundle(Intent intent, String progressText) {
        Bundle bundle = new Bundle();
        if (intent.getExtras() != null) {
            bundle.putAll(intent.getExtras());
        }
        bundle.putString("progress_text", progressText);
        return bundle;
    }

    @Override
    public int getSearchType() {
        return args.getInt("search_intent_mode_subtype", 0);
    }

    @Override
    public String getDealId() {
        return args.getString("deal_id");
    }

    @Override
    public HomePageItem getHomePageItem() {
        return args.getParcelable("home_page_item");
    }

    @Override
    public City getCity() {
        return args.getParcelable("city");
    }

    @Override
    public String getTags() {
        return args.getString("search_tag");
    }

    @Override
    public String getSource() {
        return args.getString("booking_source");
    }

    @Override
    public String getProgressText() {
        return args.getString("progress_text");
    }
}
