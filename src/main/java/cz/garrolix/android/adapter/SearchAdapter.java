/*
 * Backs an expandable list of search results: each program in the list becomes a group row showing
 * its title, channel, start time and duration. That group has one child row with a play button, a
 * single-event recording toggle, a series-rule toggle and the description. Rows are bound by
 * position from mPrograms, and view holders are kept in each row's tag so recycled rows skip the
 * view lookups. A toggle click calls the API. On success it starts a PVR refresh whose
 * subscription also goes into mSubscriptions, and on failure it logs the error and flips the box
 * back. setData supplies the list before binding, and cancelSubscriptions drops every pending
 * request.
 */
package cz.garrolix.android.adapter;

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
import cz.garrolix.android.core.containers.PlaylistContainer;
import cz.garrolix.android.core.containers.ServerDataContainer;
import cz.garrolix.android.core.dependencies.MyActivityScope;
import cz.garrolix.android.core.event.CreateRuleMsgEvent;
import cz.garrolix.android.core.event.PlayTimeShiftEvent;
import cz.garrolix.android.core.event.RecordMsgEvent;
import cz.garrolix.android.core.event.RequestPlaybackEvent;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.core.util.TimeUtil;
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

import org.joda.time.DateTime;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

@MyActivityScope
public class SearchAdapter
        extends BaseExpandableListAdapter {

    @NonNull private final LayoutInflater mLayoutInflater;
    @NonNull final ApiCalls mApi;
    @NonNull final MainThreadBus mBus;
    @NonNull private final StyledResourceProvider mStyledResourceProvider;

    /**
     * Backing list indexed directly by group position; it starts empty, and setData replaces it
     * with the caller's list.
     */
    private List<Program> mPrograms;
    /**
     * Collects every in-flight record or rule request and each PVR refresh started by a success,
     * so cancelSubscriptions can unsubscribe them together; clear leaves the composite usable for
     * later additions.
     */
    CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Inject
    public SearchAdapter(@NonNull ApiCalls api, @NonNull LayoutInflater layoutInflater, @NonNull MainThreadBus bus,
                         @Named("activity") @NonNull StyledResourceProvider styledResourceProvider) {
        mApi = api;
        mLayoutInflater = layoutInflater;
        mBus = bus;
        mStyledResourceProvider = styledResourceProvider;
        mPrograms = new ArrayList<>();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }



    @Override
    public int getGroupCount() {
        return mPrograms.size();
    }

    // each program expands into a single detail row
    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The position doubles as the id; with hasStableIds returning false, the list does not
        // rely on ids surviving data changes.
        return groupPosition;
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        GroupHolder holder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false lets the row take layout params from the
            // list while the list attaches the row itself.
            convertView = mLayoutInflater.inflate(R.layout.pvr_group_row, parent, false);
            holder = new GroupHolder();
            holder.title = (TextView) convertView.findViewById(R.id.pvr_group_title);
            holder.detail = (TextView) convertView.findViewById(R.id.pvr_group_detail);
            holder.groupIndicator = (ImageView) convertView.findViewById(R.id.pvr_group_indicator);
            // The arrow tint is set only at inflation because a recycled row keeps its color
            // filter.
            holder.groupIndicator.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_LeftDrawerSearchResultArrow), PorterDuff.Mode.SRC_ATOP);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }

        Program program = mPrograms.get(groupPosition);
        holder.title.setText(program.title);
        Channel channel = PlaylistContainer.INSTANCE.getChannelById(program.channelId);
        // Falls back to the raw channel id when the playlist has no matching channel; the duration
        // is multiplied by 60 before formatting, so 90 becomes 5400, and the start prints like
        // "05.03. 20:15".
        holder.detail.setText(
                (channel != null ? PlaylistContainer.INSTANCE.getChannelById(program.channelId).title
                        : program.channelId) + " | " + program.startTime.toString("dd.MM. HH:mm") + " | " + Util.getHumanReadableDuration(program.duration * 60));

        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {

        // Final so the click lambdas below can reach the same holder and revert its boxes from
        // async callbacks.
        final ChildHolder holder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.program_row, parent, false);
            holder = new ChildHolder();
            holder.play = (Button) convertView.findViewById(R.id.program_play);
            holder.record = (AppCompatCheckBox) convertView.findViewById(R.id.program_record);
            holder.recordSerial = (AppCompatCheckBox) convertView.findViewById(R.id.program_record_serial);
            holder.description = (TextViewEx) convertView.findViewById(R.id.program_description);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        final Program program = mPrograms.get(groupPosition);
        PlaylistContainer.INSTANCE.getChannelById(program.channelId);

        DateTime now = TimeUtil.INSTANCE.getNow();
        // Play appears only for programs that have already started and have some availability; the
        // listener is reassigned on every bind because a recycled row may still carry another
        // program's listener.
        if (program.startTime.isBefore(now) && program.availability != Program.Availability.NONE) {
            holder.play.setVisibility(View.VISIBLE);
            holder.play.setOnClickListener(v -> mBus.post(new RequestPlaybackEvent(new PlayTimeShiftEvent(program))));
        }
        else {
            holder.play.setVisibility(View.GONE);
        }

        // Read once per bind to set the boxes; both listeners read the Pvr again at click time
        // when unchecking.
        Pvr pvr = ServerDataContainer.INSTANCE.getPvr();

        // Programs with no availability cannot be recorded, so both toggles are disabled, the
        // series toggle is hidden and both boxes are cleared.
        if (program.availability == Program.Availability.NONE) {
            holder.recordSerial.setEnabled(false);
            holder.recordSerial.setVisibility(View.GONE);
            holder.recordSerial.setChecked(false);
            holder.record.setEnabled(false);
            holder.record.setChecked(false);
        }
        else {
            holder.recordSerial.setEnabled(true);
            holder.record.setEnabled(true);

            if (pvr != null) {
                holder.record.setChecked(pvr.isRecorded(program));
            }
            else {
                holder.record.setChecked(false);
            }
            // The click listener runs after the box has toggled, so isChecked is the new state:
            // checked asks the server to record the event, unchecked deletes the existing record.
            holder.record.setOnClickListener(v -> {
                if (holder.record.isChecked()) {
                    Subscription s = mApi.recordEvent(program.eventId)
                            .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                            .subscribe(records -> {
                                // A successful request starts a PVR refresh so later binds read
                                // the updated recorded state.
                                mSubscriptions.add(Util.updatePvr(mApi, mBus));
                            }, throwable -> {
                                Timber.w(throwable, "cannot record event");
                                // Recording failed, so the box returns to unchecked; only server
                                // error responses are forwarded to the bus as a message event.
                                holder.record.setChecked(false);
                                if (throwable instanceof ErrorResponseException) {
                                    mBus.post(new RecordMsgEvent(throwable.getMessage()));
                                }
                            });
                    mSubscriptions.add(s);
                }
                else {
                    // Read fresh at click time rather than using the bind-time pvr, so the record
                    // id reflects any refresh since binding.
                    Pvr currentPvr = ServerDataContainer.INSTANCE.getPvr();
                    if (currentPvr != null) {
                        String recordId = currentPvr.getRecordId(program);
                        if (recordId != null) {
                            Subscription s = mApi.deleteRecord(recordId)
                                    .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                                    .subscribe(records -> {
                                        mSubscriptions.add(Util.updatePvr(mApi, mBus));
                                    }, throwable -> {
                                        Timber.w(throwable, "cannot delete record");
                                        holder.record.setChecked(true);
                                    });
                            mSubscriptions.add(s);
                        }
                        else {
                            // With no record id there is nothing to delete, so the box is restored
                            // to checked.
                            holder.record.setChecked(true);
                        }
                    }
                    else {
                        // Without PVR data no record can be found, so the uncheck is undone.
                        holder.record.setChecked(true);
                    }
                }
            });

            // The series toggle is offered only when the program carries a non-empty rule and its
            // availability is PVR or PVR_ALLOWED; any other case hides it.
            if (program.rule != null && !program.rule.equals("") && (program.availability == Program.Availability.PVR ||program.availability == Program.Availability.PVR_ALLOWED)) {
                holder.recordSerial.setVisibility(View.VISIBLE);
                if (pvr != null) {
                    holder.recordSerial.setChecked(pvr.isRuleEnabled(program));
                }
                else {
                    holder.recordSerial.setChecked(false);
                }
                // Mirrors the record toggle, using createRule and deleteRule with the rule id
                // looked up at click time.
                holder.recordSerial.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (holder.recordSerial.isChecked()) {
                            Subscription s = mApi.createRule(program.eventId)
                                    .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                                    .subscribe(records -> {
                                        mSubscriptions.add(Util.updatePvr(mApi, mBus));
                                    }, throwable -> {
                                        Timber.w(throwable, "cannot create rule");
                                        // Rule creation failed, so the box returns to unchecked;
                                        // only server error responses reach the bus as a message
                                        // event.
                                        holder.recordSerial.setChecked(false);
                                        if (throwable instanceof ErrorResponseException) {
                                            mBus.post(new CreateRuleMsgEvent(throwable.getMessage()));
                                        }
                                    });
                            mSubscriptions.add(s);
                        }
                        else {
                            Pvr currentPvr = ServerDataContainer.INSTANCE.getPvr();
                            if (currentPvr != null) {
                                String ruleId = currentPvr.getRuleId(program);
                                if (ruleId != null) {
                                    Subscription s = mApi.deleteRule(ruleId)
                                            .compose(cz.garrolix.android.core.util.Util.applySchedulers())
                                            .subscribe(records -> {
                                                mSubscriptions.add(Util.updatePvr(mApi, mBus));
                                            }, throwable -> {
                                                Timber.w(throwable, "cannot delete rule");
                                                holder.recordSerial.setChecked(true);
                                            });
                                    mSubscriptions.add(s);
                                }
                                else {
                                    // No rule id was found, so there is nothing to delete and the
                                    // box is restored to checked.
                                    holder.recordSerial.setChecked(true);
                                }
                            }
                            else {
                                holder.recordSerial.setChecked(true);
                            }
                        }
                    }
                });
            }
            else {
                holder.recordSerial.setVisibility(View.GONE);
            }
        }

        // The description row is hidden when the text is null or empty, so recycled rows don't
        // show a previous program's text.
        if (program.description != null && !program.description.equals("")) {
            holder.description.setVisibility(View.VISIBLE);
            holder.description.setText(program.description, true);
        }
        else {
            holder.description.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Stores the given list itself without copying it and does not call notifyDataSetChanged.
     */
    public void setData(List<Program> data) {
        this.mPrograms = data;
    }

    public void clearData() {
        // Clears in place, so the list last passed to setData is emptied as well.
        mPrograms.clear();
    }

    public void cancelSubscriptions() {
        // Unsubscribes all pending API calls and PVR refreshes, so their callbacks no longer touch
        // the row views.
        mSubscriptions.clear();
    }

    /**
     * Caches the group row's views in the row tag so binds skip findViewById.
     */
    private static class GroupHolder {
        TextView title;
        TextView detail;
        ImageView groupIndicator;
    }

    /**
     * Caches the child row's views; the click lambdas capture this holder.
     */
    static class ChildHolder {
        Button play;
        AppCompatCheckBox record;
        AppCompatCheckBox recordSerial;
        TextViewEx description;
    }
}
