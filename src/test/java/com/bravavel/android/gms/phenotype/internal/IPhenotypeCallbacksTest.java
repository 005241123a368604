/*
 * Runs the same checks as the callbacks test in the other package, but against the
 * IPhenotypeCallbacks Stub of this package. A Receiver stub forwards each incoming callback by
 * plain method call to a PrintingCallbacks, which appends one line per callback to arrived. JUnit
 * builds a new instance for each test, so every test starts with an empty arrived list and its own
 * receiver. Only the last test touches the static default, which lasts for the whole process.
 */
package com.bravavel.android.gms.phenotype.internal;

import static com.google.android.gms.phenotype.internal.CallbacksExample.describe;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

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
import com.google.android.gms.phenotype.internal.CallbacksExample;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IPhenotypeCallbacksTest {
    /**
     * Must equal what the Stub writes for an interface query and what getInterfaceDescriptor
     * returns, and is the token written into parcels that should be accepted.
     */
    private static final String DESCRIPTOR = "com.bravavel.android.gms.phenotype.internal.IPhenotypeCallbacks";

    private final List<String> arrived = new ArrayList<>();
    /**
     * Receiver is the binder end; the PrintingCallbacks inside it is only called directly, never
     * through transact, so only this package's Stub unmarshals the parcels.
     */
    private final IPhenotypeCallbacks.Stub receiver = new Receiver(new CallbacksExample.PrintingCallbacks(arrived::add));

    @Test
    public void proxyDeliversEachCallbackToItsOwnMethodWithItsValues() throws RemoteException {
        // Relay attaches no local interface, so asInterface cannot return an object of its own and
        // wraps Relay instead; each call below then crosses as a parcel into receiver.
        IPhenotypeCallbacks sender = IPhenotypeCallbacks.Stub.asInterface(new CallbacksExample.Relay(receiver));
        // The same calls as the other interface's test, so the same lines arrive.
        Flag flag = new Flag("a", "1");
        sender.onRegistered(new Status(1));
        sender.onWeakRegistered(new Status(2));
        // Null Status and null payloads here and below must arrive as null, which describe shows
        // as "null".
        sender.onUnregistered(null);
        sender.onConfiguration(new Status(4), new Configurations(new Flag[] {flag, new Flag("b", "2")}));
        sender.onCommitedToConfiguration(new Status(5));
        sender.onExperimentTokens(new Status(6), new ExperimentTokens(new byte[][] {{1}, {2, 3}}));
        sender.onDogfoodsToken(null, new DogfoodsToken(new byte[] {7}));
        sender.onDogfoodsTokenSet(new Status(8));
        sender.onFlag(new Status(9), flag);
        sender.onCommittedConfiguration(new Status(10), null);
        // (1L << 40) + 11 is 1099511627787, which needs more than 32 bits, so the line matches
        // only if the whole long crosses the parcel.
        sender.onSyncFinished(new Status(11), (1L << 40) + 11);
        sender.onFlagOverridesSet(new Status(12));
        sender.onFlagOverrides(new Status(13), new FlagOverrides(new Flag[] {flag}));
        sender.onAppSpecificPropertiesSet(new Status(14));
        sender.onServingVersion(new Status(16), -16L);
        // The lists are compared element by element, and everything runs on this thread, so each
        // callback must be recorded before the next call is made.
        assertEquals(com.google.android.gms.phenotype.internal.IPhenotypeCallbacksTest.ALL_ARRIVED, arrived);
    }

    @Test
    public void asInterfaceGivesNullForNullAndTheStubItselfInItsOwnProcess() {
        assertNull(IPhenotypeCallbacks.Stub.asInterface(null));
        // The Stub answers its own local-interface query, so no Proxy is built and the very same
        // object comes back.
        assertSame(receiver, IPhenotypeCallbacks.Stub.asInterface(receiver));
    }

    @Test
    public void descriptorQueryAnswersWithTheInterfaceDescriptor() throws RemoteException {
        Parcel reply = Parcel.obtain();
        // Binder.transact rewinds data before onTransact and reply after it, so the descriptor can
        // be read from reply without repositioning.
        assertTrue(receiver.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        assertEquals(DESCRIPTOR, reply.readString());
        assertEquals(DESCRIPTOR, receiver.getInterfaceDescriptor());
    }

    @Test
    public void anotherTokenIsRefusedAndCode15IsNotTaken() throws RemoteException {
        Parcel foreign = Parcel.obtain();
        foreign.writeInterfaceToken("com.example.IOther");
        foreign.writeInt(0);
        // onTransact is called directly below and skips the rewind that transact performs, so the
        // parcel is rewound here to read its token first.
        foreign.setDataPosition(0);
        // The token differs from DESCRIPTOR, so the Stub's token check throws before code 1 is
        // dispatched.
        assertThrows(SecurityException.class, () -> receiver.onTransact(1, foreign, null, 0));
        Parcel unassigned = Parcel.obtain();
        unassigned.writeInterfaceToken(DESCRIPTOR);
        unassigned.writeInt(0);
        // transact rewinds this parcel itself; the token matches, but code 15 is not taken, so
        // false comes back.
        assertFalse(receiver.transact(15, unassigned, null, 0));
        assertEquals(List.of(), arrived);
    }

    /** The only test that sets the process-wide default, so the order of the tests does not matter. */
    @Test
    public void defaultIsSetOnceAndReplaysCallsThatTheRemoteDoesNotTake() throws RemoteException {
        // With nothing set yet, null is not stored and the call reports false, which
        // getDefaultImpl then confirms.
        assertFalse(IPhenotypeCallbacks.Stub.setDefaultImpl(null));
        assertNull(IPhenotypeCallbacks.Stub.getDefaultImpl());
        // Default leaves every callback empty; this subclass overrides only onFlag, so only that
        // call leaves a trace.
        IPhenotypeCallbacks.Default flagsOnly = new IPhenotypeCallbacks.Default() {
            @Override
            public void onFlag(Status status, Flag flag) {
                arrived.add("default onFlag " + describe(status) + " " + describe(flag));
            }
        };
        assertTrue(IPhenotypeCallbacks.Stub.setDefaultImpl(flagsOnly));
        // Once a default is stored, any further setDefaultImpl, even with null, throws, so it
        // cannot be replaced for the rest of the process.
        assertThrows(IllegalStateException.class, () -> IPhenotypeCallbacks.Stub.setDefaultImpl(null));
        // A plain Binder takes none of the callback codes, so its transact reports false.
        IPhenotypeCallbacks sender = IPhenotypeCallbacks.Stub.asInterface(new Binder());
        sender.onFlag(new Status(9), new Flag("a", "1"));
        // The plain Binder refuses this call too, and it falls to flagsOnly, whose inherited
        // onRegistered records nothing, so only the onFlag line appears.
        sender.onRegistered(new Status(1));
        assertEquals(List.of("default onFlag status 9 a=1"), arrived);
        assertSame(flagsOnly, IPhenotypeCallbacks.Stub.getDefaultImpl());
        // Default is not backed by a binder, so asBinder gives null.
        assertNull(flagsOnly.asBinder());
    }

    /** Hands each callback that arrives here to the example's printing callbacks. */
    private static class Receiver extends IPhenotypeCallbacks.Stub {
        private final CallbacksExample.PrintingCallbacks target;

        Receiver(CallbacksExample.PrintingCallbacks target) {
            this.target = target;
        }

        @Override
        public void onRegistered(Status status) {
            target.onRegistered(status);
        }

        @Override
        public void onWeakRegistered(Status status) {
            target.onWeakRegistered(status);
        }

        @Override
        public void onUnregistered(Status status) {
            target.onUnregistered(status);
        }

        @Override
        public void onConfiguration(Status status, Configurations configurations) {
            target.onConfiguration(status, configurations);
        }

        @Override
        public void onCommitedToConfiguration(Status status) {
            target.onCommitedToConfiguration(status);
        }

        @Override
        public void onExperimentTokens(Status status, ExperimentTokens experimentTokens) {
            target.onExperimentTokens(status, experimentTokens);
        }

        @Override
        public void onDogfoodsToken(Status status, DogfoodsToken dogfoodsToken) {
            target.onDogfoodsToken(status, dogfoodsToken);
        }

        @Override
        public void onDogfoodsTokenSet(Status status) {
            target.onDogfoodsTokenSet(status);
        }

        @Override
        public void onFlag(Status status, Flag flag) {
            target.onFlag(status, flag);
        }

        @Override
        public void onCommittedConfiguration(Status status, Configurations configurations) {
            target.onCommittedConfiguration(status, configurations);
        }

        @Override
        public void onSyncFinished(Status status, long syncNowCount) {
            target.onSyncFinished(status, syncNowCount);
        }

        @Override
        public void onServingVersion(Status status, long servingVersion) {
            target.onServingVersion(status, servingVersion);
        }

        @Override
        public void onFlagOverridesSet(Status status) {
            target.onFlagOverridesSet(status);
        }

        @Override
        public void onFlagOverrides(Status status, FlagOverrides flagOverrides) {
            target.onFlagOverrides(status, flagOverrides);
        }

        @Override
        public void onAppSpecificPropertiesSet(Status status) {
            target.onAppSpecificPropertiesSet(status);
        }
    }
}
