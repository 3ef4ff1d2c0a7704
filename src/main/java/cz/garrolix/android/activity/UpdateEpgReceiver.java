/*
 * Refreshes the EPG when the activity's UPDATE_EPG broadcast arrives. It fetches the day EPG for
 * the current time through the activity's API, saves it, and posts EpgParsedEvent with that time.
 * The subscription is added to the activity's composite, so onDestroy cancels it.
 */
package cz.garrolix.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cz.garrolix.android.core.event.EpgParsedEvent;
import cz.garrolix.android.core.util.TimeUtil;
import cz.garrolix.android.util.Util;

import org.joda.time.DateTime;

import rx.Subscription;

import timber.log.Timber;

class UpdateEpgReceiver extends BroadcastReceiver {

    final MainActivity activity;

    UpdateEpgReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is compared exactly with MainActivity.UPDATE_EPG, and any other action is
        // ignored.
        if(intent.getAction().equals(MainActivity.UPDATE_EPG)) {
            DateTime nowDate = TimeUtil.INSTANCE.getNow();
            Subscription subscription = activity.mApi.getDayEpgObject(nowDate)
                    .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                    .subscribe(epg -> {
                        Util.saveEpg(epg);
                        activity.mBus.post(new EpgParsedEvent(nowDate));
                    }, throwable -> Timber.w(throwable, "cannot download EPG"));
            activity.mSubscriptions.add(subscription);
        }
    }
}
