package unnamed;

import java.util.Deque;
import java.util.LinkedList;

/**
 * Encoding state at a single position of the input.
 */
public final class CompressionState {
    /**
     * Starting state: mode 0, no open run, 0 bits.
     */
    public static final CompressionState EMPTY = new CompressionState(EncodingNode.EMPTY, 0, 0, 0);
    /**
     * Last node of a backwards linked chain of nodes. Walking it back yields the nodes
     * that encode everything up to this position.
     */
    public final EncodingNode node;
    /**
     * Row index into the TRANSITIONS, SHIFTS and MODE_NAMES tables.
     */
    public final int mode;
    // number of bytes in the pending byte run, 0 if none is open
    public final int bytes;
    // this is the number of bits needed to encode up to this point.
    public final int bits;
    
    /**
     * Represents the current state of the encoding, at a particular position in the byte array.
     */
    public CompressionState(EncodingNode node, int mode, int bytes, int bits) {
        this.node = node;
        this.mode = mode;
        this.bytes = bytes;
        this.bits = bits;
    }
    
    /**
     * Adds one more byte to the pending byte run.
     */
    public CompressionState advance(int position) {
        
        EncodingNode node = this.node;
        int mode = this.mode;
        int bits = this.bits;
        
        // modes 4 and 2 switch to mode 0 first
        if (mode == 4 || mode == 2) {
            // The high 16 bits of a table entry are its bit count and the low 16 bits its code: (5
            // << 16) | 29 writes code 29 in 5 bits.
            int shiftValue = DeflateTables.TRANSITIONS[mode][0];
            int shiftBits = shiftValue >> 16;
            
            node = node.add(0xFFFF & shiftValue, shiftBits);
            bits += shiftBits;
            mode = 0;
        }
        
        int bytes = this.bytes;
        // the bit cost of the next byte depends on the length of the run so far
        int codeLength = (bytes != 0 && bytes != 31) ?
            (bytes == 62) ? 9 : 8 :
            18;
        
        CompressionState t = new CompressionState(node, mode, bytes + 1, bits + codeLength);
        
        // a run that reaches 2078 bytes is closed right away
        return t.bytes == 2078 ? t.rollBack(position + 1) : t;
        
    }
    
    /**
     * Closes the pending byte run, if one is open.
     */
    public CompressionState rollBack(int position) {
        if (bytes == 0) {
            return this;
        }
        // The run covers position - bytes up to position, exclusive: position 10 with 3 bytes
        // starts at 7.
        EncodingNode node = this.node.addByteRun(position - bytes, bytes);
        return new CompressionState(node, mode, 0, bits);
    }
    
    public int getBytes() {
        return bytes;
    }
    
    
    public int getBits() {
        return bits;
    }
    
    
    public int getMode() {
        return mode;
    }
    
    // Whether this state, after switching to the other state's mode and paying for a
    // possibly longer open run, needs no more bits than the other state.
    public boolean isCheaperThan(CompressionState other) {
        // Adds the cost of switching to the other state's mode. The extra 10 bits are charged when
        // the other state has an open run and this one has none or a longer one.
        int selfCost = bits + (DeflateTables.TRANSITIONS[mode][other.mode] >> 16);
        if (other.bytes > 0 && (bytes == 0 || bytes > other.bytes)) {
            selfCost += 10;
        }
        return selfCost <= other.bits;
    }
    
    
    /**
     * Switches to the given mode, if needed, and adds a code in that mode.
     */
    public CompressionState transitionMatch(int m, int code) {
        
        int cost = this.bits;
        EncodingNode newNode = this.node;
        int oldMode = this.mode;
        
        // No transition bits are paid when already in mode m.
        if (m != oldMode) {
            int transition = DeflateTables.TRANSITIONS[oldMode][m];
            int transitionBits = transition >> 16;
            
            newNode = newNode.add(0xFFFF & transition, transitionBits);
            cost += transitionBits;
        }
        
        // mode 2 uses 4-bit codes, the others 5-bit codes
        int decayFlags = m == 2 ? 4 : 5;
        EncodingNode newerNode = newNode.add(code, decayFlags);
        
        cost += decayFlags;
        
        EncodingNode lastNode = newerNode;
        // The new state has no open run, so callers must close one with rollBack first or its
        // bytes are lost.
        return new CompressionState(lastNode, m, 0, cost);
        
    }
    
    /**
     * Adds a one-off shift into another mode followed by a 5-bit code,
     * staying in the current mode.
     *
     * @param nextSymbol the mode shifted into
     * @param transition the code written after the shift
     */
    public CompressionState transitionRep(int nextSymbol, int transition) {
        EncodingNode lastNode = this.node;
        int lastMode = this.mode;
        int transitionShift = lastMode == 2 ? 4 : 5;
        EncodingNode transitionNode = lastNode.add(DeflateTables.SHIFTS[lastMode][nextSymbol], transitionShift);
        EncodingNode symbolNode = transitionNode.add(transition, 5);
        // The mode is kept, since a shift lasts for one code only.
        return new CompressionState(symbolNode, this.mode, 0, this.bits + transitionShift + 5);
    }
    
    /**
     * Closes the pending run and writes all nodes, first to last.
     */
    public BitWriter encode(byte[] input) {
        
        // Any run still open reaches the end of the input.
        CompressionState verifiedState = rollBack(input.length);
        
        Deque<EncodingNode> encodingChain = new LinkedList<EncodingNode>();
        
        EncodingNode node = verifiedState.node;
        
        // the chain is linked backwards, so it is reversed here
        while (node != null) {
            encodingChain.addFirst(node);
            node = node.getPrevious();
        }
        
        BitWriter bitWriter = new BitWriter();
        
        for (EncodingNode l : encodingChain) {
            l.appendTo(bitWriter, input);
        }
        
        return bitWriter;
    }
    
    @Override
    public String toString() {
        return String.format("%s bits=%d bytes=%d",
            DeflateTables.MODE_NAMES[mode], bits, bytes
        );
    }
    
}
