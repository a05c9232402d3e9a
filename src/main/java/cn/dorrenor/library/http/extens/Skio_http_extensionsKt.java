/*
 * Static helpers for running RxJava Single calls from Android code. One moves the work onto the io
 * scheduler and delivers results on the main thread, one binds a chain to a LifecycleOwner through
 * AutoDispose, and one shows a dialog while a call runs. The execute overloads take Singles of
 * SkioHttpResult and the execute1 overloads take plain Singles. Every overload forwards to
 * SkioHttpUtil.Companion and passes null for the owner or dialog argument it leaves out, so all
 * result and error handling is decided in that class.
 */
package cn.dorrenor.library.http.extens;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;

import cn.dorrenor.library.http.entity.SkioHttpError;
import cn.dorrenor.library.http.entity.SkioHttpResult;
import cn.dorrenor.library.http.util.SkioHttpUtil;

import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.SingleSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Skio_http_extensionsKt {
    /**
     * Subscription moves to the io pool, so the upstream work runs off the main thread, while
     * downstream operators and the subscriber get the value or error on the Android main thread.
     */
    public static final <T> Single<T> async(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Ties the chain to the owner's lifecycle, ending it at ON_DESTROY. The unchecked cast throws
     * ClassCastException if the returned object is not a SingleSubscribeProxy.
     */
    public static final <T> SingleSubscribeProxy<T> bindLifecycle(Single<T> single, LifecycleOwner owner) {
        AndroidLifecycleScopeProvider provider = AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY);
        Object proxy = single.as(AutoDispose.autoDisposable(provider));
        return (SingleSubscribeProxy<T>) proxy;
    }

    /**
     * The four execute forms differ only in which of owner and dialog they supply; an omitted one
     * reaches SkioHttpUtil as null.
     */
    public static final <T> void execute(Single<? extends SkioHttpResult<T>> single, Dialog dialog, Function1<? super T, Unit> onSuccess, Function1<? super SkioHttpError, Unit> onError) {
        SkioHttpUtil.Companion.execute(single, null, dialog, onSuccess, onError);
    }

    public static final <T> void execute(Single<? extends SkioHttpResult<T>> single, LifecycleOwner owner, Dialog dialog, Function1<? super T, Unit> onSuccess, Function1<? super SkioHttpError, Unit> onError) {
        SkioHttpUtil.Companion.execute(single, owner, dialog, onSuccess, onError);
    }

    public static final <T> void execute(Single<? extends SkioHttpResult<T>> single, LifecycleOwner owner, Function1<? super T, Unit> onSuccess, Function1<? super SkioHttpError, Unit> onError) {
        SkioHttpUtil.Companion.execute(single, owner, null, onSuccess, onError);
    }

    public static final <T> void execute(Single<? extends SkioHttpResult<T>> single, Function1<? super T, Unit> onSuccess, Function1<? super SkioHttpError, Unit> onError) {
        SkioHttpUtil.Companion.execute(single, null, null, onSuccess, onError);
    }

    /**
     * The execute1 family mirrors execute but accepts a Single of any type T rather than one
     * carrying a SkioHttpResult, and forwards to SkioHttpUtil.Companion.execute1.
     */
    public static final <T> void execute1(Single<T> single, Dialog dialog, Function1<? super T, Unit> onSuccess, Function1<? super SkioHttpError, Unit> onError) {
        SkioHttpUtil.Companion.execute1(single, null, dialog, onSuccess, onError);
    }

    public static final <T> void execute1(Single<T> single, LifecycleOwner owner, Dialog dialog, Function1<? super T, Unit> onSuccess, Function1<? super SkioHttpError, Unit> onError) {
        SkioHttpUtil.Companion.execute1(single, owner, dialog, onSuccess, onError);
    }

    public static final <T> void execute1(Single<T> single, LifecycleOwner owner, Function1<? super T, Unit> onSuccess, Function1<? super SkioHttpError, Unit> onError) {
        SkioHttpUtil.Companion.execute1(single, owner, null, onSuccess, onError);
    }

    public static final <T> void execute1(Single<T> single, Function1<? super T, Unit> onSuccess, Function1<? super SkioHttpError, Unit> onError) {
        SkioHttpUtil.Companion.execute1(single, null, null, onSuccess, onError);
    }

    // Shows the dialog on subscribe and dismisses it once the call has finished
    public static final <T> Single<T> withLoading(Single<T> single, final Dialog dialog) {
        // The subscribeOn after doOnSubscribe puts subscription on the main thread, so the hook
        // that shows the dialog runs on the UI thread.
        Single<T> result = single.subscribeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable disposable) {
                dialog.show();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
            @Override
            public final void run() {
                // doFinally runs once after success, error or disposal, so the dialog is dismissed
                // on each of these outcomes.
                dialog.dismiss();
            }
        });
        return result;
    }
}
