/*
 * Caches TV programs per channel in sorted sets and records the days whose full data has been
 * downloaded. Lookups build probe Programs with only startTime set and pass them to floor, higher,
 * lower or subSet, so they depend on Program's natural ordering placing entries by start time.
 * addPrograms and addDayPrograms merge downloaded lists. setDateDownloaded records a day and, once
 * more than three are recorded, evicts one day's programs; deleteOldData keeps just one day. Both
 * fields are public and mutated without synchronization.
 */
package cz.garrolix.android.core.entity;

import cz.garrolix.android.core.util.TimeUtil;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Object to store programs data per channel, together with the set of days
 * for which whole-day data have been downloaded.
 */
public class ProgramGuide {
    /**
     * Each channel maps to a TreeSet ordered by Program's natural ordering; entries comparing
     * equal are kept once.
     */
    public Map<Channel, TreeSet<Program>> mChannelToPrograms = new HashMap<>();
    /**
     * Lookups normalize to start of day before searching, so matches need entries at midnight.
     */
    public SortedSet<DateTime> mDatesDownloaded = new TreeSet<>();

    /**
     * Takes the latest program starting at or before now and still returns it up to ten minutes
     * after its end. For example, a program ending at 20:00 is returned at 20:09 (cutoff 19:59),
     * but at 20:11 the cutoff is 20:01 and null is returned. Also returns null for an unknown
     * channel or when no program has started yet.
     */
    public Program getCurrentProgramOnChannel(Channel channel) {
        Timber.d("getCurrentProgramOnChannel");
        Set<Program> programsSet = mChannelToPrograms.get(channel);

        if (programsSet != null) {
            Timber.d("getCurrentProgramOnChannel - searching");
            Program currentProgram = new Program();
            DateTime now = TimeUtil.INSTANCE.getNow();
            currentProgram.startTime = now;

            // The map's values are always TreeSets, so the cast holds.
            currentProgram = ((TreeSet<Program>) programsSet).floor(currentProgram);

            if (currentProgram != null) {
                Timber.d("getCurrentProgramOnChannel - succ");
                if (currentProgram.endTime.isBefore(now.minusMinutes(10))) {
                    return null;
                }
                return currentProgram;
            }
        }

        Timber.d("getCurrentProgramOnChannel - fail");
        return null;
    }

    /**
     * Returns the neighbour in the set's ordering, or null for an unknown channel, a null program,
     * or the last entry.
     */
    public Program getNextProgram(Channel channel, Program program) {
        TreeSet<Program> programsSet = mChannelToPrograms.get(channel);

        if ((programsSet != null) && (program != null)) {
            return programsSet.higher(program);
        }

        return null;
    }

    public Program getPreviousProgram(Channel channel, Program program) {
        TreeSet<Program> programsSet = mChannelToPrograms.get(channel);

        if ((programsSet != null) && (program != null)) {
            return programsSet.lower(program);
        }

        return null;
    }

    /**
     * Checks only the day-level record, not whether any channel actually holds programs.
     */
    public boolean hasWholeDayProgramsForChannels(DateTime date) {
        return mDatesDownloaded.contains(date.withTimeAtStartOfDay());
    }

    /**
     * subSet takes programs starting from midnight inclusive to next midnight exclusive. The day
     * counts as whole when the first of them starts at midnight and the last ends at or after next
     * midnight. Example: 00:00 to 06:00 … 22:00 to 00:30 gives true; if the first starts at 00:15,
     * the result is false even when an earlier program covers midnight.
     */
    public boolean hasWholeDayProgramsOnChannel(Channel channel, DateTime date) {
        Set<Program> programsSet = mChannelToPrograms.get(channel);

        if (programsSet != null) {
            Program firstProgramProbe = new Program();
            Program lastProgramProbe = new Program();
            DateTime dayStart = date.withTimeAtStartOfDay();
            DateTime nextDayStart = date.plusDays(1).withTimeAtStartOfDay();
            firstProgramProbe.startTime = dayStart;
            lastProgramProbe.startTime = nextDayStart;
            SortedSet<Program> dayPrograms = ((TreeSet<Program>) programsSet).subSet(firstProgramProbe, lastProgramProbe);

            if (dayPrograms.isEmpty()) {
                // there is no program in whole day
                return false;
            }

            Program firstDayProgram = dayPrograms.first();
            Program lastDayProgram = dayPrograms.last();

            return ((firstDayProgram.startTime.isBefore(dayStart) || firstDayProgram.startTime.isEqual(dayStart)) &&
                    (lastDayProgram.endTime.isAfter(nextDayStart) || lastDayProgram.endTime.isEqual(nextDayStart)));
        }

        return false;
    }

