package com.lormevan.consumer.search.voice_search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.SpeechRecognizer;
import android.view.View;

import com.lormevan.consumer.AppStart;
import com.lormevan.consumer.Drawer;
import com.lormevan.consumer.LocalApi;
import com.lormevan.consumer.R;
import com.lormevan.consumer.home.v2.view.HomeActivityV2;
import com.lormevan.consumer.search.core.view.SearchActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

@RunWith(RobolectricTestRunner.class)
public class SpeechToTextActivityTest {

    // The home page's header (HomeHeaderWidgetConfig): its search box (SearchData) with the voice icon's code.
    private static final String HOME = "{\"data\":{\"header_widgets\":[{\"type\":\"home_header\",\"id\":1,"
            + "\"data\":{\"search_container\":{\"text\":\"Search for hotels\",\"icon_code\":1176}}}]}}";

    private final LocalApi api = new LocalApi();

    @Before
    public void startApi() throws Exception {
        api.respond("/api/homepage", HOME).start();
    }

    @After
    public void stopApi() {
        api.stop();
        AppStart.signOut();
    }

    /** Opens home signed in and taps its header's mic; returns the screen the mic opens. */
    private static SpeechToTextActivity tapTheHomeMic() throws Exception {
        AppStart.signIn();
        HomeActivityV2 home = AppStart.open(HomeActivityV2.class, AppStart.launch());
        shadowOf(home).getNextStartedActivity();
        View mic = home.findViewById(R.id.siv_speech_icon);
        assertTrue(LocalApi.until(mic::isShown));
        mic.performClick();
        return AppStart.open(SpeechToTextActivity.class, AppStart.started(home, SpeechToTextActivity.class));
    }

    /**
     * The home header's mic opens voice search, which shows the API's suggestions and listens; what the user says is
     * resolved at the API and searched.
     */
    @Test
    public void theHomeMicSearchesWhatTheUserSays() throws Exception {
        // VoiceSearchViewSuggestions (SpeechToTextSuggestions' sentences), and the spoken text's resolved intent
        // (SpeechTextResolvedIntentData: its entities, no nearby search).
        api.respond("/api/voice_search", "{\"data\":[{\"sentence\":\"Try saying\"},{\"sentence\":\"Hotels in Goa\"}]}")
                .respond("/api/sentence_intent_resolver", "{\"responseObject\":{\"entities\":{}}}");
        // The user has let the app use the microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SpeechToTextActivity voice = tapTheHomeMic();

        assertNotNull(api.await("/api/voice_search"));
        assertTrue(LocalApi.until(() -> Drawer.find(Drawer.layout(voice), "Hotels in Goa").size() == 1));
        assertTrue(LocalApi.until(() -> ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null));
        AppStart.idle(3);
        ShadowSpeechRecognizer recognizer = Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
        assertNotNull(recognizer.getLastRecognizerIntent());

        Bundle said = new Bundle();
        said.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("hotels in goa")));
        recognizer.triggerOnResults(said);
        LocalApi.Request resolve = api.await("/api/sentence_intent_resolver");
        assertNotNull(resolve);
        assertTrue(resolve.query, resolve.query.contains("query=hotels%20in%20goa") || resolve.query.contains("query=hotels+in+goa"));
        Intent search = AppStart.started(voice, SearchActivity.class);
        assertEquals("hotels in goa", search.getStringExtra("keyword"));
    }

    /** A recognizer that heard no words searches for nothing (reading the empty list's first entry crashed the screen). */
    @Test
    public void aResultWithNoWordsSearchesNothing() throws Exception {
        api.respond("/api/voice_search", "{\"data\":[{\"sentence\":\"Try saying\"},{\"sentence\":\"Hotels in Goa\"}]}")
                .respond("/api/sentence_intent_resolver", "{\"responseObject\":{\"entities\":{}}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SpeechToTextActivity voice = tapTheHomeMic();
        assertTrue(LocalApi.until(() -> ShadowSpeechRecognizer.getLatestSpeechRecognizer() != null));
        ShadowSpeechRecognizer recognizer = Shadow.extract(ShadowSpeechRecognizer.getLatestSpeechRecognizer());

        Bundle said = new Bundle();
        said.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>());
        recognizer.triggerOnResults(said);
        assertNotNull(api.await("/api/sentence_intent_resolver"));
        assertEquals("", AppStart.started(voice, SearchActivity.class).getStringExtra("keyword"));
    }

    /**
     * Voice search cannot go on: a user who refuses the microphone is told so and Cancel closes the screen; with the
     * microphone, suggestions the API cannot give close it.
     */
    @Test
    public void voiceSearchWithoutTheMicrophoneOrSuggestionsCloses() throws Exception {
        SpeechToTextActivity refused = tapTheHomeMic();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(refused).getLastRequestedPermission().requestedPermissions[0]);
        refused.onRequestPermissionsResult(140, new String[] {Manifest.permission.RECORD_AUDIO},
                new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog told = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Audio permission denied", shadowOf(told).getMessage().toString());
        told.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppStart.idle(1);
        assertTrue(refused.isFinishing());
        assertTrue(api.requests.stream().noneMatch(r -> r.path.equals("/api/voice_search")));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        SpeechToTextActivity voice = tapTheHomeMic();
        assertNotNull(api.await("/api/voice_search"));
        assertTrue(LocalApi.until(voice::isFinishing));
    }
}
