/*
 * openRecordStore loads the whole file into m_records, and each addRecord or setRecord rewrites
 * the file from that map through write. The file holds ints written by DataOutputStream: m_nextId,
 * then the record count, then for each record its id, its length and its bytes. Because m_nextId
 * is saved, a reopened store carries on numbering where it left off.
 */
package com.solsatra.android.MBO2;

import android.content.Context;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.TreeMap;

/**
 * A J2ME record store kept in the app's private file "rms_" + name. Records are numbered from 1 in
 * the order they are added; every change is written to the file at once.
 */
public class javax_microedition_rms_RecordStore
{
	private final String m_file;
	private final TreeMap<Integer, byte[]> m_records = new TreeMap<Integer, byte[]>();
	private int m_nextId = 1;

	private javax_microedition_rms_RecordStore(String name)
	{
		m_file = "rms_" + name;
	}

	/** Opens the named store; a missing one is made empty if createIfNecessary, otherwise it throws. */
	public static javax_microedition_rms_RecordStore openRecordStore(String name, boolean createIfNecessary) throws javax_microedition_rms_RecordStoreException
	{
		javax_microedition_rms_RecordStore rs = new javax_microedition_rms_RecordStore(name);
		try
		{
			// openFileInput throws FileNotFoundException for a new store, and the first catch
			// turns that into an empty file or an error.
			DataInputStream in = new DataInputStream(com_solsatra_android_wrapper_Utils.getContext().openFileInput(rs.m_file));
			try
			{
				rs.m_nextId = in.readInt();
				// A truncated file ends in an EOFException, which the IOException catch reports as
				// a RecordStoreException.
				for (int n = in.readInt(); n > 0; n--)
				{
					int id = in.readInt();
					byte[] data = new byte[in.readInt()];
					in.readFully(data);
					rs.m_records.put(id, data);
				}
			}
			finally
			{
				in.close();
			}
		}
		catch (FileNotFoundException e)
		{
			if (!createIfNecessary)
				throw new javax_microedition_rms_RecordStoreException(name);
			// Writing at once creates the file, so a later open finds the store even with
			// createIfNecessary false.
			rs.write();
		}
		catch (IOException e)
		{
			throw new javax_microedition_rms_RecordStoreException(e.toString());
		}
		return rs;
	}

	private void write() throws javax_microedition_rms_RecordStoreException
	{
		try
		{
			// MODE_PRIVATE replaces the existing file, so each write stores the whole map again.
			DataOutputStream out = new DataOutputStream(com_solsatra_android_wrapper_Utils.getContext().openFileOutput(m_file, Context.MODE_PRIVATE));
			try
			{
				out.writeInt(m_nextId);
				out.writeInt(m_records.size());
				// A TreeMap iterates in key order, so records are written in id order.
				for (java.util.Map.Entry<Integer, byte[]> r : m_records.entrySet())
				{
					out.writeInt(r.getKey());
					out.writeInt(r.getValue().length);
					out.write(r.getValue());
				}
			}
			finally
			{
				out.close();
			}
		}
		catch (IOException e)
		{
			throw new javax_microedition_rms_RecordStoreException(e.toString());
		}
	}

	private byte[] record(int id) throws javax_microedition_rms_InvalidRecordIDException
	{
		byte[] data = m_records.get(id);
		if (data == null)
			throw new javax_microedition_rms_InvalidRecordIDException();
		return data;
	}

	public int getNumRecords() throws javax_microedition_rms_RecordStoreException
	{
		return m_records.size();
	}

	public byte[] getRecord(int recordId) throws javax_microedition_rms_RecordStoreException
	{
		// Returns a copy, so callers cannot change the stored bytes.
		return record(recordId).clone();
	}

	public int addRecord(byte[] data, int offset, int numBytes) throws javax_microedition_rms_RecordStoreException
	{
		// A new store hands out 1, then 2, and so on; the id is taken before the write.
		int id = m_nextId++;
		// copyOfRange copies numBytes bytes starting at offset, so later changes to data do not
		// reach the store.
		m_records.put(id, java.util.Arrays.copyOfRange(data, offset, offset + numBytes));
		write();
		return id;
	}

	public void setRecord(int recordId, byte[] data, int offset, int numBytes) throws javax_microedition_rms_RecordStoreException
	{
		// Called only for its check: an unknown id throws InvalidRecordIDException before anything
		// changes.
		record(recordId);
		m_records.put(recordId, java.util.Arrays.copyOfRange(data, offset, offset + numBytes));
		write();
	}

	/** Every change is already in the file, so there is nothing left to do. */
	public void closeRecordStore() throws javax_microedition_rms_RecordStoreException
	{
	}
}
