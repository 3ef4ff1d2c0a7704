/*
 * Carries a Program and a newEpg flag to whoever shows the program dialog. Both fields are public
 * and mutable, and toString prints them for logging.
 */
package cz.garrolix.android.core.event;

import cz.garrolix.androidapi.model.Program;

/**
 * Event requesting a dialog to be shown for the given program.
 */
public class ShowProgramDialogEvent {

    public Program program;
    public boolean newEpg;

    public ShowProgramDialogEvent(Program program, boolean newEpg) {
        this.program = program;
        this.newEpg = newEpg;
    }

    /**
     * Leaves newEpg at false.
     */
    public ShowProgramDialogEvent(Program program) {
        this.program = program;
        newEpg = false;
    }

    @Override
    public String toString() {
        return "ShowProgramDialogEvent{" +
                "program=" + program +
                ", newEpg=" + newEpg +
                '}';
    }
}
