/*
 * Exposes the client's server calls as RxJava 1 Observables. Each call builds a relative path with
 * query parameters and turns the response body into a model, a raw string, a flag or an
 * ApiCallResult. Three request paths coexist. Most methods wrap a Request from generateApiRequest
 * or generateVodApiRequest in Observable.create with CallOnSubscribe and an anonymous Response
 * whose success(content) parses the body. The login, pairing, unpairing and account-link calls
 * hand an okhttp Call to one shared ResultStatusHandlingRunner and map its outcome through
 * CallRunnerMappers, while the web-login, shopping and timed-data calls go through mRequestFactory
 * and mApiCallMapper. Overload chains fill omitted arguments with null, -1 or false and end in one
 * method that assembles the query.
 */
package cz.garrolix.androidapi;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import cz.garrolix.androidapi.callrunner.ApiCallResult;
import cz.garrolix.androidapi.callrunner.CallRunnerMappers;
import cz.garrolix.androidapi.callrunner.ResultStatusCallResult;
import cz.garrolix.androidapi.callrunner.ResultStatusHandlingRunner;
import cz.garrolix.androidapi.model.Channel;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidapi.model.Pvr;
import cz.garrolix.androidapi.model.Record;
import cz.garrolix.androidapi.model.RegisterForDrmInfo;
import cz.garrolix.androidapi.model.Rule;
import cz.garrolix.androidapi.model.StreamQuality;
import cz.garrolix.androidapi.model.StreamType;
import cz.garrolix.androidapi.model.TimeShift;
import cz.garrolix.androidapi.model.response.AddShoppingOrderItemResponse;
import cz.garrolix.androidapi.model.response.CreatePairingResponse;
import cz.garrolix.androidapi.model.response.FinishPairingResponse;
import cz.garrolix.androidapi.model.response.UserInfoResponse;
import cz.garrolix.androidapi.model.response.WebLoginTokenResponse;
import cz.garrolix.androidapi.model.shopping.ShoppingItem;
import cz.garrolix.androidapi.model.shopping.ShoppingOrderStatus;
import cz.garrolix.androidapi.model.vod.VodCategory;
import cz.garrolix.androidapi.model.vod.VodCategoryFilter;
import cz.garrolix.androidapi.model.vod.VodEntry;
import cz.garrolix.androidapi.model.vod.VodEntryFilter;
import cz.garrolix.androidapi.model.vod.VodEntryFull;
import cz.garrolix.androidapi.model.vod.VodEvent;
import cz.garrolix.androidapi.model.vod.VodEventStream;
import cz.garrolix.androidapi.model.vod.VodOrder;
import cz.garrolix.androidapi.model.vod.VodOrderSubscription;
import cz.garrolix.androidapi.util.MiscUtils;
import cz.garrolix.androidapi.util.Parser;
import cz.garrolix.androidapi.util.timedData.TimedData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Request;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import rx.Observable;

public class ApiCalls extends ApiNew {
    /**
     * Query key for the shopping item id, shared by getShoppingItemDetail and addShoppingOrderItem
     * so both send the same parameter name.
     */
    public static final String ITEM_ID = "itemId";

    /**
     * One runner per ApiCalls instance, shared by deviceLogin, the three pairing calls,
     * deletePairing, deletePairingLegacy and linkAccount; each of them creates its Call eagerly
     * and passes it to this runner.
     */
    private ResultStatusHandlingRunner mResultStatusHandlingRunner = new ResultStatusHandlingRunner();

    /**
     * Reduces the time response to its DateTime; use getTimeData when the rest of
     * ResponseHandler.TimeData is needed.
     */
    public Observable<DateTime> getTime() {
        return getTimeData().map(timeData -> timeData.getTime());
    }

