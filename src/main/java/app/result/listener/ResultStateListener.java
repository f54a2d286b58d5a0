package app.result.listener;

/**
 * Receives show and hide notifications for result state.
 */
public interface ResultStateListener {
    void onShow();
    void onHide();
}
