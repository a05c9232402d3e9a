package cn.dorrenor.library.http.extens;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;

import cn.dorrenor.library.http.entity.SkioHttpError;
import cn.dorrenor.library.http.entity.SkioHttpResult;
import cn.dorrenor.library.http.util.SkioHttpUtil;

import g.k.a.c;
import g.k.a.o;

import h.a.d0.c.a;
import h.a.h0.g_2;
import h.a.o0.b;
import h.a.w;

import i.q;
import i.y.b.l_2;

public final class Skio_http_extensionsKt {
    public static final <T> w<T> async(w<T> $this$async) {
        w<T> scheduled = $this$async.b(b.b()).a(a.a());
        return scheduled;
    }

    /**
     * Ties the chain to the owner's lifecycle, ending it at ON_DESTROY. The unchecked cast throws
     * ClassCastException if the returned object is not an o.
     */
    public static final <T> o<T> bindLifecycle(w<T> $this$bindLifecycle, d.m.o owner) {
        g.k.a.p.c.b provider = g.k.a.p.c.b.a(owner, Lifecycle.Event.ON_DESTROY);
        Object proxy = $this$bindLifecycle.a(c.a(provider));
        return (o<T>) proxy;
    }

    /**
     * Every execute overload forwards to SkioHttpUtil.Companion.execute. An omitted owner or
     * dialog is passed as null.
     */
    public static final <T> void execute(w<? extends SkioHttpResult<T>> $this$execute, Dialog dialog, l_2<? super T, q> onSuccess, l_2<? super SkioHttpError, q> onError) {
        SkioHttpUtil.Companion.execute($this$execute, null, dialog, onSuccess, onError);
    }

    public static final <T> void execute(w<? extends SkioHttpResult<T>> $this$execute, d.m.o owner, Dialog dialog, l_2<? super T, q> onSuccess, l_2<? super SkioHttpError, q> onError) {
        SkioHttpUtil.Companion.execute($this$execute, owner, dialog, onSuccess, onError);
    }

    public static final <T> void execute(w<? extends SkioHttpResult<T>> $this$execute, d.m.o owner, l_2<? super T, q> onSuccess, l_2<? super SkioHttpError, q> onError) {
        SkioHttpUtil.Companion.execute($this$execute, owner, null, onSuccess, onError);
    }

    public static final <T> void execute(w<? extends SkioHttpResult<T>> $this$execute, l_2<? super T, q> onSuccess, l_2<? super SkioHttpError, q> onError) {
        SkioHttpUtil.Companion.execute($this$execute, null, null, onSuccess, onError);
    }

    /**
     * Same as execute, but for chains whose item is not a SkioHttpResult. Forwards to execute1,
     * with null for any omitted owner or dialog.
     */
    public static final <T> void execute1(w<T> $this$execute1, Dialog dialog, l_2<? super T, q> onSuccess, l_2<? super SkioHttpError, q> onError) {
        SkioHttpUtil.Companion.execute1($this$execute1, null, dialog, onSuccess, onError);
    }

    public static final <T> void execute1(w<T> $this$execute1, d.m.o owner, Dialog dialog, l_2<? super T, q> onSuccess, l_2<? super SkioHttpError, q> onError) {
        SkioHttpUtil.Companion.execute1($this$execute1, owner, dialog, onSuccess, onError);
    }

    public static final <T> void execute1(w<T> $this$execute1, d.m.o owner, l_2<? super T, q> onSuccess, l_2<? super SkioHttpError, q> onError) {
        SkioHttpUtil.Companion.execute1($this$execute1, owner, null, onSuccess, onError);
    }

    public static final <T> void execute1(w<T> $this$execute1, l_2<? super T, q> onSuccess, l_2<? super SkioHttpError, q> onError) {
        SkioHttpUtil.Companion.execute1($this$execute1, null, null, onSuccess, onError);
    }

    // Shows the dialog on subscribe and dismisses it once the call has finished
    public static final <T> w<T> withLoading(w<T> $this$withLoading, final Dialog dialog) {
        // The dialog is dereferenced only inside both callbacks. A null dialog therefore fails
        // when the chain runs, not when withLoading is called.
        w<T> result = $this$withLoading.b(a.a()).a(new g_2<h.a.e0.b>() {
            @Override
            public final void accept(h.a.e0.b disposable) {
                dialog.show();
            }
        }).b(a.a()).a(new h.a.h0.a() {
            @Override
            public final void run() {
                dialog.dismiss();
            }
        });
        return result;
    }
}
