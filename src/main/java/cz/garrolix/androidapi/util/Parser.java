/*
 * Turns JSON response strings from the API into model objects: session ids, pairing and DRM
 * registration data, PVR recordings and rules, EPG listings, timeshift streams, channel playlists,
 * user and service settings, stream qualities, VOD catalog data and plain success or error
 * results. Most methods load the text into an org.json tree, read the fields they need and wrap a
 * JSONException in a RuntimeException. The EPG and playlist methods read Jackson tokens one by one
 * instead of building a tree. The pairing, DRM registration and generic parse methods hand the
 * text to a Moshi adapter. Several public methods share the private helpers: getStatusMsg for the
 * status check, parseEPG for events, getLocked for lock states, and parseVodEntry with its nested
 * helpers for VOD data. The parsing methods are static and keep no state between calls.
 */
package cz.garrolix.androidapi.util;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.KotlinJsonAdapterFactory;
import com.squareup.moshi.Moshi;

import cz.garrolix.androidapi.ResponseHandler;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Collector;
import cz.garrolix.androidapi.model.Drm;
import cz.garrolix.androidapi.model.Partner;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.Pvr;
import cz.garrolix.androidapi.model.Radio;
import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidapi.model.Records;
import cz.garrolix.androidapi.model.RegisterForDrmInfo;
import cz.garrolix.androidapi.model.Rule;
import cz.garrolix.androidapi.model.Services;
import cz.garrolix.androidapi.model.StreamQuality;
import cz.garrolix.androidapi.model.StreamType;
import cz.garrolix.androidapi.model.TimeShift;
import cz.garrolix.androidapi.model.Tv;
import cz.garrolix.androidapi.model.User;
import cz.garrolix.androidapi.model.VastProvider;
import cz.garrolix.androidapi.model.Vod;
import cz.garrolix.androidapi.model.WebViewProvider;
import cz.garrolix.androidapi.model.response.FinishPairingResponse;
import cz.garrolix.androidapi.model.response.UserInfoResponse;
import cz.garrolix.androidapi.model.vod.VodCategory;
import cz.garrolix.androidapi.model.vod.VodCreator;
import cz.garrolix.androidapi.model.vod.VodCreators;
import cz.garrolix.androidapi.model.vod.VodEntry;
import cz.garrolix.androidapi.model.vod.VodEntryFull;
import cz.garrolix.androidapi.model.vod.VodEvent;
import cz.garrolix.androidapi.model.vod.VodEventStream;
import cz.garrolix.androidapi.model.vod.VodGenre;
import cz.garrolix.androidapi.model.vod.VodOrder;
import cz.garrolix.androidapi.model.vod.VodOrderSubscription;
import cz.garrolix.androidapi.model.vod.VodPrice;
import cz.garrolix.androidapi.model.vod.VodStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Utility class for the API response parsing.
 *
 * @deprecated
 */
@Deprecated
public class Parser {

