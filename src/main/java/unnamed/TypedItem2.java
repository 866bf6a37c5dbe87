/*
 * Plain list item of type 9 holding a title, a position and a LimitsListener.
 */
package unnamed;

public class TypedItem2 implements Typed {
    public LimitsListener data;
    public int position;
    public String title;

    @Override
    public int getType() {
        return 9;
    }
}
