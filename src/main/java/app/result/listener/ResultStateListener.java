package app.result.listener;

/**
 * Told whether a Wi-Fi scan updated its results.
 */
public interface ResultStateListener {
    void onResultsNotUpdated();
    void onResultsUpdated();
}
