/*
 * Binds one API category row in the developer options list: a team name, an editable team URL
 * whose border turns red when the category is dirty, and a collapsible list of endpoint item
 * views. Edits to the team URL and to each endpoint's base URL and path are reported to the
 * listener together with the adapter position. Toggling show or hide reports the new expansion
 * state. On expanding, it binds endpoint views by reusing existing children, removing extras and
 * creating the rest. Removing the team URL watcher during bind, and a flag set while rebinding,
 * keep text set by code from being reported as edits.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.developer_options.model.Endpoint;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.List;

public class EndpointCategoryViewHolder extends
        RecyclerView.ViewHolder implements View.OnClickListener {

    public Context context;
    public OyoLinearLayout endpointsList;
    public OyoEditText teamUrlText;
    public OyoTextView teamName;
    public OyoTextView showAllButton;
    public EndpointEventListener listener;
    public TextWatcher teamUrlWatcher;
    /**
     * True only while existing endpoint views are refilled from the model, so their watchers
     * ignore those text changes.
     */
    private boolean isBindingEndpoints;

    /**
     * These are parallel lists taken from the bound category. Index i of each flag list belongs to
     * endpoint i, so both must be at least as long as endpoints.
     */
    public List<Endpoint> endpoints;
    public List<Boolean> pathEnabledFlags;
    public List<Boolean> baseUrlEnabledFlags;

    public EndpointCategoryViewHolder(Context context, EndpointEventListener listener,
            ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_dev_option_api_category,
                parent, false));
        this.context = context;
        this.listener = listener;
        // Kept in a field so bind can remove it and add it again. It sends the team name and the
        // new URL with the current adapter position.
        teamUrlWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (EndpointCategoryViewHolder.this.listener == null) {
                    return;
                }
                EndpointCategoryViewHolder.this.listener.onCategoryEvent(getAdapterPosition(),
                        teamName.getText().toString(),
                        s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        findViews();
    }

    public void bind(EndpointCategoryModel endpointCategory, boolean isExpanded) {
        // Removed before setText so that rebinding a recycled row doesn't report the model's URL
        // as a user edit; addTeamUrlWatcher puts it back afterwards.
        teamUrlText.removeTextChangedListener(teamUrlWatcher);
        teamName.setText(endpointCategory.getTeamName());
        teamUrlText.setText(endpointCategory.getTeamUrl());
        updateUrlBorder(teamUrlText, endpointCategory.isDirty());

        endpoints = endpointCategory.getEndpoints();
        pathEnabledFlags = endpointCategory.getPathEnabledFlags();
        baseUrlEnabledFlags = endpointCategory.getBaseUrlEnabledFlags();

        addTeamUrlWatcher();
        setExpanded(isExpanded);
    }

    public final void findViews() {
        teamName = itemView.findViewById(R.id.dev_options_api_team_name);
        teamUrlText = itemView.findViewById(R.id.dev_options_api_edit_team_url);
        endpointsList = itemView.findViewById(R.id.endpoints_list);
        showAllButton = itemView.findViewById(R.id.dev_options_api_show_all_cta);
        showAllButton.setText(R.string.show_all);

        setClickListeners();
    }

    public final void setClickListeners() {
        showAllButton.setOnClickListener(this);
    }

    public final void setExpanded(boolean isExpanded) {
        // Reports the state on every call, including each bind. Collapsing only hides the list and
        // keeps its child views for reuse.
        listener.onSelectionChanged(isExpanded, getAdapterPosition());
        if (isExpanded) {
            bindEndpoints();
        }
        endpointsList.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        showAllButton.setText(isExpanded ? R.string.hide_all : R.string.show_all);
    }

    public final void bindEndpoints() {
        // Example: with 5 children and 3 endpoints, children 0 to 2 are rebound, children 3 and 4
        // are removed, and j ends at 3, so nothing is created. With 2 children and 4 endpoints,
        // both children are rebound and endpoints 2 and 3 get new views.
        int len = endpoints.size();
        int k = 0;
        int j;
        if (endpointsList.getChildCount() > 0) {
            isBindingEndpoints = true;
            // j and k advance together, so child k shows endpoint k. Its watchers were added for
            // index k when it was created, so the positions they report still match.
            for (j = 0; k < endpointsList.getChildCount() && j < len; ++j, ++k) {
                Endpoint endpoint = endpoints.get(j);
                EndpointItemView endpointView = (EndpointItemView) endpointsList.getChildAt(k);
                endpointView.bindEndpoint(endpoint.getKey(),
                        endpoint.getBaseUrl(),
                        endpoint.getPath(),
                        pathEnabledFlags.get(j),
                        baseUrlEnabledFlags.get(j)
                );
            }
            isBindingEndpoints = false;

            // Remove the views left over beyond the endpoint count
            while (k < endpointsList.getChildCount()) {
                endpointsList.removeViewAt(k);
            }

        } else {
            // With no children, every endpoint gets a new view.
            j = 0;
        }

        if (j < len) {
            for (int i = j; i < len; ++i) {
                Endpoint endpoint = endpoints.get(i);
                EndpointItemView endpointItemView = new EndpointItemView(
                        context,
                        endpoint.getKey(),
                        endpoint.getBaseUrl(),
                        endpoint.getPath(),
                        pathEnabledFlags.get(i),
                        baseUrlEnabledFlags.get(i)
                );
                OyoTextView endpointKey = endpointItemView.getEndpointKey();
                OyoEditText baseUrlText = endpointItemView.getEndpointBaseText();
                OyoEditText pathText = endpointItemView.getEndpointPathText();

                // Watchers are added only after the view is built with its initial text, so that
                // text isn't reported as an edit.
                addEndpointWatchers(i, endpointKey, baseUrlText, pathText);
                endpointsList.addView(endpointItemView);
            }
        }
    }

    public final void updateUrlBorder(OyoEditText editText, boolean isDirty) {
        // Grey border normally, red when the category is dirty.
        int stroke = R.color.action_button_grey_border;
        if (isDirty) {
            stroke = R.color.red;
        }
        editText.getViewDecoration().getStrokePaint().setColor(ResourceUtils.getColor(stroke));
    }

    /**
     * position is the endpoint's index within the category and is fixed per view. The adapter
     * position is read at event time, so it follows moves of the row. Path edits go to
     * onItemSecondaryEvent and base URL edits to onItemEvent.
     */
    public final void addEndpointWatchers(int position,
            OyoTextView endpointKeyTv,
            EditText baseUrlEt,
            EditText pathEt) {

        pathEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                if (listener == null || isBindingEndpoints) {
                    return;
                }
                listener.onItemSecondaryEvent(getAdapterPosition(),
                        position,
                        endpointKeyTv.getText().toString(),
                        s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        baseUrlEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
                if (listener == null || isBindingEndpoints) {
                    return;
                }
                listener.onItemEvent(getAdapterPosition(),
                        position,
                        endpointKeyTv.getText().toString(),
                        s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public final void addTeamUrlWatcher() {
        teamUrlText.addTextChangedListener(teamUrlWatcher);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dev_options_api_show_all_cta) {
            // Toggles based on whether the list is currently visible.
            setExpanded(endpointsList.getVisibility() != View.VISIBLE);
        }
    }
}
