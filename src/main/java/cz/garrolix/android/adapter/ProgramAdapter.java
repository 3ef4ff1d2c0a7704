/*
 * Backs an expandable list of programs: each program is a group row with its title and time range,
 * and its single child row holds play, record and series-record controls plus a description.
 * Programs are appended by addItems and dropped by clear, and setCurrentProgram stores one index
 * so getGroupView highlights that row. Checkbox clicks call the API through RxJava and add each
 * Subscription to one shared CompositeSubscription. A success refreshes the PVR through
 * Util.updatePvr, a failure reverts the checkbox, and cancelSubscriptions stops all pending work.
 * Playback requests and server error messages go to other components as events on the
 * MainThreadBus.
 */
package cz.garrolix.android.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cz.garrolix.android.R;
import cz.garrolix.android.core.containers.ServerDataContainer;
import cz.garrolix.android.core.dependencies.MyActivityScope;
import cz.garrolix.android.core.event.CreateRuleMsgEvent;
import cz.garrolix.android.core.event.PlayTimeShiftEvent;
import cz.garrolix.android.core.event.RecordMsgEvent;
import cz.garrolix.android.core.event.RequestPlaybackEvent;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.core.util.TimeUtil;
import cz.garrolix.android.entity.Data;
import cz.garrolix.android.ui.TextViewEx;
import cz.garrolix.android.util.Util;
import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.exception.ErrorResponseException;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.Pvr;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@MyActivityScope
public class ProgramAdapter extends BaseExpandableListAdapter {

    /**
     * Group position i maps to mPrograms.get(i); setCurrentProgram searches this same list with
     * indexOf.
     */
    private List<Program> mPrograms = new ArrayList<>();

    /**
     * Holds every request and PVR refresh started from child rows, so one clear() call
     * unsubscribes them all and leaves the container reusable.
     */
    CompositeSubscription mSubscriptions = new CompositeSubscription();

    @NonNull
    final ApiCalls mApi;
    @NonNull
    final MainThreadBus mBus;
    @NonNull
    private final LayoutInflater mLayoutInflater;
    @NonNull
    private final StyledResourceProvider mStyledResourceProvider;

    private Context mContext;
    private Channel mChannel;
    /**
     * Null until setCurrentProgram runs and again after clear; it is -1 when the given program is
     * not in the list, which matches no row.
     */
    private Integer mCurrentProgramPosition;

    @Inject
    ProgramAdapter(@NonNull ApiCalls api,
                   @NonNull LayoutInflater layoutInflater,
                   @NonNull MainThreadBus bus,
                   @Named("activity") @NonNull StyledResourceProvider styledResourceProvider) {
        mApi = api;
        mLayoutInflater = layoutInflater;
        mBus = bus;
        mStyledResourceProvider = styledResourceProvider;
    }

    @Override
    public int getGroupCount() {
        return mPrograms.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Each program has a single detail row.
        return 1;
    }

    @Override
    public Object getGroup(int i) {
        return mPrograms.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // Not used.
        return null;
    }

    @Override
    public long getGroupId(int i) {
        // Ids come from Program.hashCode, so they stay stable only while each program's hash does;
        // the index fallback applies only to an empty list.
        if (!mPrograms.isEmpty()) {
            return mPrograms.get(i).hashCode();
        } else {
            return i;
        }
    }

    @Override
    public long getChildId(int i, int i1) {
        // Adds the group index to the program hash so the child id differs from its group id, e.g.
        // group 2 with hash 100 gives 102; the int sum wraps on overflow before it widens to long.
        return (i + mPrograms.get(i).hashCode());
    }

    @Override
    public boolean hasStableIds() {
        // Declares ids stable, which relies on the hash-based ids above.
        return true;
    }

    @Override
    public View getGroupView(int position, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // Views are looked up only when a row is first inflated; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.program_group_row, parent, false);
            holder = new GroupViewHolder();
            holder.background = convertView.findViewById(R.id.program_group);
            holder.title = convertView.findViewById(R.id.program_group_title);
            holder.time = convertView.findViewById(R.id.program_group_time);
            holder.arrow = convertView.findViewById(R.id.program_group_indicator);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        // One branch always runs, so a recycled row that was highlighted before is reset; the null
        // check comes first because the Integer is unboxed for the comparison.
        if (mCurrentProgramPosition != null && mCurrentProgramPosition == position) {
            markItemAsSelected(holder);
        } else {
            markItemAsUnselected(holder);
        }

        Program program = mPrograms.get(position);
        // Unavailable programs stay in the list but get a disabled title.
        boolean enable = (program.availability != Program.Availability.NONE);
        holder.title.setEnabled(enable);
        holder.title.setText(program.title);
        // Shows a 24-hour range such as 20:15 - 21:00.
        holder.time.setText(program.startTime.toString("HH:mm") + " - " + program.endTime.toString("HH:mm"));

        int icon;
        if (isExpanded) {
            icon = R.drawable.ic_action_collapse;
        } else {
            icon = R.drawable.ic_action_expand;
        }
        holder.arrow.setImageResource(icon);

        return convertView;
    }

