/*
 * Kotlin one-argument function that posts the MinutelyPrecipitation it receives to the owning
 * SignInViewModel's weatherRequests and returns Unit.
 */
package app.task.signin.ui;

import app.weather.model.MinutelyPrecipitation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultFunction extends Lambda<Unit> implements Function1<MinutelyPrecipitation, Unit> {
    public final SignInViewModel owner;

    public ResultFunction(SignInViewModel signInViewModel) {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
        this.owner = signInViewModel;
    }

    @Override
    public final Unit invoke(MinutelyPrecipitation minutelyPrecipitation) {
        owner.weatherRequests.setValue(minutelyPrecipitation);
        return Unit.INSTANCE;
    }
}
