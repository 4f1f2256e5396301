/*
 * Stand-in for the object store's instance (Realm's native engine can't load on a JVM). Objects are
 * kept in memory per configuration name and shared by every instance opened on that configuration.
 */
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<String, Map<Class<?>, List<Object>>> STORES = new HashMap<>();
    private static RealmConfiguration defaultConfig;

    private final Map<Class<?>, List<Object>> store;
    private boolean closed;

    private Realm(RealmConfiguration config) {
        synchronized (STORES) {
            store = STORES.computeIfAbsent(config.name, name -> new HashMap<>());
        }
    }

    /** Initialises the store library. */
    public static void init(Context context) {
    }

    /** Sets the configuration that getDefaultInstance() opens. */
    public static void setDefaultConfiguration(RealmConfiguration config) {
        defaultConfig = config;
    }

    /** Opens an instance on the default configuration. */
    public static Realm getDefaultInstance() {
        return new Realm(defaultConfig);
    }

    /** Runs the transaction against this instance. */
    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (store) {
            // Changes made before an exception stay in the store in this stub, while Realm cancels
            // the transaction and discards them.
            transaction.execute(this);
        }
    }

    /** Deletes every stored object of the class. */
    public void delete(Class<?> type) {
        checkOpen();
        synchronized (store) {
            store.remove(type);
        }
    }

    /** Stores the object. */
    public void insert(Object object) {
        checkOpen();
        synchronized (store) {
            // Keeps the caller's object itself, while Realm's insert copies it, so later edits to
            // that object don't reach the store.
            store.computeIfAbsent(object.getClass(), type -> new ArrayList<>()).add(object);
        }
    }

    /** Starts a query over the stored objects of the class. */
    @SuppressWarnings("unchecked")
    public <E> RealmQuery<E> where(Class<E> type) {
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

    public interface Transaction {
        void execute(Realm realm);
    }
}
