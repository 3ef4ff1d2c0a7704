/*
 * Lays out one day's program guide as a two-dimensional grid: a row of hour headers along the top,
 * a column of channel logos at the left, and one row per channel with program blocks placed by
 * start and end minute. updateChannels sizes the content and loads each channel's programs for
 * mDayStart. getElements returns positioned elements for the visible rectangle, each with a
 * z-index, and newView and bindView create and fill views by element type. After the first layout
 * with channels, onGlobalLayout scrolls to one hour before now. Clicks post program, PIN or
 * live-playback events on the shared bus.
 */
package cz.garrolix.android.ui.twodadapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.SimpleArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import cz.garrolix.android.R;
import cz.garrolix.android.core.containers.PlaylistContainer;
import cz.garrolix.android.core.containers.ServerDataContainer;
import cz.garrolix.android.core.event.PlayLiveVideoEvent;
import cz.garrolix.android.core.event.RequestPlaybackEvent;
import cz.garrolix.android.core.event.ShowPinDialogEvent;
import cz.garrolix.android.core.event.ShowProgramDialogEvent;
import cz.garrolix.android.core.media.MediaPlayback;
import cz.garrolix.android.core.util.BusProvider;
import cz.garrolix.android.core.util.StyledResourceProvider;
import cz.garrolix.android.core.util.TimeUtil;
import cz.garrolix.android.ui.twodadapter.widget.TwoDScrollView;
import cz.garrolix.android.utils.Preconditions;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * Elements and views are cast unchecked to Value and V, so V must accept the View subclasses built
 * in newView and Value the payload types used here.
 */
public class EPGAdapter<V extends View, Value> extends TwoDAdapter<V, Value> {

    /**
     * Stacking ranks passed to obtain for each element kind, ordered from row backgrounds at 0 up
     * to the top-left corner cell at 6.
     */
    private static final int BLUE_LINE_ELEMENT_Z_INDEX = 5;
    private static final int HOUR_ELEMENT_Z_INDEX = 4;
    private static final int CHANNEL_ELEMENT_Z_INDEX = 3;
    private static final int CHANNEL_BACKGROUND_Z_INDEX = 2;
    private static final int PROGRAM_ELEMENT_Z_INDEX = 1;
    private static final int ROW_ELEMENTS_Z_INDEX = 0;
    private static final int TOP_LEFT_ELEMENT_Z_INDEX = 6;

    /**
     * Shared marker payloads for the current-time line and the top-left corner; the two classes
     * have no fields and do not override equals, so every use refers to the same instance.
     */
    private static final VoidLine LINE = new VoidLine();
    private static final Void VOID = new Void();

    private Context mContext;
    private StyledResourceProvider mStyledResourceProvider;
    private DateTime mDayStart;

    /**
     * Width of one hour in pixels; the content spans 24 of these plus the channel column.
     */
    private final double mHourPx;
    private final int mElementHeightPx;
    private final int mHourHeightPx;
    private final int mChannelWidthPx;
    private final int mLineWidthPx;
    private int mChannelPadding;
    private int mBgColor;
    private int mTransparentColor;
    private final int mOddLineColor;
    private final int mEvenLineColor;

    private int mParentHeight;
    private int mParentWidth;

    private List<Channel> mChannels;
    private SimpleArrayMap<Channel, List<Program>> mChannelProgramMap;
    private Map<Channel, Integer> mChannelToPosition = new HashMap<>();
    private MediaPlayback mLastPlayback;

    private boolean mPendingScroll = false;

