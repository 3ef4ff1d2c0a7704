/*
 * Turns PVR records into a flat row list for an ExpandableListView and binds those rows to views.
 * Before each run of records that share a rule it inserts a rule row. Record rows expand into one
 * child with play and delete buttons. Rule rows carry a checkbox that activates or deletes the
 * rule on the server. Clicks start ApiCalls requests as Rx subscriptions collected in one
 * CompositeSubscription, and results reach the rest of the app as events on the MainThreadBus.
 * init or setData must run before the list asks for groups, since every list callback reads mData,
 * and the play handler and group drawing share the highlighted row index.
 */
package cz.garrolix.android.adapter;

import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cz.garrolix.android.BuildConfig;
import cz.garrolix.android.R;
import cz.garrolix.android.core.containers.CastingStatus;
import cz.garrolix.android.core.containers.PlaylistContainer;
import cz.garrolix.android.core.containers.ServerDataContainer;
import cz.garrolix.android.core.containers.TimeShiftContainer;
import cz.garrolix.android.core.dependencies.MyActivityScope;
import cz.garrolix.android.core.event.PlayPVREvent;
import cz.garrolix.android.core.event.RecordTimeShiftMsgEvent;
import cz.garrolix.android.core.event.RequestPlaybackEvent;
import cz.garrolix.android.core.event.ShowPinDialogEvent;
import cz.garrolix.android.core.media.MediaPlayback;
import cz.garrolix.android.core.util.DeviceType;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.core.util.TimeUtil;
import cz.garrolix.android.preferences.AppPreferences;
import cz.garrolix.android.util.CapabilitiesInfoUtil;
import cz.garrolix.android.util.DeviceTypeUtil;
import cz.garrolix.android.util.Util;
import cz.garrolix.android.utils.netinfo.NetInfo;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.exception.ErrorResponseException;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Pvr;
import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidapi.model.Rule;
import cz.garrolix.androidapi.model.TimeShift;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Holds all the PVR records data. Adapter is used for ExpandableListView to
 * have nice record grouping.
 */
@MyActivityScope
public class PvrAdapter extends BaseExpandableListAdapter {

    /**
     * Group view types: a Record row is TYPE_ITEM and anything else in mData is TYPE_SEPARATOR;
     * getGroupTypeCount returns 2 to match these two constants.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;

    @NonNull
    private final StyledResourceProvider mStyledResourceProvider;

    @NonNull
    final ApiCalls mApi;
    @NonNull private final NetInfo mNetInfo;
    @NonNull private final LayoutInflater mLayoutInflater;
    @NonNull final MainThreadBus mBus;
    @NonNull final CapabilitiesInfoUtil mCapabilitiesInfoUtil;
    @NonNull final DeviceTypeUtil mDeviceTypeUtil;

    /**
     * Labels for the play button, chosen in getChildView from whether the record is enabled and
     * whether its start time has already passed.
     */
    @NonNull private final String playStr;
    @NonNull private final String willBeRecordedStr;
    @NonNull private final String freeUpRecordingSpaceStr;

    /**
     * Injected as a field after construction, so it is still unset inside the constructor and only
     * later calls such as getStreamQuality can use it.
     */
    @Inject AppPreferences mAppPreferences;

    /**
     * Flat group list of Rule and Record objects in display order; a group position is a direct
     * index into it.
     */
    @SuppressWarnings("rawtypes")
    private List<Object> mData;

    /**
     * Collects every API subscription started from row clicks, including follow-up PVR reloads, so
     * cancelSubscriptions can drop them together.
     */
    CompositeSubscription mSubscriptions = new CompositeSubscription();

    /**
     * Index in mData of the record last chosen for playback, drawn with the active style; null
     * means no highlight, and setData does not adjust it when the rows are rebuilt.
     */
    private Integer mCurrentRecordPosition;

