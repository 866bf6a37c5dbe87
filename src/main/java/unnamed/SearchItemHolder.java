/*
 * View holder built around a ReferralCodePresenter. It registers a listener that forwards each
 * entered referral code to the SearchPresenter, and it sizes the presenter's view to full width
 * with wrapped height for the RecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class SearchItemHolder extends BaseViewHolder2 {

    public ReferralCodePresenter.ReferralCodeListener listener;

    public final SearchPresenter searchPresenter;

    public SearchItemHolder(ReferralCodePresenter presenter, SearchPresenter searchPresenter) {
        super(presenter);
        presenter.setReferralCodeListener(listener = new ReferralCodePresenter.ReferralCodeListener() {
            @Override
            public void onReferralCodeEntered(String referralCode) {
                // searchPresenter is assigned only after the listener is registered, so this check
                // drops any code delivered before the constructor finishes; a null searchPresenter
                // argument drops every code.
                if (SearchItemHolder.this.searchPresenter != null) {
                    SearchItemHolder.this.searchPresenter.handleReferralCode(referralCode);
                }
            }
        });
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        presenter.getView().setLayoutParams(params);
        this.searchPresenter = searchPresenter;
    }
}
