/*
 * Builds and parses pssh boxes. Building writes the size, box type, a version-and-flags word, the
 * system UUID, optional key IDs and the data with its length into one buffer. Parsing runs a chain
 * of checks and returns null as soon as one fails; otherwise it returns a PsshAtom, which
 * parsePsshUuid reduces to its UUID.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.UUID;

public final class PsshUtil {

  public static byte[] buildPsshAtom(UUID systemId, byte[] data) {
    return buildPsshAtomWithKeys(systemId, null, data);
  }


  public static byte[] buildPsshAtomWithKeys(UUID systemId, UUID[] keyIds, byte[] data) {
    int dataLength = data != null ? data.length : 0;
    // 32 bytes cover the size, type, version/flags, the 16-byte system ID and the data length; key
    // IDs add a 4-byte count plus 16 bytes each, so two keys and 10 data bytes give 32 + 10 + 4 +
    // 32 = 78.
    int atomSize = 32 + dataLength;
    if (keyIds != null) {
      atomSize += 4 + 16 * keyIds.length;
    }

    ByteBuffer psshBuffer = ByteBuffer.allocate(atomSize);
    psshBuffer.putInt(atomSize);
    psshBuffer.putInt(id.i0);
    // Version 1, held in the top byte, marks that a key ID list follows; with no keys the version
    // is 0.
    psshBuffer.putInt(keyIds != null ? (1 << 24) : 0); // Version
    psshBuffer.putLong(systemId.getMostSignificantBits());
    psshBuffer.putLong(systemId.getLeastSignificantBits());
    if (keyIds != null) {
      psshBuffer.putInt(keyIds.length);
      for (UUID keyId : keyIds) {
        psshBuffer.putLong(keyId.getMostSignificantBits());
        psshBuffer.putLong(keyId.getLeastSignificantBits());
      }
    }
    // With no data the length field is not written, but allocate zero-fills the buffer, so those
    // last four bytes read as length 0.
    if (data != null && data.length != 0) {
      psshBuffer.putInt(data.length);
      psshBuffer.put(data);
    }
    return psshBuffer.array();
  }

  public static UUID parsePsshUuid(byte[] atom) {
    PsshUtil.PsshAtom psshAtom = parsePsshAtom(atom);
    return psshAtom == null ? null : PsshAtom.getUuid(psshAtom);
  }

  public static PsshUtil.PsshAtom parsePsshAtom(byte[] atom) {
    zq4 atomData = new zq4(atom);
    if (atomData.d() < 32) {
      return null;
    }
    atomData.M(0);
    if (atomData.k() != atomData.a() + 4) {
      return null;
    }
    if (atomData.k() != id.i0) {
      return null;
    }
    int atomVersion = id.c(atomData.k());
    if (atomVersion > 1) {
      lv3.f("PsshAtomUtil", "Unsupported pssh version: " + atomVersion);
      return null;
    }
    UUID uuid = new UUID(atomData.s(), atomData.s());
    int dataSize;
    if (atomVersion == 1) {
      atomData.N(atomData.D() * 16);
    }
    dataSize = atomData.D();
    if (dataSize != atomData.a()) {
      return null;
    }
    byte[] data = new byte[dataSize];
    atomData.h(data, 0, dataSize);
    return new PsshUtil.PsshAtom(uuid, atomVersion, data);
  }

  public static class PsshAtom {

    public final UUID uuid;
    /**
     * The version of the atom.
     */
    public final int version;
    public final byte[] data;


    public PsshAtom(UUID uuid, int version, byte[] data) {
      this.uuid = uuid;
      this.version = version;
      this.data = data;
    }

    public static UUID getUuid(PsshUtil.PsshAtom atom) {
      return atom.uuid;
    }
  }
}
