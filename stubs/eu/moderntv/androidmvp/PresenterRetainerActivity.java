// Stands in for eu.moderntv.androidmvp's PresenterRetainerActivity.
package eu.moderntv.androidmvp;

// An activity whose fragments' presenters outlive configuration changes (it returns its retainer
// from onRetainCustomNonConfigurationInstance()).
public interface PresenterRetainerActivity {

    PresenterRetainer getPresenterRetainer();
}
