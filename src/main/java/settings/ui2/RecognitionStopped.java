/*
 * Base of the diagnostic-log upload states that SettingsViewModel.uiState holds (written from its
 * callers): diagnostics.CollectingLogs and diagnostics.UploadingLogs while the upload runs, then
 * UploadSuccessState or ErrorState.
 */
package settings.ui2;

public abstract class RecognitionStopped {

    public RecognitionStopped() {
        super();
    }
}
