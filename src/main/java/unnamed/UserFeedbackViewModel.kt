package unnamed

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.volley.VolleyError
import com.google.gson.JsonObject
import com.lormevan.consumer.R
import com.lormevan.consumer.api.model.Answer
import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.api.model.BookingFeedback
import com.lormevan.consumer.api.model.PendingFeedback
import com.lormevan.consumer.api.model.Question
import com.lormevan.consumer.api.model.QuestionSection
import com.lormevan.consumer.api.model.QuestionSections
import com.lormevan.consumer.api.model.UploadViewData
import com.lormevan.consumer.userrating.UploadFileWorkManager
import com.lormevan.consumer.userrating.UploadImageItemData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * State of the checkout feedback flow, shared by UserFeedbackActivity, FeedbackFragment and
 * MediaUploadDialog: the questionnaire is loaded, the user rates the stay, answers the rating's
 * questions, adds a comment, submits, and may then upload photos.
 *
 * The launch extras arrive through [handle]: "feedback_data" (the questionnaire), or
 * "feedback_data_url" to load it from, and "feedback_given_rating" when the stars were already
 * given.
 */
class UserFeedbackViewModel(
    private val dependencies: FeedbackDependencies,
    private val requester: FeedbackRequester,
    private val handle: SavedStateHandle
) : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    val booking = MutableLiveData<Booking>()
    /** The prompt above the stars; empty once the stars are given, which opens the comment form. */
    val feedbackTitle = MutableLiveData<String>()
    /** True while the rating's follow-up questions are shown one at a time. */
    val uploadPopupShown = MutableLiveData<Boolean>()
    /** A rating given before the screen opened, shown on the stars. */
    val fixedRating = MutableLiveData<Int>()
    val ratingLabel = MutableLiveData<String>()
    /** Star animation for the rating; null plays the built-in one. */
    val ratingUrl = MutableLiveData<String>()
    val ratingDescription = MutableLiveData<String>()
    /** The answers of the rating's first question, shown as chips under the stars. */
    val questionsAdapter = MutableLiveData<ChipsData<Answer>>()
    /** The rating's follow-up questions. */
    val questions = MutableLiveData<List<Question>>()
    /** True when the rating has no questions, so Submit sends the feedback at once. */
    val ratingChanged = MutableLiveData<Boolean>()
    /** The picked photos, followed by the "add more" tile once there is one. */
    val uploadShowFiles = MutableLiveData<List<UploadImageItemData>>()
    /** Messages shown as a toast. */
    val errorMessage = SingleLiveEvent<String>()
    val submitDone = SingleLiveEvent<Unit>()
    val intentDataLoaded = SingleLiveEvent<Unit>()
    val uploadPopupData = SingleLiveEvent<UploadViewData>()
    /** The rating, once a good rating is submitted: the referral page follows. */
    val ratingUpdated = SingleLiveEvent<Int>()
    val feedbackSubmitted = SingleLiveEvent<Unit>()
    val uploadCompleted = SingleLiveEvent<Unit>()

    /** A comment must be longer than this to submit, so at least one character. */
    val reviewCharLimit: Int = 0

    var pendingFeedback: PendingFeedback? = null
        private set
    private var tracker: FeedbackTracker? = null
    private var currentSection: QuestionSection? = null
    private var selectedRating = 0
    private var comment: String = ""
    private var uploadData: UploadViewData? = null
    private val pickedImages = ArrayList<UploadImageItemData>()

    /** Called on each activity start: loads the questionnaire once, from the state or the URL. */
    fun restoreSavedState() {
        if (pendingFeedback != null || loading.value == true) return
        val saved = handle.get<PendingFeedback>(KEY_DATA)
        if (saved != null) {
            onFeedbackLoaded(saved)
            return
        }
        val url = handle.get<String>(KEY_URL)
        if (url.isNullOrBlank()) {
            submitDone.value = Unit
            return
        }
        loading.value = true
        viewModelScope.launch {
            val result = suspendCoroutineUninterceptedOrReturn<Resource<PendingFeedback>> {
                requester.getPendingFeedback(url, it)
            }
            loading.value = false
            val data = result.data
            if (data != null) {
                onFeedbackLoaded(data)
            } else {
                errorMessage.value = (result as? Resource.Error)?.error
                submitDone.value = Unit
            }
        }
    }

    private fun onFeedbackLoaded(feedback: PendingFeedback) {
        pendingFeedback = feedback
        handle.set(KEY_DATA, feedback)
        tracker = dependencies.trackerFactory(feedback.booking?.id ?: 0).also { it.trackPageOpen() }
        booking.value = feedback.booking
        feedbackTitle.value = feedback.questionnaire?.title.nullIfBlank()
            ?: ResourceUtils.getString(R.string.rate_your_stay)
        intentDataLoaded.value = Unit
        val given = handle.get<Int>(KEY_RATING)
        if (given != null && given > 0) {
            fixedRating.value = given
            setRating(given)
        }
    }

    fun setRating(stars: Int) {
        if (stars <= 0) return
        selectedRating = stars
        handle.set(KEY_RATING, stars)
        tracker?.trackRated(stars)
        // Sections list the ratings they apply to as strings; the first match wins.
        val section = pendingFeedback?.questionnaire?.sections?.firstOrNull {
            it.ratings?.contains(stars.toString()) == true
        }
        currentSection = section
        ratingLabel.value = section?.getSubtitle()
        ratingDescription.value = section?.getDescription()
        ratingUrl.value = null
        questionsAdapter.value = FirstQuestionAnswers(section?.questions?.firstOrNull())
        ratingChanged.value = section?.questions.isNullOrEmpty()
        feedbackTitle.value = ""
    }

    /** The first question's answers were chosen: its follow-up questions come next, if any. */
    private fun onFirstAnswersSelected() {
        val followUps = currentSection?.questions?.drop(1).orEmpty()
        if (followUps.isEmpty()) {
            submitFeedback()
        } else {
            questions.value = followUps
            uploadPopupShown.value = true
        }
    }

    fun onL2QuesSubmit(question: Question) {
        tracker?.trackDoneClicked(question)
    }

    fun updateComment(text: String) {
        comment = text
    }

    fun onDisabledSubmitClick(addedReview: Boolean, selectedTags: Boolean) {
        tracker?.trackSubmitDisabled(addedReview, selectedTags)
    }

    fun emitSubmitDone() {
        submitDone.value = Unit
    }

    fun submitFeedback() {
        val booking = pendingFeedback?.booking ?: return
        if (loading.value == true) return
        loading.value = true
        // Dispatched rather than run at once, so a comment handed over right after this call is
        // sent too.
        viewModelScope.launch(Dispatchers.Main) {
            val feedback = buildBookingFeedback(booking)
            tracker?.trackFeedbackSubmitted(feedback)
            requester.submitFeedback(feedback, object : ResponseListener<JsonObject> {
                override fun onResponse(response: JsonObject?) {
                    onFeedbackSent(response)
                }

                override fun onErrorResponse(error: VolleyError?) {
                    loading.value = false
                    errorMessage.value = ErrorMapper.map(error)?.message
                        ?: ResourceUtils.getString(R.string.message_error_occurred)
                }
            })
        }
    }

    private fun buildBookingFeedback(booking: Booking): BookingFeedback {
        val feedback = BookingFeedback()
        feedback.producerEntityUniqId = dependencies.userSession.userId.toString()
        feedback.receiverEntityUniqId = booking.id.toString()
        feedback.hotelId = booking.hotelId.toString()
        feedback.selectedLabel = selectedRating.toString()
        val sections = QuestionSections()
        sections.comment = comment
        val section = QuestionSection()
        section.selectedLabel = feedback.selectedLabel
        // Only answered questions are sent, each with just its chosen answers.
        section.questions = ArrayList(currentSection?.questions.orEmpty()
            .filter { !it.selectedAnswers.isNullOrEmpty() }
            .map { Question.getQuestion(it, it.selectedAnswers) })
        sections.section = section
        feedback.responseJson = sections
        return feedback
    }

    private fun onFeedbackSent(response: JsonObject?) {
        loading.value = false
        tracker?.trackSubmitSuccess()
        // Clears the reminder to give this feedback.
        dependencies.notificationHelper.recordEvent(1)
        feedbackSubmitted.value = Unit
        val upload = response?.get(KEY_UPLOAD)?.takeIf { it.isJsonObject }?.let {
            dependencies.gson.fromJson(it, UploadViewData::class.java)
        }
        if (upload != null) {
            uploadData = upload
            tracker?.trackImagePopupOpen()
            uploadPopupData.value = upload
        } else {
            finishFlow()
        }
    }

    /** Ratings of 4 and 5 go on to the referral page; others close with a message. */
    private fun finishFlow() {
        if (selectedRating > 3) {
            ratingUpdated.value = selectedRating
        } else {
            errorMessage.value = ResourceUtils.getString(R.string.msg_feedback_submitted)
            submitDone.value = Unit
        }
    }

    /** Selected answer ids over the rating's questions, for the referral page. */
    fun collectSelectedAnswers(): ArrayList<Int> {
        val ids = ArrayList<Int>()
        currentSection?.questions?.forEach { question ->
            question.selectedAnswers?.forEach { index ->
                question.answers?.getOrNull(index)?.let { ids.add(it.id) }
            }
        }
        return ids
    }

    fun onGalleryOpen(firstTime: Boolean) {
        tracker?.trackGalleryOpen(firstTime)
    }

    fun uploadFilesForFeedback(uris: List<Uri>) {
        for (uri in uris) {
            val path = uri.toString()
            if (pickedImages.none { it.imageUri == path }) {
                pickedImages.add(UploadImageItemData(TYPE_IMAGE, path, path))
            }
        }
        publishImages()
    }

    fun removeImageItem(item: UploadImageItemData) {
        pickedImages.remove(item)
        tracker?.trackImageRemoved()
        publishImages()
    }

    private fun publishImages() {
        uploadShowFiles.value = if (pickedImages.isEmpty()) emptyList()
        else pickedImages + UploadImageItemData(TYPE_ADD_MORE, null, null)
    }

    fun onUploadClick() {
        val booking = pendingFeedback?.booking
        if (booking != null && pickedImages.isNotEmpty()) {
            tracker?.trackImageUploadClicked(pickedImages.size)
            // The worker hands the batch's second and third numbers to the upload as booking id
            // and hotel id, in the order UploadImageBatch stores them.
            dependencies.uploadScheduler(UploadFileWorkManager.createUploadRequest(
                ArrayList(pickedImages), booking.id, booking.hotelId))
            pickedImages.clear()
            errorMessage.value = uploadData?.successMsg
        }
        closeUploadPopup()
    }

    fun onUploadSkipClick() {
        tracker?.trackImagePopupSkip()
        uploadData = null
        finishFlow()
    }

    /** Back press: closes the upload popup when it is open and reports whether it was. */
    fun dismissUploadPopupIfShown(): Boolean {
        if (uploadData == null) return false
        closeUploadPopup()
        return true
    }

    private fun closeUploadPopup() {
        uploadData = null
        uploadCompleted.value = Unit
        finishFlow()
    }

    private inner class FirstQuestionAnswers(private val question: Question?) : ChipsData<Answer>() {
        override fun getAnswers(): List<Answer> = question?.answers.orEmpty()

        override fun onAnswersSelected(indices: ArrayList<Int>) {
            question?.selectedAnswers = indices
            onFirstAnswersSelected()
        }
    }

    private fun String?.nullIfBlank(): String? = if (isNullOrBlank()) null else this

    companion object {
        const val KEY_DATA = "feedback_data"
        const val KEY_URL = "feedback_data_url"
        const val KEY_RATING = "feedback_given_rating"
        const val KEY_UPLOAD = "upload_data"
        const val TYPE_IMAGE = 0
        const val TYPE_ADD_MORE = 1
    }
}
