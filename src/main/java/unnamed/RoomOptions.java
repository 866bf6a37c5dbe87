package unnamed;

/**
 * What a room selection view hands its chosen options to; see {@link RoomOptionsListener}.
 */
public interface RoomOptions {
}
