/*
 * Holds a single value whose type depends on which interface the caller uses. As a JUnit message
 * generator it reads the value as a ClassOrderer and reports how many class descriptors were
 * dropped. As a CameraX future resolver it reads the value as CameraX and chains shutdown onto
 * deinitialization. Using the wrong interface for the stored value fails with ClassCastException.
 */
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import org.junit.jupiter.api.ClassOrderer;
import org.junit.jupiter.engine.discovery.AbstractOrderingVisitor;

import tasks.SwitchRunnable;

public final class p_2 implements CallbackToFutureAdapter.Resolver, AbstractOrderingVisitor.MessageGenerator {
    public final Object a;

    public p_2(Object obj) {
        this.a = obj;
    }

    @Override
    public final String generateMessage(int i) {
        String name;
        ClassOrderer classOrderer = (ClassOrderer) this.a;
        Object[] objArr = new Object[2];
        int i2 = org.junit.jupiter.engine.discovery.o_2.c;
        // A null orderer is reported as "<unknown>" rather than failing on getClass().
        if (classOrderer != null) {
            name = classOrderer.getClass().getName();
        } else {
            name = "<unknown>";
        }
        objArr[0] = name;
        objArr[1] = Integer.valueOf(i);
        return String.format("ClassOrderer [%s] removed %s ClassDescriptor(s) which will be retained with arbitrary ordering.", objArr);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CameraX cameraX = (CameraX) this.a;
        // Once deinit's future completes, the runnable runs on CameraX's executor d with the
        // completer. The returned string only labels the future.
        cameraX.a.deinit().addListener(new SwitchRunnable(1, cameraX, completer), cameraX.d);
        return "CameraX shutdownInternal";
    }
}
