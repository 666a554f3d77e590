/*
 * Exposes the results of sending, editing and deleting a community comment as LiveData for a
 * screen to observe. Each action method hands CommentRepository three callbacks, and each callback
 * writes into its own holder: the returned PayloadFeed, an error string, or a State. The three
 * actions share no holders, so an edit result never appears in the send or delete holders.
 * onCleared releases both repositories when the ViewModel is discarded.
 */
package community;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.welnovel.drtania.mvvm.data.models.State;
import com.welnovel.drtania.mvvm.data.models.community.PayloadFeed;
import com.welnovel.drtania.mvvm.data.models.community.deletecomment.SendDeleteCommentModel;
import com.welnovel.drtania.mvvm.data.models.community.editComment.SendEditCommentModel;
import com.welnovel.drtania.mvvm.data.models.community.request.CommunitySendCommentModel;

import app.repository.CommentRepository;
import app.repository.ReportRepository;

import kotlin.Unit;

public final class CommentViewModel extends ViewModel {

    /**
     * Created with the ViewModel and shared by all three comment actions; it is disposed in
     * onCleared.
     */
    private final CommentRepository commentRepository = new CommentRepository();
    private final ReportRepository actionRepository = new ReportRepository();

    // Live data instances that are created and never kept
    {
        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>();
    }

    /**
     * Three holders per action, for the success payload, the error message and the State updates,
     * kept apart so observers of one action see nothing from another.
     */
    private final MutableLiveData<PayloadFeed> sendCommentFeed = new MutableLiveData<>();
    private final MutableLiveData<String> sendCommentError = new MutableLiveData<>();
    private final MutableLiveData<State> sendCommentState = new MutableLiveData<>();

    private final MutableLiveData<PayloadFeed> editCommentFeed = new MutableLiveData<>();
    private final MutableLiveData<String> editCommentError = new MutableLiveData<>();
    private final MutableLiveData<State> editCommentState = new MutableLiveData<>();

    private final MutableLiveData<PayloadFeed> deleteCommentFeed = new MutableLiveData<>();
    private final MutableLiveData<String> deleteCommentError = new MutableLiveData<>();
    private final MutableLiveData<State> deleteCommentState = new MutableLiveData<>();

    /**
     * Each getter hands out the same instance on every call, so an observer attached once keeps
     * receiving every later value written for that action.
     */
    public MutableLiveData<PayloadFeed> getSendCommentFeed() {
        return sendCommentFeed;
    }

    public MutableLiveData<String> getSendCommentError() {
        return sendCommentError;
    }

    public MutableLiveData<State> getSendCommentState() {
        return sendCommentState;
    }


    public MutableLiveData<PayloadFeed> getEditCommentFeed() {
        return editCommentFeed;
    }

    public MutableLiveData<String> getEditCommentError() {
        return editCommentError;
    }

    public MutableLiveData<State> getEditCommentState() {
        return editCommentState;
    }


    public MutableLiveData<PayloadFeed> getDeleteCommentFeed() {
        return deleteCommentFeed;
    }

    public MutableLiveData<String> getDeleteCommentError() {
        return deleteCommentError;
    }

    public MutableLiveData<State> getDeleteCommentState() {
        return deleteCommentState;
    }

    @Override
    protected void onCleared() {
        // Both repositories are released here, before the superclass cleanup runs, because each
        // was created by and belongs to this ViewModel.
        actionRepository.clear();
        commentRepository.dispose();
        super.onCleared();
    }

    /**
     * Forwards the request together with three callbacks; LiveData.setValue only works on the main
     * thread, so the callbacks must be invoked there. A repeated send replaces the values in the
     * send holders rather than queuing them.
     */
    public void sendComment(CommunitySendCommentModel request) {
        commentRepository.sendComment(
                it -> {
                    getSendCommentFeed().setValue(it);
                    // Each callback returns Unit.INSTANCE because its function type expects a value back.
                    return Unit.INSTANCE;
                },
                it -> {
                    getSendCommentError().setValue(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    // Each State reported for a send replaces the previous one in
                    // sendCommentState.
                    getSendCommentState().setValue(it);
                    return Unit.INSTANCE;
                },
                request
        );
    }

    /**
     * Same flow as sendComment, but the callbacks write only to the three edit holders.
     */
    public void editComment(SendEditCommentModel request) {
        commentRepository.editComment(
                it -> {
                    getEditCommentFeed().setValue(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    getEditCommentError().setValue(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    getEditCommentState().setValue(it);
                    return Unit.INSTANCE;
                },
                request
        );
    }

    /**
     * Same flow again, writing only to the delete holders, so the deletion payload arrives as a
     * PayloadFeed like the other two actions.
     */
    public void deleteComment(SendDeleteCommentModel request) {
        commentRepository.deleteComment(
                it -> {
                    getDeleteCommentFeed().setValue(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    getDeleteCommentError().setValue(it);
                    return Unit.INSTANCE;
                },
                it -> {
                    getDeleteCommentState().setValue(it);
                    return Unit.INSTANCE;
                },
                request
        );
    }
}
