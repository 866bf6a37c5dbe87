package unnamed;

import com.lormevan.consumer.api.model.VoiceSentenceBoldIndicesModel;

import java.util.List;

/**
 * One row of the voice search screen: its sentence, its kind (1 header, 2 and 3 alternating
 * suggestion styles, 4 footer) and the character ranges shown in bold.
 */
public class SuggestionItem {
    private final String text;
    private final int type;
    private final List<VoiceSentenceBoldIndicesModel> boldIndices;

    public SuggestionItem(String text, int type, List<VoiceSentenceBoldIndicesModel> boldIndices) {
        this.text = text;
        this.type = type;
        this.boldIndices = boldIndices;
    }

    public String text() {
        return text;
    }

    public int type() {
        return type;
    }

    public List<VoiceSentenceBoldIndicesModel> boldIndices() {
        return boldIndices;
    }
}
