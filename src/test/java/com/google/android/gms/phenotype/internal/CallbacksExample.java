/*
 * Supports the callback tests and shows the path of a call: run sends five calls through a Proxy
 * over a Relay to a PrintingCallbacks and prints one line for each. Relay plays the process
 * boundary by passing each transaction straight to another binder, so every call is marshalled and
 * unmarshalled even on one thread. PrintingCallbacks turns each callback into a line built by
 * describe, and both test classes compare those lines with expected strings.
 */
package com.google.android.gms.phenotype.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.phenotype.Configurations;
import com.google.android.gms.phenotype.DogfoodsToken;
import com.google.android.gms.phenotype.ExperimentTokens;
import com.google.android.gms.phenotype.Flag;
import com.google.android.gms.phenotype.FlagOverrides;

import java.util.Arrays;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sends callbacks through a Proxy to a receiving Stub and prints each one as it arrives. Run it
 * with {@code mvn -q test -Dtest=CallbacksExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class CallbacksExample {
    @Test
    public void run() throws RemoteException {
        // The sender only sees a binder of another process, so asInterface hands it a Proxy.
        IPhenotypeCallbacks sender = IPhenotypeCallbacks.Stub.asInterface(new Relay(new PrintingCallbacks(System.out::println)));
        sender.onFlag(new Status(0), new Flag("dark_mode", "true"));
        sender.onFlag(new Status(0), new Flag("sync_interval", "3600"));
        // Prints "onDogfoodsToken status 0 token [7, 42]"; the flag calls above print "onFlag
        // status 0 dark_mode=true" and "onFlag status 0 sync_interval=3600".
        sender.onDogfoodsToken(new Status(0), new DogfoodsToken(new byte[] {7, 42}));
        sender.onServingVersion(new Status(0), 1234L);
        // A null Status crosses as null and prints "onRegistered null".
        sender.onRegistered(null);
    }

    /**
     * Does the kernel's part between two processes: each parcel sent to it goes to the receiver.
     */
    public static class Relay extends Binder {
        /**
         * The binder every transaction is passed to; in the tests it is a Stub, whose own
         * onTransact unmarshals the call.
         */
        private final IBinder receiver;

        public Relay(IBinder receiver) {
            this.receiver = receiver;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // receiver.transact rewinds data before its onTransact reads it, and its result is
            // returned as is, so false for a code not taken reaches the caller unchanged.
            return receiver.transact(code, data, reply, flags);
        }
    }

    /**
     * Receives every callback and passes a line naming it and its values to the given consumer.
     */
    public static class PrintingCallbacks extends IPhenotypeCallbacks.Stub {
        /**
         * Where each line goes: System.out::println in run, a list's add in the tests.
         */
        private final Consumer<String> out;

        public PrintingCallbacks(Consumer<String> out) {
            this.out = out;
        }

        @Override
        public void onRegistered(Status status) {
            out.accept("onRegistered " + describe(status));
        }

        @Override
        public void onWeakRegistered(Status status) {
            out.accept("onWeakRegistered " + describe(status));
        }

        @Override
        public void onUnregistered(Status status) {
            out.accept("onUnregistered " + describe(status));
        }

        @Override
        public void onConfiguration(Status status, Configurations configurations) {
            out.accept("onConfiguration " + describe(status) + " " + describe(configurations));
        }

        @Override
        public void onCommitedToConfiguration(Status status) {
            out.accept("onCommitedToConfiguration " + describe(status));
        }

        @Override
        public void onExperimentTokens(Status status, ExperimentTokens experimentTokens) {
            out.accept("onExperimentTokens " + describe(status) + " " + describe(experimentTokens));
        }

        @Override
        public void onDogfoodsToken(Status status, DogfoodsToken dogfoodsToken) {
            out.accept("onDogfoodsToken " + describe(status) + " " + describe(dogfoodsToken));
        }

        @Override
        public void onDogfoodsTokenSet(Status status) {
            out.accept("onDogfoodsTokenSet " + describe(status));
        }

        @Override
        public void onFlag(Status status, Flag flag) {
            out.accept("onFlag " + describe(status) + " " + describe(flag));
        }

        @Override
        public void onCommittedConfiguration(Status status, Configurations configurations) {
            out.accept("onCommittedConfiguration " + describe(status) + " " + describe(configurations));
        }

        @Override
        public void onSyncFinished(Status status, long syncNowCount) {
            // Long arguments are appended in decimal, e.g. 1099511627787 for (1L << 40) + 11.
            out.accept("onSyncFinished " + describe(status) + " " + syncNowCount);
        }

        @Override
        public void onFlagOverridesSet(Status status) {
            out.accept("onFlagOverridesSet " + describe(status));
        }

        @Override
        public void onFlagOverrides(Status status, FlagOverrides flagOverrides) {
            out.accept("onFlagOverrides " + describe(status) + " " + describe(flagOverrides));
        }

        @Override
        public void onAppSpecificPropertiesSet(Status status) {
            out.accept("onAppSpecificPropertiesSet " + describe(status));
        }

        @Override
        public void onServingVersion(Status status, long servingVersion) {
            out.accept("onServingVersion " + describe(status) + " " + servingVersion);
        }
    }

    /**
     * Spells out a Status or payload with the values it carries; null stays "null".
     */
    public static String describe(Object value) {
        // Each branch matches one payload type; null matches none of the instanceof tests and
        // falls through to String.valueOf, giving "null".
        if (value instanceof Status) {
            return "status " + ((Status) value).getStatusCode();
        } else if (value instanceof Flag) {
            // A Flag prints as name=value, e.g. a=1.
            return ((Flag) value).name + "=" + ((Flag) value).value;
        } else if (value instanceof Configurations) {
            // Flags a=1 and b=2 print as "flags [a=1, b=2]".
            return "flags " + describeAll(((Configurations) value).flags);
        } else if (value instanceof FlagOverrides) {
            return "overrides " + describeAll(((FlagOverrides) value).overrides);
        } else if (value instanceof DogfoodsToken) {
            return "token " + Arrays.toString(((DogfoodsToken) value).token);
        } else if (value instanceof ExperimentTokens) {
            // deepToString shows each inner array, e.g. "tokens [[1], [2, 3]]" for two tokens.
            return "tokens " + Arrays.deepToString(((ExperimentTokens) value).tokens);
        }
        return String.valueOf(value);
    }

    private static String describeAll(Flag[] flags) {
        // Describes each flag with describe and joins the results with Arrays.toString, which adds
        // the brackets and comma-space separators.
        return Arrays.toString(Arrays.stream(flags).map(CallbacksExample::describe).toArray());
    }
}
