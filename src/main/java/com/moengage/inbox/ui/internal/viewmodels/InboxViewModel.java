/*
 * Loads inbox messages off the main thread and publishes them through LiveData for the screen to
 * observe. loadInboxMessages queues a fetch on a single background thread and then posts the
 * result. Observers of getInboxMessagesLiveData receive each posted list. The executor shuts down
 * when the view model is cleared, and any later load is rejected, caught and only logged.
 */
package com.moengage.inbox.ui.internal.viewmodels;

import androidx.lifecycle.LiveData;

import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.utils.MoEUtils;
import com.moengage.inbox.core.model.InboxMessage;
import com.moengage.inbox.ui.internal.InboxUiRepository;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import static com.moengage.inbox.ui.internal.ConstantsKt.MODULE_TAG;

public final class InboxViewModel extends ViewModel {
    private final InboxUiRepository inboxUiRepository;
    private final String tag= MODULE_TAG + "InboxViewModel";
    private final ExecutorService executors;
    private final MutableLiveData<List<InboxMessage>> inboxMessages;

    public InboxViewModel(InboxUiRepository inboxUiRepository) {
        this.inboxUiRepository = inboxUiRepository;
        // A single worker runs loads in the order they were submitted, so the result for the most
        // recently requested filter is the last value posted.
        executors = Executors.newSingleThreadExecutor();
        inboxMessages = new MutableLiveData<>();

    }

    public final LiveData<List<InboxMessage>> getInboxMessagesLiveData() {
        Logger.v(tag + " fetchMessages(): will fetch inbox messages.");
        return inboxMessages;
    }

    public void loadInboxMessages(String filter) {
        Logger.v(tag  + " loadInboxMessages() : ");
        try{
            executors.submit(new Runnable(){

                @Override
                public void run() {
                    // postValue is needed because this runs on the worker thread; an empty filter
                    // fetches all messages, and any other filter fetches only the messages with
                    // that tag.
                    inboxMessages.postValue( MoEUtils.isEmptyString(filter)
                            ? inboxUiRepository.fetchAllMessages()
                            : inboxUiRepository.fetchMessagesByTag(filter));
                }
            });
        }catch (Exception e){
            Logger.e(tag  + " fetchMessages(): ", e);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // shutdown lets an already queued fetch finish but accepts no new ones.
        executors.shutdown();
    }
}
