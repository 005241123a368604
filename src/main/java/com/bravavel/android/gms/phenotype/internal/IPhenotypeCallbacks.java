/*
 * Defines a Binder callback channel that carries the results of phenotype operations back to a
 * client as one-way calls. On the sending side, Stub.asInterface wraps a remote binder in Proxy,
 * which flattens a Status and an optional payload into a Parcel and sends it under a numeric
 * transaction code. On the receiving side, Stub.onTransact reads the parcel back in the same order
 * and calls the matching method on the subclass. A single static fallback, set once through
 * Stub.setDefaultImpl, is shared by every Proxy in the process. Default supplies no-op bodies for
 * callers that need only a few callbacks.
 */
package com.bravavel.android.gms.phenotype.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.phenotype.Configurations;
import com.google.android.gms.phenotype.DogfoodsToken;
import com.google.android.gms.phenotype.ExperimentTokens;
import com.google.android.gms.phenotype.Flag;
import com.google.android.gms.phenotype.FlagOverrides;
import com.google.android.gms.common.api.Status;

/**
 * Every callback takes a Status as its first argument: seven take only that, six add a Parcelable
 * payload, and two add a long. Any change to an argument list must be made in both the Proxy
 * writer and the onTransact reader, because the parcel carries no field names, only values in
 * order.
 */
public interface IPhenotypeCallbacks extends IInterface {

    void onAppSpecificPropertiesSet(Status status) throws RemoteException;

    void onCommitedToConfiguration(Status status) throws RemoteException;

    void onCommittedConfiguration(Status status, Configurations config) throws RemoteException;

    void onConfiguration(Status status, Configurations config) throws RemoteException;

    void onDogfoodsToken(Status status, DogfoodsToken dogfoodsToken) throws RemoteException;

    void onDogfoodsTokenSet(Status status) throws RemoteException;

    void onExperimentTokens(Status status, ExperimentTokens experimentTokens) throws RemoteException;

    void onFlag(Status status, Flag flag) throws RemoteException;

    void onFlagOverrides(Status status, FlagOverrides flagOverrides) throws RemoteException;

    void onFlagOverridesSet(Status status) throws RemoteException;

    void onRegistered(Status status) throws RemoteException;

    /**
     * The long crosses the wire as a raw eight-byte value with no presence marker, so it cannot be
     * absent the way the object arguments can.
     */
    void onServingVersion(Status status, long servingVersion) throws RemoteException;

    void onSyncFinished(Status status, long syncNowCount) throws RemoteException;

    void onUnregistered(Status status) throws RemoteException;

    void onWeakRegistered(Status status) throws RemoteException;

    /**
     * Receiving half of the channel: a subclass implements the callbacks, and this class turns
     * incoming transactions into calls on them. It also hosts the static helpers that pick between
     * the local object and a Proxy, and that manage the shared fallback.
     */
    abstract class Stub extends Binder implements IPhenotypeCallbacks {
        /**
         * Written at the head of every outgoing parcel, checked by enforceInterface on every
         * incoming one, and returned for interface queries. Both peers must use the identical
         * string, or every call is rejected.
         */
        private static final String DESCRIPTOR = "com.bravavel.android.gms.phenotype.internal.IPhenotypeCallbacks";
        /**
         * These codes are the wire protocol shared with the sending side. Each proxy method and
         * its onTransact case use the same constant, and renumbering one breaks calls from any
         * peer built with the old table. The numbers do not follow declaration order, and no
         * method is assigned 15, so a transaction with code 15 falls through to super.onTransact.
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
        static final int TRANSACTION_onServingVersion = 16;
        static final int TRANSACTION_onSyncFinished = 11;
        static final int TRANSACTION_onUnregistered = 3;
        static final int TRANSACTION_onWeakRegistered = 2;

        private static class Proxy implements IPhenotypeCallbacks {
            /**
             * Process-wide fallback shared by every Proxy instance. It is written only through
             * Stub.setDefaultImpl and read on every call, but only when a transaction is not
             * accepted.
             */
            public static IPhenotypeCallbacks sDefaultImpl;
            /**
             * Binder of the receiving process. It is fixed at construction and used by every call
             * made through this proxy.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            /**
             * Returning the remote binder rather than this proxy means that passing the proxy into
             * another parcel forwards the original receiver and not a second wrapper.
             */
            public IBinder asBinder() {
                return this.mRemote;
            }

