package unnamed;

/**
 * Represents the syntax of the proto file.
 */
public enum ProtoSyntax {
  /**
   * Only these two syntax levels are modelled.
   */
  PROTO2, PROTO3;
}