    @Override
    public View getChildView(int i,
                             int i1,
                             boolean b,
                             View convertView,
                             final ViewGroup viewGroup) {

        // Final because the click listeners below capture this holder.
        final ChildViewHolder tag;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.program_row, viewGroup, false);
            tag = new ChildViewHolder();
            tag.record = convertView.findViewById(R.id.program_record);
            tag.play = convertView.findViewById(R.id.program_play);
            tag.recordSerial = convertView.findViewById(R.id.program_record_serial);
            tag.description = convertView.findViewById(R.id.program_description);
            convertView.setTag(tag);
        } else {
            tag = (ChildViewHolder) convertView.getTag();
        }
        // Logged on every bind of a child row, not only on clicks.
        Timber.i("click to program from program drawer");
        final Program program = mPrograms.get(i);

        // play program
        if (program.startTime.isBefore(TimeUtil.INSTANCE.getNow()) && program.availability != Program.Availability.NONE) {
            tag.play.setVisibility(View.VISIBLE);
            tag.play.setOnClickListener(v -> {
                Timber.i(" Play program from program drawer");
                mBus.post(new RequestPlaybackEvent(new PlayTimeShiftEvent(program)));
            });
        } else {
            tag.play.setVisibility(View.GONE);
        }

        // record
        final Pvr pvr = ServerDataContainer.INSTANCE.getPvr();
        // Both checkboxes need an available program and recording support; otherwise the else
        // branch disables, unchecks and hides them.
        if (program.availability != Program.Availability.NONE && Data.getInstance().isRecordingAvailable()) {
            tag.recordSerial.setEnabled(true);
            tag.record.setEnabled(true);
            tag.record.setVisibility(View.VISIBLE);
            // With no PVR loaded yet, the box starts unchecked.
            if (pvr != null) {
                tag.record.setChecked(pvr.isRecorded(program));
            } else {
                tag.record.setChecked(false);
            }
            // The listener is replaced on every bind, so a recycled row acts on the program it now
            // shows. The checkbox has already toggled when onClick runs, so isChecked means the
            // user now wants a recording.
            tag.record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Timber.i("change checkbox of recording the program");
                    if (tag.record.isChecked()) {
                        // On success the PVR refresh is tracked too; on failure the box is
                        // unticked, and only ErrorResponseException messages are posted to the
                        // user.
                        Subscription s = mApi.recordEvent(program.eventId)
                                .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                                .subscribe(response -> mSubscriptions.add(Util.updatePvr(mApi, mBus)),
                        throwable -> {
                            Timber.w(throwable, "cannot record event");
                            tag.record.setChecked(false);
                            if (throwable instanceof ErrorResponseException) {
                                mBus.post(new RecordMsgEvent(throwable.getMessage()));
                            }
                        });
                        mSubscriptions.add(s);
                    } else if (ServerDataContainer.INSTANCE.getPvr() != null) {
                        // Unticking needs a record id from the PVR; with no PVR or no id, the box
                        // is ticked back and no request is sent.
                        String recordId = ServerDataContainer.INSTANCE.getPvr().getRecordId(program);
                        if (recordId != null) {
                            Subscription s = mApi.deleteRecord(recordId)
                                    .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                                    .subscribe(response -> mSubscriptions.add(Util.updatePvr(mApi, mBus)),
                            throwable -> {
                                // Deletion failed, so the box is ticked again; unlike a failed
                                // recording, no message event is posted.
                                tag.record.setChecked(true);
                                Timber.w(throwable, "cannot delete record");
                            });
                            mSubscriptions.add(s);
                        } else {
                            tag.record.setChecked(true);
                        }
                    } else {
                        tag.record.setChecked(true);
                    }
                }
            });

            // record serial (rule)
            if (program.rule != null && !program.rule.equals("")) {
                tag.recordSerial.setVisibility(View.VISIBLE);
                if (pvr != null) {
                    tag.recordSerial.setChecked(pvr.isRuleEnabled(program));
                } else {
                    tag.recordSerial.setChecked(false);
                }
                tag.recordSerial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Timber.i("change checkbox of recording the series (rule)");
                        if (tag.recordSerial.isChecked()) {
                            // Like the other three actions, a successful rule creation refreshes
                            // the PVR.
                            Subscription s = mApi.createRule(program.eventId)
                                    .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                                    .subscribe(response -> mSubscriptions.add(Util.updatePvr(mApi, mBus)),
                            throwable -> {
                                Timber.w(throwable, "Cannot create rule");
                                tag.recordSerial.setChecked(false);
                                if (throwable instanceof ErrorResponseException) {
                                    mBus.post(new CreateRuleMsgEvent(throwable.getMessage()));
                                }
                            });
                            mSubscriptions.add(s);

                        } else if (ServerDataContainer.INSTANCE.getPvr() != null) {
                            // Same pattern as record deletion, using the rule id; without it the
                            // box is ticked back.
                            String ruleId = ServerDataContainer.INSTANCE.getPvr().getRuleId(program);
                            if (ruleId != null) {
                                Subscription s = mApi.deleteRule(ruleId)
                                        .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                                        .subscribe(response -> mSubscriptions.add(Util.updatePvr(mApi, mBus)),
                                throwable -> {
                                    Timber.w(throwable, "Cannot delete rule");
                                    tag.recordSerial.setChecked(true);
                                });
                                mSubscriptions.add(s);
                            } else {
                                tag.recordSerial.setChecked(true);
                            }
                        } else {
                            tag.recordSerial.setChecked(true);
                        }
                    }
                });
            } else {
                tag.recordSerial.setVisibility(View.GONE);
            }
        } else {
            // Resets every record control, so a recycled row that once showed an available program
            // keeps no visible checked state.
            tag.recordSerial.setEnabled(false);
            tag.record.setEnabled(false);
            tag.record.setChecked(false);
            tag.record.setVisibility(View.GONE);
            tag.recordSerial.setVisibility(View.GONE);
        }

        // description
        if (program.description != null && !program.description.equals("")) {
            tag.description.setVisibility(View.VISIBLE);
            tag.description.setText(program.description, true);
        } else {
            tag.description.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Child rows cannot be selected; interaction happens only through their buttons.
        return false;
    }

    public void addItems(List<Program> programs) {
        // Appends without clearing or removing duplicates and does not notify the list, so callers
        // call clear first to replace data and trigger a refresh themselves.
        mPrograms.addAll(programs);
    }

    public void setCurrentProgram(Program program) {
        // indexOf matches through Program.equals; call this after addItems, because a program not
        // yet in the list yields -1.
        mCurrentProgramPosition = mPrograms.indexOf(program);
    }

    public int getCurrentProgramPosition() {
        // Unboxes the stored Integer, so calling this before setCurrentProgram or after clear
        // throws NullPointerException.
        return mCurrentProgramPosition;
    }

    public void setChannel(Channel channel) {
        mChannel = channel;
    }

    public void clear() {
        // The highlight is reset along with the data so an old index is never applied to a new
        // list.
        mCurrentProgramPosition = null;
        mPrograms.clear();
    }

    public void cancelSubscriptions() {
        // Unsubscribes pending API calls and refreshes; their callbacks then never run, so no
        // checkbox is reverted.
        mSubscriptions.clear();
    }

    private void markItemAsSelected(GroupViewHolder holder) {
        // Colors are resolved from style resources through the injected provider on every bind.
        holder.background.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Active_RightDrawerRow));
        holder.title.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Active_RightDrawerRowTitle));
        holder.title.setSelected(true);
        holder.time.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Active_RightDrawerRowTime));
        holder.arrow.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_RightDrawerRowExpandImageActive), PorterDuff.Mode.SRC_ATOP);
    }

    private void markItemAsUnselected(GroupViewHolder holder) {
        // Resets every property set by markItemAsSelected, so recycled rows lose the highlight.
        holder.background.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Transparent));
        holder.title.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Main_RightDrawerRowTitle));
        holder.title.setSelected(false);
        holder.time.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Other_RightDrawerRowTime));
        holder.arrow.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_RightDrawerRowExpandImage), PorterDuff.Mode.SRC_ATOP);
    }

    // VIEW HOLDERS

    static class GroupViewHolder {
        View background;
        TextView title;
        TextView time;
        ImageView arrow;
    }

    /**
     * The click listeners capture this holder, so they reach the checkboxes of the row they were
     * bound with.
     */
    static class ChildViewHolder {
        AppCompatCheckBox record;
        Button play;
        AppCompatCheckBox recordSerial;
        TextViewEx description;
    }
}
