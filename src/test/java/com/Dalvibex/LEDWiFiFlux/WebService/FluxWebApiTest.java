/*
 * Tests FluxWebApi, CookieStore and CommandClient against an in-memory HTTP server whose base URL
 * replaces FluxWebApi.cloudBaseUrl before each test. The API calls are asynchronous and report
 * through a ResultCallback. await therefore hands each call a callback that stores the ApiResult,
 * and idleUntil drains Robolectric's main looper until that result appears. WebRequest.cookies and
 * FluxWebApi.loggedIn are static, so @Before resets them, and one test's session never
 * authenticates another. The expected codes follow the server's err_code values: 0 ok, 1 failure,
 * 3 session timeout, 6 device offline.
 */
package com.Dalvibex.LEDWiFiFlux.WebService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.Dalvibex.LEDWiFiFlux.Data.DataManager;
import com.Dalvibex.LEDWiFiFlux.WebService.Models.SODeviceNameInfo;
import com.Dalvibex.LEDWiFiFlux.WebService.Models.SOModuleItem;
import com.Dalvibex.LEDWiFiFlux.WebService.Models.SOUserAccount;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import smb.util.Base64;
import standin.CloudStandIn;

@RunWith(RobolectricTestRunner.class)
public class FluxWebApiTest {

    /**
     * A fresh server for each test, so users, sessions and bindings never carry over; stopCloud
     * shuts it down.
     */
    CloudStandIn cloud;

    @Before
    public void startCloud() throws Exception {
        cloud = new CloudStandIn();
        FluxWebApi.cloudBaseUrl = cloud.getBaseUrl();
        // Without emptying the static cookie list, a session cookie from an earlier test would
        // still be sent.
        WebRequest.cookies = new ArrayList<>();
        FluxWebApi.loggedIn = false;
    }

    @After
    public void stopCloud() {
        cloud.close();
    }

    /** Runs the main looper until the call's callback has its result. */
    public static <T> ApiResult<T> await(Consumer<ResultCallback<T>> call) throws InterruptedException {
        // A null value means no result yet. After a timeout, await returns null and the caller's
        // getCode() throws.
        AtomicReference<ApiResult<T>> result = new AtomicReference<>();
        call.accept(result::set);
        idleUntil(() -> result.get() != null);
        return result.get();
    }

    /** Runs the main looper until done holds, for ten seconds at most. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The 10000 ms wall-clock deadline only ends the loop. The caller's assertions then report
        // the failure.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // idle() runs the tasks already queued on the main looper, such as posted callbacks.
            // The 10 ms sleep gives background network work time to queue more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Fixes the type to Boolean so lambdas such as c -> FluxWebApi.login(...) infer their callback
     * type.
     */
    static ApiResult<Boolean> done(Consumer<ResultCallback<Boolean>> call) throws InterruptedException {
        return await(call);
    }

    /**
     * Both steps must return code 0. The login stores the session cookie that later calls send.
     */
    static void registerAndLogin(String user) throws InterruptedException {
        assertEquals(0, done(c -> FluxWebApi.register(user, "secret", c)).getCode());
        assertEquals(0, done(c -> FluxWebApi.login(user, "secret", c)).getCode());
    }

    static SOModuleItem module(String mac) {
        SOModuleItem module = new SOModuleItem();
        module.MacAddress = mac;
        return module;
    }

    @Test
    public void registerLoginAndResetPassword() throws Exception {
        registerAndLogin("ann");
        assertTrue(FluxWebApi.loggedIn);
        // Index 0 is the session cookie because startCloud emptied the list.
        assertEquals("FluxSession", WebRequest.cookies.get(0).name());
        assertEquals(true, done(c -> FluxWebApi.resetPassword("ann", c)).getData());
    }

