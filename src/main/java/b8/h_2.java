/*
 * Mutable builder for i_2: one constructor starts from the g8.d_2.a defaults, the other copies an
 * existing i_2, and a() resolves every field into a new i_2. Unset fields, null or 0, fall back to
 * values from b, and lifecycle, n and r fall back further to values derived from the context. a()
 * also stores the raw n, r, f, q, k_2 and l in a d_2, which the copy constructor reads back. A
 * copied builder therefore keeps the same unset fields instead of freezing the resolved ones.
 */
package b8;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import hi.x_2;

import java.util.LinkedHashMap;
import java.util.List;

import tg.v_2;

import vf.t_2;

public final class h_2 {
    public final Context a;
    public c_2 b;
    public Object c;
    public d8.a_2 d;
    public int q;
    public List e;
    public f8.e_2 f;
    public final x_2 g;
    public final LinkedHashMap h;
    public final boolean i;
    public final boolean j;
    public b_2 k_2;
    public b_2 l;
    public final n_2 m;
    public c8.f_2 n;
    public int r;
    public Lifecycle o;
    public c8.f_2 p;
    public int s;

    public h_2(Context context) {
        this.a = context;
        this.b = g8.d_2.a;
        this.c = null;
        this.d = null;
        this.q = 0;
        this.e = t_2.w;
        this.f = null;
        this.g = null;
        this.h = null;
        this.i = true;
        this.j = true;
        this.k_2 = null;
        this.l = null;
        this.m = null;
        this.n = null;
        this.r = 0;
        this.o = null;
        this.p = null;
        this.s = 0;
    }

    public h_2(i_2 request, Context context) {
        this.a = context;
        this.b = request.x;
        this.c = request.b;
        this.d = request.c;
        d_2 defined = request.w;
        // These values come from the d_2 record rather than the resolved request fields, so the 0
        // and null markers survive the copy.
        this.q = defined.d;
        this.e = request.e;
        this.f = defined.c;
        this.g = request.g.e();
        this.h = vf.x_2.A0(request.h.a);
        this.i = request.i;
        this.j = request.l;
        this.k_2 = defined.e;
        this.l = defined.f;
        o_2 parameters = request.v;
        this.m = new n_2(parameters);
        this.n = defined.a;
        this.r = defined.b;
        // Context-bound values are only reused when the context is the same.
        if (request.a == context) {
            this.o = request.t;
            this.p = request.u;
            this.s = request.z;
            return;
        }
        // For a different context, o, p and s are cleared, so a() derives them again from the new
        // context.
        this.o = null;
        this.p = null;
        this.s = 0;
    }

    public final i_2 a() {
        Object data = this.c;
        Object resolvedData = data == null ? k.a : data;
        d8.a_2 target = this.d;
        c_2 defaults = this.b;
        Bitmap.Config config = defaults.g;
        int qValue = this.q;
        // A q of 0 means unset: with q 0 and defaults.f 3, the request gets 3, while any non-zero
        // q is used as it is.
        int resolvedQ = qValue == 0 ? defaults.f : qValue;
        List list = this.e;
        f8.e_2 fValue = this.f;
        f8.e_2 resolvedF = fValue == null ? defaults.e : fValue;
        x_2 builder = this.g;
        lh.l built;
        if (builder != null) {
            built = builder.g();
        } else {
            built = null;
        }
        // When there is no builder g, or it yields null, g8.e_2.c is used.
        if (built == null) {
            built = g8.e_2.c;
        } else {
            Bitmap.Config[] configs = g8.e_2.a;
        }
        LinkedHashMap map = this.h;
        q_2 tags;
        if (map != null) {
            tags = new q_2(jb.b_2.W(map));
        } else {
            tags = null;
        }
        // Missing tag or parameter maps become the shared defaults q_2.b and o_2.x.
        q_2 resolvedTags = tags == null ? q_2.b : tags;
        c_2 defaults2 = this.b;
        boolean defaultFlag = defaults2.h;
        defaults2.getClass();
        b_2 kValue = this.k_2;
        b_2 resolvedK = kValue == null ? this.b.i : kValue;
        b_2 lValue = this.l;
        b_2 resolvedL = lValue == null ? this.b.j : lValue;
        c_2 defaults3 = this.b;
        b_2 defaultK = defaults3.k;
        v_2 dispatcherA = defaults3.a;
        v_2 dispatcherB = defaults3.b;
        v_2 dispatcherC = defaults3.c;
        v_2 dispatcherD = defaults3.d;
        Lifecycle lifecycle = this.o;
        Context context = this.a;
        // Lifecycle resolution runs only when none was set. A LifecycleOwner context supplies its
        // own; when the chain of ContextWrapper base contexts ends without one, the always-resumed
        // g_2.a is used.
        if (lifecycle == null) {
            // Walk the context wrappers until a lifecycle owner is found.
            Context current = context;
            while (true) {
                if (current instanceof LifecycleOwner) {
                    lifecycle = ((LifecycleOwner) current).getLifecycle();
                } else {
                    if (current instanceof ContextWrapper) {
                        current = ((ContextWrapper) current).getBaseContext();
                        continue;
                    }
                    lifecycle = null;
                }
                if (lifecycle == null) {
                    lifecycle = g_2.a;
                }
                break;
            }
        }
        c8.f_2 nValue = this.n;
        c8.f_2 resolvedN;
        // n falls back first to p, which is carried over only for the same context, and otherwise
        // to a new c8.c_2 built on the context.
        if (nValue == null) {
            c8.f_2 pValue = this.p;
            resolvedN = pValue == null ? new c8.c_2(context) : pValue;
        } else {
            resolvedN = nValue;
        }
        int rValue = this.r;
        // r resolves like n: the explicit value, then s, then 2, so r 0 and s 0 give 2.
        if (rValue == 0) {
            rValue = this.s;
            if (rValue == 0) {
                if ((nValue instanceof c8.g_2 ? (c8.g_2) nValue : null) != null) {
                    throw null;
                }
                rValue = 2;
            }
        }
        n_2 mValue = this.m;
        o_2 parameters;
        if (mValue != null) {
            parameters = new o_2(jb.b_2.W(mValue.a));
        } else {
            parameters = null;
        }
        o_2 resolvedParameters = parameters == null ? o_2.x : parameters;
        d_2 defined = new d_2(this.n, this.r, this.f, this.q, this.k_2, this.l);
        c_2 defaults4 = this.b;
        // The boolean after defaultFlag is always false here, and the last argument is the same
        // defaults object b.
        return new i_2(context, resolvedData, target, config, resolvedQ, list, resolvedF, built, resolvedTags, this.i, defaultFlag, false, this.j, resolvedK, resolvedL, defaultK, dispatcherA, dispatcherB, dispatcherC, dispatcherD, lifecycle, resolvedN, rValue, resolvedParameters, defined, defaults4);
    }
}
