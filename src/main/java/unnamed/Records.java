package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Numbers kept on the phone from one run to the next, one record store a name.
 */
public final class Records
{
	/**
	 * Returns Integer.MIN_VALUE when the name was never stored.
	 */
	public static int getInt(final String name)
	{
		try
		{
			final RecordStore store = RecordStore.openRecordStore(name, false);
			final byte[] data = store.getRecord(1);

			store.closeRecordStore();

			return (data[0] << 24) | ((data[1] & 0xFF) << 16) | ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
		}
		catch (RecordStoreException e)
		{
			return Integer.MIN_VALUE;
		}
	}

	public static void putInt(final String name, final int value)
	{
		final byte[] data = {(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};

		try
		{
			final RecordStore store = RecordStore.openRecordStore(name, true);

			if (store.getNumRecords() == 0)
				store.addRecord(data, 0, data.length);
			else
				store.setRecord(1, data, 0, data.length);

			store.closeRecordStore();
		}
		catch (RecordStoreException e)
		{
			throw new RuntimeException(name + ": " + e);
		}
	}
}
