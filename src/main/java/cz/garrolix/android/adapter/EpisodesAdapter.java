/*
 * Turns a flat list of VOD events into expandable rows. setItems inserts a season-separator item
 * wherever the season changes. Each group row shows either a bold season name or an episode with
 * its duration and an expand arrow. Each group has one child row with a play button that reports
 * the episode id to the OnPlayListener. The episode whose id equals mCurrentEventId is drawn in
 * the selected colors. setCurrentEventId must receive a non-null id before any episode row is
 * drawn, and neither setter notifies the list.
 */
package cz.garrolix.android.adapter;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.garrolix.android.R;
import cz.garrolix.android.core.dependencies.MyActivityScope;
import cz.garrolix.android.core.util.ListUtil;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.util.TimeFormatter;
import cz.garrolix.androidapi.model.vod.VodEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Displays {@link VodEvent} items grouped by season
 */
@MyActivityScope
public class EpisodesAdapter extends BaseExpandableListAdapter {

    @NonNull
    private final LayoutInflater mInflater;
    @NonNull
    private final TimeFormatter mTimeFormatter;
    @NonNull
    private final StyledResourceProvider mStyledResourceProvider;

    /**
     * Holds the flattened rows, with season separators placed between episodes; setItems rebuilds
     * it.
     */
    private List<Item> mVodEvents = new ArrayList<>();
    private OnPlayListener mListener = null;
    /**
     * getGroupView unboxes this and compares it as an int, so it must be set before episode rows
     * render.
     */
    private Long mCurrentEventId;

    @Inject
    EpisodesAdapter(@NonNull LayoutInflater inflater,
                    @NonNull TimeFormatter timeFormatter,
                    @Named("activity") @NonNull StyledResourceProvider styledResourceProvider) {
        this.mInflater = inflater;
        this.mTimeFormatter = timeFormatter;
        this.mStyledResourceProvider = styledResourceProvider;
    }

    public void setOnPlayListener(OnPlayListener listener) {
        mListener = listener;
    }