    public Observable<ResponseHandler.TimeData> getTimeData()  {
        // getTime and getTimeData both reach this endpoint, and parsing is left entirely to
        // ResponseHandler.handleTime.
        Request request = generateApiRequest("time/");
        // The Request is built when the method runs, but Observable.create defers the OnSubscribe
        // until subscription, so each subscription, including a resubscription by retryWhen,
        // invokes CallOnSubscribe afresh.
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<ResponseHandler.TimeData>() {
            @Override
            public ResponseHandler.TimeData success(String content) {
                return ResponseHandler.handleTime(content);
            }
        }));
    }

    public Observable<Boolean> keepAlive() {
        Request request = generateApiRequest("keepalive");
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Boolean>() {
            // Any body counts as success and yields true without being inspected, so this
            // Observable only reports failure through an error from CallOnSubscribe.
            public Boolean success(String content) {
                return true;
            }
        }));
    }

    /**
     * retryWhen resubscribes to keepAlive, which reruns its CallOnSubscribe, whenever
     * RetryWithDelay, configured with maxRetries and retryDelayMs, lets an error through as a
     * retry signal.
     */
    public Observable<Boolean> keepAliveWithRetry(int maxRetries, int retryDelayMs) {
        return keepAlive()
                .retryWhen(new RetryWithDelay(maxRetries, retryDelayMs));

    }

    public Observable<Boolean> keepAliveWithRetry() {
        // Same as the two-argument form with 2 as maxRetries and 1000 as retryDelayMs;
        // deviceLoginSync defaults to the same pair.
        return keepAlive()
                .retryWhen(new RetryWithDelay(2,1000));
    }

    public Observable<ApiCallResult<String>> deviceLogin(String deviceId, String hashedPassword, String version) {
        // deviceId, password, version and language are URL-encoded while mUnit is appended as it
        // stands. The language is read from MiscUtils.getSystemLanguageISO639 when this method
        // runs, not when the Observable is subscribed.
        Request request = generateApiRequest("device-login?deviceId=" + MiscUtils.urlEncode(deviceId) +
                "&password=" + MiscUtils.urlEncode(hashedPassword) +
                "&version=" + MiscUtils.urlEncode(version) +
                "&lang=" + MiscUtils.urlEncode(MiscUtils.getSystemLanguageISO639()) +
                "&unit=" + mUnit
        );

        // Unlike the CallOnSubscribe path, the okhttp Call is created here at once;
        // CallRunnerMappers.loginMapper then turns the runner's result into an ApiCallResult
        // carrying a String.
        Call call = mClient.newCall(request);
        return mResultStatusHandlingRunner
                .run(call)
                .map(CallRunnerMappers.loginMapper);
    }

    /**
     * Blocks the calling thread until deviceLogin emits, including any retry delays.
     * toBlocking().first() rethrows an error that outlasts the retries and throws if the
     * Observable completes without an item, so callers need a background thread and exception
     * handling.
     */
    public ApiCallResult<String> deviceLoginSync(String deviceId, String hashedPassword, String version, int maxRetries, int retryDelayMs) {
        return deviceLogin(deviceId, hashedPassword, version)
                .retryWhen(new RetryWithDelay(maxRetries, retryDelayMs))
                .toBlocking().first();
    }

    public ApiCallResult<String> deviceLoginSync(String deviceId, String hashedPassword, String version) {
        // Defaults to 2 retries and 1000 as the delay, the same values keepAliveWithRetry() uses.
        return deviceLoginSync(deviceId, hashedPassword, version, 2, 1000);
    }

    public Observable<ApiCallResult<CreatePairingResponse>> createPairing(String username, String hashedPassword, String type, String serial, boolean defaultDeviceName) {
        // type and mUnit are appended raw while the other values are URL-encoded. product is the
        // device product name from MiscUtils rather than a caller value, and checkLimit is 1 when
        // defaultDeviceName is true and 0 otherwise.
        Request request = generateApiRequest("create-pairing?username=" + MiscUtils.urlEncode(username) +
                "&password=" + MiscUtils.urlEncode(hashedPassword) +
                "&type=" + type +
                "&serial=" + MiscUtils.urlEncode(serial) +
                "&product=" + MiscUtils.urlEncode(MiscUtils.getProductName()) +
                "&unit=" + mUnit +
                "&checkLimit=" + (defaultDeviceName ? "1" : "0")
        );

        Call call = mClient.newCall(request);
        return mResultStatusHandlingRunner
                .run(call)
                .map(CallRunnerMappers.createPairingMapper);
    }

    public Observable<ApiCallResult<CreatePairingResponse>> createOAuthPairing(String thirdPartyType, String hashedPassword, String accessToken, String type, String serial, boolean defaultDeviceName) {
        // Reuses the create-pairing endpoint but identifies the user through accessService,
        // userRemoteId and accessToken instead of username and password; the hashedPassword
        // argument is what is sent as userRemoteId, and showEmail is always 1.
        Request request = generateApiRequest("create-pairing?accessService=" + MiscUtils.urlEncode(thirdPartyType) +
                "&userRemoteId=" + MiscUtils.urlEncode(hashedPassword) +
                "&accessToken=" + MiscUtils.urlEncode(accessToken) +
                "&type=" + type +
                "&serial=" + MiscUtils.urlEncode(serial) +
                "&product=" + MiscUtils.urlEncode(MiscUtils.getProductName()) +
                "&unit=" + mUnit +
                "&checkLimit=" + (defaultDeviceName ? "1" : "0") +
                "&showEmail=" + MiscUtils.urlEncode("1")
        );

        Call call = mClient.newCall(request);
        return mResultStatusHandlingRunner
                .run(call)
                .map(CallRunnerMappers.createPairingMapper);
    }

    public Observable<ApiCallResult<CreatePairingResponse>> createDemoPairing(String type, String serial) {
        // Sends only device identity (type, serial, product, unit) and no credentials; the outcome
        // goes through the same createPairingMapper as the other pairing calls.
        Request request = generateApiRequest("create-demo-pairing?" +
                "type=" + type +
                "&serial=" + MiscUtils.urlEncode(serial) +
                "&product=" + MiscUtils.urlEncode(MiscUtils.getProductName()) +
                "&unit=" + mUnit
        );

        Call call = mClient.newCall(request);
        return mResultStatusHandlingRunner
                .run(call)
                .map(CallRunnerMappers.createPairingMapper);
    }

    /**
     * Returns Observable.just(false) without any request when either argument is null. Otherwise
     * success becomes true and every failure becomes an onError carrying HttpRequestException, so
     * callers must handle errors rather than read a false value; deletePairing instead emits the
     * mapped ApiCallResult.
     */
    @Deprecated
    public Observable<Boolean> deletePairingLegacy(String deviceId, String hashedPassword)  {
        if(deviceId != null && hashedPassword != null) {
            Request request = generateApiRequest("delete-pairing/?deviceId=" +
                    MiscUtils.urlEncode(deviceId) +
                    "&password=" + MiscUtils.urlEncode(hashedPassword) +
                    "&unit=" + mUnit);

            Call call = mClient.newCall(request);
            return mResultStatusHandlingRunner
                    .run(call)
                    .map(apiCallResult -> {
                        if (apiCallResult.isSuccess()) {
                            return true;
                        } else {
                            // NETWORK_ERROR gets a fixed connection message, SERVER_ERROR passes
                            // the server text from getErrorMsg, and any other non-success result
                            // is reported as unparsable; all three pass 0 as the last argument.
                            if (apiCallResult.getResult() == ResultStatusCallResult.Result.NETWORK_ERROR) {
                                throw new HttpRequestException("deletePairing", "cannot connect to API server", 0);
                            } else if (apiCallResult.getResult() == ResultStatusCallResult.Result.SERVER_ERROR) {
                                throw new HttpRequestException("deletePairing", apiCallResult.getErrorMsg(), 0);
                            } else {
                                throw new HttpRequestException("deletePairing", "unable to parse result from API server", 0);
                            }
                        }
                    });
        }
        return Observable.just(false);
    }

    /**
     * A null deviceId or password short-circuits to a successful stub without contacting the
     * server, so the result alone does not show whether a request was made; otherwise voidMapper
     * reduces the outcome to status only.
     */
    public Observable<ApiCallResult<?>> deletePairing(String deviceId, String hashedPassword)  {
        if(deviceId != null && hashedPassword != null) {
            Request request = generateApiRequest("delete-pairing/?deviceId=" +
                    MiscUtils.urlEncode(deviceId) +
                    "&password=" + MiscUtils.urlEncode(hashedPassword) +
                    "&unit=" + mUnit);

            Call call = mClient.newCall(request);
            return mResultStatusHandlingRunner
                    .run(call)
                    .map(CallRunnerMappers.voidMapper);
        }
        return Observable.just(ApiCallResult.createSuccessfulStub());
    }

    public Observable<FinishPairingResponse> finishPairing(String pin, String deviceName, String deviceId) {
        // type comes from the instance's mDeviceType instead of a parameter; deviceId is sent as
        // serial and deviceName as product. The body is parsed by
        // ResponseHandler.handleFinishPairing, not by the runner and mappers the other pairing
        // calls use.
        Request request = generateApiRequest("finish-pairing?" +
                "type=" + MiscUtils.urlEncode(mDeviceType) +
                "&pin=" + MiscUtils.urlEncode(pin) +
                "&serial=" + MiscUtils.urlEncode(deviceId) +
                "&product=" + MiscUtils.urlEncode(deviceName)
        );

        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<FinishPairingResponse>() {
            public FinishPairingResponse success(String content) {
                return ResponseHandler.handleFinishPairing(content);
            }
        }));
    }

    public Observable<ApiCallResult<Void>> linkAccount(String accessService, String accessToken) {
        // Both values are URL-encoded; voidMapper leaves an ApiCallResult with no payload, so only
        // its status carries information.
        Request request = generateApiRequest("link-account?" +
                "accessService=" + MiscUtils.urlEncode(accessService) +
                "&accessToken=" + MiscUtils.urlEncode(accessToken)
        );

        Call call = mClient.newCall(request);
        return mResultStatusHandlingRunner
                .run(call)
                .map(CallRunnerMappers.voidMapper);
    }

    /**
     * Starts web login, without optional URL redirection.
     */
    public Observable<WebLoginTokenResponse> webLoginUsingToken() {
        return webLoginUsingToken(null);
    }

    public Observable<WebLoginTokenResponse> webLoginUsingToken(String url) {
        // paramIf leaves the url parameter out entirely when url is null, which is how the
        // no-argument overload omits redirection; mApiCallMapper maps the body to
        // WebLoginTokenResponse.
        Request request = mRequestFactory.on(ApiType.API)
                .request("web-login-token")
                .paramIf(url != null, "url", url)
                .build();
        return mApiCallMapper.map(request, WebLoginTokenResponse.class);
    }

    public Observable<String> reportVersion(String version) {
        // The report key is fixed to version and only the value is URL-encoded; the raw response
        // body is emitted unparsed.
        Request request = generateApiRequest("report?key=version&value=" + MiscUtils.urlEncode(version));
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<String>() {
            @Override
            public String success(String content) {
                return content;
            }
        }));
    }

    /**
     * Maps each Capability to its wire name. A constant added to Capability without a case here
     * throws IllegalArgumentException as soon as a request that includes it is built.
     */
    private String capabilityToStr(Capability capability) {
        switch (capability) {
            case HEVC:
                return "h265";
            case ADAPTIVE:
                return "adaptive";
            default:
                throw new IllegalArgumentException("Unknown capability: " + capability);
        }
    }

    /**
     * Joins the wire names with commas, then deletes the last character to drop the trailing
     * comma: a set of HEVC and ADAPTIVE builds h265,adaptive, and ends as h265,adaptive, in the
     * set's iteration order. The early return for null or empty keeps that delete from running on
     * an empty builder, where the start index would be -1.
     */
    private String capabilitiesToStr(@Nullable Set<Capability> capabilities) {
        if(capabilities == null || capabilities.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for(Capability capability: capabilities) {
            builder.append(capabilityToStr(capability));
            builder.append(",");
        }
        return builder.delete(builder.length() - 1, builder.length()).toString();
    }

    public Observable<String> readPlaylist(String epgType, String quality, String streamType, @Nullable String drm, @Nullable Set<Capability> capabilities) {
        // epgType and quality are URL-encoded, but streamType and drm are appended as given, so
        // they must already be valid in a query string.
        String request = "playlist?uuid=" + MiscUtils.urlEncode(epgType) +
                "&format=" + streamType + "&quality=" + MiscUtils.urlEncode(quality);
        // drm is skipped when null or empty, while capabilities below is skipped only when null;
        // an empty set still sends capabilities with an empty value.
        if(!TextUtils.isEmpty(drm)) {
            request = request + "&drm=" + drm;
        }
        if(capabilities != null) {
            request = request + "&capabilities=" + capabilitiesToStr(capabilities);
        }
        Request generatedRequest = generateApiRequest(request);
        return Observable.create(new CallOnSubscribe<>(generatedRequest, mClient, new Response<String>() {
            @Override
            public String success(String content) {
                return content;
            }
        }));
    }

    public Observable<String> readPlaylist(String epgType, String quality, String streamType, @Nullable String drm) {
        // Passing null capabilities leaves that parameter out, and the three-argument form below
        // also passes null drm, so neither appears in the query.
        return readPlaylist(epgType, quality, streamType, drm, null);
    }

    public Observable<String> readPlaylist(String epgType, String quality, String streamType) {
        return readPlaylist(epgType, quality, streamType, null);
    }

    public Observable<String> getPvr() {
        // Emits the PVR body untouched; getPvrObject reaches the same endpoint and parses it.
        Request request = generateApiRequest("get-pvr/");
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<String>() {
            @Override
            public String success(String content) {
                return content;
            }
        }));
    }

    /**
     * Returns object representation of PVR.
     */
    public Observable<Pvr> getPvrObject(Parser.RecordHandler recordHandler) {
        // recordHandler goes straight to Parser.parsePvr; the rule and record lookups in this
        // class pass null for it.
        Request request = generateApiRequest("get-pvr/");
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Pvr>() {
            @Override
            public Pvr success(String content) {
                return Parser.parsePvr(content, recordHandler);
            }
        }));
    }

    public Observable<String> getUserInfo() {
        // Raw body of the user info endpoint; getUserInfoObject sends the same request and parses
        // it with Parser.parseUserInfo.
        Request request = generateApiRequest("get-user-info/");
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<String>() {
            @Override
            public String success(String content) {
                return content;
            }
        }));
    }

    public Observable<UserInfoResponse> getUserInfoObject() {
        Request request = generateApiRequest("get-user-info/");
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<UserInfoResponse>() {
            @Override
            public UserInfoResponse success(String content) {
                return Parser.parseUserInfo(content);
            }
        }));
    }

    /**
     * Appends &key=value with the value URL-encoded, or returns url unchanged when value is null
     * or empty. It always uses &, so url must already contain ? and a first parameter, as the
     * playlist and timeshift paths do.
     */
    private String addParameterIfNotEmpty(@NonNull String url, @NonNull String key, @Nullable String value) {
        if(!MiscUtils.isStringEmptyOrNull(value)) {
            url = url + "&" + key + "=" + MiscUtils.urlEncode(value);
        }
        return url;
    }

    /**
     * drmFormat is sent under the drmFormat key and drmType under drm; the two helpers differ only
     * in that key.
     */
    private String addDrmFormatIfNotEmpty(@NonNull String url, @Nullable String drmFormat) {
        return addParameterIfNotEmpty(url, "drmFormat", drmFormat);
    }

    private String addDrmTypeIfNotEmpty(@NonNull String url, @Nullable String drmType) {
        return addParameterIfNotEmpty(url, "drm", drmType);
    }

    public Observable<Parser.PlaylistData> getPlaylist(String epgType, int quality, boolean adultChannels, @Nullable String drmFormat, @Nullable String drmType, @Nullable Set<Capability> capabilities, boolean whiteLogo) {
        // Shorter getPlaylist overloads pass null for drmFormat, drmType and capabilities and
        // false for whiteLogo and chromeCast, each delegating until this eight-argument form is
        // reached.
        return getPlaylist(epgType, quality, adultChannels, drmFormat, drmType, capabilities, whiteLogo, false);
    }

    public Observable<Parser.PlaylistData> getPlaylist(String epgType, int quality, boolean adultChannels, @Nullable String drmFormat, @Nullable String drmType, @Nullable Set<Capability> capabilities, boolean whiteLogo, boolean chromeCast) {
        // Unlike readPlaylist, the format comes from the instance's mStreamTypeLinear, not a
        // parameter, and quality is an int index sent as its decimal string.
        String request = "playlist?uuid=" + MiscUtils.urlEncode(epgType) +
                "&format=" + MiscUtils.urlEncode(mStreamTypeLinear) +
                "&quality=" + MiscUtils.urlEncode(String.valueOf(quality));
        request = addDrmFormatIfNotEmpty(request, drmFormat);
        request = addDrmTypeIfNotEmpty(request, drmType);
        // As in readPlaylist, null omits capabilities while an empty set sends an empty value;
        // whitelogo=1 and cast=chromecast are added only when their flags are true.
        if(capabilities != null) {
            request = request + "&capabilities=" + capabilitiesToStr(capabilities);
        }
        if(whiteLogo) {
            request = request + "&whitelogo=1";
        }
        if (chromeCast) {
            request = request + "&cast=chromecast";
        }
        Request generatedRequest = generateApiRequest(request);
        return Observable.create(new CallOnSubscribe<>(generatedRequest, mClient, new Response<Parser.PlaylistData>() {
            @Override
            public Parser.PlaylistData success(String content) {
                // adultChannels is not sent to the server; it only steers
                // Parser.parsePlaylistLegacy when the body is parsed.
                return Parser.parsePlaylistLegacy(content, adultChannels);
            }
        }));
    }

    public Observable<Parser.PlaylistData> getPlaylist(String epgType, int quality, boolean adultChannels, @Nullable String drmFormat, @Nullable String drmType, @Nullable Set<Capability> capabilities) {
        return getPlaylist(epgType, quality, adultChannels, drmFormat, drmType, capabilities, false);
    }

    public Observable<Parser.PlaylistData> getPlaylist(String epgType, int quality, boolean adultChannels, @Nullable String drmFormat, @Nullable String drmType) {
        return getPlaylist(epgType, quality, adultChannels, drmFormat, drmType, null);
    }

    /**
     * Shortest form: no DRM format or type, no capabilities, no white logo and no casting.
     */
    public Observable<Parser.PlaylistData> getPlaylist(String epgType, int quality, boolean adultChannels) {
        return getPlaylist(epgType, quality, adultChannels, null, null);
    }

    public Observable<List<StreamQuality>> getStreamQualitiesList() {
        // Same endpoint as getStreamQualities, but this one parses the body into StreamQuality
        // objects.
        Request request = generateApiRequest("get-stream-qualities/");
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<List<StreamQuality>>() {
            @Override
            public List<StreamQuality> success(String content) {
                return Parser.parseStreamQualities(content);
            }
        }));
    }

    public Observable<String> getStreamQualities() {
        Request request = generateApiRequest("get-stream-qualities/");
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<String>() {
            @Override
            public String success(String content) {
                return content;
            }
        }));
    }

    public Observable<String> getDayEpg(DateTime startDate) {
        DateTimeFormatter dtfOut = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm");
        // withTimeAtStartOfDay moves the start to midnight before it is printed in the DateTime's
        // own zone, and 1439 is 24 × 60 − 1 minutes, so a start at 15:42 becomes 00:00 and the
        // window reaches 23:59 of the same day.
        Request request = generateApiRequest("epg?time=" + MiscUtils.urlEncode(dtfOut.print(startDate.withTimeAtStartOfDay())) + "&duration=1439&detail=1");
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<String>() {
            @Override
            public String success(String content) {
                return content;
            }
        }));
    }

    public Observable<Map<Channel, List<Program>>> getDayEpgObject(DateTime startDate) {
        DateTimeFormatter dtfOut = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm");
        // Same request as getDayEpg, parsed by Parser.parseEpgLegacy into programs grouped by
        // channel.
        Request request = generateApiRequest("epg?time=" + MiscUtils.urlEncode(dtfOut.print(startDate.withTimeAtStartOfDay())) + "&duration=1439&detail=1");
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Map<Channel, List<Program>>>() {
            @Override
            public Map<Channel, List<Program>> success(String content) {
                return Parser.parseEpgLegacy(content);
            }
        }));
    }

    public Observable<Map<Channel,List<Program>>> getCurrentWindowEpg(DateTime startDate) {
        DateTimeFormatter dtfOut = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm");
        // startDate is used as given, not moved to midnight, and the pattern drops seconds, so
        // 15:42:30 asks for the 60 minutes from 15:42.
        Request request = generateApiRequest("epg?time=" + MiscUtils.urlEncode(dtfOut.print(startDate)) + "&duration=60&detail=1");
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Map<Channel,List<Program>>>() {
            @Override
            public Map<Channel,List<Program>> success(String content) {
                return Parser.parseEpgLegacy(content);
            }
        }));
    }

    public Observable<Map<Channel,List<Program>>> getChannelDayEpg(Channel channel, DateTime startDate) {
        DateTimeFormatter dtfOut = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm");
        // The same whole-day window as getDayEpg, limited to one channel by its URL-encoded id.
        Request request = generateApiRequest("epg?time=" + MiscUtils.urlEncode(dtfOut.print(startDate.withTimeAtStartOfDay())) + "&duration=1439&detail=1&channels=" + MiscUtils.urlEncode(channel.id));
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Map<Channel,List<Program>>>() {
            @Override
            public Map<Channel,List<Program>> success(String content) {
                return Parser.parseEpgLegacy(content);
            }
        }));
    }

    public Observable<List<Program>> searchEpg(String query) {
        // Null and queries of two characters or fewer return an empty list at once without a
        // request: ab yields an empty list, abc is sent.
        if(query == null || query.length() <= 2) {
            return Observable.just(Collections.emptyList());
        }

        Request request = generateApiRequest("epg-search?query=" + MiscUtils.urlEncode(query) + "&detail=0");
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<List<Program>>() {
            @Override
            public List<Program> success(String content) {
                return Parser.parseSearchEpg(content);
            }
        }));
    }

    public Observable<Void> createRule(String pid) {
        Request request = generateApiRequest("create-rule?eventId=" + MiscUtils.urlEncode(pid));
        // The body is ignored and null is emitted; createRuleAndGetId sends the same request and
        // parses the new rule id from it.
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Void>() {
            @Override
            public Void success(String content) {
                return null;
            }
        }));
    }

    public Observable<Integer> createRuleAndGetId(String pid) {
        Request request = generateApiRequest("create-rule?eventId=" + MiscUtils.urlEncode(pid));
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Integer>() {
            @Override
            public Integer success(String content) {
                return Parser.parseCreateRuleResponse(content);
            }
        }));
    }

    /**
     * The Integer id is turned into text for getRuleById; String.valueOf on a null Integer would
     * pass the text null, and what happens for an absent rule depends on Pvr.
     */
    static Rule ruleFromPvr(Integer ruleId, Pvr pvr) {
        return pvr.getRuleById(String.valueOf(ruleId));
    }

    public Observable<Rule> createRuleAndGet(String pid) {
        // zipWith pairs the first id from create-rule with the first Pvr from a separate get-pvr
        // request and combines them in ruleFromPvr; if either source completes without an item,
        // nothing is emitted.
        return createRuleAndGetId(pid).zipWith(
            getPvrObject(null),
            ApiCalls::ruleFromPvr
        );
    }

    public Observable<Void> deleteRule(String ruleId) {
        // As with createRule, only success or failure of the call matters and the emitted value is
        // null.
        Request request = generateApiRequest("delete-rule?ruleId=" + MiscUtils.urlEncode(ruleId));
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Void>() {
            @Override
            public Void success(String content) {
                return null;
            }
        }));
    }

    public Observable<TimeShift> getTimeShift(String eventId, String format, @Nullable String drmFormat, @Nullable String drmType) {
        // Event timeshift overloads default capabilities to null, maxVideoQualityIndex to -1 and
        // chromeCast to false before reaching the seven-argument form.
        return getTimeShift(eventId, format, drmFormat, drmType, null);
    }

    public Observable<TimeShift> getTimeShift(String eventId, String format, @Nullable String drmFormat, @Nullable String drmType, @Nullable Set<Capability> capabilities) {
        return getTimeShift(eventId, format, drmFormat, drmType, capabilities, -1);
    }

    public Observable<TimeShift> getTimeShift(String eventId, String format, @Nullable String drmFormat, @Nullable String drmType, @Nullable Set<Capability> capabilities, int maxVideoQualityIndex) {
        return getTimeShift(eventId, format, drmFormat, drmType, capabilities, maxVideoQualityIndex, false);
    }

    public Observable<TimeShift> getTimeShift(String eventId, String format, @Nullable String drmFormat, @Nullable String drmType, @Nullable Set<Capability> capabilities, int maxVideoQualityIndex, boolean chromeCast) {
        // format and eventId are appended without URL encoding, unlike recordId in
        // getRecordTimeShift, so both must already be valid in a query string.
        String request = "event-timeshift?format=" + format + "&eventId=" + eventId;
        request = addDrmFormatIfNotEmpty(request, drmFormat);
        request = addDrmTypeIfNotEmpty(request, drmType);
        if(capabilities!=null) {
            request = request + "&capabilities=" + capabilitiesToStr(capabilities);
        }
        // -1 is the sentinel for no quality cap and leaves the parameter out; any other value,
        // including 0, is sent.
        if (maxVideoQualityIndex != -1) {
            request = request + "&quality=" + maxVideoQualityIndex;
        }
        if (chromeCast) {
            request = request + "&cast=chromecast";
        }
        Request generatedRequest = generateApiRequest(request);
        return Observable.create(new CallOnSubscribe<>(generatedRequest, mClient, new Response<TimeShift>() {
            @Override
            public TimeShift success(String content) {
                TimeShift timeShift = Parser.parseTimeShift(content);
                // The stream type is set after parsing from the requested format string,
                // overriding whatever the parser may have stored.
                timeShift.setStreamType(StreamType.getStreamTypeByString(format));
                return timeShift;
            }
        }));
    }

    public Observable<TimeShift> getTimeShift(String eventId, String format) {
        return getTimeShift(eventId, format, null, null);
    }

    public Observable<TimeShift> getTimeShift(String eventId, boolean startOver, @Nullable String drmFormat, @Nullable String drmType) {
        // startOver picks mStreamTypeStartOver, otherwise mStreamTypeNonLinear; the chosen string
        // then travels through the format-based overloads with no capabilities or quality cap.
        String format = startOver ? mStreamTypeStartOver : mStreamTypeNonLinear;
        return getTimeShift(eventId, format, drmFormat, drmType);
    }

    public Observable<TimeShift> getTimeShift(String eventId, boolean startOver) {
        return getTimeShift(eventId, startOver, null, null);
    }

    public Observable<RegisterForDrmInfo> registerForDrm(String drmType) {
        // drmType is appended without encoding; the body is parsed into RegisterForDrmInfo.
        Request request = generateApiRequest("register-for-drm?type=" + drmType);
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<RegisterForDrmInfo>() {
            @Override
            public RegisterForDrmInfo success(String content) {
                RegisterForDrmInfo info = Parser.parseRegisterForDrm(content);
                return info;
            }
        }));
    }

    public Observable<Boolean> unregisterFromDrm() {
        Request request = generateApiRequest("unregister-from-drm");
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Boolean>() {
            @Override
            public Boolean success(String content) {
                // Emits the success flag Parser.getResult reads from the body rather than a parsed
                // payload.
                return Parser.getResult(content).isSuccess();
            }
        }));
    }

    public Observable<Boolean> isPinLocked() {
        Request request = generateApiRequest("is-pin-locked/");
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Boolean>() {
            @Override
            public Boolean success(String content) {
                // Parser.parseIsPinLocked turns the body into the emitted Boolean.
                return Parser.parseIsPinLocked(content);
            }
        }));
    }

    public Observable<List<Channel>> pinLock() {
        Request request = generateApiRequest("pin-lock/");
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<List<Channel>>() {
            @Override
            public List<Channel> success(String content) {
                // pinLock and pinUnlock share Parser.parsePinLock and emit its channel list; the
                // deprecated legacy variants parse the same bodies into PlaylistData instead.
                return Parser.parsePinLock(content);
            }
        }));
    }

    /**
     * Same request as pinLock, parsed as a legacy playlist with adultChannels false, while
     * pinUnlockLegacy passes true.
     */
    @Deprecated
    public Observable<Parser.PlaylistData> pinLockLegacy() {
        Request request = generateApiRequest("pin-lock/");
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Parser.PlaylistData>() {
            @Override
            public Parser.PlaylistData success(String content) {
                return Parser.parsePlaylistLegacy(content, false);
            }
        }));
    }

    public Observable<List<Channel>> pinUnlock(String pin) {
        // Only the pin varies; whitelogo is always 1 for both unlock variants.
        Request request = generateApiRequest("pin-unlock?pin=" + MiscUtils.urlEncode(pin) + "&whitelogo=" + MiscUtils.urlEncode("1"));
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<List<Channel>>() {
            @Override
            public List<Channel> success(String content) {
                return Parser.parsePinLock(content);
            }
        }));
    }

    @Deprecated
    public Observable<Parser.PlaylistData> pinUnlockLegacy(String pin) {
        // Same request as pinUnlock, parsed as a legacy playlist with adultChannels true.
        Request request = generateApiRequest("pin-unlock?pin=" + MiscUtils.urlEncode(pin) + "&whitelogo=" + MiscUtils.urlEncode("1"));
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Parser.PlaylistData>() {
            @Override
            public Parser.PlaylistData success(String content) {
                return Parser.parsePlaylistLegacy(content, true);
            }
        }));
    }

    public Observable<Void> recordEvent(String eventId) {
        Request request = generateApiRequest("record-event?eventId=" + MiscUtils.urlEncode(eventId));
        // The body is discarded and null is emitted; recordEventAndGetId sends the same request
        // and parses the new record id.
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Void>() {
            @Override
            public Void success(String content) {
                return null;
            }
        }));
    }

    public Observable<Integer> recordEventAndGetId(String eventId) {
        Request request = generateApiRequest("record-event?eventId=" + MiscUtils.urlEncode(eventId));
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Integer>() {
            @Override
            public Integer success(String content) {
                return Parser.parseRecordEventResponse(content);
            }
        }));
    }

    public Observable<Record> recordEventAndGet(String eventId) {
        // Same pattern as createRuleAndGet: the record id and a Pvr from a separate request are
        // zipped and matched in recordFromPvr.
        return recordEventAndGetId(eventId).zipWith(
            getPvrObject(null),
            ApiCalls::recordFromPvr
        );
    }

    /**
     * The Integer id is passed to getRecordById as text; a null Integer becomes the text null
     * through String.valueOf.
     */
    static Record recordFromPvr(Integer recordId, Pvr pvr) {
        return pvr.getRecordById(String.valueOf(recordId));
    }

    public Observable<Void> deleteRecord(String recordId) {
        Request request = generateApiRequest("delete-record?recordId=" + MiscUtils.urlEncode(recordId));
        // Only success or failure matters; the emitted value is null.
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Void>() {
            @Override
            public Void success(String content) {
                return null;
            }
        }));
    }

    public Observable<Void> prolongRecord(String recordId) {
        Request request = generateApiRequest("prolong-record?recordId=" + MiscUtils.urlEncode(recordId));
        // The body is ignored and null is emitted, so callers learn only whether the call failed.
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Void>() {
            @Override
            public Void success(String content) {
                return null;
            }
        }));
    }

    public Observable<Void> activateRule(String ruleId) {
        Request request = generateApiRequest("activate-rule?ruleId=" + MiscUtils.urlEncode(ruleId));
        // The body is ignored; activateRuleAndGet chains its PVR fetch on the item this emits.
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Void>() {
            @Override
            public Void success(String content) {
                return null;
            }
        }));
    }

    public Observable<Rule> activateRuleAndGet(String ruleId) {
        // flatMap starts the get-pvr request only after activateRule emits, then looks the rule up
        // by the same string id that was activated.
        return activateRule(ruleId).flatMap(unused -> getPvrObject(null))
                .map(pvr -> pvr.getRuleById(ruleId));
    }

    public Observable<TimeShift> getRecordTimeShift(String recordId, String format, @Nullable String drmFormat, @Nullable String drmType) {
        // Record timeshift overloads default capabilities to null, maxVideoQualityIndex to -1 and
        // chromeCast to false before reaching the seven-argument form.
        return getRecordTimeShift(recordId, format, drmFormat, drmType, null);
    }

    public Observable<TimeShift> getRecordTimeShift(String recordId, String format, @Nullable String drmFormat, @Nullable String drmType, @Nullable Set<Capability> capabilities) {
        return getRecordTimeShift(recordId, format, drmFormat, drmType, capabilities, -1);
    }

    public Observable<TimeShift> getRecordTimeShift(String recordId, String format, @Nullable String drmFormat, @Nullable String drmType, @Nullable Set<Capability> capabilities, int maxVideoQualityIndex) {
        return getRecordTimeShift(recordId, format, drmFormat, drmType, capabilities, maxVideoQualityIndex, false);
    }

    public Observable<TimeShift> getRecordTimeShift(String recordId, String format, @Nullable String drmFormat, @Nullable String drmType, @Nullable Set<Capability> capabilities, int maxVideoQualityIndex, boolean chromeCast) {
        // recordId is URL-encoded here while format is appended raw; the optional parameters
        // follow the same rules as in getTimeShift, including -1 meaning no quality cap.
        String request = "record-timeshift?format=" + format + "&recordId=" + MiscUtils.urlEncode(recordId);
        request = addDrmFormatIfNotEmpty(request, drmFormat);
        request = addDrmTypeIfNotEmpty(request, drmType);
        if(capabilities!=null) {
            request = request + "&capabilities=" + capabilitiesToStr(capabilities);
        }
        if (maxVideoQualityIndex != -1) {
            request = request + "&quality=" + maxVideoQualityIndex;
        }
        if (chromeCast) {
            request = request + "&cast=chromecast";
        }
        Request generatedRequest = generateApiRequest(request);
        return Observable.create(new CallOnSubscribe<>(generatedRequest, mClient, new Response<TimeShift>() {
            @Override
            public TimeShift success(String content) {
                TimeShift timeShift = Parser.parseTimeShift(content);
                // As for events, the stream type is set from the requested format after parsing.
                timeShift.setStreamType(StreamType.getStreamTypeByString(format));
                return timeShift;
            }
        }));
    }

    public Observable<TimeShift> getRecordTimeShift(String recordId, boolean startOver, @Nullable String drmFormat, @Nullable String drmType, Set<Capability> capabilities) {
        // The boolean overloads resolve startOver to a format in the seven-argument boolean form,
        // which then hands off to the format-based chain.
        return getRecordTimeShift(recordId, startOver, drmFormat, drmType, capabilities, -1);
    }


    public Observable<TimeShift> getRecordTimeShift(String recordId, boolean startOver, @Nullable String drmFormat, @Nullable String drmType, Set<Capability> capabilities, int maxVideoQualityIndex) {
        return getRecordTimeShift(recordId, startOver, drmFormat, drmType, capabilities, maxVideoQualityIndex, false);
    }

    public Observable<TimeShift> getRecordTimeShift(String recordId, boolean startOver, @Nullable String drmFormat, @Nullable String drmType, Set<Capability> capabilities, int maxVideoQualityIndex, boolean chromeCast) {
        // startOver picks mStreamTypeStartOver, otherwise mStreamTypeNonLinear.
        String format = startOver ? mStreamTypeStartOver : mStreamTypeNonLinear;
        return getRecordTimeShift(recordId, format, drmFormat, drmType, capabilities, maxVideoQualityIndex, chromeCast);
    }

    public Observable<TimeShift> getRecordTimeShift(String recordId, boolean startOver, @Nullable String drmFormat, @Nullable String drmType) {
        return getRecordTimeShift(recordId, startOver, drmFormat, drmType, null);
    }

    public Observable<TimeShift> getRecordTimeShift(String recordId, boolean startOver) {
        return getRecordTimeShift(recordId, startOver, null, null);
    }

    public Observable<TimeShift> getRecordTimeShift(String recordId, String format) {
        // Format-based shortest form with no DRM, no capabilities, no quality cap and no casting.
        return getRecordTimeShift(recordId, format, null, null);
    }

    /** Get information for item purchase
     */
    public Observable<ShoppingItem> getShoppingItemDetail(long itemId) {
        // Built through mRequestFactory for ApiType.API with the item id under ITEM_ID and lang
        // added through the single-argument param form; mApiCallMapper maps the body to
        // ShoppingItem, also passing service.
        Request request = mRequestFactory.on(ApiType.API)
                .request("shopping-item-detail")
                .param(ITEM_ID, itemId)
                .param("lang")
                .build();
        return mApiCallMapper.map(request, ShoppingItem.class, "service");
    }

    public Observable<TimedData> getTimedData(String url) {
        // The given url is used as the request of an ApiType.RAW builder, and
        // mApiCallMapper.mapTimedData produces the TimedData.
        return mApiCallMapper.mapTimedData(
                mRequestFactory.on(ApiType.RAW)
                        .request(url)
                        .build()
        );
    }

    /** Add item to shopping order
     */
    public Observable<AddShoppingOrderItemResponse> addShoppingOrderItem(long itemId) {
        // Takes the shopping item id, whereas removeShoppingOrderItem takes the id of an order
        // item; the body is mapped to AddShoppingOrderItemResponse.
        Request request = mRequestFactory.on(ApiType.API)
                .request("shopping-order-add-item")
                .param(ITEM_ID, itemId)
                .build();
        return mApiCallMapper.map(request, AddShoppingOrderItemResponse.class);
    }

    /** Remove item from shopping order
     */
    public Observable<Void> removeShoppingOrderItem(long orderItemId) {
        Request request = mRequestFactory.on(ApiType.API)
                .request("shopping-order-remove-item")
                .param("orderItemId", orderItemId)
                .build();
        // Mapped to Void, so only completion or an error carries meaning.
        return mApiCallMapper.map(request, Void.class);
    }

    /** Get shopping order status
     */
    public Observable<ShoppingOrderStatus> getShoppingOrderStatus() {
        // No parameters; the current order state is mapped to ShoppingOrderStatus.
        Request request = mRequestFactory.on(ApiType.API)
                .request("shopping-order-status")
                .build();
        return mApiCallMapper.map(request, ShoppingOrderStatus.class);
    }

    /**
     * Private helper shared by the id-list, single-id and favorite lookups. An empty string sends
     * get-category-entries with no categories parameter; otherwise the whole value is URL-encoded
     * as one parameter.
     */
    private Observable<List<VodCategory>> getVodCategories(String categories) {
        String requestAddress = "get-category-entries";

        if (!categories.isEmpty()) {
            requestAddress += "?categories=" + MiscUtils.urlEncode(categories);
        }

        Request request = generateVodApiRequest(requestAddress);
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<List<VodCategory>>() {
            @Override
            public List<VodCategory> success(String content) {
                return Parser.parseVodCategories(content);
            }
        }));
    }

    public Observable<List<VodCategory>> getVodCategories(Long... ids) {
        // Null or empty ids leave the string empty, so the helper sends no categories filter;
        // otherwise MiscUtils.concatArrayAsStrings joins the ids with a comma separator.
        String concatenatedIds = "";
        if (!MiscUtils.isArrayEmptyOrNull(ids)) {
            concatenatedIds = MiscUtils.concatArrayAsStrings(ids, ",");
        }

        return getVodCategories(concatenatedIds);
    }

    public Observable<VodCategory> getVodCategory(Long id) {
        // Emits the first returned category, or null when the list is empty; String.valueOf turns
        // a null id into the text null.
        return getVodCategories(String.valueOf(id))
            .map(categories -> categories.isEmpty() ? null : categories.get(0));
    }

    /**
     * @see VodCategoryFilter
     */
    public Observable<List<VodCategory>> getVodCategories(VodCategoryFilter filter) {
        // The filter query string is appended as is.
        // getVodEntries(VodCategoryFilter) appends the same string unencoded.
        String requestAddress = "get-category-entries?" + filter.toQueryString();

        Request request = generateVodApiRequest(requestAddress);
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<List<VodCategory>>() {
            @Override
            public List<VodCategory> success(String content) {
                return Parser.parseVodCategories(content);
            }
        }));
    }

    /**
     * @see VodCategoryFilter
     */
    public Observable<List<VodEntry>> getVodEntries(VodCategoryFilter filter) {
        // The filter query string is appended as is, as in
        // getVodCategories(VodCategoryFilter).
        String requestAddress = "get-category-entries?" + filter.toQueryString();

        Request request = generateVodApiRequest(requestAddress);
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<List<VodEntry>>() {
            @Override
            public List<VodEntry> success(String content) {
                return Parser.parseVodEntries(content);
            }
        }));
    }

    public Observable<VodCategory> getFavoriteCategory() {
        // Sends favorite as the categories value and emits the first category, or null when none
        // come back.
        return getVodCategories("favorite")
            .map(categories -> categories.isEmpty() ? null : categories.get(0));
    }

    /**
     * Get entries contained in category by id.
     *
     * @see #getVodEntries(VodCategoryFilter)
     */
    public Observable<List<VodEntry>> getVodEntries(long categoryId) {
        // categoryId is sent as its decimal string together with a fixed entries=-1.
        String requestAddress = "get-category-entries?categories=" + String.valueOf(categoryId) + "&entries=-1";

        Request request = generateVodApiRequest(requestAddress);
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<List<VodEntry>>() {
            @Override
            public List<VodEntry> success(String content) {
                return Parser.parseVodEntries(content);
            }
        }));
    }

    /**
     * Get entries contained in favorite category.
     *
     * @see #getFavoriteCategory()
     * @see #getVodEntries(long)
     */
    public Observable<List<VodEntry>> getFavoriteEntries() {
        // Same query as getVodEntries(long), with favorite in place of a numeric id.
        String requestAddress = "get-category-entries?categories=favorite&entries=-1";

        Request request = generateVodApiRequest(requestAddress);
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<List<VodEntry>>() {
            @Override
            public List<VodEntry> success(String content) {
                return Parser.parseVodEntries(content);
            }
        }));
    }

    public Observable<VodEntryFull> getVodEntry(long entryId) {
        // One request asks for events, creators, order, related and comments;
        // getVodOrderSubscriptions reads the orders from this response.
        String detail = "events,creators,order,related,comments";
        String request = "get-entry?";
        request += "detail=" + detail;
        request += "&entryId=" + String.valueOf(entryId);

        Request generatedRequest = generateVodApiRequest(request);
        return Observable.create(new CallOnSubscribe<>(generatedRequest, mClient,
                new Response<VodEntryFull>() {
                    @Override
                    public VodEntryFull success(String content) {
                        return Parser.parseVodEntry(content);
                    }
                }));
    }

    /**
     * Find if this entry is marked as favorite.
     *
     * @see #addFavoriteEntry(long)
     * @see #removeFavoriteEntry(long)
     */
    @Deprecated
    public Observable<Boolean> isFavoriteEntry(long entryId) {
        // Downloads the whole favorite list and scans it linearly, emitting true on the first id
        // match and false when nothing matches or the list is empty.
        Observable<List<VodEntry>> entries = getFavoriteEntries();
        return entries.map(entryList -> {
            for (VodEntry entry : entryList) {
                if (entry.getId() == entryId) {
                    return true;
                }
            }

            return false;
        });
    }

    /** Mark this entry as favorite.
     *
     * @return true if operation was successful.
     *
     * @see #removeFavoriteEntry(long)
     * @see #addFavoriteEntry(long)
     */
    public Observable<Boolean> addFavoriteEntry(long entryId) {
        // entryId is sent as its decimal string; the emitted Boolean is the success flag
        // Parser.getResult reads from the body.
        String requestAddress = "add-favorite-entry?";
        requestAddress += "entryId=" + String.valueOf(entryId);

        Request request = generateVodApiRequest(requestAddress);

        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Boolean>() {
            @Override
            public Boolean success(String content) {
                return Parser.getResult(content).isSuccess();
            }
        }));
    }

    /** Remove this entry from favorites.
     *
     * @return true if operation was successful.
     *
     * @see #addFavoriteEntry(long)
     * @see #removeFavoriteEntry(long)
     */
    public Observable<Boolean> removeFavoriteEntry(long entryId) {
        // Mirror of addFavoriteEntry on the remove endpoint, with the same success flag handling.
        String requestAddress = "remove-favorite-entry?";
        requestAddress += "entryId=" + String.valueOf(entryId);

        Request request = generateVodApiRequest(requestAddress);

        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Boolean>() {
            @Override
            public Boolean success(String content) {
                return Parser.getResult(content).isSuccess();
            }
        }));
    }

    public Observable<List<VodEntry>> getVodEntries(VodEntryFilter filter) {
        String requestAddress = "filter-entries?";
        // Unlike the VodCategoryFilter calls, the whole filter string is URL-encoded into a single
        // metadata value, and the body goes through parseVodEntriesFiltered.
        requestAddress += "metadata=" + MiscUtils.urlEncode(filter.toQueryString());

        Request request = generateVodApiRequest(requestAddress);
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<List<VodEntry>>() {
            @Override
            public List<VodEntry> success(String content) {
                return Parser.parseVodEntriesFiltered(content);
            }
        }));
    }

    public Observable<List<VodOrderSubscription>> getVodOrderSubscriptions(long entryId) {
        // Fetches the full entry and collects each order's subscription in list order; an entry
        // with no orders yields an empty list. concatMap over the single entry and Observable.just
        // act like a plain map here.
        Observable<VodEntryFull> vodOrders = getVodEntry(entryId);

        return vodOrders.concatMap(full -> {
            List<VodOrderSubscription> subscriptions = new ArrayList<>();
            for (VodOrder vodOrder : full.getVodEntry().getOrders()) {
                subscriptions.add(vodOrder.getSubscription());
            }

            return Observable.just(subscriptions);
        });
    }

    public Observable<VodEventStream> getEventStream(VodEvent event, String format) {
        // Overloads default quality to -1 for no cap and chromeCast to false.
        return getEventStream(event, format, -1);
    }

    public Observable<VodEventStream> getEventStream(VodEvent event, String format, int quality) {
        return getEventStream(event, format, quality, false);
    }

    /**
     * @param format stream format, omitted from the request when empty
     * @param quality max quality index for video (-1 for no max quality)
     */
    public Observable<VodEventStream> getEventStream(VodEvent event, String format, int quality, boolean chromeCast) {
        // The event id is appended as is; format is added only when not null or empty, quality
        // only when not -1 and cast only when chromeCast is true. Example: event 42, empty format,
        // quality 2, no casting gives get-event-stream?eventId=42&quality=2.
        String requestAddress = "get-event-stream?";
        requestAddress += "eventId=" + event.getId();

        if (!MiscUtils.isStringEmptyOrNull(format)) {
            requestAddress += "&format=" + MiscUtils.urlEncode(format);
        }

        if (quality != -1) {
            requestAddress += "&quality=" + quality;
        }

        if (chromeCast) {
            requestAddress += "&cast=chromecast";
        }

        Request request = generateVodApiRequest(requestAddress);
        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<VodEventStream>() {
            @Override
            public VodEventStream success(String content) {
                return Parser.parseVodEventStream(content);
            }
        }));
    }

    /** Set VOD event position in watched position
     *
     * @return true if successful
     */
    public Observable<Boolean> setWatched(long eventId, int position) {
        // Both numbers are sent as decimal strings, and the Boolean is the body's success flag
        // from Parser.getResult.
        String requestAddress = "set-watched?";
        requestAddress += "eventId=" + String.valueOf(eventId);
        requestAddress += "&position=" + String.valueOf(position);

        Request request = generateVodApiRequest(requestAddress);

        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Boolean>() {
            @Override
            public Boolean success(String content) {
                return Parser.getResult(content).isSuccess();
            }
        }));
    }

    public Observable<Boolean> reportProblem(String logcat, String deviceId, String version) {
        // type is always crash, and the whole logcat text travels URL-encoded in the query string,
        // so its length grows the request URL directly; the request is built by
        // generateApiRequest, not generateVodApiRequest.
        String requestAddress = "problem-report?";
        requestAddress += "deviceId=" + MiscUtils.urlEncode(deviceId);
        requestAddress += "&type=" + MiscUtils.urlEncode("crash");
        requestAddress += "&log=" + MiscUtils.urlEncode(logcat);
        requestAddress += "&version=" + MiscUtils.urlEncode(version);

        Request request = generateApiRequest(requestAddress);

        return Observable.create(new CallOnSubscribe<>(request, mClient, new Response<Boolean>() {
            @Override
            public Boolean success(String content) {
                return Parser.handleReportProblem(content);
            }
        }));
    }

    /**
     * Values for the capabilities parameter of playlist and timeshift requests; capabilityToStr
     * sends HEVC as h265 and ADAPTIVE as adaptive.
     */
    public enum Capability {
        HEVC,
        ADAPTIVE;
    }
}
