/*
 * Reads MPEG transport stream bytes. findSyncByte finds the next 0x47 sync byte. readPcr checks
 * one packet header at a position and, for a matching PID with a PCR in its adaptation field,
 * returns the 33-bit PCR base from parsePcr.
 */
package unnamed;

public final class TsUtil {

	
	  public static int findSyncByte(byte[] buffer, int startIndex, int limit) {
		    // Returns limit when no sync byte lies in [startIndex, limit).
		    while(startIndex < limit && buffer[startIndex]!=0x47) {
		      startIndex++;
		    }
		    return startIndex;
		  }
	  
	  public static long readPcr(ByteSource2 buffer, int position, int pcrPid) {
		    buffer.setPosition(position);
		    if (buffer.bytesRemaining() < 5) {
		      // Every path that finds no usable PCR returns this same value, Long.MIN_VALUE + 1.
		      return -9223372036854775807L;
		    }
		    int tsPacketHeader = buffer.readInt();
		    if ((tsPacketHeader & 0x800000) != 0) { // transport_error_indicator
		      return -9223372036854775807L;
		    }
		    int pid = ((tsPacketHeader & 0x001FFF00) >> 8);
		    if (pid != pcrPid) {
		      return -9223372036854775807L;
		    }
		    int adaptationFieldControl = (tsPacketHeader & 0x30) >> 4;
		    if ((adaptationFieldControl & 0x2) != 0) { // adaptation_field
		      int adaptationFieldLength = buffer.readUnsignedByte();
		      if (adaptationFieldLength < 7 || buffer.bytesRemaining() < 7) {
		        return -9223372036854775807L;
		      }
		      int flags = buffer.readUnsignedByte();
		      boolean pcrFlag = (flags & 0x10) == 0x10;
		      if (pcrFlag) {
		        byte[] pcrBytes = new byte[6];
		        buffer.readBytes(pcrBytes, 0, pcrBytes.length);
		        return parsePcr(pcrBytes);
		      }
		    }
		    return -9223372036854775807L;
		  }
	  
	  public static long parsePcr(byte[] pcrBytes) {
		    long pcrBaseLsb = pcrBytes[0] & 0xFF;
		    long pcrBaseMsb = pcrBytes[1] & 0xFF;
		    // Bytes 0 to 3 and the top bit of byte 4 form the base, and the remaining bits are
		    // ignored; e.g. 00 00 00 01 80 gives 3.
		    long pcrBase = (pcrBaseLsb << 25) | (pcrBaseMsb << 17) | ((pcrBytes[2] & 0xFFL) << 9)
		        | ((pcrBytes[3] & 0xFFL) << 1) | ((pcrBytes[4] & 0xFF) >> 7);
		    return pcrBase;
		  }
}
