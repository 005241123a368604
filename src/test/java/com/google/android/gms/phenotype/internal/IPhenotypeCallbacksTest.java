/*
 * Checks the IPhenotypeCallbacks Stub and Proxy of this package end to end: calls made on a Proxy
 * over a Relay must reach a PrintingCallbacks receiver as one line each, in call order. Further
 * tests cover asInterface, the interface-descriptor query, and refusal of a foreign token or of
 * code 15. ALL_ARRIVED is public so the other package's test can hold its Stub to the same lines.
 */
package com.google.android.gms.phenotype.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.phenotype.Configurations;
import com.google.android.gms.phenotype.DogfoodsToken;
import com.google.android.gms.phenotype.ExperimentTokens;
import com.google.android.gms.phenotype.Flag;
import com.google.android.gms.phenotype.FlagOverrides;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IPhenotypeCallbacksTest {
    /** What arrives from the fifteen calls that each interface's first test sends. */
    public static final List<String> ALL_ARRIVED = Arrays.asList(
            "onRegistered status 1",
            "onWeakRegistered status 2",
            "onUnregistered null",
            "onConfiguration status 4 flags [a=1, b=2]",
            "onCommitedToConfiguration status 5",
            "onExperimentTokens status 6 tokens [[1], [2, 3]]",
            "onDogfoodsToken null token [7]",
            "onDogfoodsTokenSet status 8",
            "onFlag status 9 a=1",
            "onCommittedConfiguration status 10 null",
            "onSyncFinished status 11 1099511627787",
            "onFlagOverridesSet status 12",
            "onFlagOverrides status 13 overrides [a=1]",
            "onAppSpecificPropertiesSet status 14",
            "onServingVersion status 16 -16");

    private final List<String> arrived = new ArrayList<>();
    /**
     * A new PrintingCallbacks per test instance, so arrived starts empty in every test.
     */
    private final IPhenotypeCallbacks.Stub receiver = new CallbacksExample.PrintingCallbacks(arrived::add);

    @Test
    public void proxyDeliversEachCallbackToItsOwnMethodWithItsValues() throws RemoteException {
        IPhenotypeCallbacks sender = IPhenotypeCallbacks.Stub.asInterface(new CallbacksExample.Relay(receiver));
        Flag flag = new Flag("a", "1");
        sender.onRegistered(new Status(1));
        sender.onWeakRegistered(new Status(2));
        sender.onUnregistered(null);
        sender.onConfiguration(new Status(4), new Configurations(new Flag[] {flag, new Flag("b", "2")}));
        sender.onCommitedToConfiguration(new Status(5));
        sender.onExperimentTokens(new Status(6), new ExperimentTokens(new byte[][] {{1}, {2, 3}}));
        sender.onDogfoodsToken(null, new DogfoodsToken(new byte[] {7}));
        sender.onDogfoodsTokenSet(new Status(8));
        sender.onFlag(new Status(9), flag);
        // A null payload must survive as null rather than as an empty Configurations; the line
        // ends in "null".
        sender.onCommittedConfiguration(new Status(10), null);
        // (1L << 40) + 11 is 1099511627787; its low 32 bits alone are 11, so a write that kept
        // only an int would show 11 instead.
        sender.onSyncFinished(new Status(11), (1L << 40) + 11);
        sender.onFlagOverridesSet(new Status(12));
        sender.onFlagOverrides(new Status(13), new FlagOverrides(new Flag[] {flag}));
        sender.onAppSpecificPropertiesSet(new Status(14));
        sender.onServingVersion(new Status(16), -16L);
        assertEquals(ALL_ARRIVED, arrived);
    }

    @Test
    public void asInterfaceGivesNullForNullAndTheStubItselfInItsOwnProcess() {
        assertNull(IPhenotypeCallbacks.Stub.asInterface(null));
        assertSame(receiver, IPhenotypeCallbacks.Stub.asInterface(receiver));
    }

    @Test
    public void descriptorQueryAnswersWithTheInterfaceDescriptor() throws RemoteException {
        Parcel reply = Parcel.obtain();
        // An empty data parcel is enough for the descriptor query, and transact returns true
        // because the Stub takes INTERFACE_TRANSACTION.
        assertTrue(receiver.transact(IBinder.INTERFACE_TRANSACTION, Parcel.obtain(), reply, 0));
        // transact rewinds reply after onTransact, so the descriptor written there can be read
        // straight away.
        assertEquals(IPhenotypeCallbacks.DESCRIPTOR, reply.readString());
        assertEquals(IPhenotypeCallbacks.DESCRIPTOR, receiver.getInterfaceDescriptor());
    }

    @Test
    public void anotherTokenIsRefusedAndCode15IsNotTaken() throws RemoteException {
        Parcel foreign = Parcel.obtain();
        foreign.writeInterfaceToken("com.example.IOther");
        foreign.writeInt(0);
        // onTransact is called directly below and skips the rewind that transact performs, so the
        // parcel is rewound here.
        foreign.setDataPosition(0);
        // The token check fails before code 1 is dispatched, so no callback runs.
        assertThrows(SecurityException.class, () -> receiver.onTransact(1, foreign, null, 0));
        Parcel unassigned = Parcel.obtain();
        unassigned.writeInterfaceToken(IPhenotypeCallbacks.DESCRIPTOR);
        unassigned.writeInt(0);
        // transact rewinds this parcel itself; the token matches, but no callback is bound to code
        // 15, so false comes back.
        assertFalse(receiver.transact(15, unassigned, null, 0));
        assertEquals(List.of(), arrived);
    }
}
