package unnamed;

/** An event a widget's host hands to the widget's lifecycle plugin when it binds the widget. */
public class WidgetEvent {
}
