/*
 * Shows one tab of a recorded curl (overview, request or response) in a padded, selectable text
 * view inside a ScrollView. onCreate chooses a presenter from the tab type argument, onViewCreated
 * starts it and onDestroy stops it. The presenter pushes text through showCurlDetails, which also
 * keeps a plain copy in content. Search runs on that copy: setHighlightedText redraws the view
 * with matches marked, and findNextOccurrence moves from match to match and scrolls the view to
 * the matching line.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.developer_options.model.DevOptionsCurlsConfig;
import com.lormevan.consumer.developer_options.presenter.CurlDetailsOverviewPresenter;
import com.lormevan.consumer.developer_options.presenter.CurlDetailsRequestPresenter;
import com.lormevan.consumer.developer_options.presenter.CurlDetailsResponsePresenter;
import com.lormevan.consumer.developer_options.presenter.ICurlDetailsPresenter;
import com.lormevan.consumer.ui.view.OyoTextView;

public final class CurlDetailsFragment extends BaseFragment implements CurlDetailsView {
    /**
     * Plain text last shown in the view. Searches index into this string, not into the styled
     * text. It starts empty, so a search before any data arrives runs on "".
     */
    public String content = "";
    /**
     * Created in onCreateView and null before that, which is why every use checks for null.
     */
    public OyoTextView contentView;
    public ICurlDetailsPresenter presenter;

    /**
     * An oldIndex of -1 starts the search at the beginning. Otherwise the search resumes after the
     * previous match: with oldIndex 10 and "abc" it starts at 13, so overlapping matches are
     * skipped. The returned index is whatever StringPathUtils.indexOf gives, and the caller passes
     * it back as oldIndex for the next step.
     */
    public final int findNextOccurrence(int oldIndex, String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        int nextIndex;
        long delay;
        if (oldIndex == -1) {
            nextIndex = StringPathUtils.indexOf(this.content, string, 0, true, 2, null);
            // the first search waits a moment before scrolling
            delay = 300L;
        } else {
            nextIndex = StringPathUtils.indexOf(this.content, string, oldIndex + string.length(), true, 0, null);
            delay = 0L;
        }
        TextView textView = this.contentView;
        int targetLine = 0;
        if (textView != null) {
            Layout layout = textView.getLayout();
            if (layout != null) {
                targetLine = layout.getLineForOffset(nextIndex);
            }
        }
        TextView contentView2 = this.contentView;
        if (contentView2 != null) {
            CurlDetailsFragment fragment = this;
            int line = targetLine;
            // The line is captured now, and the scroll is posted to the view's queue so it runs
            // after the delay.
            contentView2.postDelayed(() -> scrollToLine(fragment, line), delay);
        }
        return nextIndex;
    }

    /**
     * Moves the text view's scroll position to the top pixel of the given line. With no layout
     * available, it scrolls to 0.
     */
    public static final void scrollToLine(CurlDetailsFragment fragment, int line) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        TextView textView = fragment.contentView;
        int y;
        Layout layout;
        if (textView != null && (layout = textView.getLayout()) != null) {
            y = layout.getLineTop(line);
        } else {
            y = 0;
        }
        TextView textView2 = fragment.contentView;
        if (textView2 != null) {
            textView2.scrollTo(0, y);
        }
    }

    @Override
    public void showCurlDetails(String response) {
        TextView textView = this.contentView;
        if (textView != null) {
            textView.setText(response);
        }
        // The view receives the response as it is, but content stores "" in place of null so
        // searches never see null.
        if (response == null) {
            response = "";
        }
        this.content = response;
    }

    @Override
    public void onCreate(Bundle navigationState) {
        super.onCreate(navigationState);
        Bundle arguments = getArguments();
        DevOptionsCurlsConfig devOptionsCurlsConfig = arguments == null ? null : (DevOptionsCurlsConfig) arguments.getParcelable("key_curl_config");
        // With no arguments the type is -1, which matches no branch and leaves presenter null, so
        // start and stop do nothing. Arguments that lack the key give 0 from Bundle.getInt, which
        // selects the overview presenter.
        int tabType = arguments == null ? -1 : arguments.getInt("key_curl_tab_type");
        if (tabType == 0) {
            this.presenter = new CurlDetailsOverviewPresenter(this, devOptionsCurlsConfig);
        } else if (tabType == 1) {
            this.presenter = new CurlDetailsRequestPresenter(this, devOptionsCurlsConfig);
        } else if (tabType == 2) {
            this.presenter = new CurlDetailsResponsePresenter(this, devOptionsCurlsConfig);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ScrollView scrollView = new ScrollView(getContext());
        this.contentView = new OyoTextView(getContext());
        // 10 dp of padding on every side.
        int padding = AppUtils2.dpToPx(10.0f);
        TextView textView = this.contentView;
        if (textView != null) {
            textView.setPadding(padding, padding, padding, padding);
        }
        TextView textView2 = this.contentView;
        if (textView2 != null) {
            textView2.setTextIsSelectable(true);
        }
        scrollView.addView(this.contentView);
        return scrollView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BasePresenter basePresenter = this.presenter;
        if (basePresenter != null) {
            basePresenter.stop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BasePresenter basePresenter = this.presenter;
        if (basePresenter != null) {
            basePresenter.start();
        }
    }

    public void setHighlightedText(String string) {
        Intrinsics.checkNotNullParameter(string, "string");
        // A blank query restores the stored plain content. Any other query has CurlHighlighter
        // build marked text from that same content.
        if (StringUtils.isBlank(string)) {
            TextView textView = this.contentView;
            if (textView != null) {
                textView.setText(this.content);
            }
            return;
        }
        TextView textView2 = this.contentView;
        if (textView2 != null) {
            textView2.setText(CurlHighlighter.INSTANCE.highlight(this.content, string));
        }
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }

    @Override
    public String getScreenName() {
        return "Curl Details Overview";
    }
}
