/*
 * Base for grid item binders that carry fixed column and row spans set at construction; subclasses
 * bind a GridItem.
 */
package unnamed;

public abstract class ViewTypeHandler {

    public final int columnSpan;
    public final int rowSpan;

    public ViewTypeHandler(int columnSpan, int rowSpan) {
        this.columnSpan = columnSpan;
        this.rowSpan = rowSpan;
    }


    public abstract void bind(GridItem gridItem);
}
