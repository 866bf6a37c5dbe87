/*
 * Reads consecutive ID3 tags at the start of an extractor input, decodes only the first one with
 * the given frame predicate, and then skips past all of them, leaving the input at the first byte
 * that is not part of a tag. The result is null when no tag is found or the decoder returns null.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.io.IOException;

public final class Id3MetadataReader {
    public final ParsableByteArray scratch = new ParsableByteArray(10);

    public Metadata readMetadata(ExtractorInput extractorInput, Id3Decoder.FramePredicate framePredicate) throws IOException, InterruptedException {
        Metadata metadataReadMetadata = null;
        int peekedBytes = 0;
        while (true) {
            try {
                extractorInput.peekFully(this.scratch.getData(), 0, 10);
            } catch (EOFException e) {
                // Running out of input ends the scan without error.
                break;
            }
            this.scratch.setPosition(0);
            if (this.scratch.readUnsignedInt24() != Id3Decoder.ID3_TAG) {
                break;
            }
            this.scratch.skipBytes(3);
            int synchSafeInt = this.scratch.readSynchSafeInt();
            // Example: a synchsafe size of 500 gives a 510-byte tag, including the 10-byte header.
            int tagLength = synchSafeInt + 10;
            if (metadataReadMetadata == null) {
                byte[] tagData = new byte[tagLength];
                System.arraycopy(this.scratch.getData(), 0, tagData, 0, 10);
                extractorInput.peekFully(tagData, 10, synchSafeInt);
                metadataReadMetadata = new Id3Decoder(framePredicate).decode(tagData, tagLength);
            } else {
                // Tags after the first are only stepped over and are not decoded.
                extractorInput.advancePeekPosition(synchSafeInt);
            }
            peekedBytes += tagLength;
        }
        // The peek is rewound, and the summed size of every tag found is then skipped to consume
        // the tags; with no tag, 0 bytes are skipped.
        extractorInput.resetPeekPosition();
        extractorInput.skipFully(peekedBytes);
        return metadataReadMetadata;
    }
}
