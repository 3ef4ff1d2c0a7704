package cz.garrolix.android.core.util;

import android.content.res.Resources;

import javax.inject.Inject;

/**
 * Helper for a string with a resource ID referring to a string with parameters in its String.format and format arguments
 */

public class ParameterString {
    private final Resources mResources;
    private final int mStringId;

    @Inject
    public ParameterString(Resources resources, int stringId){
        mResources = resources;
        mStringId = stringId;
    }

    /**
     *
     * @param formatArgs a varargs with format arguments for the string
     * @return a string from a resources file with formatting values inserted
     */
    public String getString(Object... formatArgs){
        // Formats with the arguments on every call, using the current resources. An invalid string
        // ID throws Resources.NotFoundException.
        return mResources.getString(mStringId, formatArgs);
    }
}
