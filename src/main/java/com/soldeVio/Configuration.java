/*
 * Keeps string settings in one RMS record store, with each record holding a "#name#value" text.
 * Get and Set scan every record for the "#name#" marker, and Add appends a new record. Each call
 * opens and closes the store itself, so no handle stays open between calls.
 */
package com.soldeVio;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Configuration {
	static String rsName = "loveSMS_11";
	private static RecordStore rs;

	private Configuration() {

	}

	// records are stored as "#param#value"
	public static String Get(String param) {
		String tmpParam = null;
		String tmpVal = null;
		byte[] dataRecord = null;
		String valueRecord = "";
		try {
			rs = RecordStore.openRecordStore(rsName, true);
			// Record ids are read as 1..getNumRecords, and no method here deletes records.
			for (int i = 1; i <= rs.getNumRecords(); i++) {
				tmpParam = "#" + param + "#";
				dataRecord = rs.getRecord(i);
				tmpVal = new String(dataRecord);
				if (tmpVal.indexOf(tmpParam) > -1) {
					// The value is everything after the marker; for example, "#level#3" with param
					// "level" gives "3". A later matching record overwrites an earlier result, and
					// a name with no match returns "", while a store error returns null.
					valueRecord = tmpVal.substring(tmpVal.indexOf(tmpParam)
							+ tmpParam.length());
				}

			}
			rs.closeRecordStore();
		} catch (RecordStoreException ex) {
			return null;
		}
		return valueRecord;
	}

	public static String Set(String param, String val) {
		String tmpParam = null;
		String tmpVal = null;
		byte[] dataRecord = null;
		String valueRecord = "";
		try {
			rs = RecordStore.openRecordStore(rsName, true);
			for (int i = 1; i <= rs.getNumRecords(); i++) {
				tmpParam = "#" + param + "#";
				dataRecord = rs.getRecord(i);
				tmpVal = new String(dataRecord);
				if (tmpVal.indexOf(tmpParam) > -1) {
					// Every record containing the marker is rewritten as a whole with the new
					// pair.
					valueRecord = "#" + param + "#" + val;
					rs.setRecord(i, valueRecord.getBytes(), 0, valueRecord
							.getBytes().length);
				}

			}
			rs.closeRecordStore();
			// Add runs only when no record matched. Set returns "" on success and the exception
			// message on a store error.
			if (valueRecord == "")
				Add(param, val);
		} catch (RecordStoreException ex) {
			return ex.getMessage();
		}
		return "";
	}

	public static String Add(String param, String val) {
		try {
			rs = RecordStore.openRecordStore(rsName, true);
			val = "#" + param + "#" + val;
			rs.addRecord(val.getBytes(), 0, val.getBytes().length);
			rs.closeRecordStore();
		} catch (RecordStoreException ex) {
			return ex.getMessage();
		}
		return "";
	}
}
