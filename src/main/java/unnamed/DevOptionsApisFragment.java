/*
 * Developer-options screen that lists API endpoint categories and lets the user reset, apply,
 * submit, copy, or enter a version code. onCreateView inflates the layout. onActivityCreated then
 * builds the navigator, the data source and a presenter that takes this fragment as its view.
 * After that, initViews finds the views, attaches the adapter, binds clicks and starts the
 * presenter. setupVersionInfo relabels the team-name and team-URL widgets as a numeric
 * version-code field. The presenter sends data back through onCategoriesLoaded, and each click is
 * passed to one presenter method.
 */
package unnamed;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.lormevan.consumer.R;
import com.lormevan.consumer.developer_options.presenter.DevOptionsApisPresenter;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.List;

public class DevOptionsApisFragment extends BaseFragment implements ItemsListener, View.OnClickListener {

	public RecyclerView recyclerView;

	public SelectableItemAdapter adapter;

	public IDevOptionsApisPresenter presenter;

	public DevOptionsApisDataSource model;

	public View emptyView;

	public DevOptionsNavigator viewModel;
	public OyoTextView submitView;
	public OyoTextView resetView;
	public OyoTextView copyView;
	public OyoTextView applyView;
	public OyoEditText teamUrlEdit;
	public OyoTextView teamNameView;
	public OyoTextView showAllView;

	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = layoutInflater.inflate ( R.layout.fragment_developer_options_api, container, false );
		return view;
	}


	public final void initViews () {
		this.emptyView = findViewSafe ( R.id.developer_options_empty_view );
		this.recyclerView = (RecyclerView) findViewSafe ( R.id.developer_options_apis_list_view );
		// The adapter takes its edit listener from the presenter, so the presenter must exist
		// before initViews runs.
		adapter = new SelectableItemAdapter ( context, presenter.getEditListener () );
		LinearLayoutManager layoutManager = new LinearLayoutManager ( context );
		recyclerView.setLayoutManager ( layoutManager );
		recyclerView.setAdapter ( adapter );

		resetView = (OyoTextView) findViewSafe ( R.id.reset_tv );
		applyView = (OyoTextView) findViewSafe ( R.id.apply_tv );
		submitView = (OyoTextView) findViewSafe ( R.id.submit_tv );
		copyView = (OyoTextView) findViewSafe ( R.id.copy_tv );
		teamNameView = (OyoTextView) findViewSafe ( R.id.dev_options_api_team_name );
		teamUrlEdit = (OyoEditText) findViewSafe ( R.id.dev_options_api_edit_team_url );

		showAllView = (OyoTextView) findViewSafe ( R.id.dev_options_api_show_all_cta );

		bindClickListeners ();

		// The presenter starts only after every view and listener is in place, since it may call
		// back into onCategoriesLoaded at once.
		presenter.start ();
	}

	@Override
	public boolean requiresLogin () {
		return false;
	}

	public final void bindClickListeners () {
		submitView.setOnClickListener ( this );
		applyView.setOnClickListener ( this );
		resetView.setOnClickListener ( this );
		copyView.setOnClickListener ( this );
	}

	public final void setupVersionInfo () {
		// This reuses the team widgets: the label shows version-code text and the edit field
		// accepts only numeric input.
		teamNameView.setText ( ResourceUtils.getString ( R.string.version_code ) );
		teamUrlEdit.setHint ( ResourceUtils.getString ( R.string.version_hint ) );
		teamUrlEdit.setInputType ( InputType.TYPE_CLASS_NUMBER );
		showAllView.setText ( ResourceUtils.getString ( R.string.oh_ya_ya_ya ) );
		// The show-all view gets its click listener here rather than in bindClickListeners, so it
		// responds only after setupVersionInfo runs.
		showAllView.setOnClickListener ( this );
	}

	@Override
	public void onCategoriesLoaded (List<EndpointCategoryModel> items) {
		// An empty list shows the empty view, and any other list hides it.
		int emptyListVisibility = CollectionUtils.isEmpty ( items ) ? View.VISIBLE : View.GONE;
		emptyView.setVisibility ( emptyListVisibility );
		// The raw List cast lets the typed list fit the adapter's parameter type.
		adapter.setItems ( (List) items );
	}

	@Override
	public String getScreenName () {
		return "Developer Options APIs Fragment";
	}

	@Override
	public void onActivityCreated (Bundle savedInstanceState) {
		super.onActivityCreated ( savedInstanceState );
		viewModel = new DevOptionsNavigator ( baseActivity );
		model = new DevOptionsApisDataSource ();
		// The presenter gets this fragment as its view together with the navigator and data source
		// built just above.
		presenter = new DevOptionsApisPresenter ( this, viewModel, model );
		// initViews must run before setupVersionInfo, because it assigns the team and show-all
		// views that setupVersionInfo uses.
		initViews ();
		setupVersionInfo ();
	}

	@Override
	public void onClick (View v) {
		if( v == null ) {
			return;
		}
		switch ( v.getId () ) {
			case R.id.submit_tv:
				presenter.onSubmitClicked ();
				break;
			case R.id.apply_tv:
				presenter.onValidateClicked ();
				break;
			case R.id.reset_tv:
				presenter.onResetClicked ();
				break;
			case R.id.copy_tv:
				presenter.onCopyClicked ();
				break;

			// Sends whatever text is in the numeric field, which may be empty, as the version
			// code.
			case R.id.dev_options_api_show_all_cta:
				presenter.onVersionCodeSubmitted ( teamUrlEdit.getText ().toString () );
				break;
		}
	}
}
