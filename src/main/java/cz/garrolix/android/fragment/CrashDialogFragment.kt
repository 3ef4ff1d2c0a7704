package cz.garrolix.android.fragment

import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.app.AlertDialog

import cz.garrolix.android.R
import cz.garrolix.android.collector.reporter.DebugReporter
import cz.garrolix.android.core.util.StyledResourceProvider
import cz.garrolix.android.dependencies.ComponentUtil
import cz.garrolix.android.preferences.CollectorPreferences

import javax.inject.Inject
import javax.inject.Named

/**
 * Shown on the start after a crash. OK sends the debug log stored at the crash to the collector
 * and forgets it; cancel only closes the dialog.
 */
class CrashDialogFragment() : DialogFragment() {

    @Inject
    @field:Named("activity")
    lateinit var styledResourceProvider: StyledResourceProvider

    // Injected too, as the system recreates the dialog through the constructor without arguments.
    @Inject
    lateinit var collectorPreferences: CollectorPreferences

    constructor(collectorPreferences: CollectorPreferences) : this() {
        this.collectorPreferences = collectorPreferences
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        ComponentUtil.getActivitySubcomponent(this).inject(this)
        return AlertDialog.Builder(requireActivity())
                .setTitle(R.string.error)
                .setMessage(R.string.crash_report_question)
                .setPositiveButton(android.R.string.ok) { _, _ -> sendReport() }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
    }

    private fun sendReport() {
        collectorPreferences.crashMessage?.let { DebugReporter.sendReport(it) }
        collectorPreferences.crashMessage = null
    }

    companion object {
        val TAG = "CrashDialogFragment"
    }
}
