/*
 * Combines several one-dimensional row readers into one. The constructor picks readers from the
 * POSSIBLE_FORMATS hint and falls back to all eight when none match. decodeRow offers each row to
 * them in order and returns the first result, and reset() is forwarded to every reader.
 */
package unnamed;

import com.google.zxing.Result;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatBarcodeReader extends RowReader
{
    public final RowReader[] readers;

    public MultiFormatBarcodeReader(final Map<DecodeHintKey, ?> hints) {
        // A missing hints map, a missing POSSIBLE_FORMATS entry, or a set naming none of the
        // checked formats all end in the full fallback list.
        final Collection collection = (hints == null) ? null : ((Collection)hints.get(DecodeHintKey.POSSIBLE_FORMATS));
        // True whenever the hint key is present with any non-null value, whatever that value is.
        final boolean assumeCheckDigit = hints != null && hints.get(DecodeHintKey.ASSUME_CODE_39_CHECK_DIGIT) != null;
        final Collection<RowReader> list = new ArrayList<RowReader>();
        if (collection != null) {
            // Any of these four formats adds one UpcEanRowReader, which receives the whole hints
            // map.
            if (collection.contains(BarcodeType.EAN_13) || collection.contains(BarcodeType.UPC_A) || collection.contains(BarcodeType.EAN_8) || collection.contains(BarcodeType.UPC_E)) {
                list.add(new UpcEanRowReader(hints));
            }
            if (collection.contains(BarcodeType.CODE_39)) {
                list.add(new Code39RowReader(assumeCheckDigit));
            }
            if (collection.contains(BarcodeType.CODE_93)) {
                list.add(new Code93RowReader());
            }
            if (collection.contains(BarcodeType.CODE_128)) {
                list.add(new Code128RowReader());
            }
            if (collection.contains(BarcodeType.ITF)) {
                list.add(new ItfRowReader());
            }
            if (collection.contains(BarcodeType.CODABAR)) {
                list.add(new CodabarRowReader());
            }
            if (collection.contains(BarcodeType.RSS_14)) {
                list.add(new Rss14RowReader());
            }
            if (collection.contains(BarcodeType.RSS_EXPANDED)) {
                list.add(new RssExpandedRowReader());
            }
        }
        // The fallback uses Code39RowReader's no-argument constructor, so the check-digit hint is
        // not passed on here, and it puts Codabar before Code 93.
        if (list.isEmpty()) {
            list.add(new UpcEanRowReader(hints));
            list.add(new Code39RowReader());
            list.add(new CodabarRowReader());
            list.add(new Code93RowReader());
            list.add(new Code128RowReader());
            list.add(new ItfRowReader());
            list.add(new Rss14RowReader());
            list.add(new RssExpandedRowReader());
        }
        this.readers = (RowReader[])list.toArray((RowReader[])new RowReader[list.size()]);
    }

    @Override
    public void reset() {
        RowReader[] readers;
        for (int length = (readers = this.readers).length, i = 0; i < length; ++i) {
            readers[i].reset();
        }
    }

    @Override
    public Result decodeRow(final int n, final BitWriter bitWriter, final Map<DecodeHintKey, ?> map) throws NotFoundException {
        // A ReaderException from one reader only moves on to the next, so the earliest reader that
        // decodes wins. If all fail, the shared NotFoundException instance is thrown.
        for (RowReader reader : this.readers) {
            try {
                return reader.decodeRow(n, bitWriter, map);
            }
            catch (ReaderException ex) {
                continue;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
