/*
 * Parcelable holder pairing a batch row id with its JSON payload. writeToParcel writes the id and
 * then the JSON as text, and the Parcel constructor reads them back in that same order through
 * readFromParcel.
 */
package com.moengage.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.moengage.core.Logger;

import org.json.JSONObject;

public class BatchData implements Parcelable {

	public long _id;
	public JSONObject batchDataJson;

	public BatchData(long id, JSONObject batchDataJson) {
		this._id = id;
		this.batchDataJson = batchDataJson;
	}

	public void readFromParcel(Parcel in) {
		try {
			_id = in.readLong();
			String batchString = in.readString();
			// Malformed JSON lands in the catch, leaving batchDataJson null while _id keeps the
			// value already read.
			batchDataJson = new JSONObject(batchString);
		} catch (Exception e) {
			Logger.e("BatchDate readFromParcel() : Exception ", e);
		}
	}

	public static final Creator<BatchData> CREATOR = new Creator<BatchData>() {
		public BatchData createFromParcel(Parcel in) {
			return new BatchData(in);
		}

		public BatchData[] newArray(int size) {
			return new BatchData[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(_id);
		// batchDataJson must be non-null here, or toString throws.
		dest.writeString(batchDataJson.toString());
	}

	public BatchData(Parcel in) {
		readFromParcel(in);
	}
}
