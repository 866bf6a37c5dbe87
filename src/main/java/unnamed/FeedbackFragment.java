/*
 * Rating and feedback screen driven by UserFeedbackViewModel. onViewCreated wires click and text
 * listeners, then observes LiveData values whose callbacks switch between a compact rating view
 * and a full form, fill in booking details, and build a stack of follow-up question views. Shared
 * UI state lives in fields (the current question index, whether all questions are answered,
 * whether chips are selected), and the submit colour and submit logic are recomputed from them.
 * The binding is inflated lazily once per fragment instance, and the view model comes from a
 * saved-state factory fed with the fragment's arguments.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.Observer;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.animation.LayoutTransition;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.Question;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.ui.view.RatingAnimStarLayout;
import com.lormevan.consumer.ui.view.UrlImageView;
import com.lormevan.consumer.userrating.TextChipsView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.fragment.app.Fragment;

public final class FeedbackFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);

    /**
     * Created on the first getBinding call and kept for the fragment's whole life, so every view
     * that onCreateView returns is the same root with the same child views.
     */
    public final Lazy<FragmentUserFeedbackBinding> bindingLazy = LazyKt.lazy(new BindingFactory());
    /**
     * Fed by the getRatingChanged LiveData. While it is set, canSubmit no longer needs a chip
     * selection, and submitOrNext submits instead of notifying the chips.
     */
    public boolean allQuestionsAnswered;

    public final Lazy<UserFeedbackViewModel> viewModelLazy;
    public final List<QuestionItemBinding> questionViews = new ArrayList<>();
    /**
     * Mirrors the chips' getAllSelected LiveData while submitEnabledLiveData observes it; it is
     * one of the two answer inputs to canSubmit.
     */
    public boolean isAnswerSelected;
    /**
     * Last state applied by updateBottomSheetState. It is null at start, so the first call always
     * applies; after that, a repeated call with the same value does nothing.
     */
    public Boolean lastButtonsVisible;
    /**
     * Index into questionViews of the last question shown. bindQuestions resets it to 0, so the
     * starting value only matters before any questions arrive.
     */
    public int currentQuestionIndex = 1;
    public boolean sheetColorLocked;

    /**
     * Recomputes the submit colour on every edit, because hasValidInput depends on the text
     * length.
     */
    public final SimpleTextWatcher feedbackTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            updateSubmitColor();
        }
    };

    /**
     * Attached in updateSubmitButton(false) and removed in updateSubmitButton(true); a null
     * emission throws from the not-null check.
     */
    public final Observer<Boolean> submitEnabledLiveData = answerSelected -> {
        Intrinsics.checkNotNullExpressionValue(answerSelected, "it");
        isAnswerSelected = answerSelected;
        updateSubmitColor();
    };


    public FeedbackFragment() {
        // The store comes from this fragment and the factory from ViewModelFactoryProvider, so the
        // view model is scoped to the fragment and receives a SavedStateHandle built from its
        // arguments.
        viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(UserFeedbackViewModel.class), new FragmentStoreProducer(this), new ViewModelFactoryProvider(this));
    }

    /**
     * Bound to every question item's previous button in addQuestionView; whichever item is
     * clicked, the last question shown is removed.
     */
    public static final void onPreviousClicked(FeedbackFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.showPreviousQuestion();
    }

    private final class BindingFactory extends Lambda<FragmentUserFeedbackBinding> implements Function0<FragmentUserFeedbackBinding> {
        @Override
        public final FragmentUserFeedbackBinding invoke() {
            // Uses the fragment's own inflater with no parent, which is why onCreateView ignores
            // its container argument.
            return FragmentUserFeedbackBinding.inflate(FeedbackFragment.this.getLayoutInflater());
        }

        BindingFactory() {
            super(0);
        }
    }

    public final UserFeedbackViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    public static final void onDoneClicked(FeedbackFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.goToNextQuestion();
    }

    public static final void onSubmitClicked(FeedbackFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.submitOrNext();
    }

    /**
     * The icon and the negative text both end in emitSubmitDone; only the positive text submits
     * the feedback directly.
     */
    public static final void onNextClicked(FeedbackFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().emitSubmitDone();
    }

    public static final void onSkipNextClicked(FeedbackFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().emitSubmitDone();
    }

    public static final void onSkipClicked(FeedbackFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().submitFeedback();
    }

    /**
     * Observer of getFixedRating; a null rating fails the not-null check before the stars are set.
     */
    public static final void bindStars(FeedbackFragment this$0, Integer rating) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        RatingAnimStarLayout ratingAnimStarLayout = this$0.getBinding().starLayout;
        Intrinsics.checkNotNullExpressionValue(ratingAnimStarLayout, "binding.starsView");
        Intrinsics.checkNotNullExpressionValue(rating, "it");
        RatingAnimStarLayout.setRatingWithDefaults(ratingAnimStarLayout, rating, false, 2, null);
    }

    public static final void bindTitle(FeedbackFragment this$0, String it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getBinding().ratingText.setText(it);
    }

    public static final void bindStarAnimation(FeedbackFragment this$0, String it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getBinding().starLayout.setStarAnimation(it);
    }

    public static final void bindHint(FeedbackFragment this$0, String it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getBinding().feedbackEdit.setHint(it);
    }

    /**
     * Observer of getQuestionsAdapter. It binds the top-level answer chips, whose getAllSelected
     * state feeds submitEnabledLiveData.
     */
    public static final void bindAnswerChips(FeedbackFragment this$0, ChipsData chips) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        TextChipsView bind = this$0.getBinding().chipsView;
        Intrinsics.checkNotNullExpressionValue(chips, "it");
        bind.bind(chips);
    }

    /**
     * Rebuilds the question stack from scratch: old item views and bindings are dropped, each
     * question gets a hidden item, and only the first is shown. For three questions the index
     * becomes 0, item 0 is visible, and the bars are rebuilt for 3. An empty list shows nothing
     * and rebuilds 0 bars, because getOrNull returns null.
     */
    public static final void bindQuestions(FeedbackFragment this$0, List questions) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getBinding().buttonsContainer.removeAllViews();
        this$0.questionViews.clear();
        Intrinsics.checkNotNullExpressionValue(questions, "it");
        Iterator it = questions.iterator();
        while (it.hasNext()) {
            this$0.addQuestionView((Question) it.next());
        }
        this$0.currentQuestionIndex = 0;
        QuestionItemBinding binding = CollectionUtils3.getOrNull(this$0.questionViews, 0);
        View root = binding != null ? binding.getRoot() : null;
        if (root != null) {
            root.setVisibility(View.VISIBLE);
        }
        this$0.getBinding().barsView.rebuildBars(questions.size());
    }

    /**
     * Observer of getRatingChanged. It stores the flag and refreshes the submit colour, since
     * canSubmit reads the flag.
     */
    public static final void onAnswerStateChanged(FeedbackFragment this$0, Boolean running) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.allQuestionsAnswered = BooleanUtils.isTrue(running);
        this$0.updateSubmitColor();
    }

    public static final void onLoadingChanged(FeedbackFragment this$0, Boolean running) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (BooleanUtils.isTrue(running)) {
            this$0.getBinding().loaderView.startLoading();
        } else {
            this$0.getBinding().loaderView.stopLoading();
        }
    }

    public static final void bindBooking(FeedbackFragment this$0, Booking booking) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentUserFeedbackBinding binding = this$0.getBinding();
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        this$0.bindBookingDetails(binding, booking);
    }

    /**
     * Observer of getFeedbackTitle. A null or empty title switches to the full form by passing
     * true to updateBottomSheetState. Any other text is shown in ratingText and switches to the
     * compact rating view.
     */
    public static final void onErrorChanged(FeedbackFragment this$0, String error) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (error == null || error.length() == 0) {
            FragmentUserFeedbackBinding binding = this$0.getBinding();
            Intrinsics.checkNotNullExpressionValue(binding, "binding");
            this$0.updateBottomSheetState(binding, true);
            return;
        }
        this$0.getBinding().ratingText.setText(error);
        FragmentUserFeedbackBinding binding = this$0.getBinding();
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        this$0.updateBottomSheetState(binding, false);
    }

    /**
     * Observer of getUploadPopupShown. True swaps the submit button to the question flow's Done
     * action; false swaps it back to feedback submission.
     */
    public static final void bindSubmitState(FeedbackFragment this$0, Boolean running) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        boolean isTrue = BooleanUtils.isTrue(running);
        FragmentUserFeedbackBinding binding = this$0.getBinding();
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        this$0.updateSubmitButton(binding, isTrue);
    }

    /**
     * Runs from onViewCreated before observeViewModel, so the screen is in its compact state, with
     * feedback submission wired up, before any LiveData value arrives.
     */
    public final void setupListeners() {
        getBinding().iconView.setOnClickListener(view -> onNextClicked(this, view));
        getBinding().negativeText.setOnClickListener(view -> onSkipNextClicked(this, view));
        getBinding().starLayout.setOnRatingChangeListener(new RatingAnimStarLayout.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(int stars) {
                FeedbackFragment.this.getViewModel().setRating(stars);
            }
        });
        getBinding().positiveText.setOnClickListener(view -> onSkipClicked(this, view));
        getBinding().contentLayout.setLayoutTransition(createLayoutTransition());
        getBinding().buttonsContainer.setLayoutTransition(createLayoutTransition());
        FragmentUserFeedbackBinding this_$iv = getBinding();
        Intrinsics.checkNotNullExpressionValue(this_$iv, "binding");
        updateSubmitButton(this_$iv, false);
        FragmentUserFeedbackBinding this_$iv2 = getBinding();
        Intrinsics.checkNotNullExpressionValue(this_$iv2, "binding");
        updateBottomSheetState(this_$iv2, false);
        // Removing first keeps exactly one watcher. Because the binding is kept, a recreated view
        // reuses the same EditText, and setupListeners runs again for it.
        getBinding().feedbackEdit.removeTextChangedListener(feedbackTextWatcher);
        getBinding().feedbackEdit.addTextChangedListener(feedbackTextWatcher);
    }

    /**
     * Each observer uses the view lifecycle owner, so callbacks stop when the view is destroyed;
     * each callback forwards to one of the static bind or on methods above.
     */
    public final void observeViewModel() {
        getViewModel().getLoading().observe(getViewLifecycleOwner(), loading -> onLoadingChanged(this, loading));
        getViewModel().getBooking().observe(getViewLifecycleOwner(), booking -> bindBooking(this, booking));
        getViewModel().getFeedbackTitle().observe(getViewLifecycleOwner(), title -> onErrorChanged(this, title));
        getViewModel().getUploadPopupShown().observe(getViewLifecycleOwner(), shown -> bindSubmitState(this, shown));
        getViewModel().getFixedRating().observe(getViewLifecycleOwner(), rating -> bindStars(this, rating));
        getViewModel().getRatingLabel().observe(getViewLifecycleOwner(), label -> bindTitle(this, label));
        getViewModel().getRatingUrl().observe(getViewLifecycleOwner(), url -> bindStarAnimation(this, url));
        getViewModel().getRatingDescription().observe(getViewLifecycleOwner(), description -> bindHint(this, description));
        getViewModel().getQuestionsAdapter().observe(getViewLifecycleOwner(), chips -> bindAnswerChips(this, chips));
        getViewModel().getQuestions().observe(getViewLifecycleOwner(), questions -> bindQuestions(this, questions));
        getViewModel().getRatingChanged().observe(getViewLifecycleOwner(), answered -> onAnswerStateChanged(this, answered));
    }

    // Animates only layout size changes of the container.
    public final LayoutTransition createLayoutTransition() {
        // Each call builds a new instance, so the two containers in setupListeners get separate
        // transitions.
        LayoutTransition transition = new LayoutTransition();
        transition.enableTransitionType(LayoutTransition.CHANGING);
        transition.setDuration(LayoutTransition.CHANGING, 250L);
        return transition;
    }

    /**
     * Fills the booking header; a null booking leaves the views unchanged. Dates arrive as
     * yyyy-MM-dd and are shown as EEE, dd MMM. The night count is the day difference between
     * check-in and check-out, so dates two days apart pass "2" to n_nights, and the result is then
     * wrapped by hyphen_string_hyphen.
     */
    public final void bindBookingDetails(FragmentUserFeedbackBinding binding, Booking booking) {
        if (booking == null) {
            return;
        }
        ImageRequestBuilder.with(getContext()).url(UrlImageView.toSizedUrl(booking.hotelImage, "small"))
                .placeholderRes(com.lormevan.consumer.R.drawable.image_placeholder).preload(true)
                .cornerRadius(AppUtils2.dpToPx(4.0f)).imageView(binding.imageView).into();
        binding.labelText.setText(HotelShortlistManager.getHotelName(booking.hotel));
        SearchDate cos = new SearchDate(booking.checkin, "yyyy-MM-dd", "EEE, dd MMM");
        SearchDate cod = new SearchDate(booking.checkout, "yyyy-MM-dd", "EEE, dd MMM");
        binding.titleText.setText(cos.getShowDate());
        binding.subtitleText.setText(cod.getShowDate());
        StringBuilder tripDetails = new StringBuilder();
        int nights = DateUtils.daysBetween(cos.getCalendar(), cod.getCalendar());
        tripDetails.append(getString(com.lormevan.consumer.R.string.n_nights, String.valueOf(nights)));
        binding.headerText.setText(getString(com.lormevan.consumer.R.string.hyphen_string_hyphen, tripDetails.toString()));

    }

    /**
     * Switches the bottom area between two modes. With running true, the bars, positive text and
     * scroll view show and the footer hides. The submit text becomes Done, which walks through the
     * questions, and chip selection is no longer tracked. With false, the reverse holds and submit
     * calls submitOrNext.
     */
    public final void updateSubmitButton(FragmentUserFeedbackBinding binding, boolean running) {
        ViewExtensionsKt.setVisible(binding.barsView, running);
        ViewExtensionsKt.setVisible(binding.positiveText, running);
        ViewExtensionsKt.setVisible(binding.footerContainer, !running);
        ViewExtensionsKt.setVisible(binding.scrollView, running);
        if (running) {
            binding.submitText.setText(getString(com.lormevan.consumer.R.string.done));
            binding.submitText.setOnClickListener(view -> onDoneClicked(this, view));
            getBinding().chipsView.getAllSelected().removeObserver(submitEnabledLiveData);
            return;
        }
        binding.submitText.setText(getString(com.lormevan.consumer.R.string.submit_feedback));
        binding.submitText.setOnClickListener(view -> onSubmitClicked(this, view));
        // LiveData ignores a repeated observe of the same observer with the same owner, so running
        // this branch again adds no duplicate.
        getBinding().chipsView.getAllSelected().observe(getViewLifecycleOwner(), submitEnabledLiveData);
    }

    /**
     * Keeps earlier questions on screen: the current item stays visible and gets its previous
     * button, then the next item is shown. With 3 items at index 0, a call shows item 1 and sets
     * the index to 1. At index 2 the range check fails and nothing changes.
     */
    public final void showNextQuestion() {
        int next = currentQuestionIndex + 1;
        if (next >= 0 && next < questionViews.size()) {
            QuestionItemBinding questionItemBinding = CollectionUtils3.getOrNull(questionViews, currentQuestionIndex);
            View previousButton = questionItemBinding != null ? questionItemBinding.previousButton : null;
            if (previousButton != null) {
                previousButton.setVisibility(View.VISIBLE);
            }
            int nextIndex = currentQuestionIndex + 1;
            currentQuestionIndex = nextIndex;
            questionViews.get(nextIndex).getRoot().setVisibility(View.VISIBLE);
            getBinding().barsView.advance();
        }
    }

    /**
     * Undoes showNextQuestion. It hides the current item, steps back, and hides the new current
     * item's previous button, since that item is again the last one shown. At index 0 nothing
     * changes.
     */
    public final void showPreviousQuestion() {
        int previous = currentQuestionIndex - 1;
        if (previous >= 0 && previous < questionViews.size()) {
            QuestionItemBinding questionItemBinding = CollectionUtils3.getOrNull(questionViews, currentQuestionIndex);
            View root = questionItemBinding != null ? questionItemBinding.getRoot() : null;
            if (root != null) {
                root.setVisibility(View.GONE);
            }
            int newIndex = currentQuestionIndex - 1;
            currentQuestionIndex = newIndex;
            questionViews.get(newIndex).previousButton.setVisibility(View.GONE);
            getBinding().barsView.retreat();
        }
    }

    /**
     * Handler of the Done action. The current question's chips are notified first. Then, on the
     * last question, it calls submitFeedback; on any earlier question, it calls showNextQuestion.
     */
    public final void goToNextQuestion() {
        QuestionItemBinding questionItemBinding = CollectionUtils3.getOrNull(questionViews, currentQuestionIndex);
        TextChipsView textChipsView = questionItemBinding != null ? questionItemBinding.chipsView : null;
        if (textChipsView != null) {
            textChipsView.notifySelectionChanged();
        }
        int next = currentQuestionIndex + 1;
        if (!(next >= 0 && next < questionViews.size())) {
            getViewModel().submitFeedback();
        } else {
            showNextQuestion();
        }
    }

    /**
     * Handler of the Submit action. When canSubmit fails, the view model gets both inputs and
     * nothing else happens. Otherwise it submits when all questions are answered, or else notifies
     * the top chips, and in both cases then passes the typed text to updateComment.
     */
    public final void submitOrNext() {
        if (!canSubmit()) {
            getViewModel().onDisabledSubmitClick(hasValidInput(), isAnswerSelected);
            return;
        }
        if (allQuestionsAnswered) {
            getViewModel().submitFeedback();
        } else {
            getBinding().chipsView.notifySelectionChanged();
        }
        getViewModel().updateComment(String.valueOf(getBinding().feedbackEdit.getText()));
    }

    /**
     * True only with enough text and either all questions answered or a chip selection.
     */
    public final boolean canSubmit() {
        return hasValidInput() && (allQuestionsAnswered || isAnswerSelected);
    }

    /**
     * The length must strictly exceed getReviewCharLimit: with a limit of 10, ten characters fail
     * and eleven pass.
     */
    public final boolean hasValidInput() {
        return BooleanUtils.unboxIntOrZero(getBinding().feedbackEdit.getText() == null ? null : Integer.valueOf(getBinding().feedbackEdit.getText().length())) > getViewModel().getReviewCharLimit();
    }

    /**
     * Blue when canSubmit holds, grey otherwise. It is called from the text watcher, the chip
     * selection observer and onAnswerStateChanged.
     */
    public final void updateSubmitColor() {
        if (!sheetColorLocked) {
            getBinding().submitText.setSheetColor(ResourceUtils.getColor(canSubmit() ? com.lormevan.consumer.R.color.button_blue : com.lormevan.consumer.R.color.cpb_grey));
        }
    }

    /**
     * A true value shows the icon, submit text, counter, edit text and chips, and hides the rating
     * layout, divider and negative text. False shows the compact rating view instead.
     */
    public final void updateBottomSheetState(FragmentUserFeedbackBinding binding, boolean showError) {
        if (!Intrinsics.areEqual(Boolean.valueOf(showError), lastButtonsVisible)) {
            ViewExtensionsKt.setVisible(binding.iconView, showError);
            ViewExtensionsKt.setVisible(binding.submitText, showError);
            ViewExtensionsKt.setVisible(binding.ratingLayout, !showError);
            ViewExtensionsKt.setVisible(binding.divider, !showError);
            ViewExtensionsKt.setVisible(binding.countText, showError);
            ViewExtensionsKt.setVisible(binding.feedbackEdit, showError);
            ViewExtensionsKt.setVisible(binding.chipsView, showError);
            ViewExtensionsKt.setVisible(binding.negativeText, !showError);
            if (showError) {
                // MATCH_PARENT for the full-height form, WRAP_CONTENT below for the compact rating
                // view.
                binding.containerLayout.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                binding.containerLayout.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            lastButtonsVisible = Boolean.valueOf(showError);
        }
    }

    /**
     * Inflates one question item attached to buttonsContainer. It starts hidden, so bindQuestions
     * and the navigation methods decide what shows. Its chips are bound to a QuestionChoiceList,
     * which writes selections back to the question and reports them to the view model.
     */
    public final QuestionItemBinding addQuestionView(Question question) {
        QuestionItemBinding itemView = QuestionItemBinding.inflate(getLayoutInflater(), getBinding().buttonsContainer, true);
        Intrinsics.checkNotNullExpressionValue(itemView, "inflate(layoutInflater, \u2026ng.l2QuestionsList, true)");
        itemView.titleText.setText(question.description);
        itemView.chipsView.bind(new QuestionChoiceList(question, this));
        itemView.previousButton.setOnClickListener(view -> onPreviousClicked(this, view));
        itemView.getRoot().setVisibility(View.GONE);
        questionViews.add(itemView);
        return itemView;
    }

    public final FragmentUserFeedbackBinding getBinding() {
        return bindingLazy.getValue();
    }

    @Override
    public String getScreenName() {
        return "user_feedback_fragment";
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Returns the same lazily inflated root every time; the container and the saved state are
        // not used.
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        setupListeners();
        // The order matters: setupListeners sets the starting state and attaches chip observation
        // before the observers start delivering values.
        observeViewModel();
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Passes no arguments, so ViewModelFactoryProvider falls back to an empty Bundle as the
         * default arguments.
         */
        public final FeedbackFragment newInstance() {
            return new FeedbackFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    public static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        public final Fragment fragment;

        public ViewModelFactoryProvider(Fragment $receiver) {
            super(0);
            this.fragment = $receiver;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            Bundle bundle;
            Bundle arguments = this.fragment.getArguments();
            if (arguments != null) {
                bundle = arguments;
            } else {
                bundle = new Bundle();
            }
            return new ViewModelFactory(this.fragment, bundle);
        }
    }

    public static final class ViewModelFactory extends AbstractSavedStateViewModelFactory {
        public final SavedStateRegistryOwner owner;
        public final Bundle defaultArgs;

        public ViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs) {
            super(owner, defaultArgs);
            this.owner = owner;
            this.defaultArgs = defaultArgs;
        }


        @Override
        public <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
            Intrinsics.checkNotNullParameter(key, "key");
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            Intrinsics.checkNotNullParameter(handle, "handle");
            FeedbackDependencies dependencies = new FeedbackDependencies(null, null, null, null, null, 31, null);
            FeedbackRequester requester = new FeedbackRequester();
            return (T) new UserFeedbackViewModel(dependencies, requester, handle);
        }
    }
}
