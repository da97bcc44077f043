/*
 * Process-wide singleton holding the Android context, the service environment, an id generator and
 * two handlers. The first init creates it and later calls are ignored; get returns null until
 * then. post runs tasks on the main looper, while postDelayed runs them on a worker thread started
 * in the constructor. nextId packs a seconds timestamp, a fixed data center id, a random machine
 * id for each instance and a sequence into a long. randomUuid falls back to such an id when UUID
 * generation throws.
 */
package com.yy.cim._internals;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.yy.cim._internals.logging.LogBuilder;

import java.lang.ref.WeakReference;
import java.util.UUID;

public final class CimContext {

    /**
     * A weak reference does not keep the Context from being collected; after collection getContext
     * returns null.
     */
    public final WeakReference<Context> contextRef;
    public final Environment environment;

    public static void init(Context context, Environment environment) {
        // Only the first call's context and environment are kept; later calls are ignored without
        // any log.
        if (instance == null) {
            instance = new CimContext(context, environment);
        }
    }

    public static CimContext get() {
        return instance;
    }

    // ------------------------------------------------------

    @Nullable
    public Context getContext() {
        return contextRef.get();
    }

    // ------------------------------------------------------
    // id generator
    // ------------------------------------------------------
    private final IdGenerator idGenerator = new IdGenerator();
    /**
     * Each call advances the shared generator's sequence and timestamp state.
     */
    public long nextId() {
        return idGenerator.generateId();
    }

    public String randomUuid() {
        String uuid;
        try {
            uuid = UUID.randomUUID().toString();
        } catch (Exception e) {
            CimLog.error("CIMCtx", LogBuilder.createWithMessage("Failed generating random uuid")
                    .field("exception", e.getMessage()));
            // The fallback is the decimal string of a numeric id, not a string in UUID format.
            uuid = String.valueOf(idGenerator.generateId());
        }
        return uuid;
    }

    static final class IdGenerator {
        /**
         * Id layout:
         * timestamp in seconds in bits 32-62, data center id from bit 28,
         * machine id in bits 10-27, sequence in bits 0-9.
         */
        private long lastTimestamp = System.currentTimeMillis() / 1000L;
        /**
         * Fixed at 1, so every id has bit 28 set.
         */
        private long dataCenterId = 1;
        /**
         * Stays 0 if hashing in the constructor throws.
         */
        private long machineId = 0;
        private long sequence;

        IdGenerator() {
            try {
                byte[] hashKey = UUID.randomUUID().toString().getBytes();
                // Hashing the bytes of a fresh random UUID string gives each generator a machine
                // id from 0 to 262143; 0x40000 is 2^18, which fills bits 10 to 27.
                machineId = hashMod(hashKey, hashKey.length, 0x40000);
            } catch (Throwable t) {
                CimLog.error("CIMCtx", LogBuilder.createWithMessage("Failed constructing IDGenerator")
                        .field("exception", t.getMessage()));
            }
        }

        /**
         * Example: the first 1023 ids use sequences 0 to 1022 with the timestamp taken when the
         * generator was built, not when the ids were requested.
         */
        private long generateId() {
            // After 1023 ids the timestamp is refreshed and the sequence restarts. Within the same
            // second the timestamp moves on by one, so ids do not repeat.
            if (sequence >= 0x3ff) {
                lastTimestamp = Math.max(System.currentTimeMillis() / 1000L, lastTimestamp + 1);
                sequence = 0;
            }

            // The shift moves the seconds value to bits 32 and up, and the mask clears bit 63,
            // which keeps the id non-negative.
            long curTimestamp = (lastTimestamp << 32) & 0x7fff_ffff_0000_0000L;
            long dataCenter = (dataCenterId << 28) & 0xffff_ffff_f000_0000L;
            // The mask keeps bits 10 to 31, so any machineId below 2^22 passes unchanged; hashMod
            // keeps it below 2^18.
            long machine = (machineId << 10) & 0b1111_1111_1111_1111_1111_1100_0000_0000L;
            long seq = sequence & 0b11_1111_1111L;

            long ret = curTimestamp | dataCenter | machine | seq;
            sequence += 1;

            return ret;
        }

        /**
         * A djb2-style hash: seed starts at 5381, and each byte, sign-extended, is combined as
         * seed times 33 XOR the byte, with long overflow wrapping around.
         */
        private long hashMod(byte[] bp, int length, long modul) {
            // hash function
            long seed = 5381;
            int index = 0;

            // Returns 0 for a null array or one whose first byte is zero.
            if (bp == null || bp[0] == 0) {
                return 0;
            }

            // hashing
            while (index < bp.length) {
                long h = bp[index];
                seed = (seed * 33) ^ h;
                index += 1;
                if (0 == index) {
                    break;
                }
            }
            // Java's % keeps the sign of seed, so the result of an overflowed seed is made positive.
            return Math.abs(seed % modul);
        }
    }

    // ------------------------------------------------------
    // handlers
    // ------------------------------------------------------
    private final Handler workerHandler;
    private final Handler mainHandler;

    /**
     * Runs the task on the main thread; postDelayed below uses the CIMWorker thread instead.
     */
    public void post(Runnable task) {
        mainHandler.post(task);
    }

    public void postDelayed(Runnable task, long delay) {
        workerHandler.postDelayed(task, delay);
    }
    // ------------------------------------------------------

    // ------------------------------------------------------
    // constructor
    // ------------------------------------------------------

    private CimContext(Context context, Environment environment) {
        this.contextRef = new WeakReference<>(context);
        this.environment = environment;

        // Started once for each CimContext; since init builds only one instance, a single worker
        // thread serves the process.
        final HandlerThread workerThread = new HandlerThread("CIMWorker");
        workerThread.start();

        workerHandler = new Handler(workerThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
    }

    // ------------------------------------------------------
    // inner class
    // ------------------------------------------------------
    public static final class Environment {

        private final long appId;

        private final String region;
        private final String type;
        private final String name;

        public long getAppId() {
            return appId;
        }

        /**
         * Example: region "r", type "t" and name "n" give "svc_r_cim_t_n_proxy". RPCSetUserTags
         * uses this string as the service name, and SequenceStorage puts it into the preferences
         * file name.
         */
        public String getServiceName() {
            return String.format("svc_%s_cim_%s_%s_%s", region, type, name, "proxy");
        }

        public Environment(long appId, String region, String type, String name) {
            this.appId = appId;
            this.region = region;
            this.type = type;
            this.name = name;
        }

        @Override
        public String toString() {
            return "Environment{" +
                    "appId=" + appId +
                    ", region='" + region + '\'' +
                    ", type='" + type + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    // ------------------------------------------------------
    // instance
    // ------------------------------------------------------
    private static CimContext instance = null;
}