    @Inject
    public PvrAdapter(@NonNull @Named("activity") StyledResourceProvider styledResourceProvider,
                      @NonNull ApiCalls api,
                      @NonNull NetInfo netInfo,
                      @NonNull LayoutInflater layoutInflater,
                      @NonNull MainThreadBus bus,
                      @NonNull CapabilitiesInfoUtil capabilitiesInfoUtil,
                      @NonNull DeviceTypeUtil deviceTypeUtil,
                      @Named("playStr") @NonNull String playStr,
                      @Named("willBeRecordedStr") @NonNull String willBeRecordedStr,
                      @Named("freeUpRecordingSpaceStr") @NonNull String freeUpRecordingSpaceStr) {
        super();
        this.mStyledResourceProvider = styledResourceProvider;
        this.mApi = api;
        this.mNetInfo = netInfo;
        this.mLayoutInflater = layoutInflater;
        this.mBus=bus;
        this.mCapabilitiesInfoUtil = capabilitiesInfoUtil;
        this.mDeviceTypeUtil = deviceTypeUtil;
        this.playStr = playStr;
        this.willBeRecordedStr = willBeRecordedStr;
        this.freeUpRecordingSpaceStr = freeUpRecordingSpaceStr;

    }

    /**
     * Inits adapter with data.
     */
    public void init(List<Record> records, List<Rule> rules) {

        // If either list is null, the adapter gets an empty group list instead of a null one, so
        // the count and lookup callbacks keep working.
        if(records!=null && rules!=null) {
            populateData(records,rules);
        }
        else {
            mData = new ArrayList<>();
        }

    }

    /**
     * A separator is added only when a record's non-empty ruleId differs from the last one seen,
     * and records without a rule do not reset lastRuleId. For ruleIds A, A, null, B the rows are
     * RuleA, r1, r2, r3, RuleB, r4; for A, B, A they are RuleA, r1, RuleB, r2, RuleA, r3. The
     * rules argument only sizes the list, and the separators come from the Pvr held by
     * ServerDataContainer.
     */
    private void populateData(List<Record> records, List<Rule> rules) {

        List<Object> data = new ArrayList<>(records.size() + rules.size());
        // The new list replaces the old one, so earlier rows are never merged with the new ones.
        mData = data;
        String ruleId;
        String lastRuleId = null;

        Pvr pvr = ServerDataContainer.INSTANCE.getPvr();

        for (Record rec : records) {
            ruleId = rec.ruleId;
            if (ruleId != null && !ruleId.equals("")
                    && !ruleId.equals(lastRuleId)) {
                data.add(pvr.getRuleById(ruleId));
                lastRuleId = ruleId;
            }

            data.add(rec);
        }
    }

    @Override
    public boolean hasStableIds() {
        // getGroupId derives the ids from the hashCode of each Record or Rule, so a row keeps its
        // id across refreshes as long as that hash is unchanged.
        return true;
    }

    @Override public int getGroupTypeCount() {
        return 2;
    }

