package unnamed;

/**
 * Keeps the consent view's answers: how many questions have a checkbox and how many of those are
 * ticked. The callback hears the result on each answer and on submit, unless a submit is loading.
 */
public class ConsentPresenter implements ConsentListener {
    public int checkBoxCount;
    public int checkedCount;
    public boolean loading;
    public ConsentCallback callback;

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setCallback(ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCheckboxesCounted(int offset, int checkBoxCount) {
        this.checkBoxCount = offset + checkBoxCount;
        this.checkedCount = 0;
    }

    @Override
    public void onCheckChanged(boolean checked) {
        checkedCount = Math.max(0, checkedCount + (checked ? 1 : -1));
        submit();
    }

    /** Accepted once any box is ticked; every question is answered once all of them are. */
    public void submit() {
        if (callback != null && !loading) {
            callback.onResult(checkedCount > 0, checkedCount >= checkBoxCount);
        }
    }
}