    /**
     * Returns true only when "continue" is exactly 1. A missing key counts as 0. Malformed JSON is
     * logged and gives false instead of throwing. Unlike parseReportProblem, the "status" field is
     * not consulted here.
     */
    public static boolean handleReportProblem(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            return jsonObject.optInt("continue", 0) == 1;
        } catch (JSONException e) {
            Timber.e(e, "Cannot parse error report response");
            return false;
        }
    }

    /**
     * Parse string to time
     */
    public static Date parseTime(String time) {
        // A new formatter is built on each call, so no SimpleDateFormat instance is shared between
        // threads. The pattern has minute precision and no zone, so the default time zone applies.
        // Text that does not match the pattern surfaces as an IllegalArgumentException wrapping
        // the ParseException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            return format.parse(time);
        } catch (ParseException e) {
            throw new IllegalArgumentException("Wrong date/time format", e);
        }
    }

    /**
     * The session id is read from the "PHPSESSID" key. A missing key or a body that is not JSON
     * becomes a RuntimeException, so callers never get null here.
     */
    public static String handleLogin(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            return jsonObject.getString("PHPSESSID");
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: login", e);
        }
    }

    public static FinishPairingResponse handleFinishPairing(String response) {
        Timber.d("finishPairing response received");
        // This is a plain Moshi instance without the Kotlin adapter factory that the generic parse
        // method adds. It is built anew on every call.
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<FinishPairingResponse> jsonAdapter = moshi.adapter(FinishPairingResponse.class);
        try {
            FinishPairingResponse finishPairingResponse = jsonAdapter.fromJson(response);
            return finishPairingResponse;
        } catch (IOException e) {
            throw new IllegalArgumentException("Wrong API data format: finish pairing", e);
        }
    }

    /**
     * Parse pvr
     *
     * @param response response from the API
     * @return pvr object
     */
    public static Pvr parsePvr(String response, RecordHandler recordHandler) {
        Pvr pvr = new Pvr();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A null status means success. On status 0 the error text is dropped and the method
            // falls through to return null, so callers of parsePvr must handle a null Pvr.
            String status = getStatusMsg(jsonObject);
            if (status == null) {
                Map<Program, Record> programToRecordMap = new HashMap<>();

                // All three summary durations are required ints. A missing summary object or field
                // aborts the whole parse, even if the records themselves are valid.
                JSONObject summaryJO = jsonObject.getJSONObject("summary");
                pvr.availableDuration = summaryJO.getInt("availableDuration");
                pvr.recordedDuration = summaryJO.getInt("recordedDuration");
                pvr.freeDuration = summaryJO.getInt("freeDuration");

                JSONArray recordsJA = jsonObject.getJSONArray("records");
                for (int i = 0; i < recordsJA.length(); i++) {
                    JSONObject recordJO = recordsJA.getJSONObject(i);
                    Record record = new Record();
                    // startTime and created share the minute pattern. expires further down uses a
                    // date-only pattern and is parsed without withOffsetParsed.
                    record.startTime = DateTime.parse(recordJO.getString("startTime"), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").withOffsetParsed());
                    record.created = DateTime.parse(recordJO.getString("created"), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").withOffsetParsed());
                    // These three keys are optional, and absent keys leave the Record defaults
                    // untouched. "enabled" is true only for the exact string "1".
                    if (recordJO.has("ruleId")) {
                        record.ruleId = (recordJO.getString("ruleId"));
                    }
                    if (recordJO.has("enabled")) {
                        record.enabled = (recordJO.getString("enabled").equals("1"));
                    }
                    if (recordJO.has("timedataUrl")) {
                        record.setTimedataUrl(recordJO.getString("timedataUrl"));
                    }
                    record.expires = DateTime.parse(recordJO.getString("expires"), DateTimeFormat.forPattern("yyyy-MM-dd"));
                    // The key is required. Only the strings "1" and "true" mean the record can be
                    // prolonged; any other value means it cannot.
                    String canProlong = recordJO.getString("canProlong");
                    record.canProlong = ("1".equals(canProlong) || "true".equals(canProlong));

                    record.recordId = (recordJO.getString("id"));
                    record.title = (recordJO.getString("title"));
                    record.duration = (recordJO.getInt("duration"));
                    // The end is derived, not read. For example, a start of 20:00 with a duration
                    // of 5400 seconds gives an end of 21:30, regardless of eventDuration.
                    record.endTime = record.startTime.plusSeconds(record.duration);
                    record.eventDuration = (recordJO.getInt("eventDuration"));
                    record.channelId = (recordJO.getString("channel"));
                    // An absent or null event leaves eventProgram null. Otherwise the event is
                    // parsed in PVR mode, so a missing availability defaults to "pvr". The Program
                    // becomes a map key, so a later record with an equal Program replaces the
                    // earlier entry.
                    if (!recordJO.isNull("event")) {
                        record.eventProgram = parseEPG(recordJO.getJSONObject("event"), true);
                        programToRecordMap.put(record.eventProgram, record);
                        Timber.d("record" + record.eventProgram.eventId);
                    }
                    // When "channelName" is absent, the name falls back to the event's channel id,
                    // and to "Unknown" when there is no event or the event has no channel.
                    record.channelName = recordJO.optString("channelName", record.eventProgram != null && record.eventProgram.channelId != null ? record.eventProgram.channelId : "Unknown");
                    record.hasDrm = recordJO.optString("drm", "0").equals("1");
                    // The handler runs once per record, in array order, after the record is fully
                    // filled. At that moment the Pvr still lacks its rules and both lookup maps,
                    // because those are filled only after this loop.
                    if (recordHandler != null) recordHandler.handle(record, pvr);
                }

                Map<String, Rule> ruleIdToRuleMap = new HashMap<>();
                // "rules" is required even when empty. Each rule goes into the pvr.rules list and
                // into the id map. With a duplicate id, both rules stay in the list but only the
                // later one stays in the map.
                JSONArray rulesJA = jsonObject.getJSONArray("rules");
                if (rulesJA.length() > 0) {
                    for (int i = 0; i < rulesJA.length(); i++) {
                        JSONObject ruleJO = rulesJA.getJSONObject(i);
                        Rule rule = new Rule();
                        rule.id = ruleJO.getString("id");
                        rule.name = ruleJO.getString("name");
                        rule.type = ruleJO.getString("type");
                        rule.beginning = DateTime.parse(ruleJO.getString("beginning"), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").withOffsetParsed());
                        rule.created = DateTime.parse(ruleJO.getString("created"), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").withOffsetParsed());
                        // A rule is disabled only when "disabled" is the string "1"; any other
                        // value leaves it enabled.
                        rule.disabled = (ruleJO.getString("disabled").equals("1"));

                        pvr.rules.add(rule);
                        ruleIdToRuleMap.put(rule.id, rule);
                        Timber.d("rule " + rule.id);
                    }
                }
                // The maps are attached only after both loops finish, which is why the
                // RecordHandler calls see them unset.
                pvr.programToRecord = programToRecordMap;
                pvr.ruleIdToRule = ruleIdToRuleMap;

                return pvr;
            }
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: get pvr", e);
        }
        // This line is reached only when getStatusMsg reported status 0.
        return null;
    }

    /**
     * Parse pvr
     *
     * @param response response from the API
     * @return pvr object
     */
    public static Pvr parsePvr(String response) {
        // Same as the two-argument form with no per-record callback.
        return parsePvr(response, null);
    }

    /**
     * Parse epg
     *
     * @param eventEpg json data object with epg
     * @return epg object
     */
    private static Program parseEPG(JSONObject eventEpg, boolean isPvr) {
        try {
            // eventId is optional and null when absent. channel, title, duration, startTime and
            // endTime are required, and any one missing raises the RuntimeException below.
            String eventId = eventEpg.optString("eventId", null);
            String channelId = eventEpg.getString("channel");
            String title = eventEpg.getString("title");
            Integer duration = eventEpg.getInt("duration");
            DateTime startTime = DateTime.parse(eventEpg.getString("startTime"), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").withOffsetParsed());
            DateTime endTime = DateTime.parse(eventEpg.getString("endTime"), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").withOffsetParsed());
            // When availability is absent, PVR events default to "pvr" and other events to "none".
            // The text is then mapped by ResponseHandler.getAvailability.
            Program.Availability availability = ResponseHandler.getAvailability(eventEpg.optString("availability", isPvr ? "pvr" : "none"));
            // description defaults to an empty string and rule to null. Callers therefore see ""
            // rather than null for a missing description.
            String description = eventEpg.optString("description", "");
            String rule = eventEpg.optString("rule", null);

            return new Program(eventId, channelId, title, startTime, endTime, duration, availability, description, rule);
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: EPG", e);
        }
    }

    /**
     * Parse epg
     *
     * @param eventEpg json data object with epg
     * @return epg object
     */
    private static Program parseEPG(JSONObject eventEpg) {
        // Non-PVR overload, so a missing availability maps from "none".
        return parseEPG(eventEpg, false);
    }

    public static List<Program> parseEpg(String response) {
        try {
            // The response is turned into UTF-8 bytes, so Jackson reads a byte stream rather than
            // the String directly as the legacy variant does.
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(response.getBytes(Charset.forName("UTF-8")));

            JsonParser parser = new JsonFactory().createParser(byteArrayInputStream);

            // The scan stops at the first END_OBJECT token. Only fields reached before it are
            // checked for "channels".
            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = parser.getCurrentName();
                if ("channels".equals(fieldName)) {
                    // After the "channels" name, the next token is the channels object itself. The
                    // token after that is the first channel id, or END_OBJECT when there are no
                    // channels, which gives null.
                    if (parser.nextToken() == JsonToken.END_OBJECT) continue;
                    if (parser.nextToken() == JsonToken.END_OBJECT) return null;

                    // Only the first channel under "channels" is read. The method returns as soon
                    // as that channel's array ends.
                    String channelId = parser.getCurrentName();
                    List<Program> programList = new ArrayList<>();

                    // The first step lands on the array's START_ARRAY and still counts as an
                    // iteration. The inner loop then passes the first event's START_OBJECT, which
                    // has no field name, and reads that event. Each later step lands on the next
                    // event's START_OBJECT.
                    while (parser.nextToken() != JsonToken.END_ARRAY) {
                        Program program = new Program();

                        // Each matched key calls a next*Value method, which moves onto the value.
                        // The following nextToken then reaches the next field name. Unmatched keys
                        // are passed over token by token, since their value tokens repeat the same
                        // name.
                        while (parser.nextToken() != JsonToken.END_OBJECT) {
                            String key = parser.getCurrentName();
                            if ("eventId".equals(key)) {
                                program.eventId = (parser.nextTextValue());
                            } else if ("title".equals(key)) {
                                program.title = parser.nextTextValue();
                            } else if ("duration".equals(key)) {
                                // nextIntValue(0) yields 0 when the value is not an integer token.
                                program.duration = parser.nextIntValue(0);
                            } else if ("startTime".equals(key)) {
                                program.startTime = DateTime.parse(parser.nextTextValue(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").withOffsetParsed());
                            } else if ("endTime".equals(key)) {
                                program.endTime = DateTime.parse(parser.nextTextValue(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").withOffsetParsed());
                            } else if ("availability".equals(key)) {
                                program.availability = ResponseHandler.getAvailability(parser.nextTextValue());
                            } else if ("description".equals(key)) {
                                program.description = parser.nextTextValue();
                            } else if ("rule".equals(key)) {
                                program.rule = parser.nextTextValue();
                            }
                        }
                        // Events in this format carry no channel field, so the id comes from the
                        // key they are listed under.
                        program.channelId = channelId;
                        programList.add(program);
                    }

                    return programList;
                }
            }

            // No "channels" key before the closing brace gives null rather than an empty list.
            return null;
        } catch (IOException e) {
            // Jackson parse errors are IOExceptions, so they are logged here and the method
            // returns null instead of throwing.
            Timber.d(e, "Could not parse epg");
        }

        return null;
    }

    @Deprecated
    public static Map<Channel, List<Program>> parseEpgLegacy(String response) {
        Timber.d("parseEpg");
        try {
            // This variant parses the String directly and collects every channel, not just the
            // first.
            JsonParser parser = new JsonFactory().createParser(response);

            while (true) {
                JsonToken token = parser.nextToken();
                // Reaching an END_OBJECT token before any "channels" key ends the scan with an
                // empty map.
                if (token == JsonToken.END_OBJECT) return Collections.emptyMap(); // error, return empty map
                String fieldName = parser.getCurrentName();
                Timber.d("token " + token + " field " + fieldName);
                if ("channels".equals(fieldName)) break;
            }

            Map<Channel, List<Program>> programsMap = new HashMap<>();
            while (true) {
                // After the loop that found "channels", this read passes the channels START_OBJECT
                // for the first channel. For later channels it lands on the next id's FIELD_NAME.
                // END_OBJECT here means the channels object has closed.
                JsonToken jsonToken = parser.nextToken();
                if (jsonToken == JsonToken.END_OBJECT) break;

                // For the first channel this read lands on the id's FIELD_NAME. For later channels
                // it lands on START_ARRAY, whose current name is still the channel id. Either way,
                // getCurrentName yields the id.
                parser.nextToken();
                String channelId = parser.getCurrentName();
                // A name of "channels" at this point ends the scan, so no channel entry is made
                // for it.
                if ("channels".equals(channelId)) break; // finish

                List<Program> programList = new ArrayList<>();


                // For the first channel the first step lands on START_ARRAY. For later channels it
                // lands on the first event's START_OBJECT, because START_ARRAY was already read at
                // the id step.
                while (parser.nextToken() != JsonToken.END_ARRAY) {
                    Program program = new Program();

                    while (parser.nextToken() != JsonToken.END_OBJECT) {
                        String key = parser.getCurrentName();
                        if ("eventId".equals(key)) {
                            program.eventId = (parser.nextTextValue());
                        } else if ("title".equals(key)) {
                            program.title = parser.nextTextValue();
                        } else if ("duration".equals(key)) {
                            program.duration = parser.nextIntValue(0);
                        } else if ("startTime".equals(key)) {
                            program.startTime = DateTime.parse(parser.nextTextValue(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").withOffsetParsed());
                        } else if ("endTime".equals(key)) {
                            program.endTime = DateTime.parse(parser.nextTextValue(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm").withOffsetParsed());
                        } else if ("availability".equals(key)) {
                            program.availability = ResponseHandler.getAvailability(parser.nextTextValue());
                        } else if ("description".equals(key)) {
                            program.description = parser.nextTextValue();
                        } else if ("rule".equals(key)) {
                            program.rule = parser.nextTextValue();
                        }
                    }
                    program.channelId = channelId;
                    programList.add(program);
                }

                // The map keys are bare Channel objects that carry only the id. Any other channel
                // data must come from the playlist.
                Channel channel = new Channel();
                channel.setId(channelId);
                programsMap.put(channel, programList);
            }

            return programsMap;

        } catch (IOException e) {
            Timber.d(e, "Cannot read input stream");
        }
        // Parse failures end here with an empty map, so callers can tell "no data" from success
        // only by checking emptiness.
        return Collections.emptyMap(); // return empty map if anything happened
    }

    /**
     * Parse epg search
     *
     * @param response json response from the search epg API
     * @return list of programs that matches search criteria
     */
    public static List<Program> parseSearchEpg(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = getStatusMsg(jsonObject);
            // On status 0 the error text is dropped, and the method returns an empty list further
            // down instead of throwing.
            if (status == null) {
                JSONArray eventsJA = jsonObject.getJSONArray("events");

                List<Program> programList = new ArrayList<>(eventsJA.length());
                for (int i = 0; i < eventsJA.length(); i++) {
                    JSONObject eventJO = eventsJA.getJSONObject(i);
                    // Search events use the non-PVR parseEPG, so a missing availability becomes
                    // "none".
                    Program program = parseEPG(eventJO);
                    programList.add(program);
                }
                return programList;
            }
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: search epg", e);
        }

        return new ArrayList<>();
    }

    /**
     * Parse timeshift
     *
     * @param response response from the API
     * @return timeshift object
     */
    public static TimeShift parseTimeShift(String response) {
        // There is no status check. duration, startTime and url are required.
        try {
            JSONObject jsonObject = new JSONObject(response);
            TimeShift timeShift = new TimeShift();
            timeShift.setDuration(jsonObject.getInt("duration"));
            {
                // Unlike the other timestamps, startTime here carries seconds. endTime is derived:
                // for example, a start of 20:00:00 with a duration of 3600 seconds gives 21:00:00.
                timeShift.setStartTime(DateTime.parse(jsonObject.getString("startTime"), org.joda.time.format.DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withOffsetParsed()));
                timeShift.setEndTime(timeShift.getStartTime().plusSeconds(timeShift.getDuration()));
            }
            timeShift.setUrl(jsonObject.getString("url"));
            // timedataUrl and event are optional, and an absent or JSON-null value leaves them
            // unset.
            if (!jsonObject.isNull("timedataUrl")) {
                timeShift.setTimedataUrl(jsonObject.getString("timedataUrl"));
            }
            if (!jsonObject.isNull("event")) {
                timeShift.setEventEpg(Parser.parseEPG(jsonObject.getJSONObject("event")));
            }
            // fallback - assume no DRM if the value is missing
            timeShift.setDrm(!jsonObject.isNull("drm") && jsonObject.getInt("drm") == 1);

            return timeShift;
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: timeshift", e);
        }
    }

    /**
     * Parse json response into locked channel list
     *
     * @param response json response
     * @return locked channel list
     */
    public static List<Channel> parsePinLock(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Every channel in the array is returned, whatever its lock state. id, url, locked and
            // logoUrl are required, while whiteLogoUrl is optional.
            JSONArray jsonArray = jsonObject.getJSONArray("channels");
            List<Channel> channelList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject channelJO = jsonArray.getJSONObject(i);
                String channelId = channelJO.getString("id");

                Channel channel = new Channel();
                channel.setId(channelId);
                channel.setStream(channelJO.getString("url"));
                // The lock string is mapped by getLocked, so unknown values become NONE.
                channel.setLocked(getLocked(channelJO.getString("locked")));
                channel.setLogoUrl(channelJO.getString("logoUrl"));
                if (!channelJO.isNull("whiteLogoUrl")) {
                    channel.setWhiteLogoUrl(channelJO.getString("whiteLogoUrl"));
                }

                channelList.add(channel);
            }
            return channelList;
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: pin", e);
        }
    }

    public static boolean parseIsPinLocked(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The value is required. Only 1 counts as locked, so any other number gives false.
            int pinLocked = jsonObject.getInt("pinLocked");
            return (pinLocked == 1);
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: is pin locked", e);
        }
    }

    /**
     * Maps the four known lock strings. Any other value falls back to NONE, so parsePlaylist's
     * filter treats it as unlocked.
     */
    private static Channel.Locked getLocked(String locked) {
        switch(locked) {
            case "none": return Channel.Locked.NONE;
            case "noAccess": return Channel.Locked.NO_ACCESS;
            case "networkNotAllowed": return Channel.Locked.NETWORK_NOT_ALLOWED;
            case "pin": return Channel.Locked.PIN;
        }

        return Channel.Locked.NONE;
    }

    /**
     * Parse report problem response
     *
     * @param response API response
     * @return whether to continue playing or not
     */
    public static boolean parseReportProblem(String response) {
        // Both "status" and "continue" must equal 1. A missing key or malformed JSON returns false
        // without logging, unlike handleReportProblem.
        try {
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.getInt("status");
            int cont = jsonObject.getInt("continue");
            return (status == 1 && cont == 1);
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Parse playlist
     * @param response response from the API
     * @param includePinLocked all channels even locked
     * @return playlist
     */
    public static PlaylistData parsePlaylist(String response, boolean includePinLocked) {
        // The response is converted to UTF-8 bytes before Jackson reads it. Unlike the legacy
        // variant, a parse error is rethrown rather than turned into empty data.
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(response.getBytes(Charset.forName("UTF-8")));
        // If no "channels" key is seen, this empty PlaylistData is what gets returned.
        PlaylistData playlist = new PlaylistData();
        try {
            JsonParser parser = new JsonFactory().createParser(byteArrayInputStream);

            while (parser.nextToken() != JsonToken.END_OBJECT) {
                String fieldName = parser.getCurrentName();

                // Each "channels" array replaces the playlist built so far, so only the last one
                // in the object is kept.
                if ("channels".equals(fieldName)) {
                    Map<String, Channel> channelIdToChannelMap = new HashMap<>();

                    List<Channel> radioChannels = new ArrayList<>();
                    List<Channel> tvChannels = new ArrayList<>();

                    Set<Channel> pinLockedChannels = new HashSet<>();
                    Map<String, Integer> channelIdToNumber = new HashMap<>();

                    // The first step lands on START_ARRAY and still counts as an iteration. The
                    // inner loop then passes the first channel's START_OBJECT, which has no key,
                    // and reads that channel. Later steps land on each following START_OBJECT.
                    while ((parser.nextToken()) != JsonToken.END_ARRAY) {
                        Channel channel = new Channel();
                        while ((parser.nextToken()) != JsonToken.END_OBJECT) {
                            String key = parser.getCurrentName();
                            if ("id".equals(key)) {
                                channel.id = parser.nextTextValue();
                            } else if ("name".equals(key)) {
                                channel.title = (parser.nextTextValue());
                            } else if ("type".equals(key)) {
                                // Only the first character is checked: a "t" means TV and anything
                                // else means RADIO. Likewise, an "h" stream type means HLS and
                                // anything else PROGRESSIVE.
                                channel.type = parser.nextTextValue().charAt(0) == 't' ? Channel.ChannelType.TV : Channel.ChannelType.RADIO;
                            } else if ("url".equals(key)) {
                                channel.stream = (parser.nextTextValue());
                            } else if ("streamType".equals(key)) {
                                channel.streamType = parser.nextTextValue().charAt(0) == 'h' ? StreamType.HLS : StreamType.PROGRESSIVE;
                            } else if ("logoUrl".equals(key)) {
                                channel.logoUrl = (parser.nextTextValue());
                            } else if ("locked".equals(key)) {
                                channel.locked = getLocked(parser.nextTextValue());
                            } else if ("lockedMessage".equals(key)) {
                                channel.lockedMessage = parser.nextTextValue();
                            } else if ("timeshiftBeforeEvent".equals(key)) {
                                // nextIntValue(0) stores 0 when the value is not an integer token.
                                channel.timeshiftBeforeEvent = parser.nextIntValue(0);
                            } else if ("timeshiftAfterEvent".equals(key)) {
                                channel.timeshiftAfterEvent = parser.nextIntValue(0);
                            } else if ("drm".equals(key)) {
                                // Encryption is set only for the integer 1. A missing key leaves
                                // the Channel default.
                                channel.setEncrypted(parser.nextIntValue(0) == 1);
                            } else if ("audio".equals(key)) {
                                // The comma-separated codes go through parseAudioLanguages, so
                                // "cze" and "slo" become the cs and sk locales.
                                String audioLanguagesString = parser.nextTextValue();
                                List<Locale> audioLanguages = parseAudioLanguages(audioLanguagesString);
                                channel.languages = audioLanguages;
                            } else if ("availability".equals(key)) {
                                String availability = parser.nextTextValue();
                                channel.availability = availability;
                            } else if ("group".equals(key)) {
                                channel.setGroup(parser.nextTextValue());
                            }
                        }

                        // Pin-locked channels are always collected here, whatever the
                        // includePinLocked flag says.
                        boolean channelPinLocked = channel.locked == Channel.Locked.PIN;
                        if (channelPinLocked) {
                            pinLockedChannels.add(channel);
                        }

                        // When the flag is false, channels locked as NONE or PIN still pass. The
                        // flag therefore only decides whether NO_ACCESS and NETWORK_NOT_ALLOWED
                        // channels enter the TV and radio lists.
                        if (includePinLocked || (!includePinLocked && (channel.locked == Channel.Locked.NONE || channelPinLocked))) {
                            if (channel.type == Channel.ChannelType.TV) {
                                tvChannels.add(channel);
                                // The number is the zero-based position in tvChannels. For
                                // example, the third TV channel listed gets 2. Radio channels get
                                // no number.
                                channelIdToNumber.put(channel.id, tvChannels.size() - 1);
                            } else {
                                radioChannels.add(channel);
                            }
                        }
                        // Every channel goes into the id map, including ones filtered out of the
                        // lists. A repeated id replaces the earlier channel.
                        channelIdToChannelMap.put(channel.id, channel);
                    }

                    playlist = new PlaylistData(channelIdToChannelMap, tvChannels, radioChannels, pinLockedChannels, channelIdToNumber);
                }
            }
            return playlist;
        } catch (IOException e) {
            throw new RuntimeException("Wrong API data format: pin", e);
        }
    }

    /**
     * Parse playlist
     * @param response response from the API
     * @param withPinLocked all channels even pin locked
     * @return map and list of channels
     */
    @Deprecated
    public static PlaylistData parsePlaylistLegacy(String response, boolean withPinLocked) {
        try {
            // This variant parses the String directly and also reads whiteLogoUrl. It returns
            // empty PlaylistData on a parse error rather than throwing.
            JsonParser parser = new JsonFactory().createParser(response);

            while (true) {
                // Reaching an END_OBJECT token before any "channels" key gives empty PlaylistData.
                if (parser.nextToken() == JsonToken.END_OBJECT) return new PlaylistData(); // error, return empty data
                String fieldName = parser.getCurrentName();
                if ("channels".equals(fieldName)) break;
            }

            Map<String, Channel> channelIdToChannelMap = new HashMap<>();

            List<Channel> radioChannels = new ArrayList<>();
            List<Channel> tvChannels = new ArrayList<>();

            Set<Channel> pinLockedChannels = new HashSet<>();
            Map<String, Integer> channelIdToNumber = new HashMap<>();

            while (true) {
                // The first step lands on the array's START_ARRAY. The inner loop then passes the
                // first channel's START_OBJECT, and each later step lands on the next channel's
                // START_OBJECT.
                JsonToken jsonToken = parser.nextToken();
                if (jsonToken == JsonToken.END_ARRAY) break;

                Channel channel = new Channel();

                while (true) {
                    JsonToken token = parser.nextToken();
                    if (token == JsonToken.END_OBJECT) break;

                    String key = parser.getCurrentName();
                    if ("id".equals(key)) {
                        channel.id = (parser.nextTextValue());
                    } else if ("name".equals(key)) {
                        channel.title = (parser.nextTextValue());
                    } else if ("type".equals(key)) {
                        channel.type = parser.nextTextValue().charAt(0) == 't' ? Channel.ChannelType.TV : Channel.ChannelType.RADIO;
                    } else if ("url".equals(key)) {
                        channel.stream = (parser.nextTextValue());
                    } else if ("streamType".equals(key)) {
                        channel.streamType = parser.nextTextValue().charAt(0) == 'h' ? StreamType.HLS : StreamType.PROGRESSIVE;
                    } else if ("logoUrl".equals(key)) {
                        channel.logoUrl = (parser.nextTextValue());
                    } else if ("whiteLogoUrl".equals(key)) {
                        channel.whiteLogoUrl = (parser.nextTextValue());
                    } else if ("locked".equals(key)) {
                        channel.locked = getLocked(parser.nextTextValue());
                    } else if ("lockedMessage".equals(key)) {
                        channel.lockedMessage = parser.nextTextValue();
                    } else if ("timeshiftBeforeEvent".equals(key)) {
                        channel.timeshiftBeforeEvent = parser.nextIntValue(0);
                    } else if ("timeshiftAfterEvent".equals(key)) {
                        channel.timeshiftAfterEvent = parser.nextIntValue(0);
                    } else if ("drm".equals(key)) {
                        channel.setEncrypted(parser.nextIntValue(0) == 1);
                    } else if ("audio".equals(key)) {
                        String audioLanguagesString = parser.nextTextValue();
                        List<Locale> audioLanguages = parseAudioLanguages(audioLanguagesString);
                        channel.languages = audioLanguages;
                    } else if ("availability".equals(key)) {
                        String availability = parser.nextTextValue();
                        channel.availability = availability;
                    } else if ("group".equals(key)) {
                        channel.setGroup(parser.nextTextValue());
                    }
                }

                boolean channelPinLocked = channel.locked == Channel.Locked.PIN;
                if (channelPinLocked) {
                    pinLockedChannels.add(channel);
                }

                // This filter is the same as in parsePlaylist: NONE and PIN channels are always
                // listed, and the flag only adds the other lock states.
                if (withPinLocked || (!withPinLocked && (channel.locked == Channel.Locked.NONE || channelPinLocked))) {
                    if (channel.type == Channel.ChannelType.TV) {
                        tvChannels.add(channel);
                        // The zero-based position in tvChannels. For example, the first TV channel
                        // gets 0.
                        channelIdToNumber.put(channel.id, tvChannels.size() - 1);
                    } else {
                        radioChannels.add(channel);
                    }
                }
                channelIdToChannelMap.put(channel.id, channel);
            }

            return new PlaylistData(channelIdToChannelMap, tvChannels, radioChannels, pinLockedChannels, channelIdToNumber);
        } catch (IOException e) {
            Timber.d(e, "Cannot read input stream");
        }

        return new PlaylistData(); // error, return empty data
    }

    private static List<Locale> parseAudioLanguages(String audioLanguagesString) {
        // null yields an empty immutable list, so callers must not add to it.
        if (audioLanguagesString == null) return Collections.emptyList();
        // The split does not trim spaces. For example, "cze,eng" gives the cs and eng locales,
        // while "cze, eng" gives a language of " eng" with a leading space.
        String[] audioLanguagesArr = audioLanguagesString.split(",");
        List<Locale> audioLanguages = new ArrayList<>(audioLanguagesArr.length);
        for (String languageCode : audioLanguagesArr) {
            // special cases for czech and slovak languages 3 char codes
            if ("cze".equals(languageCode)) {
                audioLanguages.add(new Locale("cs"));
            } else if ("slo".equals(languageCode)) {
                audioLanguages.add(new Locale("sk"));
            } else {
                audioLanguages.add(new Locale(languageCode));
            }
        }
        return audioLanguages;
    }

    /**
     * Parse user info
     *
     * @return user info
     */
    public static UserInfoResponse parseUserInfo(String response) {
        UserInfoResponse userInfoResponse = new UserInfoResponse();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // On status 0 nothing is set, and the empty UserInfoResponse is returned with no user.
            if (getStatusMsg(jsonObject) == null) {
                {
                    User user = new User();
                    // The email, full name, id, login and the device object with its id and label
                    // are all required. A missing one aborts the whole parse.
                    user.setEmail(jsonObject.getString("email"));
                    user.setFullName(jsonObject.getString("fullName"));
                    user.setId(jsonObject.getString("id"));
                    user.setLogin(jsonObject.getString("login"));
                    {
                        user.setDeviceId(jsonObject.getJSONObject("device").getString("id"));
                        user.setDeviceLabel(jsonObject.getJSONObject("device").getString("label"));
                    }
                    userInfoResponse.setUser(user);
                }
                // The partner block is optional, and so is its logo. A partner with no logo is
                // still set.
                if (!jsonObject.isNull("partner")) {
                    Partner partner = new Partner();
                    JSONObject jo = jsonObject.getJSONObject("partner");
                    if (!jo.isNull("logo")) {
                        partner.setLogoUrl(jo.getString("logo"));
                    }
                    userInfoResponse.setPartner(partner);
                }
                // A present drm block must carry all four keys. Its presence alone marks the DRM
                // as registered, and its absence marks it as not registered.
                if (!jsonObject.isNull("drm")) {
                    Drm drm = new Drm();
                    JSONObject jo = jsonObject.getJSONObject("drm");
                    drm.setType(jo.getString("type"));
                    drm.setSystem(jo.getString("system"));
                    drm.setClientKeyHash(jo.getString("clientKeyHash"));
                    drm.setRegisterUrl(jo.getString("registerUrl"));
                    userInfoResponse.setDrm(drm);
                    userInfoResponse.setDrmRegistered(true);
                } else {
                    userInfoResponse.setDrmRegistered(false);
                }
                if (!jsonObject.isNull("services")) {
                    Services services = new Services();
                    JSONObject jsonServices = jsonObject.getJSONObject("services");
                    if (!jsonServices.isNull("vod")) {
                        // vod, radio and tv are each optional. Each one is enabled only when its
                        // integer "enabled" is 1.
                        services.setVod(new Vod(jsonServices.getJSONObject("vod").getInt("enabled") == 1));
                    }
                    if (!jsonServices.isNull("radio")) {
                        services.setRadio(new Radio(jsonServices.getJSONObject("radio").getInt("enabled") == 1));
                    }
                    if (!jsonServices.isNull("tv")) {
                        services.setTv(new Tv(jsonServices.getJSONObject("tv").getInt("enabled") == 1));
                    }
                    if (!jsonServices.isNull("pvr")) {
                        // The "pvr" service is stored through setRecord as a Records object.
                        services.setRecord(new Records(jsonServices.getJSONObject("pvr").getInt("enabled") == 1));
                    }
                    if (!jsonServices.isNull("webViewProvider")) {
                        JSONObject jsonWebView = jsonServices.getJSONObject("webViewProvider");
                        // The URL may be JSON null, and the provider is then created with a null
                        // url.
                        String url = jsonWebView.isNull("url") ? null : jsonWebView.getString("url");
                        services.setWebViewProvider(new WebViewProvider(url));
                    }
                    if (!jsonServices.isNull("vastProvider")) {
                        JSONObject jsonVast = jsonServices.getJSONObject("vastProvider");
                        String url = jsonVast.isNull("url") ?  null : jsonVast.getString("url");
                        services.setVastProvider(new VastProvider(url));
                    }
                    if (!jsonServices.isNull("collector")) {
                        Collector collector = new Collector();
                        JSONObject jsonCollector = jsonServices.getJSONObject("collector");
                        if (!jsonCollector.isNull("enabled")) {
                            // Unlike the other services, the collector's "enabled" is compared as
                            // the string "1".
                            collector.setEnabled(jsonCollector.getString("enabled").equals("1"));
                        }
                        if (!jsonCollector.isNull("httpEndpoint")) {
                            collector.setHttpEndpoint(jsonCollector.getString("httpEndpoint"));
                        }
                        if (!jsonCollector.isNull("httpsEndpoint")) {
                            collector.setHttpsEndpoint(jsonCollector.getString("httpsEndpoint"));
                        }
                        if (!jsonCollector.isNull("app")) {
                            collector.setApp(jsonCollector.getString("app"));
                        }
                        if (!jsonCollector.isNull("clientId")) {
                            collector.setClientId(jsonCollector.getString("clientId"));
                        }
                        if (!jsonCollector.isNull("secret")) {
                            collector.setSecret(jsonCollector.getString("secret"));
                        }
                        services.setCollector(collector);
                    }
                    userInfoResponse.setServices(services);
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Wrong API data format: user info", e);
        }

        return userInfoResponse;
    }

    /**
     * Parse stream qualities
     *
     * @param response json response
     * @return array of stream qualities
     */
    public static List<StreamQuality> parseStreamQualities(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray jsonArray = jsonObject.getJSONArray("qualities");
            List<StreamQuality> streamQualityArray = new ArrayList<>();
            // An empty "qualities" array gives null rather than an empty list. id, name and
            // allowed are required for each entry.
            if (jsonArray.length() > 0)
                for (int i = 0; i < jsonArray.length(); i++) {
                    StreamQuality streamQuality = new StreamQuality();
                    streamQuality.setId(jsonArray.getJSONObject(i).getString("id"));
                    streamQuality.setName(jsonArray.getJSONObject(i).getString("name"));
                    // A quality named "Úsporná" is shown under the name "SD".
                    if (streamQuality.getName() != null && streamQuality.getName().equals("Úsporná")) {
                        streamQuality.setName("SD");
                    }
                    // A quality is allowed only when "allowed" is the string "1".
                    streamQuality.setAllowed(jsonArray.getJSONObject(i).getString("allowed").equals("1"));
                    streamQualityArray.add(streamQuality);
                }
            else
                return null;

            return streamQualityArray;
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: stream qualities", e);
        }
    }

    /**
     * Parse create rule response
     *
     * @param response json response
     * @return rule id
     */
    public static Integer parseCreateRuleResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The rule id is a required int.
            int ruleId = jsonObject.getInt("ruleId");
            return ruleId;

        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: create rule response", e);
        }
    }

    /**
     * Parse record event response
     *
     * @param response json response
     * @return record id
     */
    public static Integer parseRecordEventResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // The record id is a required int.
            Integer recordId = jsonObject.getInt("recordId");
            return recordId;
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: record event response", e);
        }
    }

    public static List<VodCategory> parseVodCategories(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only JSONException is wrapped here. The IllegalArgumentException and
            // NumberFormatException from parseVodCategory pass through unwrapped.
            JSONArray jsonArray = jsonObject.getJSONArray("categories");
            List<VodCategory> categories = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                VodCategory category = parseVodCategory(jsonArray.getJSONObject(i));
                categories.add(category);

                Timber.d("Adding category %s", category);
            }
            return categories;
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: vod categories", e);
        }
    }

    private static VodCategory parseVodCategory(JSONObject categoryJson) throws JSONException {
        VodCategory category = new VodCategory();

        {
            if (!categoryJson.isNull("id")) {
                String id = categoryJson.getString("id");
                // The id "favorite" maps to a fixed constant. Any other id must parse as a long,
                // or a NumberFormatException is thrown.
                category.setId(id.equals("favorite") ? -41130857L : Long.parseLong(id));
            } else {
                // A missing or null id throws immediately, so one bad category fails the whole
                // list.
                throw new IllegalArgumentException("Category ID is missing");
            }
        }

        {
            if (!categoryJson.isNull("name")) {
                category.setName(categoryJson.getString("name"));
            } else {
                throw new IllegalArgumentException("Category name is missing");
            }
        }

        if (!categoryJson.isNull("logo")) {
            category.setLogo(categoryJson.getString("logo"));
        }

        if (!categoryJson.isNull("entryCount")) {
            // entryCount is read as text and then parsed. A non-numeric value throws
            // NumberFormatException.
            category.setEntryCount(Integer.parseInt(categoryJson.getString("entryCount")));
        }

        if (!categoryJson.isNull("entries")) {
            List<Long> entries = new ArrayList<>();
            JSONArray entriesJson = categoryJson.getJSONArray("entries");
            for (int i = 0; i < entriesJson.length(); i++) {
                // Each entry id is read as text and parsed to a long.
                entries.add(Long.parseLong(entriesJson.getString(i)));
            }
            category.setEntries(entries);
        }

        return category;
    }

    /**
     * "audio" and "series" are recognised. Any other text, including unknown types, maps to MOVIE.
     */
    private static VodEntry.Type vodEntryTypeStrToType(String typeStr) {
        switch (typeStr) {
            case "audio":
                return VodEntry.Type.AUDIO;
            case "series":
                return VodEntry.Type.SERIES;
            default:
                return VodEntry.Type.MOVIE;
        }
    }

    /**
     * id and name are required. Every other field is read only when it is present and not JSON
     * null, and otherwise keeps the VodEntry default.
     */
    private static VodEntry parseVodEntry(JSONObject jsonObject) throws JSONException {
        VodEntry vodEntry = new VodEntry();

        vodEntry.setId(jsonObject.getInt("id"));
        vodEntry.setName(jsonObject.getString("name"));

        if (!jsonObject.isNull("type")) {
            String typeStr = jsonObject.getString("type");
            // The raw type text is kept next to the mapped enum, so an unknown type is still
            // visible after it becomes MOVIE.
            vodEntry.setTypeStr(typeStr);
            vodEntry.setType(vodEntryTypeStrToType(typeStr));
        }

        if (!jsonObject.isNull("year")) {
            vodEntry.setYear(jsonObject.getInt("year"));
        }

        if (!jsonObject.isNull("accessible")) {
            vodEntry.setAccessible(jsonObject.getBoolean("accessible"));
        }

        if (!jsonObject.isNull("parentalRating")) {
            vodEntry.setParentalRating(jsonObject.getInt("parentalRating"));
        }

        if (!jsonObject.isNull("watched")) {
            // watched and score are read as doubles and narrowed to float.
            vodEntry.setWatched((float) jsonObject.getDouble("watched"));
        }

        if (!jsonObject.isNull("favorite")) {
            vodEntry.setFavorite(jsonObject.getBoolean("favorite"));
        }

        if (!jsonObject.isNull("trailerEvent")) {
            vodEntry.setTrailerEvent(jsonObject.getInt("trailerEvent"));
        }

        if (!jsonObject.isNull("score")) {
            vodEntry.setScore((float) jsonObject.getDouble("score"));
        }

        if (!jsonObject.isNull("poster")) {
            vodEntry.setPoster(jsonObject.getString("poster"));
        }

        if (!jsonObject.isNull("backdrop")) {
            vodEntry.setBackdrop(jsonObject.getString("backdrop"));
        }

        if (!jsonObject.isNull("description")) {
            vodEntry.setDescription(jsonObject.getString("description"));
        }

        if (!jsonObject.isNull("genres")) {
            vodEntry.setVodGenres(parseVodEntryGenres(jsonObject.getJSONArray("genres")));
        }

        if (!jsonObject.isNull("creators")) {
            vodEntry.setCreators(parseVodEntryCreators(jsonObject.getJSONObject("creators")));
        }

        if (!jsonObject.isNull("order")) {
            vodEntry.setOrders(parseVodEntryOrder(jsonObject.getJSONArray("order")));
        }

        return vodEntry;
    }

    private static List<VodGenre> parseVodEntryGenres(JSONArray jsonArray) throws JSONException {
        List<VodGenre> genres = new ArrayList<>();
        for (int i=0; i<jsonArray.length(); i++) {
            JSONObject genreJson = jsonArray.getJSONObject(i);
            // Genre id and name are required strings. A missing one fails the whole entry.
            VodGenre genre = new VodGenre(
                    genreJson.getString("id"),
                    genreJson.getString("name")
            );
            genres.add(genre);
        }
        return genres;
    }

    private static VodCreators parseVodEntryCreators(JSONObject jsonObject) throws JSONException {
        VodCreators creators = new VodCreators();

        // The four creator roles are each optional. An absent role leaves that list unset rather
        // than empty.
        if (!jsonObject.isNull("director")) {
            creators.setDirector(parseVodCreatorArr(jsonObject.getJSONArray("director")));
        }

        if (!jsonObject.isNull("actor")) {
            creators.setActor(parseVodCreatorArr(jsonObject.getJSONArray("actor")));
        }

        if (!jsonObject.isNull("screenwriter")) {
            creators.setScreenwriter(parseVodCreatorArr(jsonObject.getJSONArray("screenwriter")));
        }

        if (!jsonObject.isNull("music")) {
            creators.setMusic(parseVodCreatorArr(jsonObject.getJSONArray("music")));
        }

        return creators;
    }

    private static List<VodCreator> parseVodCreatorArr(JSONArray jsonArray) throws JSONException {
        List<VodCreator> vodCreators = new ArrayList<>();
        for (int i=0; i<jsonArray.length(); i++) {
            JSONObject creatorJson = jsonArray.getJSONObject(i);
            // Creator ids are ints here, while genre ids are strings.
            VodCreator vodCreator = new VodCreator(
                    creatorJson.getInt("id"),
                    creatorJson.getString("name")
            );
            vodCreators.add(vodCreator);
        }
        return vodCreators;
    }

    private static List<VodOrder> parseVodEntryOrder(JSONArray jsonArray) throws JSONException {
        List<VodOrder> vodOrder = new ArrayList<>();
        // Every order field is optional. Prices and subscriptions are parsed by the helpers below.
        for (int i=0; i<jsonArray.length(); i++) {
            JSONObject orderJson = jsonArray.getJSONObject(i);
            VodOrder order = new VodOrder();

            if (!orderJson.isNull("orderGroup")) {
                order.setOrderGroup(orderJson.getInt("orderGroup"));
            }

            if (!orderJson.isNull("orderName")) {
                order.setOrderName(orderJson.getString("orderName"));
            }

            if (!orderJson.isNull("orderEntries")) {
                order.setOrderEntries(orderJson.getInt("orderEntries"));
            }

            if (!orderJson.isNull("catalog")) {
                order.setCatalog(orderJson.getInt("catalog"));
            }

            if (!orderJson.isNull("catalogName")) {
                order.setCatalogName(orderJson.getString("catalogName"));
            }

            if (!orderJson.isNull("buyPrice")) {
                order.setBuyPrice(parsePrice(orderJson.getJSONObject("buyPrice")));
            }

            if (!orderJson.isNull("rentPrice")) {
                order.setRentPrice(parsePrice(orderJson.getJSONObject("rentPrice")));
            }

            if (!orderJson.isNull("subscription")) {
                order.setSubscription(parseVodOrderSubscription(orderJson.getJSONObject("subscription")));
            }

            vodOrder.add(order);
        }
        return vodOrder;
    }

    private static VodPrice parsePrice(JSONObject priceJson) throws JSONException {
        // The price amount stays a string. The VAT percent is a required int, and the currency is
        // required.
        return new VodPrice(
                priceJson.getString("price"),
                priceJson.getInt("vatPercent"),
                priceJson.getString("currency")
        );
    }

    private static VodOrderSubscription parseVodOrderSubscription(JSONObject jsonObject) throws JSONException {
        VodOrderSubscription orderSubscription = new VodOrderSubscription();

        // All four subscription fields are optional. duration stays text.
        if (!jsonObject.isNull("price")) {
            orderSubscription.setPrice(parsePrice(jsonObject.getJSONObject("price")));
        }

        if (!jsonObject.isNull("duration")) {
            orderSubscription.setDuration(jsonObject.getString("duration"));
        }

        if (!jsonObject.isNull("priceListItem")) {
            orderSubscription.setPriceListItem(jsonObject.getInt("priceListItem"));
        }

        if (!jsonObject.isNull("priceListItemName")) {
            orderSubscription.setPriceListItemName(jsonObject.getString("priceListItemName"));
        }

        return orderSubscription;
    }

    private static VodEvent parseVodEvent(JSONObject eventJson) throws JSONException {
        VodEvent vodEvent = new VodEvent();

        // Only id is required.
        vodEvent.setId(eventJson.getInt("id"));

        if (!eventJson.isNull("season")) {
            vodEvent.setSeason(eventJson.getString("season"));
        }

        if (!eventJson.isNull("episode")) {
            vodEvent.setEpisode(eventJson.getString("episode"));
        }

        if (!eventJson.isNull("audio")) {
            vodEvent.setAudio(eventJson.getString("audio"));
        }

        if (!eventJson.isNull("duration")) {
            vodEvent.setDuration(eventJson.getInt("duration"));
        }

        if (!eventJson.isNull("aspectRatio")) {
            vodEvent.setAspectRatio(eventJson.getString("aspectRatio"));
        }

        if (!eventJson.isNull("watchedLast")) {
            vodEvent.setWatchedLast(eventJson.getInt("watchedLast"));
        }

        if (!eventJson.isNull("watchedPosition")) {
            vodEvent.setWatchedPosition(eventJson.getInt("watchedPosition"));
        }

        // A missing type counts as "video". Any other value, not just "audio", gives AUDIO.
        String type = eventJson.optString("type", "video");
        vodEvent.setType("video".equals(type) ? VodEvent.Type.VIDEO : VodEvent.Type.AUDIO);

        return vodEvent;
    }

    private static List<VodEvent> parseVodEvents(JSONArray jsonArray) throws JSONException {
        List<VodEvent> vodEvents = new ArrayList<>();

        // season starts empty, so the first non-empty season label always raises seasonNumber to
        // 1.
        String season = "";
        int eventIdx = 1;
        int seasonNumber = 0;
        for (int i=0; i<jsonArray.length(); i++) {
            JSONObject eventJson = jsonArray.getJSONObject(i);
            VodEvent vodEvent = parseVodEvent(eventJson);

            String thisSeason = vodEvent.getSeason();
            // An empty or null season label pins seasonNumber to 1.
            if (MiscUtils.isStringEmptyOrNull(thisSeason)) {
                // this actually means we have only one "default" season
                seasonNumber = 1;
            } else {
                // seasonNumber rises each time the label differs from the previous one. For
                // example, "A","A","B" gives 1,1,2, and "A","B","A" gives 1,2,3.
                if (!season.equals(thisSeason)) {
                    season = thisSeason;
                    seasonNumber++;
                }
            }

            vodEvent.setSeasonNumber(seasonNumber);
            // The episode number is the one-based position in the whole array and is not reset per
            // season. For example, "A","A","B" gives episodes 1,2,3.
            vodEvent.setEpisodeNumber(eventIdx);

            vodEvents.add(vodEvent);

            eventIdx++;
        }

        return vodEvents;
    }

    public static List<VodEntry> parseVodEntries(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Here "entries" is an object whose values are the entries. The keys are ignored, and
            // the order follows the JSONObject's key iteration.
            jsonObject = jsonObject.getJSONObject("entries");

            List<VodEntry> vodEntries = new ArrayList<>();

            Iterator<String> iter = jsonObject.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                // A value that is not an object fails this cast with a ClassCastException, which
                // is not wrapped.
                JSONObject vodEntryJson = (JSONObject) jsonObject.get(key);
                VodEntry vodEntry = parseVodEntry(vodEntryJson);
                vodEntries.add(vodEntry);
            }
            return vodEntries;
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: vod entries", e);
        }
    }

    /**
     * Array form, used for related entries and filtered results, and kept in array order.
     */
    private static List<VodEntry> parseVodEntries(JSONArray jsonArray) throws JSONException {
        List<VodEntry> vodEntries = new ArrayList<>();
        for (int i=0; i<jsonArray.length(); i++) {
            JSONObject vodEntryJson = jsonArray.getJSONObject(i);
            VodEntry vodEntry = parseVodEntry(vodEntryJson);
            vodEntries.add(vodEntry);
        }
        return vodEntries;
    }

    public static VodEntryFull parseVodEntry(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            VodEntry vodEntry = parseVodEntry(jsonObject.getJSONObject("entry"));

            List<VodEvent> vodEvents;
            // Missing or null events and related lists become empty immutable lists rather than
            // nulls.
            if (jsonObject.isNull("events")) {
                vodEvents = Collections.emptyList();
            } else {
                vodEvents = parseVodEvents(jsonObject.getJSONArray("events"));
            }

            List<VodEntry> related;
            if (jsonObject.isNull("related")) {
                related = Collections.emptyList();
            } else {
                related = parseVodEntries(jsonObject.getJSONArray("related"));
            }

            return new VodEntryFull(vodEntry, vodEvents, related);

        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: vod entry", e);
        }
    }

    public static List<VodEntry> parseVodEntriesFiltered(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Unlike parseVodEntries(String), this reads "entries" as an array.
            return parseVodEntries(jsonObject.getJSONArray("entries"));
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: vod entries (filtered result)", e);
        }
    }

    private static VodStream parseVodStream(JSONObject streamJson) throws JSONException {
        VodStream vodStream = new VodStream();
        // drm is a required int, and the stream counts as encrypted only for 1. url is required.
        vodStream.setDrm(streamJson.getInt("drm") == 1);
        vodStream.setUrl(streamJson.getString("url"));
        return vodStream;
    }

    public static VodEventStream parseVodEventStream(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);

            // Both the event and the stream objects are required.
            VodEvent vodEvent = parseVodEvent(jsonObject.getJSONObject("event"));
            VodStream vodStream = parseVodStream(jsonObject.getJSONObject("stream"));

            VodEventStream vodEventStream = new VodEventStream();
            vodEventStream.setEvent(vodEvent);
            vodEventStream.setStream(vodStream);

            return vodEventStream;
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: VodEventStream", e);
        }
    }


    public static RegisterForDrmInfo parseRegisterForDrm(String response) {
        // The full response text is logged at debug level before parsing.
        Timber.d("register for drm response : " + response);
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<RegisterForDrmInfo> jsonAdapter = moshi.adapter(RegisterForDrmInfo.class);
        try {
            return jsonAdapter.fromJson(response);
        } catch (IOException e) {
            throw new IllegalArgumentException("Wrong API data format: register for drm", e);
        }
    }

    /**
     * Parse status message
     *
     * @param object json object with status and maybe message
     * @return status message if any otherwise null
     */
    private static String getStatusMsg(JSONObject object) {
        try {
            // status is required. Only 0 counts as failure, and it then requires an "error"
            // string. For example, {"status":1} gives null, while {"status":0,"error":"not
            // logged"} gives "not logged".
            int status = object.getInt("status");

            return (status == 0) ? object.getString("error") : null;

        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: status message", e);
        }
    }

    private static ErrorType strToErrorType(String errMsg) {
        // The lowercasing uses the default locale, so "Not Logged" maps to NOT_LOGGED. Unknown
        // texts give UNKNOWN_ERROR.
        errMsg = errMsg.toLowerCase();
        switch (errMsg) {
            case "not logged": return ErrorType.NOT_LOGGED;
            case "unknown entry": return ErrorType.UNKNOWN_ENTRY;
        }

        return ErrorType.UNKNOWN_ERROR;
    }

    public static Result getResult(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A null message means success. Any error text is mapped to an ErrorType.
            String errMsg = getStatusMsg(jsonObject);

            if (errMsg == null) {
                return new Result(true); // success
            } else {
                ErrorType errorType = strToErrorType(errMsg);
                return new Result(errorType);
            }
        } catch (JSONException e) {
            throw new RuntimeException("Wrong API data format: status message", e);
        }
    }

    /**
     * Holds either success with no error type, or failure with an error type. Result(false) gives
     * a failure whose error type is null.
     */
    public static class Result {
        private final boolean mSuccess;
        private final ErrorType mErrorType;

        public Result(boolean success) {
            mSuccess = success;
            mErrorType = null;
        }

        public Result(ErrorType errorType) {
            mSuccess = false;
            mErrorType = errorType;
        }

        public boolean isSuccess() {
            return mSuccess;
        }

        public ErrorType getErrorType() {
            return mErrorType;
        }
    }

    /**
     * The first constructor stores the collections it is given by reference.
     */
    public static class PlaylistData {
        private final Map<String, Channel> channelIdToChannel;
        private final List<Channel> tvChannels;
        private final List<Channel> radioChannels;
        private final Set<Channel> pinLockedChannels;
        private final Map<String, Integer> channelIdToNumber;

        public PlaylistData(Map<String, Channel> channelIdToChannel, List<Channel> tvChannels, List<Channel> radioChannels, Set<Channel> pinLockedChannels, Map<String, Integer> channelIdToNumber) {
            this.channelIdToChannel = channelIdToChannel;
            this.tvChannels = tvChannels;
            this.radioChannels = radioChannels;
            this.pinLockedChannels = pinLockedChannels;
            this.channelIdToNumber = channelIdToNumber;
        }

        /**
         * Used when parsing finds no channels. These collections are immutable, so callers must
         * not add to them.
         */
        public PlaylistData() {
            this.channelIdToChannel = Collections.emptyMap();
            this.tvChannels = Collections.emptyList();
            this.radioChannels = Collections.emptyList();
            this.pinLockedChannels = Collections.emptySet();
            this.channelIdToNumber = Collections.emptyMap();
        }

        public Map<String, Channel> getChannelIdToChannel() {
            return channelIdToChannel;
        }

        public List<Channel> getTvChannels() {
            return tvChannels;
        }

        public List<Channel> getRadioChannels() {
            return radioChannels;
        }

        public Set<Channel> getPinLockedChannels() {
            return pinLockedChannels;
        }

        public Map<String, Integer> getChannelIdToNumber() {
            return channelIdToNumber;
        }
    }

    public enum ErrorType {
        NOT_LOGGED,
        UNKNOWN_ENTRY,
        UNKNOWN_ERROR,
    }

    /**
     * parsePvr calls this once per record, before the rules and lookup maps are attached to the
     * Pvr.
     */
    public interface RecordHandler {
        void handle(Record record, Pvr pvr);
    }

    public static <T> T parse(Class<T> clazz, String input) {
        return parse(clazz, input, null);
    }

    public static <T> T parse(Class<T> clazz, String input, String root) {
        // Void.class short-circuits to null without reading the input.
        if (clazz == Void.class) {
            return null;
        }

        T result = null;

        try {
            // With a root name, only that nested object is serialised back to text and parsed. A
            // missing root key throws a JSONException, which is wrapped below.
            if (root != null) {
                JSONObject responseJson = new JSONObject(input);
                responseJson = responseJson.getJSONObject(root);
                input = responseJson.toString();
            }

            // This Moshi instance includes the Kotlin adapter factory, unlike the pairing and DRM
            // parsers. It is built on each call.
            Moshi moshi = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build();
            JsonAdapter<T> jsonAdapter = moshi.adapter(clazz);
            result = jsonAdapter.fromJson(input);
        } catch (JSONException | IOException e) {
            // The message names the target class, for example "Could not parse User object".
            throw new RuntimeException("Could not parse " + clazz.getSimpleName() + " object", e);
        }

        return result;
    }
}
