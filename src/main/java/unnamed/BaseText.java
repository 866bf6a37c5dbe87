package unnamed;

/**
 * A token of the markup that ExpressionParser reads: a run of text (TextItem2), an opening marker
 * (OpenToken) or a closing marker (CharWrapper).
 */
public abstract class BaseText {
}
