/*
 * Sends result callbacks from one process to another over Binder. Each callback carries a Status
 * and, for some calls, a payload object or a long. A holder of a remote IBinder gets a Proxy from
 * Stub.asInterface. Each Proxy method writes the descriptor token, then its arguments through
 * _Parcel, and sends them one-way under a fixed transaction code. On the receiving side,
 * Stub.onTransact checks the token, picks the method by code, reads the arguments back in the same
 * order and calls the subclass's implementation. Default gives empty bodies for all fifteen
 * callbacks.
 */
package com.google.android.gms.phenotype.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.phenotype.Configurations;
import com.google.android.gms.phenotype.DogfoodsToken;
import com.google.android.gms.phenotype.ExperimentTokens;
import com.google.android.gms.phenotype.Flag;
import com.google.android.gms.phenotype.FlagOverrides;

/**
 * Every callback takes the Status first. Two-argument callbacks put their payload second, and that
 * parameter order is the byte order on the wire.
 */
public interface IPhenotypeCallbacks extends IInterface {
    /**
     * Proxy writes this token at the head of every parcel, and Stub checks it with
     * enforceInterface. attachInterface and queryLocalInterface also key on it, and it is the
     * answer to INTERFACE_TRANSACTION. Both peers must use the identical string, or every call
     * fails the token check.
     */
    String DESCRIPTOR = "com.google.android.gms.phenotype.internal.IPhenotypeCallbacks";

    void onAppSpecificPropertiesSet(Status status) throws RemoteException;

    void onCommitedToConfiguration(Status status) throws RemoteException;

    void onCommittedConfiguration(Status status, Configurations configurations) throws RemoteException;

    void onConfiguration(Status status, Configurations configurations) throws RemoteException;

    void onDogfoodsToken(Status status, DogfoodsToken dogfoodsToken) throws RemoteException;

    void onDogfoodsTokenSet(Status status) throws RemoteException;

    void onExperimentTokens(Status status, ExperimentTokens experimentTokens) throws RemoteException;

    void onFlag(Status status, Flag flag) throws RemoteException;

    void onFlagOverrides(Status status, FlagOverrides flagOverrides) throws RemoteException;

    void onFlagOverridesSet(Status status) throws RemoteException;

    void onRegistered(Status status) throws RemoteException;

    /**
     * servingVersion is a primitive long, so it crosses the wire without a null marker, unlike the
     * Parcelable arguments.
     */
    void onServingVersion(Status status, long servingVersion) throws RemoteException;

    /**
     * syncNowCount travels as a raw long right after the Status, with no presence marker.
     */
    void onSyncFinished(Status status, long syncNowCount) throws RemoteException;

    void onUnregistered(Status status) throws RemoteException;

    void onWeakRegistered(Status status) throws RemoteException;

    /**
     * Each callback here has an empty body, so an instance silently drops whatever it is told. A
     * subclass can override only the callbacks it cares about.
     */
    public static class Default implements IPhenotypeCallbacks {
        @Override // android.os.IInterface
        public IBinder asBinder() {
            // A Default is not backed by any Binder object, so it has nothing to hand to another
            // process.
            return null;
        }

        @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
        public void onRegistered(Status status) throws RemoteException {
        }

        @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
        public void onWeakRegistered(Status status) throws RemoteException {
        }

        @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
        public void onUnregistered(Status status) throws RemoteException {
        }

        @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
        public void onConfiguration(Status status, Configurations configurations) throws RemoteException {
        }

        @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
        public void onCommitedToConfiguration(Status status) throws RemoteException {
        }

        @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
        public void onExperimentTokens(Status status, ExperimentTokens experimentTokens) throws RemoteException {
        }

        @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
        public void onDogfoodsToken(Status status, DogfoodsToken dogfoodsToken) throws RemoteException {
        }

        @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
        public void onDogfoodsTokenSet(Status status) throws RemoteException {
        }

        @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
        public void onFlag(Status status, Flag flag) throws RemoteException {
        }

