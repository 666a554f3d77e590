/*
 * Connects the inbox screens to a MessageRepository. Each public action hands the repository
 * callbacks that write results, loading states and error text into LiveData fields that the
 * screens observe. Five operations each own a separate group of fields: a message list, a single
 * message, a posted comment, a feedback send and a question's replies. This keeps their outcomes
 * apart, and feedback has only state and error, with no result item. A flag in SavedStateHandle
 * records whether a message was loaded, and the repository is disposed when the ViewModel is
 * cleared.
 */
package inbox;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.message.MessagesResponse;
import com.welnovel.drtania.mvvm.feature.message.RequestFeedbackModel;
import com.welnovel.drtania.mvvm.feature.message.RequestPostCommentModel;

import app.repository.MessageRepository;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class MessageViewModel extends ViewModel {
    /**
     * Built in the constructor rather than passed in, so each ViewModel has its own instance,
     * which onCleared releases.
     */
    private final MessageRepository repository;
    private final SavedStateHandle savedState;
    /**
     * Fields come in groups that share a prefix: a response or item for success, a State for
     * progress and a String for error text. The getters return the mutable objects themselves, so
     * observers can also write to them.
     */
    private final MutableLiveData<MessagesResponse> messagesResponse = new MutableLiveData();
    private final MutableLiveData<State> messagesState = new MutableLiveData();
    private final MutableLiveData<String> messagesError = new MutableLiveData();
    private final MutableLiveData<MessagesResponse.MessagesResponseItem> messageItem = new MutableLiveData();
    private final MutableLiveData<State> messageState = new MutableLiveData();
    private final MutableLiveData<String> messageError = new MutableLiveData();
    private final MutableLiveData<MessagesResponse.MessagesResponseItem> postCommentItem = new MutableLiveData();
    private final MutableLiveData<State> postCommentState = new MutableLiveData();
    private final MutableLiveData<String> postCommentError = new MutableLiveData();
    private final MutableLiveData<State> feedbackState = new MutableLiveData();
    private final MutableLiveData<String> feedbackError = new MutableLiveData();
    private final MutableLiveData<MessagesResponse.MessagesResponseItem> questionItem = new MutableLiveData();
    private final MutableLiveData<State> questionState = new MutableLiveData();
    private final MutableLiveData<String> questionError = new MutableLiveData();

    public MessageViewModel(SavedStateHandle savedStateHandle) {
        super();
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.savedState = savedStateHandle;
        this.repository = new MessageRepository();
    }

    public final MutableLiveData<MessagesResponse> getMessagesResponse() {
        return this.messagesResponse;
    }

    public final MutableLiveData<State> getMessagesState() {
        return this.messagesState;
    }

    public final MutableLiveData<String> getMessagesError() {
        return this.messagesError;
    }

    public final void loadUserMessages(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // Three callbacks go to the repository in the order success, state, error, followed by the
        // user id. Each wraps a LiveData setValue, which throws IllegalStateException off the main
        // thread, so the repository must call them on the main thread.
        this.repository.loadMessages(new Function1() {

            public final void accept(MessagesResponse it) {
                // A null from the repository fails here with an exception instead of reaching
                // observers.
                Intrinsics.checkNotNullParameter(it, "it");
                MessageViewModel.this.getMessagesResponse().setValue(it);
            }

            @Override
            public Object invoke(Object value) {
                // invoke is the Function1 entry point. It casts the raw argument, so a wrong type
                // from the repository raises ClassCastException, and it returns Unit as Kotlin
                // expects from a lambda with no result.
                this.accept((MessagesResponse) value);
                return Unit.INSTANCE;
            }
        }, new Function1() {

            public final void accept(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // State updates are delivered apart from data, so observers see progress and
                // results as separate events.
                MessageViewModel.this.getMessagesState().setValue(it);
            }

            @Override
            public Object invoke(Object value) {
                this.accept((State) value);
                return Unit.INSTANCE;
            }
        }, new Function1() {

            public final void accept(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Only the error LiveData is touched here. messagesResponse keeps its last value,
                // so a failure does not clear messages already shown.
                MessageViewModel.this.getMessagesError().setValue(it);
            }

            @Override
            public Object invoke(Object value) {
                this.accept((String) value);
                return Unit.INSTANCE;
            }
        }, userId);
    }

    public final MutableLiveData<MessagesResponse.MessagesResponseItem> getMessageItem() {
        return this.messageItem;
    }

    public final MutableLiveData<State> getMessageState() {
        return this.messageState;
    }

    public final MutableLiveData<String> getMessageError() {
        return this.messageError;
    }

    public final void loadMessage(String messageId) {
        Intrinsics.checkNotNullParameter(messageId, "messageId");
        // Same callback shape as loadUserMessages, but the result is a single item that goes to
        // messageItem, kept apart from the list.
        this.repository.loadMessage(new Function1() {

            public final void accept(MessagesResponse.MessagesResponseItem it) {
                Intrinsics.checkNotNullParameter(it, "it");
                MessageViewModel.this.getMessageItem().setValue(it);
            }

            @Override
            public Object invoke(Object value) {
                this.accept((MessagesResponse.MessagesResponseItem) value);
                return Unit.INSTANCE;
            }
        }, new Function1() {

            public final void accept(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                MessageViewModel.this.getMessageState().setValue(it);
            }

            @Override
            public Object invoke(Object value) {
                this.accept((State) value);
                return Unit.INSTANCE;
            }
        }, new Function1() {

            public final void accept(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                MessageViewModel.this.getMessageError().setValue(it);
            }

            @Override
            public Object invoke(Object value) {
                this.accept((String) value);
                return Unit.INSTANCE;
            }
        }, messageId);
    }

    public final MutableLiveData<MessagesResponse.MessagesResponseItem> getPostCommentItem() {
        return this.postCommentItem;
    }

    public final MutableLiveData<State> getPostCommentState() {
        return this.postCommentState;
    }

    public final MutableLiveData<String> getPostCommentError() {
        return this.postCommentError;
    }

    public final void postComment(RequestPostCommentModel request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // A posted comment reports its resulting item through postCommentItem. Its progress and
        // failure go to the postComment fields, not the message ones, so a screen can watch both
        // at once.
        this.repository.postComment(new Function1() {

            public final void accept(MessagesResponse.MessagesResponseItem it) {
                Intrinsics.checkNotNullParameter(it, "it");
                MessageViewModel.this.getPostCommentItem().setValue(it);
            }

            @Override
            public Object invoke(Object value) {
                this.accept((MessagesResponse.MessagesResponseItem) value);
                return Unit.INSTANCE;
            }
        }, new Function1() {

            public final void accept(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                MessageViewModel.this.getPostCommentState().setValue(it);
            }

            @Override
            public Object invoke(Object value) {
                this.accept((State) value);
                return Unit.INSTANCE;
            }
        }, new Function1() {

            public final void accept(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                MessageViewModel.this.getPostCommentError().setValue(it);
            }

            @Override
            public Object invoke(Object value) {
                this.accept((String) value);
                return Unit.INSTANCE;
            }
        }, request);
    }

    public final MutableLiveData<State> getFeedbackState() {
        return this.feedbackState;
    }

    public final MutableLiveData<String> getFeedbackError() {
        return this.feedbackError;
    }

    public final void sendFeedback(RequestFeedbackModel request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // Only two callbacks here: the repository reports state and error for feedback with no
        // result item, so success can only be read from feedbackState.
        this.repository.sendFeedback(new Function1() {

            public final void accept(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                MessageViewModel.this.getFeedbackState().setValue(it);
            }

            @Override
            public Object invoke(Object value) {
                this.accept((State) value);
                return Unit.INSTANCE;
            }
        }, new Function1() {

            public final void accept(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                MessageViewModel.this.getFeedbackError().setValue(it);
            }

            @Override
            public Object invoke(Object value) {
                this.accept((String) value);
                return Unit.INSTANCE;
            }
        }, request);
    }

    public final MutableLiveData<MessagesResponse.MessagesResponseItem> getQuestionItem() {
        return this.questionItem;
    }

    public final MutableLiveData<State> getQuestionState() {
        return this.questionState;
    }

    public final MutableLiveData<String> getQuestionError() {
        return this.questionError;
    }

    public final void loadQuestion(String questionId) {
        Intrinsics.checkNotNullParameter(questionId, "questionId");
        // Calls the repository's loadReplies but stores the item in the question fields, so
        // observers of questionItem receive what loadReplies returns for this id.
        this.repository.loadReplies(new Function1() {

            public final void accept(MessagesResponse.MessagesResponseItem it) {
                Intrinsics.checkNotNullParameter(it, "it");
                MessageViewModel.this.getQuestionItem().setValue(it);
            }

            @Override
            public Object invoke(Object value) {
                this.accept((MessagesResponse.MessagesResponseItem) value);
                return Unit.INSTANCE;
            }
        }, new Function1() {

            public final void accept(State it) {
                Intrinsics.checkNotNullParameter(it, "it");
                MessageViewModel.this.getQuestionState().setValue(it);
            }

            @Override
            public Object invoke(Object value) {
                this.accept((State) value);
                return Unit.INSTANCE;
            }
        }, new Function1() {

            public final void accept(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                MessageViewModel.this.getQuestionError().setValue(it);
            }

            @Override
            public Object invoke(Object value) {
                this.accept((String) value);
                return Unit.INSTANCE;
            }
        }, questionId);
    }

    // Defaults to false when the flag was never stored.
    public final boolean isMessageLoaded() {
        // The cast throws ClassCastException if something other than a Boolean was stored under
        // this key.
        Boolean loaded = (Boolean) this.savedState.get("message_loaded_state");
        // The flag lives in SavedStateHandle, so it survives the ViewModel being recreated from
        // saved state. After setMessageLoaded(true) this returns true until the flag is set again.
        return loaded != null ? loaded.booleanValue() : false;
    }

    public final void setMessageLoaded(boolean loaded) {
        // The boolean is boxed to a Boolean when stored, which is the type isMessageLoaded casts
        // back to.
        this.savedState.set("message_loaded_state", loaded);
    }

    @Override
    protected void onCleared() {
        // Disposes the repository before calling super, tying the repository's work to this
        // ViewModel's lifetime.
        this.repository.dispose();
        super.onCleared();
    }
}