    public EPGAdapter(TwoDScrollView twoDScrollLayout, FrameLayout twoDContent,
                      Context context, DateTime dayStart, List<Channel> channels,
                      MediaPlayback lastPlayback) {
        super(twoDScrollLayout, twoDContent);
        mContext = context;
        mStyledResourceProvider = new StyledResourceProvider(context);
        mDayStart = dayStart;

        Resources res = context.getResources();
        mHourPx = res.getDimensionPixelSize(R.dimen.epg_hour_width);
        mElementHeightPx = res.getDimensionPixelSize(R.dimen.epg_item_height);
        // The hour header row is half a channel row high, and the logo column is as wide as a row
        // is high, making each logo cell square.
        mHourHeightPx = mElementHeightPx / 2;
        mChannelWidthPx = mElementHeightPx;
        mLineWidthPx = res.getDimensionPixelSize(R.dimen.epg_stroke_width);

        mChannelPadding = res.getDimensionPixelSize(R.dimen.epg_channel_logo_padding_horizontal);

        mBgColor = mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Dark_EPG);
        mTransparentColor = ContextCompat.getColor(mContext, android.R.color.transparent);
        mOddLineColor = mStyledResourceProvider.getBackgroundColorResource(R.style.Background_EPGOdd);
        mEvenLineColor = mStyledResourceProvider.getBackgroundColorResource(R.style.Background_EPGEven);

        // For example, with 80 px rows and 200 px hours the content is 80 + 24 * 200 = 4880 px
        // wide.
        mParentWidth = (int) (mChannelWidthPx + (24 * mHourPx)); // Always 24 hours


        mLastPlayback = lastPlayback;