        @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
        public void onCommittedConfiguration(Status status, Configurations configurations) throws RemoteException {
        }

        @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
        public void onSyncFinished(Status status, long syncNowCount) throws RemoteException {
        }

        @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
        public void onFlagOverridesSet(Status status) throws RemoteException {
        }

        @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
        public void onFlagOverrides(Status status, FlagOverrides flagOverrides) throws RemoteException {
        }

        @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
        public void onAppSpecificPropertiesSet(Status status) throws RemoteException {
        }

        @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
        public void onServingVersion(Status status, long servingVersion) throws RemoteException {
        }
    }

    /**
     * This is the receiving side. A concrete subclass implements the callbacks, and incoming
     * transactions are decoded in onTransact and turned into calls on those methods.
     */
    public static abstract class Stub extends Binder implements IPhenotypeCallbacks {
        /**
         * These numbers are the wire contract shared with the other process. Proxy and onTransact
         * both use these constants, so changing one breaks calls from any peer built with the old
         * value.
         */
        static final int TRANSACTION_onAppSpecificPropertiesSet = 14;
        static final int TRANSACTION_onCommitedToConfiguration = 5;
        static final int TRANSACTION_onCommittedConfiguration = 10;
        static final int TRANSACTION_onConfiguration = 4;
        static final int TRANSACTION_onDogfoodsToken = 7;
        static final int TRANSACTION_onDogfoodsTokenSet = 8;
        static final int TRANSACTION_onExperimentTokens = 6;
        static final int TRANSACTION_onFlag = 9;
        static final int TRANSACTION_onFlagOverrides = 13;
        static final int TRANSACTION_onFlagOverridesSet = 12;
        static final int TRANSACTION_onRegistered = 1;
        /**
         * No code maps to 15, so a transaction with code 15 reaches the default branch of
         * onTransact rather than any callback.
         */
        static final int TRANSACTION_onServingVersion = 16;
        static final int TRANSACTION_onSyncFinished = 11;
        static final int TRANSACTION_onUnregistered = 3;
        static final int TRANSACTION_onWeakRegistered = 2;

