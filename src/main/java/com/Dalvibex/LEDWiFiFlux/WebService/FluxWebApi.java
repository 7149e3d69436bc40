/*
 * Exposes the cloud account and device calls as static methods that each build a request, return
 * at once and deliver the outcome later through a callback. POST calls start from
 * withCommonParams, which adds platform, app version, a millisecond timestamp and a CheckCode
 * derived from it, then add their own fields. GET calls send only query parameters. Every call
 * adds a CDPID query parameter, attaches a listener that converts the RequestResult, and sends
 * through WebRequest, which shares cookies across all calls.
 */
package com.Dalvibex.LEDWiFiFlux.WebService;

import android.content.Context;

import com.Dalvibex.LEDWiFiFlux.Common.App;
import com.Dalvibex.LEDWiFiFlux.WebService.Models.SODeviceNameInfo;
import com.Dalvibex.LEDWiFiFlux.WebService.Models.SOModuleItem;
import com.Dalvibex.LEDWiFiFlux.WebService.Models.SOUserAccount;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import smb.util.Base64;
import smb.util.Crypto;

public final class FluxWebApi {

    /**
     * Set to true by LoginCallback on a successful login; nothing shown here sets it back to
     * false.
     */
    public static boolean loggedIn = false;

    /** The cloud's base address; runs and tests point it at a stand-in. */
    public static String cloudBaseUrl = "https://cloud.example";

    /**
     * Fills a body (a new one when params is null) with the fields every POST carries; the same
     * timestamp text goes into both Timestamp and the CheckCode plaintext, so the two always
     * match.
     */
    private static com.google.gson.JsonObject withCommonParams(com.google.gson.JsonObject params) {
        if (params == null) {
            params = new com.google.gson.JsonObject();
        }

        long timestamp = (new Date()).getTime();
        String timeStampText = String.valueOf(timestamp);

        params.addProperty("AppSys", "Android");
        params.addProperty("Timestamp", timeStampText);
        params.addProperty("AppVer", App.getInstance().appVersion);

        // CheckCode: CDPID followed by the timestamp, encrypted with the app key
        String plainText = "YOUR_CDPID" + timeStampText;
        // The key is fetched from KeyProvider on every call rather than kept in a field here.
        byte[] keyBytes = KeyProvider.getKey();
        byte[] code;
        try {
            code = Crypto.encrypt(plainText.getBytes(), keyBytes);
        } catch (Exception e) {
            // If encryption throws, the request still goes out, with CheckCode encoded from an
            // empty byte array and only a stack trace left behind.
            code = new byte[0];
            e.printStackTrace();
        }

        String checkCode = Base64.encode(code);
        params.addProperty("CheckCode", checkCode);

        return params;
    }

    /**
     * Posts credentials and the serialized name list; the listener is built without a callback, so
     * success only triggers DataManager.onDeviceNamesUploaded and failures reach no caller.
     */
    public static void updateDeviceNames(Context context, String userID, String password, List<SODeviceNameInfo> deviceNameInfos) {
        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        params = withCommonParams(params);
        params.addProperty("UserID", userID);
        params.addProperty("Password", password);
        params.addProperty("Devices", SODeviceNameInfo.module2Json(deviceNameInfos));

        String cdpid = "YOUR_CDPID";
        String url = cloudBaseUrl + "/WebHome/api/AB004/PostUpdateDeviceName";

        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("CDPID", cdpid);

        WebRequest request = new WebRequest(url);
        request.addQueryParams(queryParams);
        request.setListener(new UpdateDeviceNameCallback(context));
        request.post(params);
    }


    /**
     * Sends the module serialized by Gson; a non-empty securityID both adds a SecurityID field and
     * switches to the AES bind endpoint, so the two identical checks must stay in step.
     */
    public static void bindModule(SOModuleItem module, String securityID, ResultCallback<Boolean> callback) {
        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        params = withCommonParams(params);
        params.add("Module", new com.google.gson.Gson().toJsonTree(module));

        if (securityID != null && !securityID.equals("")) {
            params.add("SecurityID", new com.google.gson.Gson().toJsonTree(securityID));
        }
        String cdpid = "YOUR_CDPID";
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("CDPID", cdpid);
        String url;
        if (securityID != null && !securityID.equals("")) {
            url = cloudBaseUrl + "/WebHome/api/AB004/PostBindMeWithModelAES";
        } else {
            url = cloudBaseUrl + "/WebHome/api/AB004/PostBindMeWithModel";
        }
        WebRequest request = new WebRequest(url);
        request.addQueryParams(queryParams);
        request.setListener(new BindModuleCallback(callback));
        request.post(params);

    }

    /**
     * GET with only the CDPID query parameter, so no timestamp or CheckCode is sent;
     * ModuleListCallback parses the Result string into modules.
     */
    public static void getBoundModules(ResultCallback<List<SOModuleItem>> callback) {
        String cdpid = "YOUR_CDPID";
        String url = cloudBaseUrl + "/WebHome/api/AB004/GetMyBindModuleItems";
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("CDPID", cdpid);
        WebRequest request = new WebRequest(url);
        request.addQueryParams(queryParams);
        request.setListener(new ModuleListCallback(callback));
        request.get();
    }