    @Override
    public int getGroupCount() {
        return mVodEvents.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group reports one child, separators included; a separator's child is drawn with
        // the play button hidden.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mVodEvents.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Episodes are identified by their event id and separators by their season name.
        Item item = mVodEvents.get(groupPosition);
        return item.isSeasonSeparator() ? item.getSeasonSeparator().hashCode() : item.getVodEvent().getId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        Item item = mVodEvents.get(groupPosition);
        // The child id adds the group position to the group id; for example, episode id 100 at
        // position 3 gives 103.
        return groupPosition + (item.isSeasonSeparator() ? item.getSeasonSeparator().hashCode() : item.getVodEvent().getId());
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.episode_group_row, parent, false);
            convertView.setTag(new GroupViewHolder(convertView));
        }

        GroupViewHolder holder = (GroupViewHolder) convertView.getTag();

        Item item = mVodEvents.get(groupPosition);

        boolean isSeasonSeparator = item.isSeasonSeparator();
        // Every branch sets the title, typeface and time visibility because a recycled row may
        // have shown the other kind of item.
        holder.arrow.setVisibility(isSeasonSeparator ? View.GONE : View.VISIBLE);

        if (!isSeasonSeparator) {
            VodEvent event = item.getVodEvent();
            holder.title.setText(event.getEpisode());
            holder.title.setTypeface(Typeface.DEFAULT);
            Integer duration = event.getDuration();
            holder.time.setVisibility(duration == null ? View.GONE : View.VISIBLE);
            if (duration != null) {
                // The duration is formatted as a number of seconds.
                holder.time.setText(mTimeFormatter.toHms(duration, TimeUnit.SECONDS));
            }
            holder.arrow.setImageResource(isExpanded ? R.drawable.ic_action_collapse : R.drawable.ic_action_expand);

        } else {
            holder.title.setText(item.getSeasonSeparator());
            holder.title.setTypeface(Typeface.DEFAULT_BOLD);
            holder.time.setVisibility(View.GONE);
        }

        // Separators are always drawn unselected; an episode is selected when its id equals the
        // current event id.
        if (!isSeasonSeparator && mCurrentEventId.intValue() == item.getVodEvent().getId()) {
            markItemAsSelected(holder);
        } else {
            markItemAsUnselected(holder);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.episode_row, parent, false);
            convertView.setTag(new ChildViewHolder(convertView));
        }

        Item item = mVodEvents.get(groupPosition);

        ChildViewHolder holder = (ChildViewHolder) convertView.getTag();

        boolean isSeasonSeparator = item.isSeasonSeparator();
        holder.playBtn.setVisibility(isSeasonSeparator ? View.GONE : View.VISIBLE);

        if (!isSeasonSeparator) {
            // The listener captures the item bound at this moment; the size check guards against
            // the list having shrunk since then.
            holder.playBtn.setOnClickListener((clicked) -> {
                if (mListener != null && !ListUtil.isNullOrEmpty(mVodEvents)) {
                    if (mVodEvents.size() > groupPosition) {
                        mListener.playClicked(item.getVodEvent().getId());
                    }
                }
            });
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    /**
     * For events with seasons S1, S1, S2, S1 this builds [S1, e1, e2, S2, e3, S1, e4]. A season
     * that comes back gets another separator, because only neighboring events are compared.
     */
    public void setItems(List<VodEvent> vodEvents) {
        mVodEvents.clear();
        // Starting from "" means the first event always gets a separator unless its season equals
        // "".
        String season = "";
        for (VodEvent event : vodEvents) {
            String curSeason = event.getSeason();
            if (!season.equals(curSeason)) {
                mVodEvents.add(new Item(curSeason));
                season = curSeason;
            }
            mVodEvents.add(new Item(event));
        }
    }

    /**
     * Only stores the id; rows change only when the list redraws them.
     */
    public void setCurrentEventId(Long currentEventId) {
        mCurrentEventId = currentEventId;
    }

    /**
     * The selected and unselected styles set the same five properties, so a recycled row switches
     * its look completely.
     */
    private void markItemAsSelected(GroupViewHolder holder) {
        holder.background.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Active_RightDrawerRow));
        holder.title.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Active_RightDrawerRowTitle));
        holder.title.setSelected(true);
        holder.time.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Active_RightDrawerRowTime));
        holder.arrow.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_RightDrawerRowExpandImageActive), PorterDuff.Mode.SRC_ATOP);
    }

    private void markItemAsUnselected(GroupViewHolder holder) {
        holder.background.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Transparent));
        holder.title.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Main_RightDrawerRowTitle));
        holder.title.setSelected(false);
        holder.time.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Other_RightDrawerRowTime));
        holder.arrow.setColorFilter(mStyledResourceProvider.getGenericColorResource(R.style.Color_RightDrawerRowExpandImage), PorterDuff.Mode.SRC_ATOP);
    }

    public interface OnPlayListener {
        void playClicked(int id);
    }

    /**
     * Holds an episode or a season name; each constructor sets the other field to null, and
     * isSeasonSeparator checks the name.
     */
    private static class Item {
        private final VodEvent mVodEvent;
        private final String mSeasonSeparator;

        public Item(VodEvent vodEvent) {
            mVodEvent = vodEvent;
            mSeasonSeparator = null;
        }

        public Item(String seasonSeparator) {
            mSeasonSeparator = seasonSeparator;
            mVodEvent = null;
        }

        public boolean isSeasonSeparator() {
            return mSeasonSeparator != null;
        }

        public VodEvent getVodEvent() {
            return mVodEvent;
        }

        public String getSeasonSeparator() {
            return mSeasonSeparator;
        }
    }

    /**
     * ButterKnife fills the fields from the row view when a holder is constructed.
     */
    static class GroupViewHolder {
        @BindView(R.id.episode_group)
        View background;
        @BindView(R.id.episode_group_title)
        TextView title;
        @BindView(R.id.episode_group_time)
        TextView time;
        @BindView(R.id.episode_group_indicator)
        ImageView arrow;

        GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ChildViewHolder {
        @BindView(R.id.episode_play)
        Button playBtn;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
