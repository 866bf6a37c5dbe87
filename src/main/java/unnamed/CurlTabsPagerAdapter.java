package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lormevan.consumer.developer_options.model.DevOptionsCurlsConfig;

/**
 * The overview, request and response tabs of one captured call; each tab is a CurlDetailsFragment
 * told its tab type, and the created fragments are kept for the search highlighting.
 */
public class CurlTabsPagerAdapter extends FragmentPagerAdapter {
    public static final String[] TITLES = {"Overview", "Request", "Response"};
    public final DevOptionsCurlsConfig curlConfig;
    public final CurlDetailsFragment[] tabFragments = new CurlDetailsFragment[TITLES.length];

    public CurlTabsPagerAdapter(FragmentManager fragmentManager, DevOptionsCurlsConfig curlConfig) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.curlConfig = curlConfig;
    }

    @Override
    public Fragment getItem(int position) {
        CurlDetailsFragment fragment = new CurlDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("key_curl_config", curlConfig);
        arguments.putInt("key_curl_tab_type", position);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public Object instantiateItem(android.view.ViewGroup container, int position) {
        CurlDetailsFragment fragment = (CurlDetailsFragment) super.instantiateItem(container, position);
        tabFragments[position] = fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }

    public CurlDetailsFragment[] getTabFragments() {
        return tabFragments;
    }
}