        // Asks onGlobalLayout to scroll to the current time once the first layout with channels
        // has happened.
        mPendingScroll = true;
        updateChannels(channels);
    }

    /**
     * Must run after mParentHeight is updated, since it copies the current width and height into
     * the content frame's layout params.
     */
    private void updateContentDimensions(List<Channel> channels) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)mTwoDContent.getLayoutParams();
        layoutParams.width = mParentWidth;
        layoutParams.height = mParentHeight;
        mTwoDContent.setLayoutParams(layoutParams);
    }

    /**
     * Builds a fresh program map for mDayStart and records each channel's index in the full list;
     * that index drives the even/odd striping in getElements and bindView.
     */
    private void prepareChannels(FrameLayout refreshView, List<Channel> channels) {
        int channelsCount = channels.size();
        mChannelProgramMap = new SimpleArrayMap<>(channelsCount);
        if(channelsCount > 0) {
            for (int i = 0; i < channelsCount; i++) {
                Channel channel = channels.get(i);
                List<Program> programs = ServerDataContainer.INSTANCE.getProgramGuide().getDayProgramsOnChannel(channel, mDayStart);
                mChannelProgramMap.put(channel, programs);
                mChannelToPosition.put(channel, i);
            }
        }
    }

    public void removeVerticalLine() {
        removeElements(VoidLine.class);
    }

    /**
     * A first non-null list after a null one schedules a refresh and a scroll to now. Passing null
     * clears mChannels and returns before any existing elements are removed. Otherwise the height
     * is recomputed, e.g. a 40 px header plus 10 rows of 80 px gives 840 px. The maps are then
     * rebuilt, the content resized, and old channel, program and line elements dropped before
     * rendering again.
     */
    public void updateChannels(List<Channel> newChannels) {
        if(mChannels == null && newChannels != null) {
            mPendingScroll = true;
            refreshOnNextLayout();
        }
        mChannels = newChannels;
        if(newChannels == null) {
            return;
        }

        mParentHeight = mHourHeightPx + (mChannels.size() * mElementHeightPx);
        prepareChannels(mTwoDContent, mChannels);
        updateContentDimensions(mChannels);

        removeElements(Channel.class);
        removeElements(Program.class);
        removeElements(VoidLine.class);
        render();
    }

    @Override
    public void onGlobalLayout() {
        super.onGlobalLayout();


        if(mPendingScroll) {
            mPendingScroll = false;
            scrollToNow();
        }
    }

    /**
     * Scrolls horizontally to one hour before now, or to 0 when the minute of day is 60 or less.
     * For example, at 14:30 with 200 px hours: 870 minutes, minus 60 is 810, and 200 * 810 / 60
     * gives 2700 px. The hour width is cast to int before multiplying, and the division is integer
     * division.
     */
    private void scrollToNow() {
        DateTime now = TimeUtil.INSTANCE.getNow();
        int minOfDay = now.getMinuteOfDay();
        if(minOfDay > 60) {
            minOfDay = minOfDay - 60;
        } else {
            minOfDay = 0;
        }
        int xPos = (int) mHourPx * minOfDay / 60;
        mTwoDScrollView.scrollTo(xPos, 0);
    }

    /**
     * Only stores the day; programs are fetched for it only in updateChannels, so that must run
     * afterwards to load the new day's programs.
     */
    public void setDayStart(DateTime dayStart) {
        mDayStart = dayStart;
    }

    /**
     * Rows are found without subtracting the header height; the start index is floored and the end
     * index rounded. For example, top 100, bottom 500 and 80 px rows give start 1 and end
     * round(6.25) = 6, so indexes 1 to 5. A null or empty channel list is returned as is.
     */
    private List<Channel> getVisibleChannels(float top, float bottom) {
        if(mChannels == null || mChannels.isEmpty()) {
            return mChannels;
        }
        int startVisibleChannel = (int)(top / mElementHeightPx);
        int endVisibleChannel = Math.round(bottom / mElementHeightPx);

        if(startVisibleChannel < 0) {
            startVisibleChannel = 0;
        }
        if(endVisibleChannel > mChannels.size()) {
            endVisibleChannel = mChannels.size();
        }

        return mChannels.subList(startVisibleChannel, endVisibleChannel);
    }

    @Override
    protected ArrayList<TwoDElement<Value>> getElements(float left, float right, float top, float bottom) {
        ArrayList<TwoDElement<Value>> result = new ArrayList<>();
        ArrayList<TwoDElement<Value>> channelsElements = new ArrayList<>();

        float width = (right - left);

        List<Channel> visibleChannels = getVisibleChannels(top, bottom);
        if(visibleChannels == null) {
            return result;
        }

        int size = visibleChannels.size();

        if(size > 0) {
            // Same start index as in getVisibleChannels, so each visible row is placed at its
            // absolute position in the full list.
            int startVisibleChannel = (int)(top / mElementHeightPx);
            for (int i = 0; i < size ; i++) {
                float height = mElementHeightPx;

                // top corresponds to the row with time headers
                // add this to prevent place it next to time headers in vertical scrolling
                float currentTop = mHourHeightPx + ((startVisibleChannel + i) * height);

                Channel channel = visibleChannels.get(i);
                // The position is the channel's index in the full list, not in the visible
                // sublist, so a row's stripe stays the same while scrolling.
                Integer channelPosition = mChannelToPosition.get(channel);
                boolean evenChannel = channelPosition % 2 == 0;
                float w = mChannelWidthPx;
                // The logo is placed at the viewport's left edge rather than at x = 0, which keeps
                // the logo column pinned during horizontal scrolling.
                channelsElements.add(
                        obtain(left, currentTop,
                                w, mChannelWidthPx,
                                (Value) channel, CHANNEL_ELEMENT_Z_INDEX));

                // backdrop channel icon
                result.add(obtain(left, currentTop,
                        w, mChannelWidthPx,
                        (Value) new ChannelIconBackground(channelPosition), CHANNEL_BACKGROUND_Z_INDEX));

                if(evenChannel) { // give each even channel additional background row
                    // The row background spans only the visible width, starting at the viewport's
                    // left edge.
                    result.add(obtain(left, currentTop,
                            width, height,
                            (Value) new ChannelRowBackground(channelPosition), ROW_ELEMENTS_Z_INDEX));
                }

                List<Program> programs = mChannelProgramMap.get(channel);
                // A channel without programs still keeps its logo, backdrop and row background
                // added above.
                if(programs == null) {
                    continue;
                }

                // The break below relies on the programs being ordered by start time.
                for (int j = 0; j < programs.size(); j++) {
                    Program program = programs.get(j);

                    // A program that ends on another day runs to 24:00 (minute 1440), and one that
                    // starts on an earlier day starts at minute 0. For example, a program from
                    // 23:00 to 01:00 the next day gets minutes 1380 to 1440; with 200 px hours and
                    // an 80 px logo column it sits at x = 4680 and is 200 px wide.
                    int endMin = 24 * 60;
                    if(program.endTime.withTimeAtStartOfDay().equals(mDayStart)) {
                        endMin = program.endTime.getMinuteOfDay();
                    }

                    int startMin = 0;
                    if(program.startTime.withTimeAtStartOfDay().equals(mDayStart)) {
                        startMin = program.startTime.getMinuteOfDay();
                    }
                    float cLeft = (float) ((startMin * mHourPx / 60) + mChannelWidthPx); // +mChannelWidthPx for channel indent
                    float cWidth = (float) (((endMin - startMin) * mHourPx / 60));

                    if(cLeft > right) { // this and all others are outside our viewport
                        break;
                    }

                    // A program is kept when its right edge reaches the viewport's left edge.
                    if((cLeft + cWidth) >= left) {
                        result.add(obtain(cLeft, currentTop, cWidth, mElementHeightPx, (Value) program, PROGRAM_ELEMENT_Z_INDEX));
                    }
                }
            }

            addHourElements(left, right, top, result);

            // The current-time line is only added when mDayStart is today's start; it spans the
            // visible height from top.
            if(isToday()) {
                DateTime now = TimeUtil.INSTANCE.getNow();
                int minutesSinceMidnight = now.getMinuteOfDay();
                float currentTimeLinePosition = (float) ((minutesSinceMidnight * mHourPx / 60) + mChannelWidthPx); // +mChannelWidthPx for channel indent
                float lineHeight = bottom - top;
                if(currentTimeLinePosition - left > mChannelWidthPx) { // draw only if line not in background
                    result.add(obtain(currentTimeLinePosition, top, mLineWidthPx, lineHeight, (Value)LINE, BLUE_LINE_ELEMENT_Z_INDEX));
                }

            }

        }

        result.addAll(channelsElements);
        // The corner cell covers the area where the header row meets the logo column, painted in
        // the guide's background color.
        result.add(obtain(left, top, mChannelWidthPx, mHourHeightPx, (Value)VOID, TOP_LEFT_ELEMENT_Z_INDEX));

        return result;
    }

    /**
     * Joda DateTime.equals also compares the chronology and zone, so mDayStart must be a midnight
     * in the same zone as the value TimeUtil returns.
     */
    private boolean isToday() {
        DateTime now = TimeUtil.INSTANCE.getNow();
        return now.withTimeAtStartOfDay().equals(mDayStart);
    }

    /**
     * Places the 24 hour headers along the viewport top. For example, hour 3 with 200 px hours
     * starts at 3 * 200 + 80 = 680.
     */
    private void addHourElements(float left, float right, float top, ArrayList<TwoDElement<Value>> result) {
        for(int i = 0; i < 24; i++) {
            float cLeft = (float) ((i * mHourPx) + mChannelWidthPx); // +mChannelWidthPx for channel indent
            if(cLeft > right) { // this and all others are outside our viewport
                break;
            }

            if((cLeft + mHourPx) >= left) {
                result.add(obtain(cLeft, top, mHourPx, mHourHeightPx, (Value) new HourElement(i), HOUR_ELEMENT_Z_INDEX));
            }
        }
    }

    @Override
    protected ViewGroup createLayer() {
        RelativeLayout layer = new RelativeLayout(mContext);
        layer.setLayoutParams(new RelativeLayout.LayoutParams(mParentWidth, mParentHeight));
        layer.setBackgroundColor(mTransparentColor);
        return layer;
    }

    @Override
    protected V newView(Value element) {
        View view;

        if(element instanceof Program) {
            view = new EPGItem(mContext);
            view.setBackgroundColor(mTransparentColor);
            return (V)view;

        } else if(element instanceof Channel) {
            ImageView channelView = new ImageView(mContext);
            channelView.setLayoutParams(new ViewGroup.LayoutParams(mChannelWidthPx, mElementHeightPx));
            channelView.setPadding(mChannelPadding, mChannelPadding, mChannelPadding, mChannelPadding);
            channelView.setBackgroundColor(mTransparentColor);
            return (V)channelView;

        } else if(element instanceof HourElement) {
            TextView textView = new TextView(mContext);
            textView.setBackgroundColor(mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Dark_EPG_Timeline));
            textView.setPadding(mChannelPadding, 0, mChannelPadding, 0);
            return (V)textView;

        } else if (element instanceof Void) {
            view = new View(mContext);
            view.setBackgroundColor(mBgColor);
            return (V)view;

        } else if (element instanceof ChannelRowBackground) {
            // Only even rows get a row background, so odd rows show through the transparent layer.
            view = new View(mContext);
            view.setBackgroundColor(mEvenLineColor);
            return (V)view;

        } else if (element instanceof ChannelIconBackground) {
            view = new View(mContext);
            return (V)view;
        } else {
            view = new View(mContext);
            return (V)view;
        }
    }

    @Override
    protected void bindView(V recycledView, Value element) {
        if(element instanceof Program) {
            Program program = (Program)element;

            // The channel is looked up by the program's channel id and may be null; a channel that
            // is unknown or missing from the position map counts as odd.
            Channel channel = PlaylistContainer.INSTANCE.getChannelById(program.getChannelId());
            Integer channelPosition = mChannelToPosition.get(channel);
            boolean evenChannel = channelPosition != null ? (channelPosition % 2 == 0) : false;

            // Cleared first so a reused view does not keep the previous program's click action
            // when this channel is locked or unknown.
            recycledView.setOnClickListener(null);
            if(channel != null && channel.locked == Channel.Locked.NONE) {
                recycledView.setOnClickListener(v -> BusProvider.getInstance().post(
                        new ShowProgramDialogEvent(program, true)));
            }

            DateTime now = TimeUtil.INSTANCE.getNow();
            EPGItem item = (EPGItem) recycledView;
            item.setEven(evenChannel);
            // Checks run in order: disabled for a future program or for a past one with
            // availability NONE, then playing, then current by time, then not current.
            if(program.startTime.isAfter(now) || (program.endTime.isBefore(now) && program.availability == Program.Availability.NONE)) {
                // Not playable at all
                item.markAsDisabled();
            } else if(mLastPlayback != null && program.equals(mLastPlayback.getProgram())) {
                item.markAsPlaying();

            } else if((program.startTime.isEqual(now) || program.startTime.isBefore(now)) &&
                    (program.endTime.isEqual(now) || program.endTime.isAfter(now))) {
                // Current program by local time
                DateTime cur = new DateTime(program.endTime);
                // Midnight of the day the program ends, used to clip progress to one day. For a
                // program from 23:00 to 01:00 at 23:30, it ends after today, so progress runs from
                // 23:00 to midnight: 30 of 60 minutes, 50%. At 00:30 the next day it started
                // before today, so progress runs from midnight to 01:00, also 50%.
                cur = cur.withMillisOfDay(0);
                DateTime min = null;
                DateTime max = null;

                if(program.startTime.toLocalDate().isBefore(now.toLocalDate())) {
                    min = cur;
                    max = program.endTime;
                } else if (program.endTime.toLocalDate().isAfter(now.toLocalDate())) {
                    min = program.startTime;
                    max = cur;
                } else {
                    min = program.startTime;
                    max = program.endTime;
                }

                Long allDuration = max.getMillis() - min.getMillis();
                Long currentDuration = now.getMillis() - min.getMillis();
                double percentage = (currentDuration * 100.0) / allDuration;

                item.markAsCurrent(percentage);

            } else {
                item.markAsNotCurrent();
            }

            // The lock flag passed to redraw is true only for PIN-locked channels.
            item.redraw(program, channel != null && channel.locked == Channel.Locked.PIN);

        } else if (element instanceof Channel) {
            ImageView channelView = (ImageView)recycledView;
            final Channel channel = (Channel)element;
            // The channel that was last played gets the active background and its regular logo;
            // the others get a transparent background and the white logo. Picasso loads the image
            // into the reused view.
            if(mLastPlayback != null && mLastPlayback.getChannel() != null &&
                    mLastPlayback.getChannel().equals(channel)) {
                recycledView.setBackgroundColor(
                        mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Active_EPGChannel));
                Picasso.with(mContext).load(channel.logoUrl).resizeDimen(R.dimen.epg_channel_logo, R.dimen.epg_channel_logo).into(channelView);
            } else {
                recycledView.setBackgroundColor(
                        mStyledResourceProvider.getBackgroundColorResource(R.style.Background_Transparent_EPGChannel));
                Picasso.with(mContext).load(channel.whiteLogoUrl).resizeDimen(R.dimen.epg_channel_logo, R.dimen.epg_channel_logo).into(channelView);
            }

            // The listener is always replaced here, so no clearing is needed. A PIN-locked channel
            // asks for a PIN dialog carrying a live playback of its current program; any other
            // channel asks for live playback directly.
            recycledView.setOnClickListener(v -> {
                if(channel.locked == Channel.Locked.PIN) {
                    MediaPlayback playback = new MediaPlayback.Builder()
                            .type(MediaPlayback.Type.LIVE_VIDEO)
                            .channel(channel)
                            .program(ServerDataContainer.INSTANCE.getProgramGuide().getCurrentProgramOnChannel(channel))
                            .build();
                    BusProvider.getInstance().post(new ShowPinDialogEvent(playback));
                } else {
                    BusProvider.getInstance().post(
                            new RequestPlaybackEvent(new PlayLiveVideoEvent(channel)));
                }
            });

        } else if(element instanceof HourElement) {
            TextView textView = (TextView) recycledView;
            HourElement hourElement = (HourElement) element;
            textView.setText(hourElement.toString());

            DateTime now = TimeUtil.INSTANCE.getNow();
            // The current hour is highlighted only when the grid shows today.
            if(isToday() && now.getHourOfDay() == hourElement.getHour()) {

                textView.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Main_EPGTimelineHour));
            } else {
                textView.setTextColor(mStyledResourceProvider.getTextColorResource(R.style.Text_Other_EPGTimelineHour));
            }

        } else if(element instanceof ChannelIconBackground) {
            // The logo backdrop alternates the odd and even colors by the channel's index in the
            // full list.
            boolean even = ((ChannelIconBackground)element).getPosition() % 2 == 0;
            recycledView.setBackgroundColor(even ? mEvenLineColor : mOddLineColor);
        }
    }

    @Override
    public void render() {
        // Existing current-time line elements are removed before the base render, so none are kept
        // from an earlier pass.
        removeElements(VoidLine.class);
        super.render();
    }

    /**
     * Only stores the playback; it changes highlighting the next time views are bound.
     */
    public void setLastPlayback(MediaPlayback playback) {
        mLastPlayback = playback;
    }

    /**
     * Header payload for one hour, with text zero-padded to two digits, e.g. 7 gives 07:00 and 13
     * gives 13:00. Equality and hash use that text, so two instances for the same hour are equal.
     */
    private static class HourElement {
        private final int mHour;

        @NonNull private final String mHourStr;
        private final boolean mEven;

        public HourElement(@NonNull int hour) {
            mHour = hour;

            StringBuilder hourStrBuilder = new StringBuilder();
            if(hour < 10) {
                hourStrBuilder.append("0");
            }
            hourStrBuilder.append(hour);
            hourStrBuilder.append(":00");

            mHourStr = Preconditions.checkNotNull(hourStrBuilder.toString());
            mEven = (mHour % 2 == 0);
        }

        @Override
        public String toString() {
            return mHourStr;
        }

        public boolean isEven() {
            return mEven;
        }

        public int getHour() {
            return mHour;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            HourElement that = (HourElement) o;

            return mHourStr.equals(that.mHourStr);
        }

        @Override
        public int hashCode() {
            return mHourStr.hashCode();
        }
    }

    /**
     * Equality needs the exact same class and position, so ChannelRowBackground(2) never equals
     * ChannelIconBackground(2).
     */
    public static class BackgroundView {
        private final int mPosition;

        public BackgroundView(int position) {
            mPosition = position;
        }

        public int getPosition() {
            return mPosition;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            BackgroundView that = (BackgroundView) o;

            return mPosition == that.mPosition;
        }

        @Override
        public int hashCode() {
            return mPosition;
        }
    }

    public static final class ChannelRowBackground extends BackgroundView {
        public ChannelRowBackground(int position) {
            super(position);
        }
    }

    public static final class ChannelIconBackground extends BackgroundView {
        public ChannelIconBackground(int position) {
            super(position);
        }
    }

    /**
     * Marker payload for the current-time line, removed by class in removeVerticalLine,
     * updateChannels and render.
     */
    public static final class VoidLine {

    }

    /**
     * Marker payload for the top-left corner; inside this class the name hides java.lang.Void.
     */
    public static final class Void {

    }
}