    /**
     * Posts only the user ID with the common fields; the callback gets true on success.
     */
    public final static void resetPassword(String userid, ResultCallback<Boolean> callback) {
        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        params = withCommonParams(params);
        params.addProperty("UserID", userid);
        String cdpid = "YOUR_CDPID";
        String url = cloudBaseUrl + "/WebHome/api/User001/PostResetPassword";
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("CDPID", cdpid);
        WebRequest request = new WebRequest(url);
        request.addQueryParams(queryParams);
        request.setListener(new ResetPasswordCallback(callback));
        request.post(params);
    }

    /**
     * On success LoginCallback sets loggedIn before notifying the callback, so the callback
     * already sees it true.
     */
    public final static void login(String userid, String password, ResultCallback<Boolean> callback) {
        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        params = withCommonParams(params);
        params.addProperty("UserID", userid);
        params.addProperty("Password", password);
        String cdpid = "YOUR_CDPID";
        String url = cloudBaseUrl + "/WebHome/api/User001/PostLoginForUser";

        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("CDPID", cdpid);

        WebRequest request = new WebRequest(url);
        request.addQueryParams(queryParams);
        request.setListener(new LoginCallback(callback));
        request.post(params);
    }

    /**
     * HexData carries the message bytes Base64-encoded, ResponseCount is sent as a decimal string
     * (2 becomes "2"), and the reply's Result string reaches the callback unparsed.
     */
    public final static void requestCommand(String macAddress, byte[] message, int responseCount, ResultCallback<String> callback) {
        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        params = withCommonParams(params);
        params.addProperty("MacAddress", macAddress);

        String base64Message = Base64.encode(message);

        params.addProperty("HexData", base64Message);
        params.addProperty("ResponseCount", String.valueOf(responseCount));

        String cdpid = "YOUR_CDPID";
        String url = cloudBaseUrl + "/WebHome/api/AB004/PostRequestCommand";

        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("CDPID", cdpid);

        WebRequest request = new WebRequest(url);
        request.addQueryParams(queryParams);
        request.setListener(new RequestCommandCallback(callback));
        request.post(params);
    }

    /**
     * GET keyed by MAC address; UserListCallback turns the Result string into accounts through
     * SOUserAccount.json2Model.
     */
    public final static void getBoundUsers(String macAddress, ResultCallback<List<SOUserAccount>> callback) {
        String cdpid = "YOUR_CDPID";
        String url = cloudBaseUrl + "/WebHome/api/AB004/GetBindedUserListByMacAddress";
        // A HashMap keeps no fixed order, so with several entries the order of query parameters in
        // the URL may vary.
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("CDPID", cdpid);
        queryParams.put("macAddress", macAddress);
        WebRequest request = new WebRequest(url);
        request.addQueryParams(queryParams);
        request.setListener(new UserListCallback(callback));
        request.get();
    }

    /**
     * Posts user ID and password with the common fields; success maps to true.
     */
    public final static void register(String userId, String password, ResultCallback<Boolean> callback) {
        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        params = withCommonParams(params);
        params.addProperty("UserID", userId);
        params.addProperty("Password", password);

        String cdpid = "YOUR_CDPID";
        String url = cloudBaseUrl + "/WebHome/api/User001/PostRegisterUser";

        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("CDPID", cdpid);

        WebRequest request = new WebRequest(url);
        request.addQueryParams(queryParams);
        request.setListener(new RegisterCallback(callback));
        request.post(params);
    }

    /**
     * Uses GET with the MAC address as a query parameter, so like the other GET calls it carries
     * no timestamp or CheckCode.
     */
    public final static void unbindMe(String macAddress, ResultCallback<Boolean> callback) {

        String cdpid = "YOUR_CDPID";
        String url = cloudBaseUrl + "/WebHome/api/AB004/GetUnBindMeByMacAddress";
        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("CDPID", cdpid);
        queryParams.put("macAddress", macAddress);
        WebRequest request = new WebRequest(url);
        request.addQueryParams(queryParams);
        request.setListener(new UnbindMeCallback(callback));
        request.get();
    }

    /**
     * The user's identifier goes in the UserID field next to the MAC address of the device to
     * unbind.
     */
    public final static void unbindUser(String macAddress, String userUniqueID, ResultCallback<Boolean> callback) {
        com.google.gson.JsonObject params = new com.google.gson.JsonObject();
        params = withCommonParams(params);
        params.addProperty("UserID", userUniqueID);
        params.addProperty("MacAddress", macAddress);

        String cdpid = "YOUR_CDPID";
        String url = cloudBaseUrl + "/WebHome/api/AB004/PostUnBindUserByAssociateUniID";

        Map<String, String> queryParams = new HashMap<>();
        queryParams.put("CDPID", cdpid);

        WebRequest request = new WebRequest(url);
        request.addQueryParams(queryParams);

        request.setListener(new UnbindUserCallback(callback));
        request.post(params);
    }
}
