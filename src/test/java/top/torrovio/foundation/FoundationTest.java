/*
 * Checks the shared network delegate, the account service hook and the preference store against
 * the running backend. Each test builds requests through a NetWorkDelegate whose context is the
 * test application. call and await turn the asynchronous callback into a returned value. The tests
 * then check the response envelope, the Throwable passed to onFailure, and side effects such as
 * toasts, logout, started activities and what the backend stored. setUp registers a fresh
 * TestAccount before every test, so login state does not carry from one test to the next.
 */
package top.torrovio.foundation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import top.torrovio.AppTestBase;
import top.torrovio.feature.login.LoginMainActivity;
import top.torrovio.foundation.datasource.network.api.FoundationApi;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.datasource.network.helper.NetWorkDelegate;
import top.torrovio.foundation.datasource.network.util.ObservableUtils;
import top.torrovio.foundation.datasource.network.util.ParamsBuilder;
import top.torrovio.foundation.datasource.preference.PreferencesManager;
import top.torrovio.foundation.service.ServiceFactory;
import top.torrovio.foundation.service.serviceinterface.AccountService;
import top.torrovio.foundation.utils.ResourceUtil;

/** The network layer, services and preferences that every module's jobs rest on. */
public class FoundationTest extends AppTestBase {

    private NetWorkDelegate delegate;
    private TestAccount account;

    @Before
    public void setUp() {
        account = new TestAccount();
        ServiceFactory.getInstance().setAccountService(account);
        // The delegate gets its context from this interface; the disposable passed to
        // setCompositeDisposable is not kept.
        delegate = new NetWorkDelegate(new NetWorkDelegate.INetWork() {
            @Override
            public Context getCurrentContext() {
                return app;
            }

            @Override
            public void setCompositeDisposable(CompositeDisposable compositeDisposable) {
            }
        });
    }