    @Test
    public void aLaterCookieKeepsTheSession() throws Exception {
        registerAndLogin("ann");
        HttpUrl url = HttpUrl.get(cloud.getBaseUrl());
        // Saving an unrelated cookie afterwards must not drop the session cookie. If it did, the
        // next call would get code 3 instead of 0.
        new CookieStore().saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "Lang=en; Path=/")));
        assertEquals(0, await(FluxWebApi::getBoundModules).getCode());
    }

    @Test
    public void accountErrorsComeBackWithTheServersCodeAndMessage() throws Exception {
        assertEquals(0, done(c -> FluxWebApi.register("ann", "secret", c)).getCode());
        ApiResult<Boolean> login = done(c -> FluxWebApi.login("ann", "wrong", c));
        assertEquals(1, login.getCode());
        assertEquals("wrong user or password", login.getMessage());
        // A failed login leaves loggedIn false.
        assertTrue(!FluxWebApi.loggedIn);
        assertEquals("unknown user", done(c -> FluxWebApi.resetPassword("bob", c)).getMessage());
    }

    @Test
    public void callsWithoutASessionTimeOut() throws Exception {
        // Nobody has logged in, so no session cookie is sent and both calls get code 3.
        ApiResult<List<SOModuleItem>> bound = await(FluxWebApi::getBoundModules);
        assertEquals(3, bound.getCode());
        assertEquals(3, done(c -> FluxWebApi.unbindMe("ACCF23000001", c)).getCode());
    }

    @Test
    public void bindListAndUnbind() throws Exception {
        registerAndLogin("ann");
        // Binding works both with null and with a string as the second argument. The server keeps
        // modules in binding order, so the second MAC is at index 1.
        assertEquals(0, done(c -> FluxWebApi.bindModule(module("ACCF23000001"), null, c)).getCode());
        assertEquals(0, done(c -> FluxWebApi.bindModule(module("ACCF23000002"), "1234", c)).getCode());
        ApiResult<List<SOModuleItem>> bound = await(FluxWebApi::getBoundModules);
        List<SOModuleItem> modules = bound.getData();
        assertEquals(2, modules.size());
        assertEquals("ACCF23000002", modules.get(1).MacAddress);
        ApiResult<List<SOUserAccount>> annBound = await(c -> FluxWebApi.getBoundUsers("ACCF23000001", c));
        // Only the first user is bound to this MAC at this point, so index 0 holds that user's
        // UniID.
        String annId = annBound.getData().get(0).UniID;

        // A second login replaces the session, so the calls that follow act as the second user.
        // unbindUser then removes the first user's binding by UniID, leaving one bound user.
        registerAndLogin("bob");
        assertEquals(0, done(c -> FluxWebApi.bindModule(module("ACCF23000001"), null, c)).getCode());
        assertEquals(0, done(c -> FluxWebApi.unbindUser("ACCF23000001", annId, c)).getCode());
        ApiResult<List<SOUserAccount>> bobBound = await(c -> FluxWebApi.getBoundUsers("ACCF23000001", c));
        List<SOUserAccount> users = bobBound.getData();
        assertEquals(1, users.size());
        assertEquals("bob", users.get(0).UserID);

        assertEquals(0, done(c -> FluxWebApi.unbindMe("ACCF23000001", c)).getCode());
        bound = await(FluxWebApi::getBoundModules);
        // After unbindMe, the second user has no modules left.
        assertTrue(bound.getData().isEmpty());
    }

    @Test
    public void remoteCommandReachesBoundDevicesOnly() throws Exception {
        registerAndLogin("ann");
        done(c -> FluxWebApi.bindModule(module("ACCF23000001"), null, c));
        // Five bytes whose last byte is the low 8 bits of the sum of the others: 0x31 + 0x10 +
        // 0x20 + 0x00 = 0x61.
        byte[] message = {0x31, 0x10, 0x20, 0x00, 0x61};
        ApiResult<String> bound = await(c -> FluxWebApi.requestCommand("ACCF23000001", message, 1, c));
        // The server echoes the HexData field it received, so this shows the message travels
        // Base64-encoded.
        assertEquals(Base64.encode(message), bound.getData());
        // This MAC was never bound, so the server answers code 6.
        ApiResult<String> unbound = await(c -> FluxWebApi.requestCommand("ACCF23000009", message, 1, c));
        assertEquals(6, unbound.getCode());
    }

    @Test
    public void uploadedDeviceNamesAreRecorded() throws Exception {
        registerAndLogin("ann");
        SODeviceNameInfo kitchen = new SODeviceNameInfo();
        kitchen.MacAddress = "ACCF23000001";
        kitchen.DeviceName = "Kitchen";
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences preferences = context.getSharedPreferences(DataManager.PREFERENCES, Context.MODE_PRIVATE);
        // This call takes no callback, so the test waits for the DEVICE_NAMES_UPLOADED preference
        // to turn true instead.
        FluxWebApi.updateDeviceNames(context, "ann", "secret", Collections.singletonList(kitchen));
        idleUntil(() -> preferences.getBoolean(DataManager.DEVICE_NAMES_UPLOADED, false));
        assertEquals("Kitchen", cloud.deviceNames.get("ACCF23000001"));
        assertTrue(preferences.getBoolean(DataManager.DEVICE_NAMES_UPLOADED, false));
    }

    @Test
    public void commandClientSendsItsHeaderAndParameters() {
        // execute() is synchronous and returns the RequestResult directly, so no looper is needed.
        // The server answers with the command header, "?" and the body, so the expected text shows
        // the command name in a header and the parameter form-encoded in the body.
        CommandClient client = new CommandClient("GetState", cloud.getBaseUrl() + "/WebHome/DeviceCloud/AB003.ashx");
        client.addParam("MacAddress", "ACCF23000001");
        RequestResult result = client.execute();
        assertTrue(result.ok);
        assertEquals("GetState?MacAddress=ACCF23000001", result.result);
    }
}
