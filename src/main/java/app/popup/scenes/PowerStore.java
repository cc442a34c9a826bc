package app.popup.scenes;

import com.app.core.remote.config.ScenePresenter;
import app.base.common.core.log.scene.SceneContainer;
import com.base.lib.common.util.net.HttpClients;
import com.google.gson.annotations.SerializedName;
import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import lib.kit.util.json.Json;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import okhttp3.OkHttpClient;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.Retrofit;

public final class PowerStore {
    public static final PowerStore INSTANCE = new PowerStore();
    /**
     * Each delegate builds its value on the first getValue call, so the Retrofit api and MMKV
     * instance are created only when first used.
     */
    public static final Lazy api = LazyKt.lazy(ApiFactory.INSTANCE);
    public static final Lazy logger = LazyKt.lazy(LoggerProvider.INSTANCE);
    public static final Lazy mmkv = LazyKt.lazy(MmkvProvider.INSTANCE);
    /**
     * Volatile so that a write from one thread is seen by readers on other threads without further
     * locking.
     */
    public static volatile boolean initialized;

    public static final class LoggerProvider extends Lambda<SceneContainer.Logger> implements Function0<SceneContainer.Logger> {
        public static final LoggerProvider INSTANCE = new LoggerProvider();

        public LoggerProvider() {
            super(0);
        }

        @Override
        public SceneContainer.Logger invoke() {
            return SceneContainer.scoped("r_r");
        }
    }

    public static final class MmkvProvider extends Lambda<MMKV> implements Function0<MMKV> {
        public static final MmkvProvider INSTANCE = new MmkvProvider();

        public MmkvProvider() {
            super(0);
        }

        @Override
        public MMKV invoke() {
            return MMKV.defaultMMKV();
        }
    }

    public static final class ApiFactory extends Lambda<ReportApi> implements Function0<ReportApi> {
        public static final ApiFactory INSTANCE = new ApiFactory();

        public ApiFactory() {
            super(0);
        }

        @Override
        public ReportApi invoke() {
            OkHttpClient client = HttpClients.create(true, true);
            Retrofit.Builder builder = new Retrofit.Builder();
            // The base URL is read once, when the api lazy is first resolved; later changes to
            // ScenePresenter.baseUrl do not reach the built api.
            builder.baseUrl(ScenePresenter.baseUrl);
            GsonConverterFactory converterFactory = GsonConverterFactory.create(Json.gson);
            builder.addConverterFactory(converterFactory);
            RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
            builder.addCallAdapterFactory(callAdapterFactory);
            builder.client(client);
            return builder.build().create(ReportApi.class);
        }
    }

    /**
     * The store argument is ignored; the call resolves the shared MMKV lazy.
     */
    public static final MMKV getMmkv(PowerStore store) {
        return (MMKV) mmkv.getValue();
    }

    public static final SceneContainer.Logger getLogger(PowerStore store) {
        return (SceneContainer.Logger) logger.getValue();
    }

    public static class ReportResponse {
        /**
         * Stays -1 when the response body carries no "code" field.
         */
        @SerializedName("code")
        public int code = -1;

        public String toString() {
            StringBuilder builder = new StringBuilder("(code=");
            builder.append(this.code);
            builder.append(')');
            return builder.toString();
        }
    }

    public interface ReportApi {
        /**
         * Posts the report string as the "value" parameter to the relative path app/r_report; the
         * ReportResponse arrives through the continuation.
         */
        @FormUrlEncoded
        @POST("app/r_report")
        Object postReport(@Field("value") String str, Continuation<? super ReportResponse> continuation);
    }
}