    /**
     * Returns the programs that start on the date, in order, plus the preceding program at index 0
     * when it runs past midnight into the day. Example: 23:30 to 00:45, then 00:45 onward, gives a
     * list headed by the 23:30 program. If nothing starts on the date, the list is empty even if a
     * program spans it; an unknown channel gives null.
     */
    public List<Program> getDayProgramsOnChannel(Channel channel, DateTime date) {
        Set<Program> programsSet = mChannelToPrograms.get(channel);

        if (programsSet != null) {
            Program firstProgramProbe = new Program();
            firstProgramProbe.startTime = date.withTimeAtStartOfDay();
            Program lastProgramProbe = new Program();
            lastProgramProbe.startTime = date.plusDays(1).withTimeAtStartOfDay();
            SortedSet<Program> dayPrograms = ((TreeSet<Program>) programsSet).subSet(firstProgramProbe, lastProgramProbe);
            List<Program> result = new ArrayList<>(dayPrograms);

            if (dayPrograms.isEmpty()) {
                // there is no program in whole day
                return result;
            }

            Program firstDayProgram = dayPrograms.first();
            Program earlierProgram = getPreviousProgram(channel, firstDayProgram);

            if ((earlierProgram != null) && earlierProgram.endTime.isAfter(firstProgramProbe.startTime)) {
                // add programs which starts before the date's beginning but end on given day
                // check for this happens only for the first day program of the given date
                result.add(0, earlierProgram);
            }

            return result;
        }

        return null;
    }

    /**
     * Needs the day to be recorded as downloaded. The returned program may have started the
     * previous day.
     */
    public Program getFirstDayProgram(Channel channel, DateTime date) {
        if (hasWholeDayProgramsForChannels(date)) {
            List<Program> programs = getDayProgramsOnChannel(channel, date);

            if ((programs != null) && !programs.isEmpty()){
                return programs.get(0);
            }
        }

        return null;
    }

    public void addDayPrograms(Map<Channel, List<Program>> channelsAndPrograms) {
        for (Map.Entry<Channel, List<Program>> channelProgramsEntry : channelsAndPrograms.entrySet()) {
            addPrograms(channelProgramsEntry.getKey(), channelProgramsEntry.getValue());
        }
    }

    /**
     * An unknown channel gets a new set built from the list; otherwise the list is merged into the
     * existing set.
     */
    public void addPrograms(Channel channel, List<Program> programs) {
        TreeSet<Program> programsSet = mChannelToPrograms.get(channel);

        if (programsSet == null) {
            mChannelToPrograms.put(channel, new TreeSet<>(programs));
        } else {
            programsSet.addAll(programs);
        }
    }

    /**
     * Before adding, four or more recorded days trigger eviction of the oldest, unless the oldest
     * is today, in which case the newest goes. Example: Mon to Thu recorded, today Wed, drops Mon;
     * today Mon drops Thu. The date itself is added as given, not normalized.
     */
    public void setDateDownloaded(DateTime date) {
        if (mDatesDownloaded.size() > 3) {
            // delete data which are stored for 4 different days
            DateTime dateToDelete = mDatesDownloaded.first();

            if (!dateToDelete.withTimeAtStartOfDay().isEqual(TimeUtil.INSTANCE.getNow().withTimeAtStartOfDay())) {
                removeDataForDate(dateToDelete);
            } else {
                removeDataForDate(mDatesDownloaded.last());
            }
        }

        mDatesDownloaded.add(date);
    }

    /**
     * Normalizes to midnight, removes the date record, then for each channel takes that day's
     * list. It spares the first entry if it started the day before and the last if it runs into
     * the next day, so programs spanning a boundary stay for the neighbouring days; the rest are
     * removed from the channel's set.
     */
    private void removeDataForDate(DateTime date) {
        date = date.withTimeAtStartOfDay();
        Timber.d("removing old data for " + date);
        mDatesDownloaded.remove(date);

        for (Map.Entry<Channel, TreeSet<Program>> channelToProgramsEntry : mChannelToPrograms.entrySet()) {
            List<Program> programs = getDayProgramsOnChannel(channelToProgramsEntry.getKey(), date);

            if ((programs != null) && !programs.isEmpty()) {
                Program program = programs.get(0);

                if (program.startTime.isBefore(date)) {
                    // keep the program which started on the previous day
                    programs.remove(program);
                }

                program = programs.get(programs.size() - 1);

                if ((program.endTime.isEqual(date.plusDays(1)) ||
                     program.endTime.isAfter(date.plusDays(1)))) {
                    programs.remove(program);
                }
            }

            channelToProgramsEntry.getValue().removeAll(programs);
        }
    }

    /**
     * Rebuilds the map with only the given day's programs per channel, including one spanning in
     * from the previous day. Every channel known before keeps an entry, possibly an empty set.
     */
    public void deleteOldData(DateTime date) {
        Map<Channel, TreeSet<Program>> newChannelToPrograms = new HashMap<>(mChannelToPrograms.size());

        for (Channel channel : mChannelToPrograms.keySet()) {
            List<Program> programs = getDayProgramsOnChannel(channel, date);

            if (programs != null) {
                newChannelToPrograms.put(channel, new TreeSet<>(programs));
            }
        }

        mChannelToPrograms = newChannelToPrograms;
        // With the dates cleared, the setDateDownloaded call below never reaches its eviction
        // branch.
        mDatesDownloaded.clear();

        if (!newChannelToPrograms.isEmpty()) {
            // otherwise don't add date without data
            setDateDownloaded(date);
        }
    }
}
