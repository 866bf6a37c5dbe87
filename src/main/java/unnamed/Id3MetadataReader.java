package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.io.IOException;

public final class Id3MetadataReader {
    public final ParsableByteArray scratch = new ParsableByteArray(10);

    /**
     * Reads back-to-back ID3 tags at the start of the input. Only the first is decoded and the
     * rest are skipped. With no tag it returns null and skips nothing.
     */
    public Metadata readMetadata(ExtractorInput extractorInput, Id3Decoder.FramePredicate framePredicate) throws IOException, InterruptedException {
        Metadata metadataReadMetadata = null;
        int i = 0;
        while (true) {
            try {
                // Each peek advances the peek position, so the next pass peeks the following tag
                // header.
                extractorInput.peekFully(this.scratch.getData(), 0, 10);
            } catch (EOFException e) {
                break;
            }
            this.scratch.setPosition(0);
            if (this.scratch.readUnsignedInt24() != Id3Decoder.ID3_TAG) {
                break;
            }
            this.scratch.skipBytes(3);
            int synchSafeInt = this.scratch.readSynchSafeInt();
            int i2 = synchSafeInt + 10;
            if (metadataReadMetadata == null) {
                byte[] bArr = new byte[i2];
                System.arraycopy(this.scratch.getData(), 0, bArr, 0, 10);
                extractorInput.peekFully(bArr, 10, synchSafeInt);
                metadataReadMetadata = new Id3Decoder(framePredicate).decode(bArr, i2);
            } else {
                extractorInput.advancePeekPosition(synchSafeInt);
            }
            // Adds the payload plus the 10-byte header; payloads 100 and 50 give 170.
            i += i2;
        }
        extractorInput.resetPeekPosition();
        extractorInput.skipFully(i);
        return metadataReadMetadata;
    }
}
