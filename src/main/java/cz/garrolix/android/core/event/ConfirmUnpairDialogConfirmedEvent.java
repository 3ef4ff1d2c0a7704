package cz.garrolix.android.core.event;

/**
 * Event indicating the user confirmed the unpair dialog
 */
public class ConfirmUnpairDialogConfirmedEvent {
}
