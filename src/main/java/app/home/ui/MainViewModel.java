/*
 * Empty ViewModel that MainFragment obtains per fragment; holds no state.
 */
package app.home.ui;

import androidx.lifecycle.ViewModel;

public final class MainViewModel extends ViewModel {
    public MainViewModel() {
    }
}