        @Override // android.os.IInterface
        public IBinder asBinder() {
            // The stub is itself the Binder, so handing out this object lets the other process
            // reach onTransact.
            return this;
        }

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in the same process return
            // this object directly, which lets asInterface skip the Proxy.
            attachInterface(this, IPhenotypeCallbacks.DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder living in this process gives back the implementing
         * object itself, so calls become ordinary synchronous Java calls on the caller's thread,
         * and exceptions reach the caller. Any other binder is wrapped in a new Proxy whose calls
         * are one-way.
         */
        public static IPhenotypeCallbacks asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(IPhenotypeCallbacks.DESCRIPTOR);
            // The instanceof test keeps an unrelated local interface registered under the same
            // descriptor from being cast, so such a binder is proxied instead.
            if (iin == null || !(iin instanceof IPhenotypeCallbacks)) {
                return new Proxy(obj);
            }
            return (IPhenotypeCallbacks) iin;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION are the user range. For these,
            // the parcel must begin with the token written by writeInterfaceToken, or
            // enforceInterface throws SecurityException before any field is read.
            if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(IPhenotypeCallbacks.DESCRIPTOR);
            }
            // INTERFACE_TRANSACTION lies outside the user range, so it skips enforceInterface and
            // is answered here with the descriptor string.
            if (code == IBinder.INTERFACE_TRANSACTION) {
                reply.writeString(IPhenotypeCallbacks.DESCRIPTOR);
                return true;
            }
            // Each case reads fields in exactly the order the matching Proxy method wrote them.
            // Reading a payload before its Status would misparse the parcel. The reply parcel is
            // never written, because the calls arrive one-way.
            switch (code) {
                case TRANSACTION_onRegistered:
                    // readTypedObject gives null when the sender wrote a null Status, so
                    // implementations can receive a null Status, or a null payload in the cases
                    // below.
                    Status registeredStatus = _Parcel.readTypedObject(data, Status.CREATOR);
                    onRegistered(registeredStatus);
                    return true;
                case TRANSACTION_onWeakRegistered:
                    Status weakRegisteredStatus = _Parcel.readTypedObject(data, Status.CREATOR);
                    onWeakRegistered(weakRegisteredStatus);
                    return true;
                case TRANSACTION_onUnregistered:
                    Status unregisteredStatus = _Parcel.readTypedObject(data, Status.CREATOR);
                    onUnregistered(unregisteredStatus);
                    return true;
                case TRANSACTION_onConfiguration:
                    Status configurationStatus = _Parcel.readTypedObject(data, Status.CREATOR);
                    // The Configurations entry follows the Status marker and body in the parcel,
                    // so it is read second.
                    Configurations configurations = _Parcel.readTypedObject(data, Configurations.CREATOR);
                    onConfiguration(configurationStatus, configurations);
                    return true;
                case TRANSACTION_onCommitedToConfiguration:
                    Status commitStatus = _Parcel.readTypedObject(data, Status.CREATOR);
                    onCommitedToConfiguration(commitStatus);
                    return true;
                case TRANSACTION_onExperimentTokens:
                    Status tokensStatus = _Parcel.readTypedObject(data, Status.CREATOR);
                    ExperimentTokens experimentTokens = _Parcel.readTypedObject(data, ExperimentTokens.CREATOR);
                    onExperimentTokens(tokensStatus, experimentTokens);
                    return true;
                case TRANSACTION_onDogfoodsToken:
                    Status dogfoodsStatus = _Parcel.readTypedObject(data, Status.CREATOR);
                    DogfoodsToken dogfoodsToken = _Parcel.readTypedObject(data, DogfoodsToken.CREATOR);
                    onDogfoodsToken(dogfoodsStatus, dogfoodsToken);
                    return true;
                case TRANSACTION_onDogfoodsTokenSet:
                    Status dogfoodsTokenSetStatus = _Parcel.readTypedObject(data, Status.CREATOR);
                    onDogfoodsTokenSet(dogfoodsTokenSetStatus);
                    return true;
                case TRANSACTION_onFlag:
                    Status flagStatus = _Parcel.readTypedObject(data, Status.CREATOR);
                    Flag flag = _Parcel.readTypedObject(data, Flag.CREATOR);
                    onFlag(flagStatus, flag);
                    return true;
                case TRANSACTION_onCommittedConfiguration:
                    Status committedStatus = _Parcel.readTypedObject(data, Status.CREATOR);
                    Configurations committedConfigurations = _Parcel.readTypedObject(data, Configurations.CREATOR);
                    onCommittedConfiguration(committedStatus, committedConfigurations);
                    return true;
                case TRANSACTION_onSyncFinished:
                    Status syncStatus = _Parcel.readTypedObject(data, Status.CREATOR);
                    // The long is read straight after the Status with no marker, matching the
                    // writeLong in Proxy.onSyncFinished.
                    long syncNowCount = data.readLong();
                    onSyncFinished(syncStatus, syncNowCount);
                    return true;
                case TRANSACTION_onFlagOverridesSet:
                    Status overridesSetStatus = _Parcel.readTypedObject(data, Status.CREATOR);
                    onFlagOverridesSet(overridesSetStatus);
                    return true;
                case TRANSACTION_onFlagOverrides:
                    Status overridesStatus = _Parcel.readTypedObject(data, Status.CREATOR);
                    FlagOverrides flagOverrides = _Parcel.readTypedObject(data, FlagOverrides.CREATOR);
                    onFlagOverrides(overridesStatus, flagOverrides);
                    return true;
                case TRANSACTION_onAppSpecificPropertiesSet:
                    Status propertiesSetStatus = _Parcel.readTypedObject(data, Status.CREATOR);
                    onAppSpecificPropertiesSet(propertiesSetStatus);
                    return true;
                case TRANSACTION_onServingVersion:
                    Status servingVersionStatus = _Parcel.readTypedObject(data, Status.CREATOR);
                    // The same layout as onSyncFinished applies: a marked Status, then a bare
                    // long.
                    long servingVersion = data.readLong();
                    onServingVersion(servingVersionStatus, servingVersion);
                    return true;
                default:
                    // Unknown codes, including 15, go to Binder.onTransact. That handles the
                    // system-defined codes it knows and returns false for the rest.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * This is the sending side, wrapping a binder that lives in another process. Each method
         * turns its arguments into a parcel and fires a one-way transaction.
         */
        private static class Proxy implements IPhenotypeCallbacks {
            /**
             * This binder belongs to the other process. It is set once in the constructor and
             * returned by asBinder, so the Proxy can be passed on again.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * This is not part of the interface. It returns the same constant that every method
             * writes as its token.
             */
            public String getInterfaceDescriptor() {
                return IPhenotypeCallbacks.DESCRIPTOR;
            }

            @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
            public void onRegistered(Status registerResponse) throws RemoteException {
                // obtain takes a parcel from a shared pool. The finally block returns it even when
                // transact throws RemoteException, for instance when the peer process has died.
                Parcel _data = Parcel.obtain();
                try {
                    // The token has to come first, because the receiver's enforceInterface reads
                    // it before any argument.
                    _data.writeInterfaceToken(IPhenotypeCallbacks.DESCRIPTOR);
                    // A non-null Status is written as the int 1 followed by its fields, and null
                    // is written as the int 0. Flags of 0 are passed to writeToParcel.
                    _Parcel.writeTypedObject(_data, registerResponse, 0);
                    // FLAG_ONEWAY: transact returns without waiting and no reply parcel
                    // is passed. Anything the receiving implementation throws never reaches this
                    // caller.
                    this.mRemote.transact(Stub.TRANSACTION_onRegistered, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
            public void onWeakRegistered(Status registerResponse) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IPhenotypeCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, registerResponse, 0);
                    // This method has the same shape as onRegistered. Only the transaction code
                    // differs, and the code alone tells the receiver which callback to run.
                    this.mRemote.transact(Stub.TRANSACTION_onWeakRegistered, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
            public void onUnregistered(Status registerResponse) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IPhenotypeCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, registerResponse, 0);
                    // The Status is the only argument here, so the parcel holds just the token and
                    // one marked object.
                    this.mRemote.transact(Stub.TRANSACTION_onUnregistered, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
            public void onConfiguration(Status configurationResponse, Configurations configuration) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IPhenotypeCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, configurationResponse, 0);
                    // The configuration goes after the Status. Stub reads the Status and then the
                    // Configurations for code 4, so swapping these two writes would corrupt both
                    // values.
                    _Parcel.writeTypedObject(_data, configuration, 0);
                    this.mRemote.transact(Stub.TRANSACTION_onConfiguration, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
            public void onCommitedToConfiguration(Status commitResponse) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IPhenotypeCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, commitResponse, 0);
                    // This sends under code 5. The similarly named onCommittedConfiguration below
                    // uses code 10 and also carries a Configurations.
                    this.mRemote.transact(Stub.TRANSACTION_onCommitedToConfiguration, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
            public void onExperimentTokens(Status tokensResponse, ExperimentTokens experimentTokens) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IPhenotypeCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, tokensResponse, 0);
                    // The tokens payload goes second, where the Stub's case for code 6 expects it.
                    _Parcel.writeTypedObject(_data, experimentTokens, 0);
                    this.mRemote.transact(Stub.TRANSACTION_onExperimentTokens, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
            public void onDogfoodsToken(Status dogfoodResponse, DogfoodsToken dogfoodsToken) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IPhenotypeCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, dogfoodResponse, 0);
                    // A null dogfoodsToken is still sent, as a marker of 0, and the receiver gets
                    // null.
                    _Parcel.writeTypedObject(_data, dogfoodsToken, 0);
                    this.mRemote.transact(Stub.TRANSACTION_onDogfoodsToken, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
            public void onDogfoodsTokenSet(Status dogfoodTokenSetResponse) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IPhenotypeCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, dogfoodTokenSetResponse, 0);
                    // Code 8 carries only a Status, unlike code 7, which adds the token.
                    this.mRemote.transact(Stub.TRANSACTION_onDogfoodsTokenSet, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
            public void onFlag(Status flagResponse, Flag flag) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IPhenotypeCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, flagResponse, 0);
                    // The Flag follows its Status, each with its own presence marker.
                    _Parcel.writeTypedObject(_data, flag, 0);
                    this.mRemote.transact(Stub.TRANSACTION_onFlag, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
            public void onCommittedConfiguration(Status commitResponse, Configurations configuration) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IPhenotypeCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, commitResponse, 0);
                    // This has the same layout as onConfiguration, but the different code routes
                    // it to onCommittedConfiguration on the receiver.
                    _Parcel.writeTypedObject(_data, configuration, 0);
                    this.mRemote.transact(Stub.TRANSACTION_onCommittedConfiguration, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
            public void onSyncFinished(Status syncResponse, long syncNowCount) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IPhenotypeCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, syncResponse, 0);
                    // The count is a primitive, so it is written directly after the Status. Any
                    // long value, negative ones included, arrives unchanged.
                    _data.writeLong(syncNowCount);
                    this.mRemote.transact(Stub.TRANSACTION_onSyncFinished, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
            public void onFlagOverridesSet(Status flagOverridesSet) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IPhenotypeCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, flagOverridesSet, 0);
                    // Only a Status is sent here, and a null Status arrives as null.
                    this.mRemote.transact(Stub.TRANSACTION_onFlagOverridesSet, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
            public void onFlagOverrides(Status flagOverridesResponse, FlagOverrides overrides) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IPhenotypeCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, flagOverridesResponse, 0);
                    // The overrides go after the Status. Together with code 13, they are decoded
                    // into onFlagOverrides.
                    _Parcel.writeTypedObject(_data, overrides, 0);
                    this.mRemote.transact(Stub.TRANSACTION_onFlagOverrides, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
            public void onAppSpecificPropertiesSet(Status appSpecificPropertiesSet) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IPhenotypeCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, appSpecificPropertiesSet, 0);
                    // Code 14 with a lone Status completes the one-way pattern shared by every
                    // Proxy method.
                    this.mRemote.transact(Stub.TRANSACTION_onAppSpecificPropertiesSet, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    _data.recycle();
                }
            }

            @Override // com.google.android.gms.phenotype.internal.IPhenotypeCallbacks
            public void onServingVersion(Status servingVersionResponse, long servingVersion) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IPhenotypeCallbacks.DESCRIPTOR);
                    _Parcel.writeTypedObject(_data, servingVersionResponse, 0);
                    // For example, a non-null Status and a version of 42 give the token, the int
                    // 1, the Status fields and then the long 42. Stub reads back those same four
                    // items in that order under code 16.
                    _data.writeLong(servingVersion);
                    this.mRemote.transact(Stub.TRANSACTION_onServingVersion, _data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycling here is safe because the one-way transact has already copied the
                    // data out before returning.
                    _data.recycle();
                }
            }
        }
    }

    /**
     * These are shared helpers that give both Proxy and Stub the same nullable encoding: an int
     * presence marker followed, only when the marker is set, by the object's own fields.
     */
    public static class _Parcel {
        private static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> c) {
            // Any nonzero marker counts as present, not just 1. A marker of 0 returns null without
            // calling the creator, so nothing further is consumed from the parcel.
            if (parcel.readInt() != 0) {
                return c.createFromParcel(parcel);
            }
            return null;
        }

        private static <T extends Parcelable> void writeTypedObject(Parcel parcel, T value, int parcelableFlags) {
            if (value != null) {
                parcel.writeInt(1);
                // writeToParcel appends the object's fields right after the marker. The reader's
                // createFromParcel must consume exactly those bytes, or every later argument in
                // the parcel is misread.
                value.writeToParcel(parcel, parcelableFlags);
                return;
            }
            // A null value costs just this single int. The reader sees 0 and returns null.
            parcel.writeInt(0);
        }
    }
}
