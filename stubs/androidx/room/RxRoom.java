/*
 * Stand-in for Room's RxJava 2 support (androidx.room:room-rxjava2), which no registry serves at
 * the Room version the app uses: the one helper the generated DAO code calls.
 */
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {

    private RxRoom() {
    }

    /** Runs the query on each subscription, on the subscribing thread. */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