            /**
             * Answers from the local constant, without any round trip to the remote side.
             */
            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            /**
             * Wire layout for a Status-only callback: descriptor, then an int marker, then the
             * Status fields if the marker is 1. For example, onRegistered(null) sends the
             * descriptor followed by the int 0, and the receiver rebuilds a null status from that.
             */
            public void onRegistered(Status status) throws RemoteException {
                // The parcel comes from a shared pool and must be handed back exactly once, which
                // the finally block does on every path, including a thrown RemoteException.
                Parcel data = Parcel.obtain();
                try {
                    // Must be the first thing written, because the receiver's enforceInterface
                    // reads it before any argument.
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // The 1/0 marker lets a null Status cross the wire. The receiver reads this
                    // int before deciding whether to unparcel an object, so dropping the marker
                    // would shift every later read.
                    if (status != null) {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // The last argument is FLAG_ONEWAY. The caller does not block, no reply
                    // parcel is passed, and no result or remote exception comes back. Only when
                    // transact reports false and a default implementation is registered is the
                    // same call replayed on that default in this process; otherwise the method
                    // just returns.
                    if (this.mRemote.transact(Stub.TRANSACTION_onRegistered, data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        // The fallback runs synchronously on the calling thread with the original
                        // arguments, and its result is not parcelled. Because this call sits
                        // inside the try block, the data parcel is still recycled after it returns
                        // or throws.
                        Stub.getDefaultImpl().onRegistered(status);
                    }
                } finally {
                    // After recycling, the parcel must not be touched again. The fallback branch
                    // does not use it, which is why it can run before this line.
                    data.recycle();
                }
            }

            /**
             * Same layout as onRegistered; only the transaction code differs, and that code alone
             * tells the receiver which method to call.
             */
            public void onWeakRegistered(Status status) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (status != null) {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_onWeakRegistered, data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onWeakRegistered(status);
                    }
                } finally {
                    data.recycle();
                }
            }

