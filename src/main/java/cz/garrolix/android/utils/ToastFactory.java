/*
 * Creates Toast objects from text or a string resource with the injected Context. It leaves show()
 * to the caller.
 */
package cz.garrolix.android.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ToastFactory {
    private final Context mContext;

    @Inject
    public ToastFactory(Context mContext) {
        this.mContext = mContext;
    }

    public Toast make(CharSequence charSequence, int duration) {
        return Toast.makeText(mContext, charSequence, duration);
    }

    /**
     * With this overload, Toast looks up the text in the Context's resources from the given id.
     */
    public Toast make(@StringRes int stringRes, int duration) {
        return Toast.makeText(mContext, stringRes, duration);
    }
}