    @Override public int getGroupType(int groupPosition) {
        // Anything that is not a Record counts as a separator.
        return mData.get(groupPosition) instanceof Record ? TYPE_ITEM : TYPE_SEPARATOR;
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every record group reports exactly one child, the play/delete row; separators have none.
        return getGroupType(groupPosition) == TYPE_ITEM ? 1 : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mData.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Child rows carry no data object; getChildView reads the Record from the group position
        // instead.
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // With an empty list the position itself serves as the id; otherwise the row object's
        // hashCode is used, widened to long.
        if (!mData.isEmpty()) {
            switch (getGroupType(groupPosition)) {
                case TYPE_ITEM: return ((Record) mData.get(groupPosition)).hashCode();
                case TYPE_SEPARATOR:
                default: return ((Rule) mData.get(groupPosition)).hashCode();
            }
        }

        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        View v = convertView;
        int type = getGroupType(groupPosition);

        // The list recycles a view only for the same group type, so the holder stored under that
        // type's layout id is present when the row is bound below.
        if (v == null) {
            switch (type) {
                case TYPE_ITEM:
                    v = mLayoutInflater.inflate(R.layout.pvr_group_row, parent, false);
                    GroupViewHolder groupViewHolder = new GroupViewHolder();
                    groupViewHolder.background = v.findViewById(R.id.pvr_group_row_background);
                    groupViewHolder.title = (TextView) v.findViewById(R.id.pvr_group_title);
                    groupViewHolder.detail = (TextView) v.findViewById(R.id.pvr_group_detail);
                    groupViewHolder.leftLine = v.findViewById(R.id.left_line);
                    groupViewHolder.groupIndicator = (ImageView) v.findViewById(R.id.pvr_group_indicator);
                    // The tint is applied once at inflation, and it persists while the expand and
                    // collapse images are swapped on later binds.
                    groupViewHolder.groupIndicator.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_PVRCaptionArrow), PorterDuff.Mode.SRC_ATOP);
                    v.setTag(R.layout.pvr_group_row, groupViewHolder);
                    break;
                case TYPE_SEPARATOR:
                    v = mLayoutInflater.inflate(R.layout.pvr_section_row, parent, false);
                    SectionViewHolder sectionViewHolder = new SectionViewHolder();
                    sectionViewHolder.title = (TextView) v.findViewById(R.id.pvr_section);
                    sectionViewHolder.recordSerial = (CheckBox) v.findViewById(R.id.pvr_record_serial);
                    v.setTag(R.layout.pvr_section_row, sectionViewHolder);
                    break;
            }
        }

        switch(type) {
            case TYPE_ITEM:
                final Record record = (Record) mData.get(groupPosition);

                GroupViewHolder holder = (GroupViewHolder) v.getTag(R.layout.pvr_group_row);

                Timber.d("PVRADAPTER Current Record Position %d , Drawed Record Position %d",mCurrentRecordPosition,groupPosition);
                // The highlighted row gets the active background and title colour. Other rows get
                // a transparent background and a title colour that depends on record.enabled. Both
                // branches set every colour because a recycled view keeps whatever colours it had
                // last.
                if (mCurrentRecordPosition != null &&  mCurrentRecordPosition==groupPosition) {
                    holder.background.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Active_PVRBackground));
                    holder.title.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Active_PVRTitle));
                } else {
                    holder.background.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Transparent_PVRBackground));
                    if (record.enabled)
                        holder.title.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Main_PVRTitle));
                    else
                        holder.title.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Disabled_PVRTitle));
                }

                holder.title.setText(record.title);

                // Shows the channel name, the start as day.month. hour:minute and a readable
                // duration, separated by vertical bars.
                holder.detail.setText(record.channelName + " | " +
                        record.startTime.toString("dd.MM. HH:mm") + " | " +
                        Util.getHumanReadableDuration(record.eventDuration));

                holder.groupIndicator.setImageResource(isExpanded ? R.drawable.ic_action_collapse
                        : R.drawable.ic_action_expand);
                break;
            case TYPE_SEPARATOR:
                final SectionViewHolder tag = (SectionViewHolder) v.getTag(R.layout.pvr_section_row);
                final Rule rule = (Rule) mData.get(groupPosition);
                tag.title.setText(rule.name);
                final Pvr pvr = ServerDataContainer.INSTANCE.getPvr();

                // Without a loaded Pvr the checkbox shows unchecked, whatever the rule's state.
                if (pvr != null) {
                    tag.recordSerial.setChecked(!rule.disabled);
                } else {
                    tag.recordSerial.setChecked(false);
                }

                // Each bind replaces the listener, and the new one captures the rule and the Pvr
                // seen at draw time. The checkbox has already toggled when the click arrives, so
                // isChecked reports the new state.
                tag.recordSerial.setOnClickListener(view -> {
                    if (tag.recordSerial.isChecked()) {
                        Subscription subscription = mApi.activateRule(rule.getId())
                                .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                                .subscribe(response -> {
                                    Timber.i("active rule argument: ruleId: %s", rule.getId());
                                }, e -> {
                                    Timber.w(e, "cannot activate rule");
                                    // The redraw sets the checkbox again from rule.disabled, which
                                    // undoes the failed toggle on screen when a Pvr is loaded.
                                    notifyDataSetChanged();
                                });
                        mSubscriptions.add(subscription);
                    } else if (pvr != null) {
                        Subscription subscription = mApi.deleteRule(rule.id)
                                .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                                .subscribe(response -> {
                                    Timber.i("delete rule argument: ruleId: %s", rule.getId());
                                    // After a deletion the PVR data is reloaded, and that
                                    // subscription joins the same set so it can be cancelled too.
                                    mSubscriptions.add(Util.updatePvr(mApi,mBus));
                                }, e -> {
                                    Timber.w(e, "cannot delete rule");
                                    notifyDataSetChanged();
                                });
                        mSubscriptions.add(subscription);
                    } else {
                        // With no Pvr loaded, an uncheck is reverted and no request is sent.
                        tag.recordSerial.setChecked(true);
                    }
                });
                break;
        }
        return v;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = mLayoutInflater.inflate(R.layout.pvr_row, parent, false);

            ChildHolder holder = new ChildHolder();
            holder.play = (Button) v.findViewById(R.id.pvr_play);
            holder.delete = (Button) v.findViewById(R.id.pvr_delete);

            v.setTag(holder);
        }

        final ChildHolder holder = (ChildHolder) v.getTag();
        // Only record groups report a child, so this cast holds for every position that reaches
        // here.
        final Record record = (Record) mData.get(groupPosition);
        Timber.d("Record id " + record.getRecordId());
        // The play button appears only for enabled records whose start time is before now.
        holder.play.setVisibility(
                record.enabled ? (record.startTime.isBefore(TimeUtil.INSTANCE.getNow()) ? View.VISIBLE : View.GONE) : View.GONE);

        holder.play.setOnClickListener(view -> {

            Timber.i("PVR play clicked argument: record: %s", record.recordId);

            Channel channel = PlaylistContainer.INSTANCE.getChannelById(record.channelId);

            // The highlight moves to this record before playback is requested, and
            // setCurrentRecordPosition redraws the list.
            setCurrentRecordPosition(record);

            if (channel == null) {
                Timber.d("Record with unknown channel");

                // For an unknown channel, a placeholder Channel is built from the record's fields
                // with lock NONE. It is stored in the device playlist's map, so later lookups by
                // this channelId find it and the check below starts playback directly.
                channel = new Channel(
                        record.channelId,
                        null,
                        record.channelName,
                        Channel.ChannelType.TV,
                        null,
                        null,
                        Channel.Locked.NONE,
                        null,
                        0,
                        0,
                        record.hasDrm,
                        "cable");

                PlaylistContainer.INSTANCE.getDevicePlaylist().
                        getChannelIdToChannel().
                        put(record.channelId, channel);
            }

            // Unlocked channels play at once, and PIN channels go through the PIN dialog with a
            // time shift; any other lock value leads to nothing.
            if(channel.locked == Channel.Locked.NONE){
                // go to play
                mBus.post(new RequestPlaybackEvent(new PlayPVREvent(record)));
            }else if(channel.locked == Channel.Locked.PIN){
                // show dialog for record
                TimeShift timeShift = TimeShiftContainer.INSTANCE.getRecordTimeShifts().get(record);

                // A time shift cached for this record in TimeShiftContainer is reused. Otherwise
                // one is requested with the current stream quality, device capabilities and
                // casting state, and the dialog opens when it arrives.
                if(timeShift == null){
                    // get timeshift
                    int recordQuality = getStreamQuality();
                    Subscription subscription = mApi.getRecordTimeShift(
                            record.getRecordId(),
                            Util.isTimeShiftStreamTypeStartOver(record),
                            BuildConfig.DRM_FORMAT,
                            BuildConfig.DRM_TYPE,
                            mCapabilitiesInfoUtil.getDeviceCapabilities(
                                    mDeviceTypeUtil.getActiveDeviceType()),
                            recordQuality,
                            CastingStatus.INSTANCE.isCasting())
                        .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                        .subscribe(shift -> showDialog(record,shift),
                            e -> {
                                Timber.w(e, "cannot get timeshift");
                                // Only ErrorResponseException failures reach the user, as a
                                // RecordTimeShiftMsgEvent carrying the message; other errors are
                                // only logged.
                                if(e instanceof ErrorResponseException){
                                    mBus.post(new RecordTimeShiftMsgEvent(e.getMessage()));
                                }
                            });
                    mSubscriptions.add(subscription);

                }else{
                    showDialog(record,timeShift);
                }
            }
        });

        if (record.enabled) {
            // Enabled records that have started get the play label. Disabled records that have
            // started get the free-up-space label. Any record not yet started gets the
            // will-be-recorded label.
            holder.play.setText(record.startTime.isBefore(TimeUtil.INSTANCE.getNow()) ? playStr : willBeRecordedStr);
        } else {
            holder.play.setText(record.startTime.isBefore(TimeUtil.INSTANCE.getNow()) ? freeUpRecordingSpaceStr : willBeRecordedStr);
        }

        holder.delete.setOnClickListener(view -> {

            Timber.i("PVR delete clicked argument: record: %s", record.recordId);

            // A successful delete only triggers a PVR reload through Util.updatePvr; the rows in
            // mData are left unchanged here.
            Subscription subscription = mApi.deleteRecord(record.recordId)
                    .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                    .subscribe(
                            resp -> mSubscriptions.add(Util.updatePvr(mApi,mBus)),
                            e -> {
                                Timber.w(e, "Cannot delete record");
                            });

            mSubscriptions.add(subscription);

        });

        return v;
    }

    /**
     * The Chromecast preference wins whenever Chromecast is the active device; otherwise mobile
     * data or wifi decides. All three values come from mAppPreferences, so member injection must
     * already have run.
     */
    final int getStreamQuality(){
        int recordQuality;

        if (mDeviceTypeUtil.getActiveDeviceType() == DeviceType.CHROMECAST) {
            recordQuality = mAppPreferences.getChromecastStreamQuality();
        }else if (mNetInfo.isOnMobileData()) {
            // set stream quality depending on network type
            recordQuality = mAppPreferences.getMobileDataStreamQuality();
        } else {
            recordQuality = mAppPreferences.getWifiStreamQuality();
        }

        return recordQuality;

    }

    /**
     * Wraps the record's channel, program and time shift in a PVR MediaPlayback and posts it for
     * the PIN dialog; no playback starts here.
     */
    final void showDialog(Record record,TimeShift timeShift){
        MediaPlayback mediaPlayback = new MediaPlayback.Builder().
                type(MediaPlayback.Type.PVR).
                channel(PlaylistContainer.INSTANCE.getChannel(record)).
                program(record.eventProgram).
                timeShift(timeShift).
                build();
        mBus.post(new ShowPinDialogEvent(mediaPlayback));
    }

    /**
     * A linear search compares only Record rows by equals, while t counts every row including
     * separators, so the stored value is a group position. For rows RuleA, r1, r2, choosing r2
     * stores 2. If nothing matches, the old position stays, and the list redraws either way.
     */
    public void setCurrentRecordPosition(Record record) {
        int t=0;
        Timber.d("PVRADAPTER CHANGE Calling");
        for (Object rec : mData) {

            if (rec instanceof Record && rec.equals(record)) {
                mCurrentRecordPosition = t;
                break;
            }
            t++;
        }
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the rows without resetting mCurrentRecordPosition and without notifying the list.
     */
    public void setData(List<Record> records , List<Rule> rules) {
        populateData(records,rules);
    }

    /**
     * Empties the current list in place and drops the highlight; no redraw is requested here.
     */
    public void clearData() {
        mData.clear();
        mCurrentRecordPosition = null;
    }

    public void cancelSubscriptions(){
        // CompositeSubscription.clear unsubscribes every held subscription but keeps the composite
        // usable, so later clicks can still add to it.
        mSubscriptions.clear();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * Cached buttons of a child row, stored with the plain view tag.
     */
    static class ChildHolder {
        Button play;
        Button delete;
    }

    /**
     * Cached views of a record row, stored with the pvr_group_row layout id as the tag key.
     */
    static class GroupViewHolder {
        TextView title;
        TextView detail;
        ImageView groupIndicator;
        View leftLine;
        View background;
    }

    /**
     * Cached views of a rule row, stored with the pvr_section_row layout id as the tag key.
     */
    static class SectionViewHolder {
        TextView title;
        CheckBox recordSerial;
    }
}
