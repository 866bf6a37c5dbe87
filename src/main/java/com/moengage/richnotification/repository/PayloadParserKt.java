/*
 * Gathers, as string constants, the log tag and the JSON key names for reading a rich notification
 * payload. The keys are grouped by comments into general, notification, action and widget keys,
 * with a few listed outside those groups. The class holds only constants and no logic.
 */
package com.moengage.richnotification.repository;

public final class PayloadParserKt {

  /**
   * Uses the same "RichPush_1.2.01_" prefix as the ImageManager tag, so log lines from both
   * classes share one prefix.
   */
  public static final String TAG = "RichPush_1.2.01_PayloadParser";

  //general
  public static final String NAME = "name";
  public static final String VALUE = "value";
  public static final String ID = "id";
  public static final String CONTENT = "content";

  public static final String ANDROID_SPECIFIC_KEYS = "android";

  //notification
  public static final String STYLE = "style";
  public static final String BACKGROUND_COLOR = "bgColor";
  public static final String SHOULD_SHOW_LARGE_ICON = "showLargeIcon";
  public static final String MESSAGE = "message";

  //action
  public static final String ACTIONS = "actions";
  public static final String TYPE = "type";
  public static final String ACTION_BUTTONS = "actionButton";
  public static final String KV_PAIR = "kvPairs";
  public static final String CARDS = "cards";
  public static final String DEFAULT_ACTION = "defaultActions";

  /**
   * "expanded" and "collapsed" are the only keys here naming a state.
   */
  public static final String EXPANDED_STATE = "expanded";
  public static final String REMIND_AFTER = "remindAfterHours";
  public static final String TOMORROW_AT = "remindTomorrowAt";

  //Widgets
  public static final String WIDGETS = "widgets";
  public static final String AUTO_START = "autoStart";
  public static final String INDICATOR_COLOR = "indicatorColor";

  /**
   * Each constant holds the literal key text, so renaming a constant leaves the parsed key
   * unchanged, but editing its string changes the key looked up.
   */
  public static final String VALUE_OF = "valueOf";

  public static final String COLLAPSED_STATE = "collapsed";
}
