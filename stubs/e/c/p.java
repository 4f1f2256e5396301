/*
 * Stand-in for the object store's instance (Realm's native engine can't load on a JVM). Objects are
 * kept in memory per configuration name and shared by every instance opened on that configuration.
 */
package e.c;

import android.content.Context;

import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class p {
    private static final Map<String, Map<Class<?>, List<Object>>> STORES = new HashMap<>();
    private static t defaultConfig;

    private final Map<Class<?>, List<Object>> store;
    private boolean closed;

    private p(t config) {
        synchronized (STORES) {
            store = STORES.computeIfAbsent(config.name, name -> new HashMap<>());
        }
    }

    /** Initialises the store library. */
    public static void V0(Context context) {
    }

    /** Sets the configuration that R0() opens. */
    public static void X0(t config) {
        defaultConfig = config;
    }

    /** Opens an instance on the default configuration. */
    public static p R0() {
        return new p(defaultConfig);
    }

    /** Runs the transaction against this instance. */
    public void N0(b_2 transaction) {
        checkOpen();
        synchronized (store) {
            transaction.a(this);
        }
    }

    /** Deletes every stored object of the class. */
    public void M0(Class<?> type) {
        checkOpen();
        synchronized (store) {
            store.remove(type);
        }
    }

    /** Stores the object. */
    public void w0(Object object) {
        checkOpen();
        synchronized (store) {
            store.computeIfAbsent(object.getClass(), type -> new ArrayList<>()).add(object);
        }
    }

    /** Starts a query over the stored objects of the class. */
    @SuppressWarnings("unchecked")
    public <E> RealmQuery<E> Y0(Class<E> type) {
        checkOpen();
        synchronized (store) {
            return new RealmQuery<>(type, new ArrayList<>((List<E>) store.getOrDefault(type, new ArrayList<>())));
        }
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    /** A closed instance can't be used, as with the real store. */
    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This store instance is closed");
        }
    }

    public interface b_2 {
        void a(p realm);
    }
}
