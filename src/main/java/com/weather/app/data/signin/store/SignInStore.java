package com.weather.app.data.signin.store;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import app.core.base.db.entity.SaveResult;
import app.forecast.core.weather.model.manager.WeatherManager;
import app.kit.base.core.app.state.Resolution;
import app.weather.model.ApiResponse;
import io.reactivex.rxjava3.core.Single;

/** The week sign-in state, loaded from the app's server; a sign-in today adds a day. */
public final class SignInStore {
    public static final SignInStore INSTANCE = new SignInStore();

    public static final class SignInData {
        @SerializedName("days")
        public int days;
        @SerializedName("signedToday")
        public boolean signedToday;
    }

    private final MutableLiveData<SignInData> signInData = new MutableLiveData<>();

    public static SignInStore getInstance() {
        return INSTANCE;
    }

    public LiveData<SignInData> getSignInData() {
        return signInData;
    }

    /** Loads the state (on the caller's thread) and posts it; null when the server did not give it. */
    public SignInData load() {
        Resolution<SignInData> result = WeatherManager.INSTANCE.fetch("/v1/app/signin",
                new TypeToken<ApiResponse<SignInData>>() {}.getType());
        if (result.data != null) {
            signInData.postValue(result.data);
        }
        return result.data;
    }

    /** Signs in for today: fails when already signed or not loaded. */
    public Single<SaveResult> signIn() {
        return Single.fromCallable(() -> {
            SignInData current = signInData.getValue();
            if (current == null || current.signedToday) {
                throw new IllegalStateException("already signed in");
            }
            SignInData next = new SignInData();
            next.days = current.days + 1;
            next.signedToday = true;
            signInData.setValue(next);
            return new SaveResult(1);
        });
    }
}