    /** Runs the main looper until the callback has answered. */
    private static <T> T await(AtomicReference<T> ref) {
        // Polls for at most 10 seconds of wall time and drains the main looper on each pass, so
        // callbacks posted there get to run. On timeout ref still holds null, and null is
        // returned.
        long end = System.currentTimeMillis() + 10000;
        while (ref.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return ref.get();
    }

    private <T> ResponseBean<T> call(io.reactivex.Observable<ResponseBean<T>> observable, AtomicReference<Throwable> error) {
        AtomicReference<ResponseBean<T>> result = new AtomicReference<>();
        // Both callbacks fill result, so await ends on failure as well as on success; on failure
        // the Throwable is also stored in the caller's error reference.
        delegate.enqueue(observable, new NetWorkDelegate.BaseEnqueueCall<T>() {
            @Override
            public void onSuccess(ResponseBean<T> response) {
                result.set(response);
            }

            @Override
            public void onFailure(Throwable t, ResponseBean<T> response) {
                error.set(t);
                result.set(response);
            }
        }, false);
        return await(result);
    }

    @Test
    public void successAndFailureEnvelopesReachTheCallback() {
        FoundationApi api = delegate.getApi(FoundationApi.class);
        AtomicReference<Throwable> error = new AtomicReference<>();

        ResponseBean<String> ok = call(api.getRichText("REGISTER_AGREEMENT"), error);
        assertTrue(ok.isSuccess());
        assertTrue(ok.getData().contains("用户注册协议"));
        assertNull(error.get());

        // The same error reference is reused: it was still null after the first call and now holds
        // the failure raised for the 400 envelope, whose message equals the envelope's msg.
        ResponseBean<String> missing = call(api.getRichText("NO_SUCH_TEXT"), error);
        assertEquals(400, missing.getCode());
        assertEquals("富文本不存在", missing.getMsg());
        assertEquals("富文本不存在", error.get().getMessage());
    }

    @Test
    public void unreachableServerIsMappedToConnectionError() {
        // With the backend stopped the request cannot connect, and the callback still gets an
        // envelope, with code 6001, instead of a bare exception.
        server.stop();
        ResponseBean<String> bean = call(delegate.getApi(FoundationApi.class).getRichText("REGISTER_AGREEMENT"), new AtomicReference<>());
        assertEquals(6001, bean.getCode());
        assertEquals("连接错误", bean.getMsg());
    }

    @Test
    public void unauthorizedLogsOutAndOpensLogin() throws Exception {
        // This token is not put in server.tokens, unlike in jsonBodyAndTokenReachTheServer, and
        // the request comes back as code 6005, which leads to a toast, logout and the login
        // screen.
        account.login(7, "expired-token");
        ResponseBean<Object> bean = call(ObservableUtils.createStatistics(3, 5, 1), new AtomicReference<>());
        assertEquals(6005, bean.getCode());
        assertEquals(ResourceUtil.getString(R.string.foundation_login_invalid), ShadowToast.getTextOfLatestToast());
        assertTrue(account.loggedOut);
        // main_exist is read back with default true, so a missing extra would fail the false check
        // as well.
        Intent login = nextIntent();
        assertEquals(LoginMainActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(login.getBooleanExtra("main_exist", true));
    }

    @Test
    public void jsonBodyAndTokenReachTheServer() {
        server.tokens.put("good-token", 7);
        account.login(7, "good-token");
        Map<String, Object> more = new HashMap<>();
        more.put("type", 2);
        // ParamsBuilder merges single puts and a whole map into one JSON body: advertisementId 3,
        // communityId 5 and type 2.
        okhttp3.RequestBody body = ParamsBuilder.builder().put("advertisementId", 3).put("communityId", 5).put(more).buildBody();
        ResponseBean<Object> bean = call(delegate.getApi(FoundationApi.class).createStatistics(body), new AtomicReference<>());
        assertTrue(bean.isSuccess());
        JsonObject stored = lastStatistic();
        assertEquals(3, stored.get("advertisementId").getAsInt());
        assertEquals(5, stored.get("communityId").getAsInt());
        assertEquals(2, stored.get("type").getAsInt());
        // userId 7 is not in the body; the backend takes it from good-token, which was mapped to 7
        // above, so this shows the token reached the server.
        assertEquals(7, stored.get("userId").getAsInt());
    }

    private JsonObject lastStatistic() {
        // Reads the newest stored statistic, which is the one this test's call appended.
        return server.foundation.statistics.get(server.foundation.statistics.size() - 1);
    }

    @Test
    public void preferencesKeepEachTypeUntilRemoved() {
        // putObject accepts a boolean, an int and a string alike, and each is read back with its
        // typed getter.
        PreferencesManager.putObject("is_bind", true);
        PreferencesManager.putObject("count_down", 3);
        PreferencesManager.putObject("ad", "/cache/ad.png");
        assertTrue(PreferencesManager.getBoolean("is_bind"));
        assertEquals(3, PreferencesManager.getInt("count_down", 5));
        assertEquals("/cache/ad.png", PreferencesManager.getString("ad"));
        PreferencesManager.removeKey("ad");
        PreferencesManager.removeKey("count_down");
        // After removeKey, getString gives an empty string and getInt falls back to the given
        // default, 5 here.
        assertEquals("", PreferencesManager.getString("ad"));
        assertEquals(5, PreferencesManager.getInt("count_down", 5));
    }

    /** Account service as the feature package registers it: records logout. */
    private static class TestAccount implements AccountService {
        /**
         * userId -1 means logged out: isLogin tests userId >= 0, and logout resets it to -1,
         * clears the token and sets loggedOut for unauthorizedLogsOutAndOpensLogin to check.
         */
        int userId = -1;
        String token;
        boolean loggedOut;
        /**
         * Starts at false, and nothing in this class posts a new value to it.
         */
        final MutableLiveData<Boolean> status = new MutableLiveData<>(false);

        @Override public boolean isLogin() { return userId >= 0; }
        @Override public int getUserId() { return userId; }
        @Override public String getToken() { return token; }
        @Override public void updateToken(String token) { this.token = token; }
        @Override public void login(int userId, String token) { this.userId = userId; this.token = token; }
        @Override public void logout() { userId = -1; token = null; loggedOut = true; }
        @Override public LiveData<Boolean> observeLoginStatus() { return status; }
        @Override public UserInfoEntity getUserInfoEntity() { return null; }
        @Override public void setUserInfoEntity(UserInfoEntity entity) { }
    }
}
