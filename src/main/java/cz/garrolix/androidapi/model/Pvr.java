/*
 * Holds a recording-storage snapshot made of three duration counters, lists of records and rules,
 * and two lookup maps keyed by program and by rule id. Per-program queries go through
 * programToRecord to find the Record. isRuleEnabled then scans the rules list for the rule that
 * record points to. Lookups by record id scan the records list, while lookups by rule id use
 * ruleIdToRule. The setters replace references as given, so the maps and lists agree only if
 * whoever fills them keeps them in step.
 */
package cz.garrolix.androidapi.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class Pvr {

	public int availableDuration;
	public int recordedDuration;
	public int freeDuration;
    public List<Record> records = new ArrayList<>();
    public List<Rule> rules = new ArrayList<>();

    /**
     * Unlike the two lists, both maps start as null, so the per-program queries and getRuleById
     * need them set before use.
     */
    public Map<Program, Record> programToRecord;
    public Map<String, Rule> ruleIdToRule;

    public Pvr() {
    }

    public int getAvailableDuration() {
        return availableDuration;
    }

    public void setAvailableDuration(int availableDuration) {
        this.availableDuration = availableDuration;
    }

    public int getRecordedDuration() {
        return recordedDuration;
    }

    public void setRecordedDuration(int recordedDuration) {
        this.recordedDuration = recordedDuration;
    }

    public int getFreeDuration() {
        return freeDuration;
    }

    public void setFreeDuration(int freeDuration) {
        this.freeDuration = freeDuration;
    }

    public List<Record> getRecords() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }

    public List<Rule> getRules() {
        return rules;
    }

    public void setRules(List<Rule> rules) {
        this.rules = rules;
    }

    public Map<Program, Record> getProgramToRecord() {
        return programToRecord;
    }

    public void setProgramToRecord(Map<Program, Record> programToRecord) {
        this.programToRecord = programToRecord;
    }

    public Map<String, Rule> getRuleIdToRule() {
        return ruleIdToRule;
    }

    public void setRuleIdToRule(Map<String, Rule> ruleIdToRule) {
        this.ruleIdToRule = ruleIdToRule;
    }

    public boolean isRecorded(Program program) {
        return programToRecord.containsKey(program);
    }

    public String getRecordId(Program program) {
        Record record = programToRecord.get(program);
        if (record != null) {
            return record.recordId;
        } else {
            return null;
        }
    }

    /**
     * Returns the enabled state of the rule behind the program's record. The record's ruleId is
     * put into a probe, and the first rule in the list equal to it decides the result. It returns
     * false when the program has no record or no rule matches. The rules list is scanned here, not
     * ruleIdToRule.
     */
    public boolean isRuleEnabled(Program program) {
        Timber.d("rule "+program.eventId);
        Record record = programToRecord.get(program);
        Timber.d("record "+record);
        if (record != null) {
            // Rule lookup works through equals(), so a probe rule carrying only the id is enough
            Rule match = new Rule();
            match.id = record.ruleId;
            Timber.d("fake rule id "+match.id);
            for (Rule rule : rules) {
                Timber.d("rule"+rule.id);
                if (match.equals(rule)) {
                    Timber.d("true rule"+!rule.disabled);
                    return !rule.disabled;
                }
            }
        }
        return false;
    }

    public String getRuleId(Program program) {
        Record record = programToRecord.get(program);
        if (record != null) {
            return record.ruleId;
        } else {
            return null;
        }
    }

    public Rule getRuleById (String ruleId) {
        return ruleIdToRule.get(ruleId);
    }

    /**
     * Linear scan that returns the first record with this id, or null. recordId must not be null,
     * because equals is called on it.
     */
    public Record getRecordById(String recordId) {
        for (Record r : records) {
            if (recordId.equals(r.recordId)) {
                return r;
            }
        }
        return null;
    }

    /**
     * Returns the channel name of the first record whose ruleId matches this rule, or an empty
     * string when records is null or nothing matches. rule.id must not be null.
     */
    public String getChannelTitle(Rule rule) {
        if (records == null) return "";
        for (Record r : records) {
            if (rule.id.equals(r.ruleId)) {
                return r.channelName;
            }
        }
        return "";
    }

    @Override
    public String toString() {
        return "Pvr{" +
                "availableDuration=" + availableDuration +
                ", recordedDuration=" + recordedDuration +
                ", freeDuration=" + freeDuration +
                ", records=" + records +
                ", rules=" + rules +
                ", programToRecord=" + programToRecord +
                ", ruleIdToRule=" + ruleIdToRule +
                '}';
    }
}