            public void onUnregistered(Status status) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (status != null) {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_onUnregistered, data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onUnregistered(status);
                    }
                } finally {
                    data.recycle();
                }
            }

            /**
             * Two-object layout: the status marker and body come first, then the configurations
             * marker and body. The receiver reads them in that order, so swapping the two blocks
             * would make it parse Configurations bytes as a Status.
             */
            public void onConfiguration(Status status, Configurations configurations) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (status != null) {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Each object argument gets its own marker, so either one can be null on its
                    // own. A call with a null status and non-null configurations sends 0, then 1
                    // followed by the configurations.
                    if (configurations != null) {
                        data.writeInt(1);
                        configurations.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_onConfiguration, data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onConfiguration(status, configurations);
                    }
                } finally {
                    data.recycle();
                }
            }

            /**
             * The spelling of this method name differs from onCommittedConfiguration. Both names
             * are part of the interface, and each maps to its own code: this one to 5 and the
             * other to 10.
             */
            public void onCommitedToConfiguration(Status status) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (status != null) {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_onCommitedToConfiguration, data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onCommitedToConfiguration(status);
                    }
                } finally {
                    data.recycle();
                }
            }

            public void onExperimentTokens(Status status, ExperimentTokens experimentTokens) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (status != null) {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (experimentTokens != null) {
                        data.writeInt(1);
                        experimentTokens.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_onExperimentTokens, data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onExperimentTokens(status, experimentTokens);
                    }
                } finally {
                    data.recycle();
                }
            }

            /**
             * Uses the same two-marker layout as onConfiguration, with the token as the second
             * object.
             */
            public void onDogfoodsToken(Status status, DogfoodsToken dogfoodsToken) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (status != null) {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (dogfoodsToken != null) {
                        data.writeInt(1);
                        dogfoodsToken.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_onDogfoodsToken, data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onDogfoodsToken(status, dogfoodsToken);
                    }
                } finally {
                    data.recycle();
                }
            }

            public void onDogfoodsTokenSet(Status status) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (status != null) {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_onDogfoodsTokenSet, data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onDogfoodsTokenSet(status);
                    }
                } finally {
                    data.recycle();
                }
            }

            public void onFlag(Status status, Flag flag) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (status != null) {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (flag != null) {
                        data.writeInt(1);
                        flag.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_onFlag, data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onFlag(status, flag);
                    }
                } finally {
                    data.recycle();
                }
            }

            /**
             * This layout is identical to onConfiguration's. Only code 10 versus 4 keeps the two
             * apart on the receiving side.
             */
            public void onCommittedConfiguration(Status status, Configurations configurations) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (status != null) {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (configurations != null) {
                        data.writeInt(1);
                        configurations.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_onCommittedConfiguration, data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onCommittedConfiguration(status, configurations);
                    }
                } finally {
                    data.recycle();
                }
            }

            /**
             * The layout is the status marker and body followed by one long. The receiver reads
             * the long last, after it has dealt with the status.
             */
            public void onSyncFinished(Status status, long syncNowCount) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (status != null) {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Written unconditionally, with no marker. For example, onSyncFinished(null,
                    // 3) sends the descriptor, int 0, then long 3, and the receiver gets status
                    // null and syncNowCount 3.
                    data.writeLong(syncNowCount);
                    if (this.mRemote.transact(Stub.TRANSACTION_onSyncFinished, data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onSyncFinished(status, syncNowCount);
                    }
                } finally {
                    data.recycle();
                }
            }

            /**
             * Uses the same status-then-long layout as onSyncFinished, under code 16, the highest
             * code in the table.
             */
            public void onServingVersion(Status status, long servingVersion) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (status != null) {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeLong(servingVersion);
                    if (this.mRemote.transact(Stub.TRANSACTION_onServingVersion, data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onServingVersion(status, servingVersion);
                    }
                } finally {
                    data.recycle();
                }
            }

            /**
             * Uses the same two-marker layout as onConfiguration, carrying the overrides as the
             * second object.
             */
            public void onFlagOverrides(Status status, FlagOverrides flagOverrides) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (status != null) {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (flagOverrides != null) {
                        data.writeInt(1);
                        flagOverrides.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_onFlagOverrides, data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onFlagOverrides(status, flagOverrides);
                    }
                } finally {
                    data.recycle();
                }
            }

            public void onFlagOverridesSet(Status status) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (status != null) {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_onFlagOverridesSet, data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onFlagOverridesSet(status);
                    }
                } finally {
                    data.recycle();
                }
            }

            /**
             * This call goes out under code 14, which the onTransact switch also maps to
             * onAppSpecificPropertiesSet.
             */
            public void onAppSpecificPropertiesSet(Status status) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (status != null) {
                        data.writeInt(1);
                        status.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (this.mRemote.transact(Stub.TRANSACTION_onAppSpecificPropertiesSet, data, null, IBinder.FLAG_ONEWAY) || Stub.getDefaultImpl() == null) {
                        return;
                    } else {
                        Stub.getDefaultImpl().onAppSpecificPropertiesSet(status);
                    }
                } finally {
                    data.recycle();
                }
            }
        }

        /**
         * Registering this object under the descriptor lets queryLocalInterface find it, so
         * asInterface in the same process returns it directly instead of building a Proxy.
         */
        public Stub() {
            attachInterface(this, Stub.DESCRIPTOR);
        }

        /**
         * Callers use this to turn a binder received from elsewhere into something they can call.
         * A null binder yields null. A same-process Stub is returned as itself, so calls run
         * directly with no parceling. Anything else is wrapped in a new Proxy on each call.
         */
        public static IPhenotypeCallbacks asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // This returns non-null only when the binder lives in this process and was attached
            // under this exact descriptor.
            IInterface localInterface = binder.queryLocalInterface(Stub.DESCRIPTOR);
            // The instanceof test covers a local object registered under the same descriptor that
            // does not implement this interface. Such an object is still reached through a Proxy
            // rather than by a cast that would fail.
            if (localInterface == null || !(localInterface instanceof IPhenotypeCallbacks)) {
                return new Proxy(binder);
            }
            return (IPhenotypeCallbacks) localInterface;
        }

        /**
         * Returns the shared fallback, or null when none has been set.
         */
        public static IPhenotypeCallbacks getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * A one-time setter. The first non-null impl is stored and returns true. A null impl
         * returns false and leaves nothing set, so a later call may still set one. Any call after
         * a successful set throws, even when it passes null.
         */
        public static boolean setDefaultImpl(IPhenotypeCallbacks impl) {
            // The already-set check comes before the null check. For example, setDefaultImpl(a)
            // returns true, and then setDefaultImpl(null) throws instead of returning false.
            if (Proxy.sDefaultImpl != null) {
                throw new IllegalStateException("setDefaultImpl() called twice");
            } else if (impl == null) {
                return false;
            } else {
                Proxy.sDefaultImpl = impl;
                return true;
            }
        }

        public IBinder asBinder() {
            return this;
        }

        /**
         * Dispatcher for incoming calls. Each case checks the descriptor, reads the arguments in
         * the exact order the Proxy wrote them, calls the method, and returns true without writing
         * a reply, because the senders use one-way calls.
         */
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // INTERFACE_TRANSACTION ('_NTF') answers with the descriptor
            if (code != IBinder.INTERFACE_TRANSACTION) {
                // Starts as null for every transaction, so when a marker is 0 the method receives
                // a null Status and no object is read.
                Status status = null;
                switch (code) {
                    case TRANSACTION_onRegistered:
                        // Rejects the parcel when its leading token is not this descriptor, so no
                        // argument bytes are read from a call meant for another interface.
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(data);
                        }
                        // Returning true reports the code as handled. Any exception thrown by the
                        // implementation escapes this switch.
                        onRegistered(status);
                        return true;
                    case TRANSACTION_onWeakRegistered:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(data);
                        }
                        onWeakRegistered(status);
                        return true;
                    case TRANSACTION_onUnregistered:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(data);
                        }
                        onUnregistered(status);
                        return true;
                    case TRANSACTION_onConfiguration:
                        data.enforceInterface(DESCRIPTOR);
                        // The status is read in its own statement before the call expression,
                        // which keeps the parcel order: status marker and body first, then the
                        // payload marker and body read inside the argument list.
                        status = data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null;
                        onConfiguration(status, data.readInt() != 0 ? Configurations.CREATOR.createFromParcel(data) : null);
                        return true;
                    case TRANSACTION_onCommitedToConfiguration:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(data);
                        }
                        onCommitedToConfiguration(status);
                        return true;
                    case TRANSACTION_onExperimentTokens:
                        data.enforceInterface(DESCRIPTOR);
                        status = data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null;
                        onExperimentTokens(status, data.readInt() != 0 ? ExperimentTokens.CREATOR.createFromParcel(data) : null);
                        return true;
                    case TRANSACTION_onDogfoodsToken:
                        data.enforceInterface(DESCRIPTOR);
                        status = data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null;
                        onDogfoodsToken(status, data.readInt() != 0 ? DogfoodsToken.CREATOR.createFromParcel(data) : null);
                        return true;
                    case TRANSACTION_onDogfoodsTokenSet:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(data);
                        }
                        onDogfoodsTokenSet(status);
                        return true;
                    case TRANSACTION_onFlag:
                        data.enforceInterface(DESCRIPTOR);
                        status = data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null;
                        onFlag(status, data.readInt() != 0 ? Flag.CREATOR.createFromParcel(data) : null);
                        return true;
                    case TRANSACTION_onCommittedConfiguration:
                        data.enforceInterface(DESCRIPTOR);
                        status = data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null;
                        onCommittedConfiguration(status, data.readInt() != 0 ? Configurations.CREATOR.createFromParcel(data) : null);
                        return true;
                    case TRANSACTION_onSyncFinished:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(data);
                        }
                        // readLong runs after the optional Status body, matching the Proxy's
                        // status-then-long write order. Reading the long first would consume the
                        // marker bytes instead.
                        onSyncFinished(status, data.readLong());
                        return true;
                    case TRANSACTION_onFlagOverridesSet:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(data);
                        }
                        onFlagOverridesSet(status);
                        return true;
                    case TRANSACTION_onFlagOverrides:
                        data.enforceInterface(DESCRIPTOR);
                        status = data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null;
                        onFlagOverrides(status, data.readInt() != 0 ? FlagOverrides.CREATOR.createFromParcel(data) : null);
                        return true;
                    case TRANSACTION_onAppSpecificPropertiesSet:
                        data.enforceInterface(DESCRIPTOR);
                        if (data.readInt() != 0) {
                            status = Status.CREATOR.createFromParcel(data);
                        }
                        onAppSpecificPropertiesSet(status);
                        return true;
                    case TRANSACTION_onServingVersion:
                        data.enforceInterface(DESCRIPTOR);
                        status = data.readInt() != 0 ? Status.CREATOR.createFromParcel(data) : null;
                        onServingVersion(status, data.readLong());
                        return true;
                    // Code 15 and any other unassigned code reach here and are left to Binder's
                    // own handling.
                    default:
                        return super.onTransact(code, data, reply, flags);
                }
            }
            // Reached only for the interface-query transaction. The descriptor is written into the
            // reply so the caller can learn which interface this binder serves.
            reply.writeString(DESCRIPTOR);
            return true;
        }
    }

    /**
     * A no-op implementation of every callback, so a subclass or a fallback can override only the
     * methods it cares about. It is not a Binder itself.
     */
    class Default implements IPhenotypeCallbacks {
        @Override
        public void onRegistered(Status status) {
        }

        @Override
        public void onWeakRegistered(Status status) {
        }

        @Override
        public void onUnregistered(Status status) {
        }

        @Override
        public void onConfiguration(Status status, Configurations configurations) {
        }

        @Override
        public void onCommitedToConfiguration(Status status) {
        }

        @Override
        public void onExperimentTokens(Status status, ExperimentTokens experimentTokens) {
        }

        @Override
        public void onDogfoodsToken(Status status, DogfoodsToken dogfoodsToken) {
        }

        @Override
        public void onDogfoodsTokenSet(Status status) {
        }

        @Override
        public void onFlag(Status status, Flag flag) {
        }

        @Override
        public void onCommittedConfiguration(Status status, Configurations configurations) {
        }

        @Override
        public void onSyncFinished(Status status, long syncNowCount) {
        }

        @Override
        public void onServingVersion(Status status, long servingVersion) {
        }

        @Override
        public void onFlagOverridesSet(Status status) {
        }

        @Override
        public void onFlagOverrides(Status status, FlagOverrides flagOverrides) {
        }

        @Override
        public void onAppSpecificPropertiesSet(Status status) {
        }

        /**
         * With no binder behind it, a Default instance cannot be sent to another process through
         * asBinder. It only works in-process, for example as the object passed to setDefaultImpl.
         */
        public IBinder asBinder() {
            return null;
        }
    }
}
