/*
 * Creates a new ReviewDetailViewModel on each invoke; its single INSTANCE, built in the static
 * initializer, is what ImageReportBottomSheet passes to BaseViewModelFactory.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * ReportViewModelInitializer: Creates the review detail view model
 */
public final class ReportViewModelInitializer extends kotlin.jvm.internal.Lambda<ReviewDetailViewModel>
        implements Function0<ReviewDetailViewModel> {

    public static final ReportViewModelInitializer INSTANCE;

    @Override
    public final ReviewDetailViewModel invoke() {
        return new ReviewDetailViewModel();
    }

    public ReportViewModelInitializer() {
        super(0);
    }

    static  {
        INSTANCE = new ReportViewModelInitializer();
    }
}
