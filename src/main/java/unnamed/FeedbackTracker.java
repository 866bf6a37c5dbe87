/*
 * Sends analytics events for the booking feedback flow through the inherited sendEvent, each with
 * a dimension map that starts with the category id under key 25. The rating field is state shared
 * between calls: trackRated stores it, and trackFeedbackSubmitted and trackSubmitSuccess report it
 * later, so they send 0 if no rating was tracked first. trackFeedbackSubmitted also flattens the
 * submitted question section into summary dimensions using the three Question mappers.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.lormevan.consumer.api.model.BookingFeedback;
import com.lormevan.consumer.api.model.Question;
import com.lormevan.consumer.api.model.QuestionSection;
import com.lormevan.consumer.api.model.QuestionSections;
import com.lormevan.consumer.api.model.UploadResultResponse;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackTracker extends EcommerceAnalytics {
    /**
     * Stored as a string since it goes straight into each dimension map.
     */
    public final String categoryId;
    /**
     * Last value passed to trackRated; starts at 0.
     */
    public int rating;

    public FeedbackTracker(int categoryId) {
        this.categoryId = String.valueOf(categoryId);
    }

    /**
     * A fresh map on every call, so dimensions added for one event never leak into another.
     */
    public final GaDimensionMap buildEventBase() {
        return new GaDimensionMap().putNonNullValue(
                25,
                categoryId
        );
    }

    public final void trackPageOpen() {
        sendEvent(
                "Feedback",
                "Page Open",
                "Checkout feedback",
                buildEventBase()
        );
    }

    /**
     * The value is sent both as label text and as the numeric event value, e.g. 4 gives label "4"
     * and value 4.
     */
    public final void trackRated(int value) {
        rating = value;

        sendEvent(
                "Feedback",
                "Rated",
                String.valueOf(value),
                buildEventBase(),
                Long.valueOf(value)
        );
    }

    /**
     * With a null response, a missing responseJson or a missing section, the event still goes out
     * with only the base dimension.
     */
    public final void trackFeedbackSubmitted(@Nullable BookingFeedback response) {
        GaDimensionMap dimensions = buildEventBase();
        QuestionSections sections = (response != null) ? response.responseJson : null;

        if (sections != null) {
            QuestionSection section = sections.section;
            if (section != null) {
                // Null or blank comment text becomes "No Comments", anything else "Comments
                // Inserted"; key 107 carries different data in other events.
                String comment = sections.comment;

                dimensions.putNonNullValue(
                        107,
                        (comment == null || StringUtils.isBlank(comment))
                                ? "No Comments"
                                : "Comments Inserted"
                );

                // Example: question A with answers x, y and question B with answer z give 140 = 2,
                // 141 = "A,B", 142 = "A:2,B:1" and 143 = "A:x,y|B:z"; the pipe separates question
                // groups because answers inside a group already use commas.
                if (section.questions != null && !section.questions.isEmpty()) {
                    dimensions.putNonNullValue(
                            140,
                            section.questions.size()
                    );
                    dimensions.putNonNullValue(
                            141,
                            CollectionUtils3.joinToString(
                                    section.questions,
                                    ",",
                                    null,
                                    null,
                                    0,
                                    null,
                                    QuestionTitleMapper.INSTANCE,
                                    30,
                                    null
                            )
                    );
                    dimensions.putNonNullValue(
                            142,
                            CollectionUtils3.joinToString(
                                    section.questions,
                                    ",",
                                    null,
                                    null,
                                    0,
                                    null,
                                    QuestionAnswerCountMapper.INSTANCE,
                                    30,
                                    null
                            )
                    );
                    dimensions.putNonNullValue(
                            143,
                            CollectionUtils3.joinToString(
                                    section.questions,
                                    "|",
                                    null,
                                    null,
                                    0,
                                    null,
                                    QuestionAnswersMapper.INSTANCE,
                                    30,
                                    null
                            )
                    );
                }
            }
        }

        sendEvent(
                "Feedback",
                "Feedback submitted",
                String.valueOf(rating),
                dimensions,
                Long.valueOf(rating)
        );
    }

    /**
     * uploadCount is sent only as label text; no numeric value goes with it.
     */
    public final void trackImageUploadClicked(int uploadCount) {
        sendEvent(
                "Feedback",
                "Image Upload Clicked",
                String.valueOf(uploadCount),
                buildEventBase()
        );
    }

    /**
     * A null question gives a null title label and passes null to unboxIntOrZero for key 107;
     * otherwise key 107 holds the number of selected answers.
     */
    public final void trackDoneClicked(@Nullable Question question) {
        Integer answerCount = null;
        String title = (question != null) ? question.title : null;
        GaDimensionMap dimensions = buildEventBase();

        if (question != null) {
            ArrayList<Integer> selectedAnswers = question.selectedAnswers;
            if (selectedAnswers != null) {
                answerCount = selectedAnswers.size();
            }
        }

        sendEvent(
                "Feedback Level 2",
                "Done Clicked",
                title,
                dimensions.putNonNullValue(
                        107,
                        BooleanUtils.unboxIntOrZero(answerCount)
                )
        );
    }

    public final void trackImagePopupSkip() {
        sendEvent(
                "Feedback",
                "Image Popup Skip Clicked",
                null,
                buildEventBase()
        );
    }

    /**
     * Fails at once on a null response; the label is the success flag as text, e.g. "true", and
     * keys 107 and 152 hold the message and URL.
     */
    public final void trackImageUploaded(@NotNull UploadResultResponse response) {
        Intrinsics.checkNotNullParameter(response, "result");
        String success = String.valueOf(response.getSuccess());
        GaDimensionMap dimensions = buildEventBase();
        dimensions.putNonNullValue(
                107,
                response.getMessage()
        );
        dimensions.putNonNullValue(
                152,
                response.getUrl()
        );

        sendEvent(
                "Feedback",
                "Image Uploaded",
                success,
                dimensions
        );
    }

    public final void trackImagePopupOpen() {
        sendEvent(
                "Feedback",
                "Image Popup Open",
                null,
                buildEventBase()
        );
    }

    public final void trackImageRemoved() {
        sendEvent(
                "Feedback",
                "Image Item Removed",
                null,
                buildEventBase()
        );
    }

    /**
     * The label reads e.g. "First Time: true".
     */
    public final void trackGalleryOpen(boolean firstTime) {
        sendEvent(
                "Feedback",
                "Gallery Open",
                "First Time: " + firstTime,
                buildEventBase()
        );
    }

    /**
     * Here the rating goes under key 75 as a string, with a fixed "Star" label and no numeric
     * value.
     */
    public final void trackSubmitSuccess() {
        sendEvent(
                "Checkout",
                "Feedback Page Successfully Submitted",
                "Star",
                buildEventBase().putNonNullValue(
                        75,
                        String.valueOf(rating)
                )
        );
    }

    /**
     * Label example: "Review Added: false, Tags Selected: true".
     */
    public final void trackSubmitDisabled(boolean addedReview, boolean selectedTags) {
        sendEvent(
                "Feedback",
                "Disabled Submit Clicked",
                "Review Added: " + addedReview + ", Tags Selected: " + selectedTags,
                buildEventBase()
        );
    }
}
