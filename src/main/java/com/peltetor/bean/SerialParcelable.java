/*
 * Subclasses parcel as one serialized blob. writeToParcel writes the whole object through
 * writeSerializable, and creator builds the CREATOR each subclass must declare, which reads the
 * blob back into a new object cast to that class.
 */
package com.peltetor.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.lang.reflect.Array;

/**
 * A bean that travels in intents both as Serializable and as Parcelable, parcelled through Java
 * serialization.
 */
abstract class SerialParcelable implements Serializable, Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this);
    }

    static <T> Creator<T> creator(final Class<T> type) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                // type.cast throws ClassCastException if the parcel holds another type.
                return type.cast(source.readSerializable());
            }

            @Override
            @SuppressWarnings("unchecked")
            public T[] newArray(int size) {
                // Array.newInstance gives a real T[], e.g. Address[3], so the unchecked cast
                // holds.
                return (T[]) Array.newInstance(type, size);
            }
        };
    }
}
